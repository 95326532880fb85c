/*
 * Runs one round of a four-digit bulls-and-cows guessing game with an on-screen keypad. Keypad
 * taps build a guess in the text box, and a watcher on that box turns the Enter, clear and zero
 * buttons on or off. Enter calls output, which creates the secret code on its first call, scores
 * the guess and adds a row to the history list. The row of user digit buttons lets the player mark
 * each digit, and crossing one out locks the matching keypad key. Each finished rewarded video
 * behind the hint button reveals one more leading digit of the code, and four bulls can award
 * keys, play a clapping sound and open the play-again screen.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is also the listener for its own rewarded video ad, so the callbacks at the bottom
 * of the class receive the hint feature's ad events.
 */
public class Activity2 extends AppCompatActivity implements RewardedVideoAdListener {

    private EditText et;
    private ListView listView;
    private ArrayList<String> arrayList;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Both fields are static, so every instance of this activity shares them; guesses is reset at
     * the end of onCreate, and bull is reset at the start of each scoring pass in output.
     */
    public static int bull, guesses;
    private Button clear, zero, one, two, three, four, five, six, seven, eight, nine, enter, user1, user2, user3, user4, user5, user6, user7, user8, user9, user0, hint;
    /**
     * generated stays 0 until the first Enter creates realCode, then it is 1 for the rest of the
     * activity's life. rdig1 to rdig4 hold the code's ones, tens, hundreds and thousands digits.
     * clicks counts finished hint videos.
     */
    private int generated = 0, realCode = 0, rdig1, rdig2, rdig3, rdig4, rdig5, clicks;
    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press never exits.
     */
    private long pressedTime;
    private Toast backToast;
    /**
     * A new player is created for each win and releases itself when the sound ends.
     */
    MediaPlayer claps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before the load, so the load result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad below.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());

        // The completion callback is empty, so no code waits for initialization to finish before
        // the ads are loaded.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The interstitial is requested now but is shown only after a winning guess, and only if
        // it has finished loading by then.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //Getting into full screen mode
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //creating the buttons for graphical user interface
        user0 = findViewById(R.id.user0_4);
        user1 = findViewById(R.id.user1_4);
        user2 = findViewById(R.id.user2_4);
        user3 = findViewById(R.id.user3_4);
        user4 = findViewById(R.id.user4_4);
        user5 = findViewById(R.id.user5_4);
        user6 = findViewById(R.id.user6_4);
        user7 = findViewById(R.id.user7_4);
        user8 = findViewById(R.id.user8_4);
        user9 = findViewById(R.id.user9_4);
        enter = findViewById(R.id.enter_4);
        clear = findViewById(R.id.clear_4);
        zero = findViewById(R.id.zero_4);
        one = findViewById(R.id.one_4);
        nine = findViewById(R.id.nine_4);
        eight = findViewById(R.id.eight_4);
        seven = findViewById(R.id.seven_4);
        six = findViewById(R.id.six_4);
        five = findViewById(R.id.five_4);
        four = findViewById(R.id.four_4);
        three = findViewById(R.id.three_4);
        two = findViewById(R.id.two_4);
        hint = findViewById(R.id.hint_4Digits);

        //Text box and listview
        et = findViewById(R.id.editText_4Digits);
        listView = findViewById(R.id.listView_4Digits);

        //Array adapter for the list view
        arrayList = new ArrayList<>();
        // The adapter wraps arrayList itself, so output adds rows to the list and then calls
        // notifyDataSetChanged to redraw it.
        arrayAdapter = new ArrayAdapter<>(this, R.layout.list_view, arrayList);
        listView.setAdapter(arrayAdapter);

        //Text watcher for editText to disable the submit button if the text isnt a 4 digit number
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher runs after every change, including the setText calls made by the
                // keypad, clear and hint code, so the button states always follow the current
                // text.
                String text = et.getText().toString().trim();
                // Zero is allowed only once the box holds at least one digit, which keeps a guess
                // from starting with 0. It also stays off while the player has crossed zero out,
                // which shows as the label X. With empty text zero is off; after typing 7 it turns
                // on.
                zero.setEnabled(text.length() > 0 && !zero.getText().toString().equals("X"));
                // Enter needs exactly four characters, and output relies on this when it splits
                // the parsed guess into four digits.
                enter.setEnabled(text.length() == 4);
                // The clear button stays off on empty text, where there is no last character to
                // delete.
                clear.setEnabled(text.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //Enter button
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                output();
                // output creates the secret code on its first call, so a hint is only possible
                // after that and always reads a generated code.
                hint.setEnabled(true);
            }
        });

        //one button
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A digit already in the guess is not added again, so each guess has four distinct
                // digits like the secret code; the empty insert leaves the text unchanged. With 15
                // typed, pressing 1 keeps 15 and pressing 3 gives 153.
                if (et.getText().toString().contains("1")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }
            }
        });

        //two button
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button follows the same no-repeat rule as 1.
                if (et.getText().toString().contains("2")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }
            }
        });

        //three button
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("3")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }
            }
        });

        //four button
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("4")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }
            }
        });

        //five button
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("5")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }
            }
        });

        //six button
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("6")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }
            }
        });

        //seven button
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("7")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }
            }
        });

        //eight button
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("8")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }
            }
        });

        //nine button
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("9")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }
            }
        });

        //zero button
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no-repeat rule applies to zero as well; the watcher separately keeps this
                // button disabled while the box is empty.
                if (et.getText().toString().contains("0")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the last character is removed, so each press undoes one digit. This depends
                // on the watcher disabling the button when the text is empty.
                et.setText(et.getText().delete(et.getText().length()-1, et.getText().length()));
            }
        });

        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A loaded video is shown, and onRewardedVideoCompleted reveals the digit.
                // Otherwise a new load starts and the player is asked to retry.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                            new AdRequest.Builder().build());
                    Toast.makeText(getBaseContext(), "Please check you internet and try again", Toast.LENGTH_SHORT).show();
                }
            }
        });

//The buttons for the grapical user interface
        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press moves this digit's mark through 0, 0C, 0B, X and back to 0. At X the
                // zero key is disabled and labelled X. The watcher checks that label, so typing
                // does not turn zero back on while it is crossed out.
                if(user0.getText().toString().equals("0")){
                    user0.setText("0C");
                }
                else if(user0.getText().toString().equals("0C")) {
                    user0.setText("0B");
                }
                else if(user0.getText().toString().equals("0B")) {
                    user0.setText("X");
                    zero.setEnabled(false);
                    zero.setText("X");
                }
                else if(user0.getText().toString().equals("X")) {
                    user0.setText("0");
                    // Leaving X re-enables zero only if the box already holds a digit, which
                    // matches the watcher's rule against a leading 0.
                    zero.setEnabled(et.getText().length() > 0);
                    zero.setText("0");
                }
            }
        });

        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This digit follows the same four-step cycle. Leaving X turns the 1 key back on
                // at once, because only zero has the leading-digit rule.
                if(user1.getText().toString().equals("1")){
                    user1.setText("1C");
                }
                else if(user1.getText().toString().equals("1C")) {
                    user1.setText("1B");
                }
                else if(user1.getText().toString().equals("1B")) {
                    user1.setText("X");
                    one.setEnabled(false);
                    one.setText("X");
                }
                else if(user1.getText().toString().equals("X")) {
                    user1.setText("1");
                    one.setEnabled(true);
                    one.setText("1");
                }
            }
        });

        user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cycle again, locking and unlocking the 2 key.
                if(user2.getText().toString().equals("2")){
                    user2.setText("2C");
                }
                else if(user2.getText().toString().equals("2C")) {
                    user2.setText("2B");
                }
                else if(user2.getText().toString().equals("2B")) {
                    user2.setText("X");
                    two.setEnabled(false);
                    two.setText("X");
                }
                else if(user2.getText().toString().equals("X")) {
                    user2.setText("2");
                    two.setEnabled(true);
                    two.setText("2");
                }
            }
        });

        user3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user3.getText().toString().equals("3")){
                    user3.setText("3C");
                }
                else if(user3.getText().toString().equals("3C")) {
                    user3.setText("3B");
                }
                else if(user3.getText().toString().equals("3B")) {
                    user3.setText("X");
                    three.setEnabled(false);
                    three.setText("X");
                }
                else if(user3.getText().toString().equals("X")) {
                    user3.setText("3");
                    three.setEnabled(true);
                    three.setText("3");
                }
            }
        });

        user4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user4.getText().toString().equals("4")){
                    user4.setText("4C");
                }
                else if(user4.getText().toString().equals("4C")) {
                    user4.setText("4B");
                }
                else if(user4.getText().toString().equals("4B")) {
                    user4.setText("X");
                    four.setEnabled(false);
                    four.setText("X");
                }
                else if(user4.getText().toString().equals("X")) {
                    user4.setText("4");
                    four.setEnabled(true);
                    four.setText("4");
                }
            }
        });

        user5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user5.getText().toString().equals("5")){
                    user5.setText("5C");
                }
                else if(user5.getText().toString().equals("5C")) {
                    user5.setText("5B");
                }
                else if(user5.getText().toString().equals("5B")) {
                    user5.setText("X");
                    five.setEnabled(false);
                    five.setText("X");
                }
                else if(user5.getText().toString().equals("X")) {
                    user5.setText("5");
                    five.setEnabled(true);
                    five.setText("5");
                }
            }
        });

        user6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cycle for 6; the keypad key is disabled only while this label reads X.
                if(user6.getText().toString().equals("6")){
                    user6.setText("6C");
                }
                else if(user6.getText().toString().equals("6C")) {
                    user6.setText("6B");
                }
                else if(user6.getText().toString().equals("6B")) {
                    user6.setText("X");
                    six.setEnabled(false);
                    six.setText("X");
                }
                else if(user6.getText().toString().equals("X")) {
                    user6.setText("6");
                    six.setEnabled(true);
                    six.setText("6");
                }
            }
        });

        user7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user7.getText().toString().equals("7")){
                    user7.setText("7C");
                }
                else if(user7.getText().toString().equals("7C")) {
                    user7.setText("7B");
                }
                else if(user7.getText().toString().equals("7B")) {
                    user7.setText("X");
                    seven.setEnabled(false);
                    seven.setText("X");
                }
                else if(user7.getText().toString().equals("X")) {
                    user7.setText("7");
                    seven.setEnabled(true);
                    seven.setText("7");
                }
            }
        });

        user8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user8.getText().toString().equals("8")){
                    user8.setText("8C");
                }
                else if(user8.getText().toString().equals("8C")) {
                    user8.setText("8B");
                }
                else if(user8.getText().toString().equals("8B")) {
                    user8.setText("X");
                    eight.setEnabled(false);
                    eight.setText("X");
                }
                else if(user8.getText().toString().equals("X")) {
                    user8.setText("8");
                    eight.setEnabled(true);
                    eight.setText("8");
                }
            }
        });

        user9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(user9.getText().toString().equals("9")){
                    user9.setText("9C");
                }
                else if(user9.getText().toString().equals("9C")) {
                    user9.setText("9B");
                }
                else if(user9.getText().toString().equals("9B")) {
                    user9.setText("X");
                    nine.setEnabled(false);
                    nine.setText("X");
                }
                else if(user9.getText().toString().equals("X")) {
                    user9.setText("9");
                    nine.setEnabled(true);
                    nine.setText("9");
                }
            }
        });

        // The shared guess counter is reset each time the activity is created, so the win check
        // counts only this round's guesses.
        guesses = 0;
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first leaves the activity; any other press only
        // shows the toast and restarts the window. Presses at 10000 and 11500 ms exit, while
        // presses at 10000 and 12500 ms only show the toast again.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            // The toast is cancelled so it does not linger after leaving. It is non-null here,
            // because reaching this branch needs an earlier press that created it.
            backToast.cancel();
            super.onBackPressed();
        } else {
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
            pressedTime = System.currentTimeMillis();
        }
    }

    private void output() {
        boolean repeated = true;
        int firstdig, seconddig, thirddig, fourthdig;  //To generate 4 digit random number with no repeating digit
        // The outer loop runs only while generated is 0, so the code is made once, on the first
        // Enter, and kept for every later guess.
        while (generated == 0) {
            while (repeated) {
                Random rand = new Random();
                // nextInt(9000) gives 0 to 8999, so the code is 1000 to 9999 and never starts with
                // 0.
                realCode = rand.nextInt(9000) + 1000;
                String num = String.valueOf(realCode);
                // The digits are compared as character codes, which are equal exactly when the
                // digits are. Any draw with a repeat, such as 1123, fails the test below and a new
                // number is drawn.
                firstdig = num.charAt(0);
                seconddig = num.charAt(1);
                thirddig = num.charAt(2);
                fourthdig = num.charAt(3);
                if ((firstdig != seconddig) && (firstdig != thirddig) && (firstdig != fourthdig) && (seconddig != thirddig) && (seconddig != fourthdig) && (thirddig != fourthdig)) {
                    repeated = false;
                }
            }
            generated = 1;
        }
        repeated = true;

        //To get the last 4 digits of the random number generated
        int ones = realCode % 10;  //take the last digit only
        int rest = realCode / 10;  //shift the digits right by 1
        int tens = rest % 10;   //take the last digit only
        rest = rest / 10;        //shift the digits right by 1
        int hundreds = rest % 10;   //take last digit only
        rest = rest / 10;

        // Traced with code 4815: ones is 5, tens is 1, hundreds is 8 and rest is 4, giving
        // rdig1=5, rdig2=1, rdig3=8 and rdig4=4. rdig4 is the thousands digit, which the hint
        // reveals first.
        rdig1 = ones;
        rdig2 = tens;
        rdig3 = hundreds;
        rdig4 = rest % 10;
        // For a four-digit code, rest is at most 9, so this value is always 0.
        rdig5 = (rest / 10) % 10;

        //To get the 4 digits of the user input
        int input = Integer.parseInt(et.getText().toString());

        // Same split for the guess, into ones, tens, hundreds and thousands.
        ones = input % 10;  //take the last digit only
        // The guess parses to four digits because Enter is enabled only at length 4, and the
        // keypad types only digits. Since zero cannot be typed first, thousands is the first typed
        // digit.
        rest = input / 10;  //shift the digits right by 1
        tens = rest % 10;   //take the last digit only
        rest = rest / 10;        //shift the digits right by 1
        hundreds = rest % 10;   //take last digit only
        rest = rest / 10;
        int thousands = rest % 10;

        //Finding the number of cows
        int cow = 0;
        // bull is reset here so each guess is scored from zero.
        bull = 0;
        // A cow is a guess digit that appears in the code at a different place, so each guess
        // digit is checked against the other three code digits. With code 4815 and guess 1845,
        // tens 4 matches rdig4 and thousands 1 matches rdig2, so cow is 2.
        if ((ones == rdig2) || (ones == rdig3) || (ones == rdig4)) {
            cow = cow + 1;
        }
        if ((tens == rdig1) || (tens == rdig3) || (tens == rdig4)) {
            cow = cow + 1;
        }
        if ((hundreds == rdig1) || (hundreds == rdig2) || (hundreds == rdig4)) {
            cow = cow + 1;
        }
        if ((thousands == rdig1) || (thousands == rdig2) || (thousands == rdig3)) {
            cow = cow + 1;
        }

        //Finding the number of bull
        if (ones == rdig1) {
            // A bull is a digit in the same place. For code 4815 and guess 1845, ones 5 and
            // hundreds 8 match, so bull is 2. Because both numbers have distinct digits, a guess
            // digit counts as either a bull or a cow, never both.
            bull = bull + 1;
        }
        if (tens == rdig2) {
            bull = bull + 1;
        }
        if (hundreds == rdig3) {
            bull = bull + 1;
        }
        if (thousands == rdig4) {
            bull = bull + 1;
        }

        //Display the output and empty text box
        guesses++;
        // Each row shows the guess, then bulls, then cows, separated by fixed runs of spaces.
        arrayList.add("      " + input + "              " + bull + "                   " + cow);
        arrayAdapter.notifyDataSetChanged();
        // Clearing the box fires the watcher, which turns off Enter, clear and zero until new
        // digits are typed.
        et.getText().clear();

        // Four bulls means the guess equals the code.
        if (bull == 4) {
            // Keys are awarded only when the code is found in 8 guesses or fewer. A later win
            // still gets the ad, the sound and the play-again screen.
            if(guesses <= 8) {
                Toast.makeText(getBaseContext(), "You got 4 keys", Toast.LENGTH_SHORT).show();
                SharedPreferences settings = getSharedPreferences("MyFile", MODE_PRIVATE);
                // The stored count is read first so the static Choice_of_digits.keys matches what
                // was saved before adding. A stored 12 becomes 16.
                Choice_of_digits.keys = settings.getInt("Keys", 0);
                Choice_of_digits.keys += 4;

                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("Keys", Choice_of_digits.keys);
                // apply saves the new total asynchronously, so this method does not wait for the
                // disk write.
                editor.apply();
            }
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // The listener is attached after show is called, and its onAdClosed plays the
                // clapping sound once the ad is dismissed.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        claps = MediaPlayer.create(Activity2.this, R.raw.claps);  //Sound for winning
                        claps.start();
                        // The player releases itself when playback completes, which is why each
                        // win creates a fresh one.
                        claps.setOnCompletionListener(MediaPlayer::release);
                    }
                });
            } else {
                claps = MediaPlayer.create(this, R.raw.claps);  //Sound for winning
                claps.start();
                claps.setOnCompletionListener(MediaPlayer::release);
            }
            // The play-again screen opens right after the ad or sound starts, without waiting for
            // either to end.
            startActivity(new Intent(this, play_again_1dig.class));  //Go to the play again screen
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
        // Background music is released while the video plays. It is recreated, looping, when the
        // video is closed.
        MainActivity.Game_background.release();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video is loaded here so a later hint press can find one ready.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());
        MainActivity.Game_background = MediaPlayer.create(this, R.raw.game_background_music);
        MainActivity.Game_background.setLooping(true);
        MainActivity.Game_background.start();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A failed load is retried at once with a new request.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Loading starts right away so the next hint press can find a video ready.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build());

        // clicks counts finished videos, and each one adds another digit of the code, from the
        // thousands place down. The whole box is replaced, so anything typed is lost, and the
        // watcher then updates the buttons. With code 4815 the second video writes 48, and the
        // fourth writes the full code, enabling Enter; later videos change nothing.
        clicks += 1;

        if(clicks == 1){
            et.setText(rdig4 + "");
        }
        if(clicks == 2){
            et.setText(rdig4 + "" + rdig3);
        }
        if(clicks == 3){
            et.setText(rdig4 + "" + rdig3 + rdig2);
        }
        if(clicks == 4){
            et.setText(rdig4 + "" + rdig3 + rdig2 + rdig1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps ad callbacks from reaching this activity after it is
        // destroyed.
        mRewardedVideoAd.setRewardedVideoAdListener(null);
    }
}
