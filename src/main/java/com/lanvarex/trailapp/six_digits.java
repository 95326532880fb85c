/*
 * Runs a six-digit Bulls and Cows round. The player builds a guess on a keypad that refuses
 * repeated digits and submits it with Enter; output() draws the secret code on the first submit,
 * scores bulls and cows, and appends a row to the history list. A row of marker buttons lets the
 * player tag each digit as a cow, a bull or excluded, and exclusion disables the matching keypad
 * key. A rewarded video behind the hint button reveals one more leading digit of the code each
 * time it completes. A full match shows an interstitial if one is loaded, plays applause and opens
 * the play-again screen.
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
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Random;

public class six_digits extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Keypad keys that append their digit to the guess field; marker buttons may disable them and
     * relabel them "X".
     */
    private Button zero;
    private Button one;
    private Button two;
    private Button three;
    private Button four;
    private Button five;
    private Button six;
    private Button seven;
    private Button eight;
    private Button nine;

    /**
     * Marker buttons; each cycles its label through digit, digit+"C", digit+"B" and "X", then back
     * to the digit, and only the "X" state affects the keypad.
     */
    private Button user0;
    private Button user1;
    private Button user2;
    private Button user3;
    private Button user4;
    private Button user5;
    private Button user6;
    private Button user7;
    private Button user8;
    private Button user9;

    private Button enter;
    private Button clear;

    private Button hint;

    private ListView listView;
    private EditText et;
    /**
     * Backing rows for the history ListView; arrayAdapter must be notified after each add for a
     * row to appear.
     */
    private ArrayList<String> arrayList;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Set to 1 once output() has drawn a valid code, so the code is drawn only once per activity
     * instance and later guesses are scored against the same code.
     */
    private int codeGenerated = 0;

    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Secret code, always between 100000 and 999999 with six different digits once drawn; it stays
     * 0 until the first Enter.
     */
    private int realCode = 0;
    /**
     * Code digits from right to left: rdig1 is the ones digit and rdig6 the leading digit; they
     * are filled only in output(), so before the first Enter they are all 0.
     */
    private int rdig1;
    private int rdig2;
    private int rdig3;
    private int rdig4;
    private int rdig5;
    private int rdig6;
    private int rdig7;

    private MediaPlayer claps;
    private InterstitialAd mInterstitialAd;

    /**
     * Static, so it outlives this activity instance; onCreate resets it to 0 and output()
     * increments it once per scored guess.
     */
    public static int guesses;
    /**
     * Static bull count of the latest guess; it is 6 only on a win.
     */
    public static int bull;

    /**
     * Number of completed hint videos, which decides how many leading code digits are revealed.
     */
    private int clicks;

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long pressedTime;
    private Toast backToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_digits);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The rewarded ad is loaded up front so the hint button can show it on the first tap; this
        // activity receives its callbacks.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The interstitial is preloaded here because output() only shows it if isLoaded() is
        // already true at the moment of a win.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Reset on each new screen because the counter is static and would otherwise carry over
        // from an earlier game.
        guesses = 0;

        user0 = findViewById(R.id.user0_6);
        user1 = findViewById(R.id.user1_6);
        user2 = findViewById(R.id.user2_6);
        user3 = findViewById(R.id.user3_6);
        user4 = findViewById(R.id.user4_6);
        user5 = findViewById(R.id.user5_6);
        user6 = findViewById(R.id.user6_6);
        user7 = findViewById(R.id.user7_6);
        user8 = findViewById(R.id.user8_6);
        user9 = findViewById(R.id.user9_6);

        enter = findViewById(R.id.enter_6);
        clear = findViewById(R.id.clear_6);

        zero = findViewById(R.id.zero_6);
        one = findViewById(R.id.one_6);
        nine = findViewById(R.id.nine_6);
        eight = findViewById(R.id.eight_6);
        seven = findViewById(R.id.seven_6);
        six = findViewById(R.id.six_6);
        five = findViewById(R.id.five_6);
        four = findViewById(R.id.four_6);
        three = findViewById(R.id.three_6);
        two = findViewById(R.id.two_6);

        et = findViewById(R.id.editText_6Digits);
        listView = findViewById(R.id.listView_6Digits);

        hint = findViewById(R.id.hint_6Digits);

        arrayList = new ArrayList<>();
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.list_view, arrayList);
        listView.setAdapter(arrayAdapter);

        // Recomputes button states on every change to the guess field, including changes made by
        // setText and clear() in code.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String Input = et.getText().toString().trim();
                // Zero stays disabled while the field is empty, so a guess can't start with 0, and
                // stays disabled while its marker has set it to "X".
                zero.setEnabled(Input.length() > 0 && !zero.getText().toString().equals("X"));
                // Enter is usable only at exactly six characters, which is the length output()
                // needs to parse six guess digits.
                enter.setEnabled(Input.length() == 6);
                clear.setEnabled(Input.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hint: shows the rewarded video if it is ready; otherwise it requests a new one and asks
        // the player to retry.
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();

                } else {
                    mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build());
                    Toast.makeText(getBaseContext(), "Please check your internet and try again", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Enter scores the guess; output() clears the field afterwards, which disables Enter again
        // through the watcher.
        enter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                output();
                hint.setEnabled(true);
            }
        });

        // Each digit key appends its digit only if the field doesn't already hold it, so a guess
        // never repeats a digit, which matches the code's rule.
        one.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("1")) {
                    // Inserting an empty string leaves the text unchanged, but setText still runs
                    // and fires the watcher.
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "1"));
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("2")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "2"));
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("3")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "3"));
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("4")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "4"));
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("5")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "5"));
            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("6")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "6"));
            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("7")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "7"));
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("8")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "8"));
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("9")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "9"));
            }
        });

        zero.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (et.getText().toString().contains("0")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else
                    et.setText(et.getText().insert(et.getText().length(), "0"));
            }
        });

        // Removes the last character; the watcher enables Clear only when the field is non-empty,
        // so the delete range never starts below 0.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText(et.getText().delete(et.getText().length() - 1, et.getText().length()));
            }
        });

        // Cycle for the 0 marker: "0" → "0C" → "0B" → "X" → "0".
        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user0.getText().toString().equals("0")) {
                    user0.setText("0C");
                } else if (user0.getText().toString().equals("0C")) {
                    user0.setText("0B");
                } else if (user0.getText().toString().equals("0B")) {
                    // Excluding 0 disables the zero key and labels it "X", the label the watcher
                    // checks to keep it disabled.
                    user0.setText("X");
                    zero.setEnabled(false);
                    zero.setText("X");
                } else if (user0.getText().toString().equals("X")) {
                    user0.setText("0");
                    // Restoring zero follows the watcher's rule: enabled only when the field
                    // already has input, so 0 still can't lead a guess.
                    zero.setEnabled(et.getText().length() > 0);
                    zero.setText("0");
                }
            }
        });

        // Same cycle for digit 1; restoring re-enables the key at once, because only zero has a
        // leading-digit rule.
        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.getText().toString().equals("1")) {
                    user1.setText("1C");
                } else if (user1.getText().toString().equals("1C")) {
                    user1.setText("1B");
                } else if (user1.getText().toString().equals("1B")) {
                    user1.setText("X");
                    one.setEnabled(false);
                    one.setText("X");
                } else if (user1.getText().toString().equals("X")) {
                    user1.setText("1");
                    one.setEnabled(true);
                    one.setText("1");
                }
            }
        });

        // Same cycle and keypad effect for digit 2.
        user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user2.getText().toString().equals("2")) {
                    user2.setText("2C");
                } else if (user2.getText().toString().equals("2C")) {
                    user2.setText("2B");
                } else if (user2.getText().toString().equals("2B")) {
                    user2.setText("X");
                    two.setEnabled(false);
                    two.setText("X");
                } else if (user2.getText().toString().equals("X")) {
                    user2.setText("2");
                    two.setEnabled(true);
                    two.setText("2");
                }
            }
        });

        // Same cycle and keypad effect for digit 3.
        user3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user3.getText().toString().equals("3")) {
                    user3.setText("3C");
                } else if (user3.getText().toString().equals("3C")) {
                    user3.setText("3B");
                } else if (user3.getText().toString().equals("3B")) {
                    user3.setText("X");
                    three.setEnabled(false);
                    three.setText("X");
                } else if (user3.getText().toString().equals("X")) {
                    user3.setText("3");
                    three.setEnabled(true);
                    three.setText("3");
                }
            }
        });

        // Same cycle and keypad effect for digit 4.
        user4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user4.getText().toString().equals("4")) {
                    user4.setText("4C");
                } else if (user4.getText().toString().equals("4C")) {
                    user4.setText("4B");
                } else if (user4.getText().toString().equals("4B")) {
                    user4.setText("X");
                    four.setEnabled(false);
                    four.setText("X");
                } else if (user4.getText().toString().equals("X")) {
                    user4.setText("4");
                    four.setEnabled(true);
                    four.setText("4");
                }
            }
        });

        // Same cycle and keypad effect for digit 5.
        user5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user5.getText().toString().equals("5")) {
                    user5.setText("5C");
                } else if (user5.getText().toString().equals("5C")) {
                    user5.setText("5B");
                } else if (user5.getText().toString().equals("5B")) {
                    user5.setText("X");
                    five.setEnabled(false);
                    five.setText("X");
                } else if (user5.getText().toString().equals("X")) {
                    user5.setText("5");
                    five.setEnabled(true);
                    five.setText("5");
                }
            }
        });

        // Same cycle and keypad effect for digit 6.
        user6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user6.getText().toString().equals("6")) {
                    user6.setText("6C");
                } else if (user6.getText().toString().equals("6C")) {
                    user6.setText("6B");
                } else if (user6.getText().toString().equals("6B")) {
                    user6.setText("X");
                    six.setEnabled(false);
                    six.setText("X");
                } else if (user6.getText().toString().equals("X")) {
                    user6.setText("6");
                    six.setEnabled(true);
                    six.setText("6");
                }
            }
        });

        // Same cycle and keypad effect for digit 7.
        user7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user7.getText().toString().equals("7")) {
                    user7.setText("7C");
                } else if (user7.getText().toString().equals("7C")) {
                    user7.setText("7B");
                } else if (user7.getText().toString().equals("7B")) {
                    user7.setText("X");
                    seven.setEnabled(false);
                    seven.setText("X");
                } else if (user7.getText().toString().equals("X")) {
                    user7.setText("7");
                    seven.setEnabled(true);
                    seven.setText("7");
                }
            }
        });

        // Same cycle and keypad effect for digit 8.
        user8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user8.getText().toString().equals("8")) {
                    user8.setText("8C");
                } else if (user8.getText().toString().equals("8C")) {
                    user8.setText("8B");
                } else if (user8.getText().toString().equals("8B")) {
                    user8.setText("X");
                    eight.setEnabled(false);
                    eight.setText("X");
                } else if (user8.getText().toString().equals("X")) {
                    user8.setText("8");
                    eight.setEnabled(true);
                    eight.setText("8");
                }
            }
        });

        // Same cycle and keypad effect for digit 9.
        user9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user9.getText().toString().equals("9")) {
                    user9.setText("9C");
                } else if (user9.getText().toString().equals("9C")) {
                    user9.setText("9B");
                } else if (user9.getText().toString().equals("9B")) {
                    user9.setText("X");
                    nine.setEnabled(false);
                    nine.setText("X");
                } else if (user9.getText().toString().equals("X")) {
                    user9.setText("9");
                    nine.setEnabled(true);
                    nine.setText("9");
                }
            }
        });
    }

    /**
     * Exits only on a second back press within 2000 ms of the first; a single press only shows a
     * toast.
     */
    @Override
    public void onBackPressed() {
        // On the first press pressedTime is 0, so 0 + 2000 is far below the current time and the
        // toast branch runs; a press 1500 ms after that one passes this test.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            // backToast can't be null here, because pressedTime is only set after the else branch
            // has created the toast.
            backToast.cancel();
            super.onBackPressed();
            return;
        } else {
            backToast = Toast.makeText(six_digits.this.getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Reached only from the toast branch, so each warning starts a new 2-second window.
        pressedTime = System.currentTimeMillis();
    }

    private void openHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Scores the six-digit guess in the field against the secret code, drawing the code first on
     * the first call; it records the result in the list, clears the field and handles a win.
     */
    private void output() {
        char ch1 = '0';
        char ch2 = '0';
        char ch3 = '0';
        char ch4 = '0';
        char ch5 = '0';
        char ch6 = '0';
        int repeated = 1;

        // Generate the secret code once: six digits, all different
        while (codeGenerated == 0) {
            // On later calls codeGenerated is already 1, so the outer loop is skipped and this
            // draw never runs again.
            while (repeated != 0) {
                // nextInt(900000) gives 0..899999, so adding 100000 yields 100000..999999, always
                // six digits with a non-zero leading digit.
                realCode = (new Random()).nextInt(900000) + 100000;
                ch1 = String.valueOf(realCode).charAt(0);
                ch2 = String.valueOf(realCode).charAt(1);
                ch3 = String.valueOf(realCode).charAt(2);
                ch4 = String.valueOf(realCode).charAt(3);
                ch5 = String.valueOf(realCode).charAt(4);
                ch6 = String.valueOf(realCode).charAt(5);

                // Rejects any draw in which two of the six digits match and draws again; for
                // example 112345 is rejected and 102345 is kept.
                if ((ch1 == ch2 || ch1 == ch3 || ch1 == ch4 || ch1 == ch5 || ch1 == ch6) || (ch2 == ch3 || ch2 == ch4 || ch2 == ch5 || ch2 == ch6) || (ch3 == ch4 || ch3 == ch5 || ch3 == ch6) || (ch4 == ch5 || ch4 == ch6) || (ch5 == ch6))
                    repeated = 1;
                else {
                    // Setting both flags ends both loops and fixes the code for the rest of this
                    // activity instance.
                    codeGenerated = 1;
                    repeated = 0;
                }
            }
        }

        // Peels digits from the right: for 102345, rdig1=5, rdig2=4, rdig3=3, rdig4=2, rdig5=0 and
        // rdig6=1.
        rdig1 = (realCode % 10);
        rdig2 = ((realCode / 10) % 10);
        rdig3 = (((realCode / 10) / 10) % 10);
        rdig4 = ((((realCode / 10) / 10) / 10) % 10);
        rdig5 = (((((realCode / 10) / 10) / 10) / 10) % 10);
        rdig6 = ((((((realCode / 10) / 10) / 10) / 10) / 10) % 10);
        rdig7 = (((((((realCode / 10) / 10) / 10) / 10) / 10) / 10) % 10);

        // Expects six digits in the field, which Enter's enablement rule ensures; the keypad rules
        // keep them distinct and non-zero in front.
        int guess = Integer.parseInt(et.getText().toString());
        // g1..g6 use the same right-to-left order as rdig1..rdig6, so each guess digit lines up
        // with the code digit at the same position.
        int g1 = guess % 10;
        int g2 = (guess / 10) % 10;
        int g3 = ((guess / 10) / 10) % 10;
        int g4 = (((guess / 10) / 10) / 10) % 10;
        int g5 = ((((guess / 10) / 10) / 10) / 10) % 10;
        int g6 = (((((guess / 10) / 10) / 10) / 10) / 10) % 10;

        // Cows: guessed digits present in the code at another position
        int cows = 0;

        // Assigning 1 is the same as incrementing here because cows is still 0; since code digits
        // are distinct, each guess digit can match at most one other position, so each adds at
        // most one cow.
        if ((g1 == rdig2 || g1 == rdig3 || g1 == rdig4 || g1 == rdig5 || g1 == rdig6))
            cows = 1;

        if ((g2 == rdig1 || g2 == rdig3 || g2 == rdig4 || g2 == rdig5 || g2 == rdig6))
            cows++;

        if ((g3 == rdig1 || g3 == rdig2 || g3 == rdig4 || g3 == rdig5 || g3 == rdig6))
            cows++;

        if ((g4 == rdig1 || g4 == rdig2 || g4 == rdig3 || g4 == rdig5 || g4 == rdig6))
            cows++;

        if ((g5 == rdig1 || g5 == rdig2 || g5 == rdig3 || g5 == rdig4 || g5 == rdig6))
            cows++;

        if ((g6 == rdig1 || g6 == rdig2 || g6 == rdig3 || g6 == rdig4 || g6 == rdig5))
            cows++;

        // Bulls: guessed digits at the right position
        bull = 0;

        // Same-position matches. With code 102345 and guess 120345, positions 1, 2, 3 and 6 (from
        // the right) match for 4 bulls, and the swapped 0 and 2 give 2 cows.
        if (g1 == rdig1)
            bull += 1;

        if (g2 == rdig2)
            bull += 1;

        if (g3 == rdig3)
            bull += 1;

        if (g4 == rdig4)
            bull += 1;

        if (g5 == rdig5)
            bull += 1;

        if (g6 == rdig6)
            bull += 1;


        // Counts only scored guesses; the hint videos don't change it.
        guesses++;

        // One history row holds the guess, bulls and cows, padded with fixed runs of spaces to sit
        // under the layout's column headings.
        arrayList.add("      " + guess + "           " + bull + "                   " + cows);
        arrayAdapter.notifyDataSetChanged();

        // Clearing the field fires the watcher, which disables Enter, Clear and zero until new
        // digits are typed.
        et.getText().clear();

        // Six bulls means every digit is in place, which is a win.
        if (bull == 6) {

            // With an interstitial ready, applause waits until the ad is closed; otherwise it
            // plays at once.
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        claps = MediaPlayer.create(six_digits.this, R.raw.claps);
                        claps.start();
                        // Each applause player releases itself when the clip ends, so each win
                        // makes a new player.
                        claps.setOnCompletionListener(MediaPlayer::release);
                    }
                });
            }else {
                claps = MediaPlayer.create(this, R.raw.claps);
                claps.start();
                claps.setOnCompletionListener(MediaPlayer::release);
            }

            // Opened right after the ad or sound starts, without waiting for either to finish.
            openplayagain();
        }
    }

    /**
     * Starts the play-again screen; this activity stays in the back stack because it isn't
     * finished here.
     */
    private void openplayagain() {
        Intent intent = new Intent(this, play_again_1dig.class);
        startActivity(intent);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
        // Music stops while the video plays. The closed callback creates a fresh looping player,
        // since a released MediaPlayer can't be started again.
        MainActivity.Game_background.release();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next video right away so the hint button can show one on its next tap.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build());
        // Replaces the released shared player in MainActivity with a new looping one, so other
        // screens see a working instance.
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
        // Retries the load immediately after each failure, with no delay or retry limit.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Loads the next video, then counts this one toward the reveal.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build());
        clicks++;

        // Each watched video reveals one more leading digit of the code
        if (clicks == 1) {
            // rdig6 is the leading digit; with code 102345, one video shows "1", two show "10",
            // and six fill "102345", which enables Enter through the watcher; after six nothing
            // more changes.
            et.setText("" + rdig6);
        }

        if (clicks == 2) {
            et.setText("" + rdig6 + rdig5);
        }

        if (clicks == 3) {
            et.setText("" + rdig6 + rdig5 + rdig4);
        }

        if (clicks == 4) {
            et.setText("" + rdig6 + rdig5 + rdig4 + rdig3);
        }

        if (clicks == 5) {
            et.setText("" + rdig6 + rdig5 + rdig4 + rdig3 + rdig2);
        }

        if (clicks == 6) {
            et.setText("" + rdig6 + rdig5 + rdig4 + rdig3 + rdig2 + rdig1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the shared rewarded-ad instance so its callbacks no longer
        // reach a destroyed screen.
        mRewardedVideoAd.setRewardedVideoAdListener(null);
    }
}
