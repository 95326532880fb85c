/*
 * Runs the guessing screen of a two-player, five-digit bulls-and-cows game: the second player
 * builds a guess on an on-screen keypad, and each submitted guess is scored against the code read
 * from player1_setCode_5dig.p1code. The keypad listeners append digits to the EditText. A
 * TextWatcher on that field enables Enter, Clear and the 0 key from the current text length, and
 * Enter passes the text to output, which appends a result row to the list behind the ListView. A
 * second row of note buttons lets the player mark each digit, and marking one X disables its
 * keypad key. Five bulls opens the play-again screen and, if an interstitial ad has loaded, shows
 * it and plays a clapping sound once it closes.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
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

import java.util.ArrayList;

public class player2_5dig extends AppCompatActivity {

    /**
     * Counts scored guesses. It is reset to 0 in every onCreate and raised once per output call.
     * Being public static, one value is shared by all instances and can be read from other
     * classes.
     */
    public static int guesses;
    /**
     * Bulls of the most recent guess only, since output sets it back to 0 before counting. It is
     * public static, so other classes can read the last result.
     */
    public static int bull;
    /**
     * Note buttons, one per digit. Each one's label records the player's mark for that digit and
     * drives the matching keypad key.
     */
    private Button user0, user1, user2, user3, user4, user5, user6, user7, user8, user9;
    private Button enter, clear;
    /**
     * Keypad keys. A key's label turns to X while its digit is marked X, and the 0 key's enabled
     * state is also checked against that label.
     */
    private Button zero, one, two, three, four, five, six, seven, eight, nine;
    /**
     * Copy of the secret code, refreshed from player1_setCode_5dig.p1code on every scoring.
     */
    private int realCode;
    private Button home;
    private Toast backToast;
    /**
     * Time in milliseconds of the last back press. It starts at 0, so the first press always falls
     * into the toast branch of onBackPressed.
     */
    private long pressedTime;
    private InterstitialAd mInterstitialAd;
    /**
     * Created only when the interstitial closes after a win, and released by its own completion
     * listener.
     */
    MediaPlayer claps;

    private EditText et;
    private ListView listView;
    /**
     * Rows shown in the ListView: an intro row first, then one row per guess. Changes show on
     * screen only after arrayAdapter.notifyDataSetChanged().
     */
    private ArrayList<String> arrayList;
    private ArrayAdapter<String> arrayAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2_5dig);
        // Starts the Mobile Ads SDK with an empty completion listener; nothing here waits for it
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The interstitial is created and loaded once here so it can be ready by the time the code
        // is cracked. The ad unit id is set before loadAd, as the SDK requires.
        mInterstitialAd = new InterstitialAd(this);


        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        user0 = findViewById(R.id.p2_user0_5);
        user1 = findViewById(R.id.p2_user1_5);
        user2 = findViewById(R.id.p2_user2_5);
        user3 = findViewById(R.id.p2_user3_5);
        user4 = findViewById(R.id.p2_user4_5);
        user5 = findViewById(R.id.p2_user5_5);
        user6 = findViewById(R.id.p2_user6_5);
        user7 = findViewById(R.id.p2_user7_5);
        user8 = findViewById(R.id.p2_user8_5);
        user9 = findViewById(R.id.p2_user9_5);

        enter = findViewById(R.id.p2_enter_5);
        clear = findViewById(R.id.p2_clear_5);

        zero = findViewById(R.id.p2_zero_5);
        one = findViewById(R.id.p2_one_5);
        two = findViewById(R.id.p2_two_5);
        three = findViewById(R.id.p2_three_5);
        four = findViewById(R.id.p2_four_5);
        five = findViewById(R.id.p2_five_5);
        six = findViewById(R.id.p2_six_5);
        seven = findViewById(R.id.p2_seven_5);
        eight = findViewById(R.id.p2_eight_5);
        nine = findViewById(R.id.p2_nine_5);

        et = findViewById(R.id.p2_editText_5Digits);

        listView = findViewById(R.id.p2_listView_5Digits);
        arrayList = new ArrayList<>();
        arrayAdapter = new ArrayAdapter<>(this, R.layout.list_view, arrayList);
        listView.setAdapter(arrayAdapter);

        // The counter is reset on every creation, so the check below always holds and the intro
        // row is added. The Enter listener removes that row by matching this exact string.
        guesses = 0;
        if (guesses == 0){
            arrayList.add("  "+Enter_your_name.player2_name+" will guess the code set ");
            arrayAdapter.notifyDataSetChanged();
        }

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimmed text of the field; every enable rule below reads its length.
                String check = et.getText().toString().trim();

                // The 0 key is enabled only when the field already holds a character and 0 is not
                // marked X, so 0 can never be the first digit typed.
                zero.setEnabled(check.length() > 0 && !zero.getText().toString().equals("X"));
                // Enter works only at exactly five characters. The keys add up to ten distinct
                // digits, so at six or more Enter stays off until Clear brings the length back to
                // five.
                enter.setEnabled(check.length() == 5);
                // Clear needs at least one character, which keeps its delete range valid.
                clear.setEnabled(check.length() > 0);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ArrayList.remove(Object) drops the first equal string. The first Enter removes
                // the intro row, and later calls find nothing and leave the list unchanged.
                arrayList.remove("  "+Enter_your_name.player2_name + " will guess the code set ");
                arrayAdapter.notifyDataSetChanged();

                // Scores the current text. Enter can only be clicked at five characters, so output
                // always receives five digits.
                output();
            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A digit is appended only if it is not already in the field, so every guess has
                // five distinct digits. The else branch re-sets the same content, which still runs
                // the TextWatcher with an unchanged length. Every digit key from 0 to 9 follows
                // this rule.
                if (!et.getText().toString().contains("1")){
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }

            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("2")){
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("3")){
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }

            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("4")){
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }

            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("5")){
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }

            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("6")){
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }

            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("7")){
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("8")){
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("9")){
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
            }
        });

        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!et.getText().toString().contains("0")){
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }else {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes the last character. Clear is clickable only while the length is at least
                // 1, so the start index length-1 is never negative.
                et.setText(et.getText().delete(et.getText().length()-1, et.getText().length()));

            }
        });

        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each press steps this note button through 0, 0C, 0B, X and back to 0. At X the
                // matching keypad key also shows X and is disabled so the digit cannot be typed.
                // Returning to 0 restores it, enabled once the field holds a digit so 0 cannot
                // lead. Buttons user1 to user9 follow the same cycle for their own digit.
                if (user0.getText().toString().equals("0")){
                    user0.setText("0C");
                } else if (user0.getText().toString().equals("0C")){
                    user0.setText("0B");
                } else if (user0.getText().toString().equals("0B")){
                    user0.setText("X");
                    zero.setText("X");
                    zero.setEnabled(false);
                }else if (user0.getText().toString().equals("X")){
                    user0.setText("0");
                    zero.setText("0");
                    zero.setEnabled(et.getText().length() > 0);
                }

            }
        });

        // Same cycle as user0. The difference is that on returning from X the 1 key is re-enabled
        // outright, with no length check, since no rule keeps 1 from leading the guess.
        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user1.getText().toString().equals("1")){
                    user1.setText("1C");
                } else if (user1.getText().toString().equals("1C")){
                    user1.setText("1B");
                } else if (user1.getText().toString().equals("1B")){
                    user1.setText("X");
                    one.setText("X");
                    one.setEnabled(false);
                }else if (user1.getText().toString().equals("X")){
                    user1.setText("1");
                    one.setText("1");
                    one.setEnabled(true);
                }

            }
        });

        user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user2.getText().toString().equals("2")){
                    user2.setText("2C");
                } else if (user2.getText().toString().equals("2C")){
                    user2.setText("2B");
                } else if (user2.getText().toString().equals("2B")){
                    user2.setText("X");
                    two.setText("X");
                    two.setEnabled(false);
                }else if (user2.getText().toString().equals("X")){
                    user2.setText("2");
                    two.setText("2");
                    two.setEnabled(true);
                }

            }
        });

        user3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user3.getText().toString().equals("3")){
                    user3.setText("3C");
                } else if (user3.getText().toString().equals("3C")){
                    user3.setText("3B");
                } else if (user3.getText().toString().equals("3B")){
                    user3.setText("X");
                    three.setText("X");
                    three.setEnabled(false);
                }else if (user3.getText().toString().equals("X")){
                    user3.setText("3");
                    three.setText("3");
                    three.setEnabled(true);
                }

            }
        });

        user4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user4.getText().toString().equals("4")){
                    user4.setText("4C");
                } else if (user4.getText().toString().equals("4C")){
                    user4.setText("4B");
                } else if (user4.getText().toString().equals("4B")){
                    user4.setText("X");
                    four.setText("X");
                    four.setEnabled(false);
                }else if (user4.getText().toString().equals("X")){
                    user4.setText("4");
                    four.setText("4");
                    four.setEnabled(true);
                }

            }
        });

        user5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user5.getText().toString().equals("5")){
                    user5.setText("5C");
                } else if (user5.getText().toString().equals("5C")){
                    user5.setText("5B");
                } else if (user5.getText().toString().equals("5B")){
                    user5.setText("X");
                    five.setText("X");
                    five.setEnabled(false);
                }else if (user5.getText().toString().equals("X")){
                    user5.setText("5");
                    five.setText("5");
                    five.setEnabled(true);
                }

            }
        });

        user6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user6.getText().toString().equals("6")){
                    user6.setText("6C");
                } else if (user6.getText().toString().equals("6C")){
                    user6.setText("6B");
                } else if (user6.getText().toString().equals("6B")){
                    user6.setText("X");
                    // Sets enabled before the label, the reverse of the other digits; both are set
                    // in the same click, so the result is the same.
                    six.setEnabled(false);
                    six.setText("X");
                }else if (user6.getText().toString().equals("X")){
                    user6.setText("6");
                    six.setText("6");
                    six.setEnabled(true);
                }

            }
        });

        user7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user7.getText().toString().equals("7")){
                    user7.setText("7C");
                } else if (user7.getText().toString().equals("7C")){
                    user7.setText("7B");
                } else if (user7.getText().toString().equals("7B")){
                    user7.setText("X");
                    seven.setText("X");
                    seven.setEnabled(false);
                }else if (user7.getText().toString().equals("X")){
                    user7.setText("7");
                    seven.setText("7");
                    seven.setEnabled(true);
                }

            }
        });

        user8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user8.getText().toString().equals("8")){
                    user8.setText("8C");
                } else if (user8.getText().toString().equals("8C")){
                    user8.setText("8B");
                } else if (user8.getText().toString().equals("8B")){
                    user8.setText("X");
                    eight.setText("X");
                    eight.setEnabled(false);
                }else if (user8.getText().toString().equals("X")){
                    user8.setText("8");
                    eight.setText("8");
                    eight.setEnabled(true);
                }

            }
        });

        user9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user9.getText().toString().equals("9")){
                    user9.setText("9C");
                } else if (user9.getText().toString().equals("9C")){
                    user9.setText("9B");
                } else if (user9.getText().toString().equals("9B")){
                    user9.setText("X");
                    nine.setText("X");
                    nine.setEnabled(false);
                }else if (user9.getText().toString().equals("X")){
                    user9.setText("9");
                    nine.setText("9");
                    nine.setEnabled(true);
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Double-press exit. With a first press at time t, pressedTime is 0 and 0+2000 is less
        // than t, so a toast is shown and stored. A second press at t+1500 passes t+2000 > t+1500,
        // cancels that toast and opens Choice_digits_2P. backToast is therefore always set before
        // this branch can run.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            Intent intent = new Intent(getBaseContext(), Choice_digits_2P.class);
            startActivity(intent);
        } else {
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Updated on every press, so each further press within 2000 ms also takes the exit branch.
        pressedTime = System.currentTimeMillis();
    }

    // Splits the secret code and the guess into digits, then counts cows (match) and bulls.
    private void output() {

        // The code is read on every scoring, so output uses whatever p1code holds when Enter is
        // pressed.
        realCode = player1_setCode_5dig.p1code;
        int code = realCode;
        // Peels digits from the right with % 10 and / 10. For 12345 this gives c5=5, c4=4, c3=3,
        // c2=2 and c1=1. A value below 10000 leaves c1 as 0.
        int c5 = code % 10;
        code /= 10;
        int c4 = code % 10;
        code /= 10;
        int c3 = code % 10;
        code /= 10;
        int c2 = code % 10;
        code /= 10;
        int c1 = code % 10;
        code /= 10;

        // The text comes from keys that only append digits, and Enter allows only five of them, so
        // parseInt receives a five-digit number. Because the 0 key cannot be first, no leading
        // zero is dropped from the number shown in the row.
        int guess = Integer.parseInt(et.getText().toString());
        int g = guess;
        // Same right-to-left split as the code. Guess 13254 gives g5=4, g4=5, g3=2, g2=3 and g1=1.
        int g5 = g % 10;
        g /= 10;
        int g4 = g % 10;
        g /= 10;
        int g3 = g % 10;
        g /= 10;
        int g2 = g % 10;
        g /= 10;
        int g1 = g % 10;
        g /= 10;

        int cows = 0;

        // A guess digit counts toward cows when it appears in the code at any other position;
        // each guess digit adds at most 1. With code 12345 and guess 13254, the digits 3, 2, 5 and
        // 4 each sit elsewhere in the code, so cows is 4, while 1 only hits its own place and
        // counts as a bull instead.
        if(g5 == c4 || g5 == c3 || g5 == c2 || g5 == c1){
            cows++;
        }

        if(g4 == c5 || g4 == c3 || g4 == c2 || g4 == c1){
            cows++;
        }

        if(g3 == c5 || g3 == c4 || g3 == c2 || g3 == c1){
            cows++;
        }

        if(g2 == c5 || g2 == c4 || g2 == c3 || g2 == c1){
            cows++;
        }

        if(g1 == c5 || g1 == c4 || g1 == c3 || g1 == c2){
            cows++;
        }

        // Each guess digit is compared only with the code digit at the same place, so every
        // position adds at most 1. With code 12345 and guess 13254, only g1 equals c1, so bull is
        // 1. A full match of all five positions gives 5.
        bull = 0;

        if(g5 == c5){
            bull++;
        }

        if(g4 == c4){
            bull++;
        }

        if(g3 == c3){
            bull++;
        }

        if(g2 == c2){
            bull++;
        }

        if(g1 == c1){
            bull++;
        }

        // The counter is raised after both counts are done and before the row is shown.
        guesses++;
        // One row per guess: the guess, then bulls, then cows, separated by fixed runs of spaces
        // to form columns.
        arrayList.add("    "+guess+"            "+bull+"                 "+cows);
        arrayAdapter.notifyDataSetChanged();
        // Clearing the field runs the TextWatcher with length 0, which disables Enter, Clear and
        // the 0 key until the next digit is typed.
        et.getText().clear();

        // Five bulls means every position matched, which ends the round.
        if (bull == 5){
            // The play-again screen is started first, and the interstitial, when ready, is shown
            // over it.
            Intent intent = new Intent(this, playAgain.class);
            startActivity(intent);

            // If no ad has loaded, nothing more happens and no clapping sound plays.
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
                // The listener is attached right after show(), and onAdClosed fires only once the
                // player dismisses the ad. It then creates the sound and starts it. Passing
                // MediaPlayer::release as the completion listener frees the player once playback
                // ends.
                mInterstitialAd.setAdListener(new AdListener(){
                    public void onAdClosed(){
                        claps = MediaPlayer.create(player2_5dig.this, R.raw.claps);
                        claps.start();
                        claps.setOnCompletionListener(MediaPlayer::release);
                    }
                });}


        }

    }
}
