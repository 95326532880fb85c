/*
 * Runs a five-digit bulls-and-cows guessing game. A secret number with five different digits is
 * drawn on the first Enter, and each guess is scored by how many digits sit in the right place and
 * how many sit elsewhere. A custom keypad builds the guess in the text field and appends a digit
 * only if it is not already there, while a text watcher enables Enter at exactly five characters.
 * A row of marker buttons lets the player tag each digit, and the last mark in the cycle also
 * disables that digit's key. Rewarded videos reveal the code's leading digits, one more per
 * completed video, and a win within ten guesses adds five keys to a stored total before the
 * play-again screen opens.
 */
package com.lanvarex.trailapp;

import android.content.Context;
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
 * The activity is its own rewarded-video listener, so the ad callbacks below work on this
 * activity's fields: the completion callback writes hint digits, and the start and close callbacks
 * stop and restart the shared background music.
 */
public class five_digits extends AppCompatActivity implements RewardedVideoAdListener {
    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Stays 0 until the first call to output draws the secret code, then becomes 1, so the code
     * stays fixed for the rest of this activity.
     */
    private int codeGenerated = 0;
    /**
     * Counts rewarded videos watched to the end and picks how many leading code digits the hint
     * writes; from the sixth on, a hint changes nothing.
     */
    private int clicks;
    private EditText et;
    private ListView listView;
    private Button three, one, two, four, five, six, seven, eight, nine, zero, clear, user0, user1, enter, user2, user3, user4, user5, user6, user7, user8, user9, hint;
    private ArrayList<String> arrayList;
    MediaPlayer claps;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Secret code in the range 10000 to 99999 with five distinct digits, set only inside output.
     */
    private int realCode = 0;
    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first press.
     */
    private long pressedTime;
    /**
     * rdig1 to rdig5 hold the code's ones to ten-thousands digits and are refilled on every output
     * call; for 48317 they are 7, 1, 3, 8 and 4.
     */
    private int rdig1, rdig2, rdig3, rdig4, rdig5, rdig6;
    /**
     * Exact-position matches of the latest guess; 5 means the guess equals the code.
     */
    public static int bull;
    private Toast backToast;
    /**
     * Counts guesses scored since onCreate reset it; a win earns the key reward only when this is
     * at most 10.
     */
    public static int guesses;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_five_digits);
         MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

         // One rewarded-video instance serves every hint. It is loaded here at once so a hint can
         // play on the first tap, and it is reloaded after each close, failure or completion.
         mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);


        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The interstitial is loaded up front and is shown only when a game is won.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Hides the action bar and makes the window full screen before any views are looked up.
        getSupportActionBar().hide();
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The counter is static, so it is reset each time this screen is created rather than
        // carried over from an earlier game.
        guesses = 0;

        user0 = findViewById(R.id.user0_5);
        user1 = findViewById(R.id.user1_5);
        user2 = findViewById(R.id.user2_5);
        user3 = findViewById(R.id.user3_5);
        user4 = findViewById(R.id.user4_5);
        user5 = findViewById(R.id.user5_5);
        user6 = findViewById(R.id.user6_5);
        user7 = findViewById(R.id.user7_5);
        user8 = findViewById(R.id.user8_5);
        user9 = findViewById(R.id.user9_5);
        enter = findViewById(R.id.enter_5);
        clear = findViewById(R.id.clear_5);
        zero = findViewById(R.id.zero_5);
        one = findViewById(R.id.one_5);
        nine = findViewById(R.id.nine_5);
        eight = findViewById(R.id.eight_5);
        seven = findViewById(R.id.seven_5);
        six = findViewById(R.id.six_5);
        five = findViewById(R.id.five_5);
        four = findViewById(R.id.four_5);
        three = findViewById(R.id.three_5);
        two = findViewById(R.id.two_5);
        et = findViewById(R.id.editText_5Digits);
        listView = findViewById(R.id.listView_5Digits);
        hint = findViewById(R.id.hint_5Digits);
        // Each scored guess becomes one row in this list, and new rows are added at the end.
        arrayList = new ArrayList<>();
        arrayAdapter = new ArrayAdapter<>(this, R.layout.list_view, arrayList);
        listView.setAdapter(arrayAdapter);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // These rules rerun after every change, including keypad taps, hint text and the
                // clear after scoring. 0 cannot be the first digit and stays off while marked X,
                // Enter needs exactly five characters, and Clear needs something to delete.
                String input = et.getText().toString().trim();
                zero.setEnabled(input.length() > 0 && !zero.getText().toString().equals("X"));
                enter.setEnabled(input.length() == 5);
                clear.setEnabled(input.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a loaded ad, the tap only starts a new load and asks the player to
                // retry; the hint itself arrives later, in onRewardedVideoCompleted.
                if (mRewardedVideoAd.isLoaded())
                    mRewardedVideoAd.show();

                else
                {
                    mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());
                    Toast.makeText(getBaseContext(), "Please check your internet and try again", Toast.LENGTH_SHORT).show();
                }

            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter is enabled only at length five, so output always parses a five-digit
                // guess.
                output();
                // Hint is enabled only after a guess has been scored, which is when output has
                // drawn the code and filled the digits that the hint reveals.
                hint.setEnabled(true);
            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A digit already in the field is ignored, which keeps every guess free of
                // repeats; the empty insert still calls setText and so reruns the watcher. Each
                // digit key below follows the same pattern.
                String number = et.getText().toString();
                if (number.contains("1")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }
            }
        });


        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("2")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("3")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }
            }
        });


        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("4")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("5")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }
            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("6")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }
            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("7")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("8")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("9")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }
            }
        });

        // Besides the repeat check, the watcher keeps this key disabled while the field is empty,
        // so a guess never starts with 0; this matches codes, which start at 10000.
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et.getText().toString();
                if (number.contains("0")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }
            }
        });


        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the last character. Clear is disabled on empty input, so the start
                // index is never -1.
                et.setText(et.getText().delete(et.getText().length() - 1, et.getText().length()));
            }
        });

        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Each marker button cycles through the plain digit, C, B, then X and back to
                 // plain. Only the X state reaches the keypad: it writes X on the matching key and
                 // disables it. The other marker buttons below follow the same cycle.
                 if (user0.getText().toString().equals("0")) {
                    user0.setText("0C");
                } else if (user0.getText().toString().equals("0C")) {
                    user0.setText("0B");
                } else if (user0.getText().toString().equals("0B")) {
                    user0.setText("X");
                    zero.setText("X");
                    zero.setEnabled(false);
                } else if (user0.getText().toString().equals("X")) {
                    // Unmarking 0 re-enables its key only if some digit is already typed, which
                    // keeps the no-leading-zero rule; the other digits are simply re-enabled.
                    user0.setText("0");
                    zero.setText("0");
                    zero.setEnabled(et.getText().length() > 0);
                }
            }


        });

        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.getText().toString().equals("1")) {
                    user1.setText("1C");
                } else if (user1.getText().toString().equals("1C")) {
                    user1.setText("1B");
                } else if (user1.getText().toString().equals("1B")) {
                    user1.setText("X");
                    one.setText("X");
                    one.setEnabled(false);
                } else if (user1.getText().toString().equals("X")) {
                    user1.setText("1");
                    one.setText("1");
                    one.setEnabled(true);
                }

            }
        });


        user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user2.getText().toString().equals("2")) {
                    user2.setText("2C");
                } else if (user2.getText().toString().equals("2C")) {
                    user2.setText("2B");
                } else if (user2.getText().toString().equals("2B")) {
                    user2.setText("X");
                    two.setText("X");
                    two.setEnabled(false);
                } else if (user2.getText().toString().equals("X")) {
                    user2.setText("2");
                    two.setText("2");
                    two.setEnabled(true);
                }
            }
        });

        user3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user3.getText().toString().equals("3")) {
                    user3.setText("3C");
                } else if (user3.getText().toString().equals("3C")) {
                    user3.setText("3B");
                } else if (user3.getText().toString().equals("3B")) {
                    user3.setText("X");
                    three.setText("X");
                    three.setEnabled(false);
                } else if (user3.getText().toString().equals("X")) {
                    user3.setText("3");
                    three.setText("3");
                    three.setEnabled(true);
                }

            }
        });

        user4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user4.getText().toString().equals("4")) {
                    user4.setText("4C");
                } else if (user4.getText().toString().equals("4C")) {
                    user4.setText("4B");
                } else if (user4.getText().toString().equals("4B")) {
                    user4.setText("X");
                    four.setText("X");
                    four.setEnabled(false);
                } else if (user4.getText().toString().equals("X")) {
                    user4.setText("4");
                    four.setText("4");
                    four.setEnabled(true);
                }
            }
        });


        user5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user5.getText().toString().equals("5")) {
                    user5.setText("5C");
                } else if (user5.getText().toString().equals("5C")) {
                    user5.setText("5B");
                } else if (user5.getText().toString().equals("5B")) {
                    user5.setText("X");
                    five.setText("X");
                    five.setEnabled(false);
                } else if (user5.getText().toString().equals("X")) {
                    user5.setText("5");
                    five.setText("5");
                    five.setEnabled(true);
                }
            }
        });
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
                    six.setText("6");
                    six.setEnabled(true);
                }
            }
        });

        user7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user7.getText().toString().equals("7")) {
                    user7.setText("7C");
                } else if (user7.getText().toString().equals("7C")) {
                    user7.setText("7B");
                } else if (user7.getText().toString().equals("7B")) {
                    user7.setText("X");
                    seven.setText("X");
                    seven.setEnabled(false);
                } else if (user7.getText().toString().equals("X")) {
                    user7.setText("7");
                    seven.setText("7");
                    seven.setEnabled(true);
                }
            }
        });

        user8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user8.getText().toString().equals("8")) {
                    user8.setText("8C");
                } else if (user8.getText().toString().equals("8C")) {
                    user8.setText("8B");
                } else if (user8.getText().toString().equals("8B")) {
                    user8.setText("X");
                    eight.setText("X");
                    eight.setEnabled(false);
                } else if (user8.getText().toString().equals("X")) {
                    user8.setText("8");
                    eight.setText("8");
                    eight.setEnabled(true);
                }
            }
        });

        user9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user9.getText().toString().equals("9")) {
                    user9.setText("9C");
                } else if (user9.getText().toString().equals("9C")) {
                    user9.setText("9B");
                } else if (user9.getText().toString().equals("9B")) {
                    user9.setText("X");
                    nine.setText("X");
                    nine.setEnabled(false);
                } else if (user9.getText().toString().equals("X")) {
                    user9.setText("9");
                    nine.setText("9");
                    nine.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // A second press within 2000 ms of the toast exits. The first press can never take this
        // branch because pressedTime starts at 0, so backToast is always set before it is
        // cancelled.
        if(pressedTime+2000>System.currentTimeMillis())
        {
            backToast.cancel();
            super.onBackPressed();
        }
        else{
            backToast=Toast.makeText(getBaseContext(),"Press back again to exit",Toast.LENGTH_SHORT);
            backToast.show();
            pressedTime=System.currentTimeMillis();
        }
    }


    private void output() {
        boolean repeated = true;

        // Draws the code only on the first scored guess; later calls reuse realCode.
        while (codeGenerated == 0) {

            // Pick a five-digit code whose digits are all different
            while (repeated) {
                Random r = new Random();
                // nextInt(90000) gives 0 to 89999, so the code runs from 10000 to 99999 and always
                // has five digits with a nonzero lead.
                realCode = r.nextInt(90000) + 10000;

                String temp = String.valueOf(realCode);

                char ch1 = temp.charAt(0);
                char ch2 = temp.charAt(1);
                char ch3 = temp.charAt(2);
                char ch4 = temp.charAt(3);
                char ch5 = temp.charAt(4);


                // Redraws until no two of the five characters match. For 48317 all ten comparisons
                // are unequal, so the loop stops, while 48318 is redrawn.
                repeated = !(ch1 != ch2 && ch1 != ch3 && ch1 != ch4 && ch1 != ch5
                        && ch2 != ch3 && ch2 != ch4 && ch2 != ch5
                        && ch3 != ch4 && ch3 != ch5 && ch4 != ch5);
            }
            codeGenerated = 1;
        }


        // Peels digits off the right by alternating two quotient variables, so rdig1 is the ones
        // digit and rdig5 the ten-thousands digit. For 48317, rdig1=7, rdig2=1, rdig3=3, rdig4=8
        // and rdig5=4.
        int quo = realCode / 10;
        rdig1 = realCode % 10;
        int quo1 = quo / 10;
        rdig2 = quo % 10;
        quo = quo1 / 10;
        rdig3 = quo1 % 10;
        quo1 = quo / 10;
        rdig4 = quo % 10;
        quo = quo1 / 10;
        rdig5 = quo1 % 10;
        quo1 = quo / 10;
        rdig6 = quo % 10;
        quo = quo1 / 10;

        // The guess is split the same way, with guess10 to guess10000 holding the guess divided by
        // 10 to 10000. For 41738 this gives ones=8, tens=3, hundreds=7, thousands=1,
        // tenThousands=4.
        int guess = Integer.parseInt(et.getText().toString());
        int ones = guess % 10;
        int guess10 = guess / 10;
        int tens = guess10 % 10;
        int guess100 = guess10 / 10;
        int hundreds = guess100 % 10;
        int guess1000 = guess100 / 10;
        int thousands = guess1000 % 10;
        int guess10000 = guess1000 / 10;
        int tenThousands = guess10000 % 10;
        // cow counts guess digits that appear in the code at a different position. Each check
        // leaves out the code digit at the guess digit's own position. Code digits are distinct,
        // and the keypad refuses repeats, so each guess digit adds at most 1.
        int cow = 0;
        if (ones == rdig2 || ones == rdig3 || ones == rdig4 || ones == rdig5) {
            cow = cow + 1;
        }
        if (tens == rdig1 || tens == rdig3 || tens == rdig4 || tens == rdig5) {
            cow = cow + 1;
        }
        if (hundreds == rdig1 || hundreds == rdig2 || hundreds == rdig4 || hundreds == rdig5) {
            cow = cow + 1;
        }
        if (thousands == rdig1 || thousands == rdig2 || thousands == rdig3 || thousands == rdig5) {
            cow = cow + 1;
        }
        if (tenThousands == rdig1 || tenThousands == rdig2 || tenThousands == rdig3 || tenThousands == rdig4) {
            cow = cow + 1;
        }
        // count counts digits in the same position. For code 48317 and guess 41738, only the
        // ten-thousands digit matches, so bull is 1. cow is 4, because 8, 3, 7 and 1 all sit
        // elsewhere in the code. bull plus cow is 5, which means every digit is present.
        int count = 0;
        if (ones == rdig1) {
            count = count + 1;
        }
        bull = 0;
        if (tens == rdig2) {
            count = count + 1;
        }
        bull = count;
        if (hundreds == rdig3) {
            count = count + 1;
        }
        bull = count;
        if (thousands == rdig4) {
            count = count + 1;
        }
        bull = count;
        if (tenThousands == rdig5) {
            count = count + 1;
        }
        // After all five position checks, bull holds the full exact-match count.
        bull = count;
        // Every scored guess counts, including the winning one, so a win on the tenth guess still
        // pays.
        guesses++;
        // Each row puts the guess first, then bull, then cow, separated by fixed runs of spaces.
        arrayList.add("      " + guess + "             " + bull + "                  " + cow);
        arrayAdapter.notifyDataSetChanged();
        // Clearing the field reruns the watcher, which disables Enter and Clear until a new guess
        // is typed.
        et.getText().clear();
        if (bull == 5) {
            // Reads the stored total instead of relying on the static field, adds 5 and writes it
            // back; apply saves in the background. A stored 12 becomes 17.
            if(guesses<=10) {
                Toast.makeText(getBaseContext(), "You got 5 keys", Toast.LENGTH_SHORT).show();
                SharedPreferences spref = getSharedPreferences("MyFile", Context.MODE_PRIVATE);
                Choice_of_digits.keys = spref.getInt("Keys", 0);
                Choice_of_digits.keys += 5;
                SharedPreferences.Editor editor = spref.edit();
                editor.putInt("Keys", Choice_of_digits.keys);
                editor.apply();
            }
            // The listener is attached after show and plays the applause once the ad is closed;
            // without a loaded ad, the applause starts at once. Each player releases itself when
            // it finishes.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed(){
                        claps = MediaPlayer.create(five_digits.this,R.raw.claps);
                        claps.start();
                        claps.setOnCompletionListener(MediaPlayer::release);


                    }
                });
            }

            else {
                claps = MediaPlayer.create(this,R.raw.claps);
                claps.start();
                claps.setOnCompletionListener(MediaPlayer::release);
            }
            // The play-again screen starts on every win, whether or not an ad was shown.
            Intent intent = new Intent(five_digits.this, play_again_1dig.class);
            startActivity(intent);
        }
    }


    @Override
    public void onRewarded(RewardItem reward) {





    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloads so the next hint has an ad ready, then creates a new looping background player,
        // since the previous one was released when the video started.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());

        MainActivity.Game_background = MediaPlayer.create(this,R.raw.game_background_music);
        MainActivity.Game_background.setLooping(true);
        MainActivity.Game_background.start();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load is retried at once with a fresh request.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoCompleted() {



        // Each completed video reveals one more digit from the left, taking rdig5 down to rdig1 as
        // filled by output. For code 48317, after the second video the field reads 48.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());
        clicks++;
        if (clicks == 1)
            et.setText(""+rdig5);
        if (clicks == 2)
            et.setText(""+rdig5+rdig4);
        if (clicks == 3)
            et.setText(""+rdig5+rdig4+rdig3);
        if (clicks == 4)
            et.setText(""+rdig5+rdig4+rdig3+rdig2);
        if (clicks == 5)
            et.setText(""+rdig5+rdig4+rdig3+rdig2+rdig1);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
        // Releases the shared background player so it does not play over the video;
        // onRewardedVideoAdClosed creates a new one.
        MainActivity.Game_background.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the rewarded-video instance so no ad callback reaches it
        // after it is destroyed.
        mRewardedVideoAd.setRewardedVideoAdListener(null);
    }
}
