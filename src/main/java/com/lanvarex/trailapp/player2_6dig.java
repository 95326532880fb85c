/*
 * Runs player 2's side of a six-digit bulls-and-cows round against the code stored in
 * player1_setCode_6dig.p1code. A keypad of ten digit buttons builds a guess in the text box and
 * never lets a digit in twice, and a text watcher turns enter, clear and zero on or off as the
 * text changes. Enter calls output, which splits the code and the guess into digits, counts bulls
 * and cows, and adds a result row to the list. A second row of ten marker buttons lets the player
 * tag each digit, and striking one out locks the matching keypad key. A guess with six bulls opens
 * playAgain and, if an interstitial has loaded, shows it and plays a clap sound when it closes.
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

/**
 * Player 2's screen for guessing the six-digit code held in player1_setCode_6dig.p1code. Each
 * guess adds one list row with the guess, its bull count and its cow count; six bulls opens
 * playAgain.
 */
public class player2_6dig extends AppCompatActivity {
    /**
     * Static, so the count is held by the class rather than by one screen; onCreate sets it back
     * to 0, and output adds one per guess.
     */
    public static int guesses=0;
    /**
     * Static result of the last output call; output resets it to 0 before counting, so it never
     * carries over between guesses.
     */
    public static int bull;
    /**
     * Copied from player1_setCode_6dig.p1code at the start of each output call, so a code changed
     * between guesses is picked up.
     */
    private int realCode;
    /**
     * Holds the clap sound created when the interstitial closes after a win; it stays null until
     * then.
     */
    MediaPlayer claps;
    /**
     * Created and loaded in onCreate, so it can be ready by the time a win calls isLoaded.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * one to zero are the keypad keys that type digits into et; user0 to user9 are marker buttons
     * that cycle labels and can strike out a keypad key.
     */
    private Button home,enter,clear,one,two,three,four,five,six,seven,eight,nine,zero,
            user1,user2,user3,user4,user5,user6,user7,user8,user9,user0;
    private EditText et;
    private ListView listView;
    /**
     * Rows shown in listView: first the header row, then one row per guess; it only reaches the
     * screen through arrayAdapter.notifyDataSetChanged.
     */
    private ArrayList<String> arrayList;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Set on the first back press; the second press within two seconds cancels it.
     */
    private Toast backToast;
    /**
     * Time of the last back press in milliseconds, 0 before any press, so the first press always
     * takes the toast branch.
     */
    private long pressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2_6dig);
        // The empty callback means nothing here waits for ad setup to finish before loading the
        // interstitial.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
         // The ad is requested now so that it has time to load while the round is played.
         mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        user0 = findViewById(R.id.p2_user0_6);
        user1 = findViewById(R.id.p2_user1_6);
        user2 = findViewById(R.id.p2_user2_6);
        user3 = findViewById(R.id.p2_user3_6);
        user4 = findViewById(R.id.p2_user4_6);
        user5 = findViewById(R.id.p2_user5_6);
        user6 = findViewById(R.id.p2_user6_6);
        user7 = findViewById(R.id.p2_user7_6);
        user8 = findViewById(R.id.p2_user8_6);
        user9 = findViewById(R.id.p2_user9_6);

        enter=findViewById(R.id.p2_enter_6);
        clear=findViewById(R.id.p2_clear_6);
        zero=findViewById(R.id.p2_zero_6);
        one=findViewById(R.id.p2_one_6);
        two=findViewById(R.id.p2_two_6);
        three=findViewById(R.id.p2_three_6);
        four=findViewById(R.id.p2_four_6);
        five=findViewById(R.id.p2_five_6);
        six=findViewById(R.id.p2_six_6);
        seven=findViewById(R.id.p2_seven_6);
        eight=findViewById(R.id.p2_eight_6);
        nine=findViewById(R.id.p2_nine_6);

        et = findViewById(R.id.p2_editText_6Digits);
        listView = findViewById(R.id.p2_listView_6Digits);
        arrayList = new ArrayList<>();
        // Each row of arrayList is drawn with the list_view row layout; edits to arrayList show
        // only after notifyDataSetChanged.
        arrayAdapter = new ArrayAdapter<>(this, R.layout.list_view,
                                            arrayList);
        listView.setAdapter(arrayAdapter);

        // Reset on every creation, so the check below is always true here and the header row is
        // added each time the screen opens.
        guesses = 0;
        if(guesses==0){
            // This text must match the string that enter removes, character for character, or the
            // header row stays in the list.
            arrayList.add("  "+ Enter_your_name.player2_name+" will guess the code set ");
            arrayAdapter.notifyDataSetChanged();
        }

        // Every keypad key, clear and the text box itself change et through setText, so this
        // watcher runs after each of them and keeps the buttons in step.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                //enable enter button only once six digits are typed
                String input = et.getText().toString().trim();
                // Zero is only allowed once a digit is already typed, so a guess never starts with
                // 0; a leading 0 would be lost when output parses the guess as an int. Zero also
                // stays off while its marker shows X, or typing would unlock a struck-out key.
                zero.setEnabled(!input.isEmpty() && !zero.getText().toString().equals("X"));
                // Exactly six characters are needed because output reads six digits by repeated
                // division by 10; a shorter number would give 0 for the missing high digits.
                enter.setEnabled(input.length()==6);
                // Clear is off while the box is empty, so the clear handler never deletes from
                // position -1 once the watcher has run.
                clear.setEnabled(!input.isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ArrayList.remove by value takes out the first equal row; after the first guess
                // the header is gone and this does nothing.
                arrayList.remove("  "+ Enter_your_name.player2_name+" will guess the code set ");
                arrayAdapter.notifyDataSetChanged();
                // output reads et directly, so it relies on the watcher having enabled enter only
                // at six digits.
                output();
            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit may appear once per guess: if it is already typed, an empty string is
                // inserted and the text stays the same. This is what makes the guess digits
                // distinct, which the cow counting in output depends on.
                if(et.getText().toString().contains("1")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    // insert changes the Editable and returns it; setText then runs the watcher so
                    // enter, clear and zero are updated for the new length.
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("2")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("3")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("4")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("5")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }
            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("6")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }
            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("7")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("8")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("9")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }
            }
        });

        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same once-only rule as the other keys; zero can only get here when the box
                // already holds a digit, because the watcher enables it only then.
                if(et.getText().toString().contains("0")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the last character, so one press undoes one key press; a repeated
                // digit can then be typed again.
                et.setText(et.getText().delete(et.getText().length()-1, et.getText().length()));
            }
        });

        // Each marker cycles its label through the digit, the digit with C, the digit with B, then
        // X, and back to the digit; only the X step and the step after it touch the keypad.
        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user0.getText().toString().equals("0")){
                    user0.setText("0C");
                }else if(user0.getText().toString().equals("0C")){
                    user0.setText("0B");
                }else if(user0.getText().toString().equals("0B")){
                    // Striking out 0 disables the zero key and relabels it X; the watcher sees the
                    // X label and keeps zero disabled while text is typed.
                    user0.setText("X");
                    zero.setEnabled(false);
                    zero.setText("X");
                }else if(user0.getText().toString().equals("X")){
                    user0.setText("0");
                    // Unlike the other digits, zero is not simply re-enabled: it follows the same
                    // rule as the watcher, on only when the box already holds text.
                    zero.setEnabled(et.getText().length() > 0);
                    zero.setText("0");
                }
            }
        });
        // The digit markers 1 to 9 work like user0 but re-enable their key with no condition,
        // since only zero has the no-leading-digit rule.
        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user1.getText().toString().equals("1")){
                    user1.setText("1C");
                }else if(user1.getText().toString().equals("1C")){
                    user1.setText("1B");
                }else if(user1.getText().toString().equals("1B")){
                    user1.setText("X");
                    // The watcher never touches keys 1 to 9, so this disabled state lasts until
                    // the marker cycles back from X.
                    one.setEnabled(false);
                    one.setText("X");
                }else if(user1.getText().toString().equals("X")){
                    user1.setText("1");
                    one.setEnabled(true);
                    one.setText("1");
                }
            }
        });
        user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user2.getText().toString().equals("2")){
                    user2.setText("2C");
                }else if(user2.getText().toString().equals("2C")){
                    user2.setText("2B");
                }else if(user2.getText().toString().equals("2B")){
                    user2.setText("X");
                    two.setEnabled(false);
                    two.setText("X");
                }else if(user2.getText().toString().equals("X")){
                    user2.setText("2");
                    two.setEnabled(true);
                    two.setText("2");
                }
            }
        });

        user3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user3.getText().toString().equals("3")){
                    user3.setText("3C");
                }else if(user3.getText().toString().equals("3C")){
                    user3.setText("3B");
                }else if(user3.getText().toString().equals("3B")){
                    user3.setText("X");
                    three.setEnabled(false);
                    three.setText("X");
                }else if(user3.getText().toString().equals("X")){
                    user3.setText("3");
                    three.setEnabled(true);
                    three.setText("3");
                }
            }
        });

        user4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user4.getText().toString().equals("4")){
                    user4.setText("4C");
                }else if(user4.getText().toString().equals("4C")){
                    user4.setText("4B");
                }else if(user4.getText().toString().equals("4B")){
                    user4.setText("X");
                    four.setEnabled(false);
                    four.setText("X");
                }else if(user4.getText().toString().equals("X")){
                    user4.setText("4");
                    four.setEnabled(true);
                    four.setText("4");
                }
            }
        });
        user5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user5.getText().toString().equals("5")){
                    user5.setText("5C");
                }else if(user5.getText().toString().equals("5C")){
                    user5.setText("5B");
                }else if(user5.getText().toString().equals("5B")){
                    user5.setText("X");
                    five.setEnabled(false);
                    five.setText("X");
                }else if(user5.getText().toString().equals("X")){
                    user5.setText("5");
                    five.setEnabled(true);
                    five.setText("5");
                }
            }
        });

        user6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user6.getText().toString().equals("6")){
                    user6.setText("6C");
                }else if(user6.getText().toString().equals("6C")){
                    user6.setText("6B");
                }else if(user6.getText().toString().equals("6B")){
                    user6.setText("X");
                    six.setEnabled(false);
                    six.setText("X");
                }else if(user6.getText().toString().equals("X")){
                    user6.setText("6");
                    six.setEnabled(true);
                    six.setText("6");
                }
            }
        });

        user7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user7.getText().toString().equals("7")){
                    user7.setText("7C");
                }else if(user7.getText().toString().equals("7C")){
                    user7.setText("7B");
                }else if(user7.getText().toString().equals("7B")){
                    user7.setText("X");
                    seven.setEnabled(false);
                    seven.setText("X");
                }else if(user7.getText().toString().equals("X")){
                    user7.setText("7");
                    seven.setEnabled(true);
                    seven.setText("7");
                }
            }
        });

        user8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user8.getText().toString().equals("8")){
                    user8.setText("8C");
                }else if(user8.getText().toString().equals("8C")){
                    user8.setText("8B");
                }else if(user8.getText().toString().equals("8B")){
                    user8.setText("X");
                    eight.setEnabled(false);
                    eight.setText("X");
                }else if(user8.getText().toString().equals("X")){
                    user8.setText("8");
                    eight.setEnabled(true);
                    eight.setText("8");
                }
            }
        });

        user9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user9.getText().toString().equals("9")){
                    user9.setText("9C");
                }else if(user9.getText().toString().equals("9C")){
                    user9.setText("9B");
                }else if(user9.getText().toString().equals("9B")){
                    user9.setText("X");
                    nine.setEnabled(false);
                    nine.setText("X");
                }else if(user9.getText().toString().equals("X")){
                    user9.setText("9");
                    nine.setEnabled(true);
                    nine.setText("9");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms leave the screen. Example: a press at 10000 ms sets
        // pressedTime; a press at 11500 ms gives 12000 > 11500, so the toast is cancelled and
        // Choice_digits_2P opens. backToast is not null here because the first press always goes
        // through the else branch.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            startActivity(new Intent(getBaseContext(), Choice_digits_2P.class));
        } else {
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Updated on every press, so a third press soon after the second is measured from the
        // second.
        pressedTime = System.currentTimeMillis();
    }

    /**
     * Scores the guess in et against the stored code, adds a row to the list, clears et, and
     * handles a win when all six positions match.
     */
    private void output(){
        int guessCode,userDigit1,userDigit2,userDigit3,userDigit4,userDigit5,userDigit6,
        tempDigit,realDigit1,realDigit2,realDigit3,realDigit4,realDigit5,realDigit6,cows;
        cows=0;
        realCode=player1_setCode_6dig.p1code;
        // Digits are peeled off from the right: realDigit1 is the ones digit and realDigit6 the
        // hundred-thousands digit. Example: code 123456 gives realDigit1 = 6, realDigit2 = 5, up
        // to realDigit6 = 1. A code below 100000 gives realDigit6 = 0.
        realDigit1=realCode%10;tempDigit=realCode/10;
        realDigit2=tempDigit%10;tempDigit=tempDigit/10;
        realDigit3=tempDigit%10;tempDigit=tempDigit/10;
        realDigit4=tempDigit%10;tempDigit=tempDigit/10;
        realDigit5=tempDigit%10;tempDigit=tempDigit/10;
        realDigit6=tempDigit%10;tempDigit=tempDigit/10;
        // The box holds only keypad digits, exactly six of them, with no leading 0, so the text
        // parses to a number from 102345 up to 987654 and fits in an int.
        guessCode=Integer.parseInt(et.getText().toString());//guess
        // The guess is split the same way as the code, so digits with the same index refer to the
        // same position in both numbers.
        userDigit1=guessCode%10;tempDigit=guessCode/10;
        userDigit2=tempDigit%10;tempDigit=tempDigit/10;
        userDigit3=tempDigit%10;tempDigit=tempDigit/10;
        userDigit4=tempDigit%10;tempDigit=tempDigit/10;
        userDigit5=tempDigit%10;tempDigit=tempDigit/10;
        userDigit6=tempDigit%10;tempDigit=tempDigit/10;

        // cows counts guess digits that appear in the code at a different position. Guess digits
        // are distinct, so each adds at most 1. Code 123456 with guess 654321 gives cows 6 and
        // bull 0.
        if(userDigit1==realDigit2||userDigit1==realDigit3||userDigit1==realDigit4||userDigit1==realDigit5||
                userDigit1==realDigit6){ cows++;}
        if(userDigit2==realDigit1|| userDigit2==realDigit3|| userDigit2==realDigit4|| userDigit2==realDigit5||
                userDigit2==realDigit6){  cows++;}
        if(userDigit3==realDigit1||userDigit3==realDigit2||userDigit3==realDigit4||userDigit3==realDigit5||
                userDigit3==realDigit6){  cows++;}
        if( userDigit4==realDigit1||userDigit4==realDigit2||userDigit4==realDigit3||userDigit4==realDigit5  ||
                userDigit4==realDigit6){  cows++;}
        if(userDigit5==realDigit1||userDigit5==realDigit2||userDigit5==realDigit3||userDigit5==realDigit4||
                userDigit5==realDigit6){  cows++;}
        if(userDigit6==realDigit1||userDigit6==realDigit2||userDigit6==realDigit3||userDigit6==realDigit4||
                userDigit6==realDigit5){  cows++;}

        // Reset here because bull is static and still holds the previous guess's count.
        bull=0;

         // bull counts same-position matches. Code 123456 with guess 123465 gives bull 4 and cows
         // 2.
         if (userDigit1 == realDigit1)
        {
           bull = bull + 1;
        }
         if (userDigit2 == realDigit2)
        {
            bull += 1;
        }

        if (userDigit3 == realDigit3)
        {
          bull += 1;
        }
        if (userDigit4 == realDigit4)
        {
            bull += 1;
        }
        if (userDigit5 == realDigit5)
        {
            bull += 1;
        }
        if (userDigit6 == realDigit6)
        {
            bull += 1;
        }
        // Counted only after a complete scoring, so each call to output adds exactly one.
        guesses++;
        // Row columns are guess, bull, cows, separated by fixed spaces to line up with the list
        // layout.
        arrayList.add("   "+guessCode+"           "+bull+"                  "+cows);
        arrayAdapter.notifyDataSetChanged();
        // Clearing the text runs the watcher, which disables enter, clear and zero until new
        // digits are typed.
        et.getText().clear();
        // Six bulls means all positions match. playAgain is started first, and the ad, along with
        // the clap sound in its close callback, appears only if the interstitial has finished
        // loading; otherwise the win opens playAgain without sound.
        if(bull==6){
            startActivity(new Intent(this,playAgain.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        // A new MediaPlayer is created each time the ad closes. It is kept in the
                        // claps field and released when it finishes.
                        claps = MediaPlayer.create(player2_6dig.this, R.raw.claps);
                        claps.start();
                        claps.setOnCompletionListener(MediaPlayer::release);
                    }
                });
            }
        }
    }
}
