/*
 * Runs a three-digit code-breaking screen. onCreate wires a keypad that builds a guess of distinct
 * digits in the text field, plus a row of marker buttons the player cycles to note what they think
 * of each digit. Pressing enter calls output(), which picks the secret code on its first call,
 * scores the guess as bulls and cows, appends a row to the list and clears the field. A text
 * watcher enables or disables keys from the field's length, so a guess can only be submitted with
 * exactly three digits. On a win, keys may be added in shared preferences, a clapping sound plays
 * and a follow-up activity starts, while rewarded-video callbacks reveal code digits and swap the
 * background music.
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
 * Three-digit code-breaking round: the player types guesses of three distinct digits and each
 * guess is listed with its count of right digits in the right place (bull) and right digits in the
 * wrong place (cow). Rewarded videos reveal the code one digit at a time, and an interstitial
 * may show on a win.
 */
public class three_digits extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Digit keys append their digit to et, clear removes the last character and enter submits the
     * guess; the watcher decides when zero, clear and enter are enabled.
     */
    private Button one,two,three,four,five,six,seven,eight,nine,zero,clear,enter;
    /**
     * randomInt is the drawn code, and d1 to d3 hold the character codes of its digits, used only
     * to test that the digits differ.
     */
    private int randomInt, d1,d2,d3;
    /**
     * bull holds the right-place count of the latest guess, and guesses counts the guesses
     * submitted since onCreate reset it; both are static, so one value is shared by every instance
     * of this class.
     */
    public static int bull , guesses;
    private EditText et;
    /**
     * Marker buttons, one per digit, cycle through labels as the player's notes; when a marker
     * reaches "X" it disables the matching keypad key.
     */
    private Button user1,user2,user3,user4,user5,user6,user7,user8,user9, user0;
    private ListView listView;
    /**
     * One formatted row per guess; the adapter shows these rows and must be notified after each
     * add.
     */
    private ArrayList<String> arrayList;
    private ArrayAdapter<String> arrayAdapter;
    private Button hint;
    private RewardedVideoAd mRewardedVideoAd;
    private Toast reward_toast;
    /**
     * Counts completed rewarded videos and picks how many code digits the next reveal writes;
     * after three, further videos write nothing new.
     */
    private int clicks;
    MediaPlayer claps;
    /**
     * Time of the last back press that showed the exit toast; it starts at zero.
     */
    private long pressedTime;
    private Toast backToast;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_digits);

        //admob
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");


        // The rewarded ad is registered with this activity as its listener so the callbacks at the
        // end of the class fire, and loading starts now so the hint key can show it later.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());


        //loading ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loaded up front so it can be shown at once when the player wins.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        // Hides the action bar and makes the window fullscreen.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        // Reset here because the static counter keeps its value from any earlier round in the same
        // process.
        guesses =0;
        user0 = findViewById(R.id.user0_3);
        user1 = findViewById(R.id.user1_3);
        user2 = findViewById(R.id.user2_3);
        user3 = findViewById(R.id.user3_3);
        user4 = findViewById(R.id.user4_3);
        user5 = findViewById(R.id.user5_3);
        user6 = findViewById(R.id.user6_3);
        user7 = findViewById(R.id.user7_3);
        user8 = findViewById(R.id.user8_3);
        user9 = findViewById(R.id.user9_3);
        enter = findViewById(R.id.enter_3);
        clear = findViewById(R.id.clear_3);
        zero = findViewById(R.id.zero_3);
        one = findViewById(R.id.one_3);
        nine = findViewById(R.id.nine_3);
        eight = findViewById(R.id.eight_3);
        seven = findViewById(R.id.seven_3);
        six = findViewById(R.id.six_3);
        five = findViewById(R.id.five_3);
        four = findViewById(R.id.four_3);
        three = findViewById(R.id.three_3);
        two = findViewById(R.id.two_3);
        et = findViewById(R.id.editText_3Digits);
        hint = findViewById(R.id.hint_3Digits);

        listView = findViewById(R.id.listView_3Digits);
        arrayList = new ArrayList<String>();
        // Rows use the list_view layout; the adapter reads arrayList directly, so output() adds to
        // the list and then notifies.
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.list_view,arrayList);
        listView.setAdapter(arrayAdapter);


        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole field, which holds the same text as s.
                String user_input = et.getText().toString();
                // Zero may not be the first digit, so a guess can never start with 0, matching
                // codes that run from 100 to 999; it also stays off while its marker has set its
                // label to "X".
                if(user_input.length()>0 && !zero.getText().toString().equals("X")){
                    zero.setEnabled(true);
                }else{
                    zero.setEnabled(false);
                }
                // Enter is enabled only at exactly three digits, so output() always parses a
                // three-digit number.
                if(user_input.length()==3){
                    enter.setEnabled(true);
                }else enter.setEnabled(false);
                // Clear is enabled only when there is a character to remove, which keeps the
                // delete range in clear's handler from starting at -1.
                if(user_input.length()<=0){
                    clear.setEnabled(false);
                }
                else clear.setEnabled(true);


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows the rewarded video if one is ready; otherwise it requests a new load and asks the
        // player to retry. The digit reveal itself happens in onRewardedVideoCompleted.
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }else{
                    mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
                    Toast.makeText(getBaseContext(),"Please check you internet and try again",Toast.LENGTH_SHORT).show();
                }

            }
        });



        // Scores the guess, then enables hint; the code digits used by the reveal are only set
        // inside output().
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                output();
                hint.setEnabled(true);
            }
        });
        // Each digit key appends its digit unless the field already contains it, so a guess keeps
        // three distinct digits like the code. With "12" in the field, pressing one leaves "12"
        // and pressing three gives "123"; the no-change branch still resets the text and fires the
        // watcher.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(et.getText().toString().contains("1")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"1"));}
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("2")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"2"));}
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("3")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"3"));}
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("4")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"4"));}
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("5")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"5"));}
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("6")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"6"));}
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("7")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"7"));}
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("8")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"8"));}
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("9")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"9"));}
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("0")){
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else{
                    et.setText(et.getText().insert(et.getText().length(),"0"));}
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last character; this relies on the watcher having disabled clear
                // when the field is empty.
                et.setText(et.getText().delete(et.getText().length()-1,et.getText().length()));


            }
        });
        // Marker cycle: "0" to "0C" to "0B" to "X" and back to "0". At "X" the zero key is
        // disabled and relabelled "X", and the watcher checks that label so typing does not turn
        // it back on.
        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user0.getText().toString().equals("0")){
                    user0.setText("0C");
                }
                else if(user0.getText().toString().equals("0C")) {
                    user0.setText("0B");
                }else if(user0.getText().toString().equals("0B")) {
                    user0.setText("X");
                    zero.setEnabled(false);
                    zero.setText("X");
                }else if(user0.getText().toString().equals("X")){
                    user0.setText("0");
                    // Unlike the other markers, zero is re-enabled only when the field is
                    // non-empty, following the same rule as the watcher.
                    zero.setEnabled(et.getText().length() > 0);
                    zero.setText("0");

                }

            }
        });


        // Same cycle for digit 1; the watcher never touches this key, so after "X" it stays
        // disabled until the marker comes back to "1".
        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user1.getText().toString().equals("1")){
                    user1.setText("1C");
                }
                else if(user1.getText().toString().equals("1C")) {
                    user1.setText("1B");
                }else if(user1.getText().toString().equals("1B")) {
                    user1.setText("X");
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
                }
                else if(user2.getText().toString().equals("2C")) {
                    user2.setText("2B");
                }else if(user2.getText().toString().equals("2B")) {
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
                }
                else if(user3.getText().toString().equals("3C")) {
                    user3.setText("3B");
                }else if(user3.getText().toString().equals("3B")) {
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
                }
                else if(user4.getText().toString().equals("4C")) {
                    user4.setText("4B");
                }else if(user4.getText().toString().equals("4B")) {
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
                }
                else if(user5.getText().toString().equals("5C")) {
                    user5.setText("5B");
                }else if(user5.getText().toString().equals("5B")) {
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
                }
                else if(user6.getText().toString().equals("6C")) {
                    user6.setText("6B");
                }else if(user6.getText().toString().equals("6B")) {
                    user6.setText("X");
                    six.setText("X");
                    six.setEnabled(false);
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
                }
                else if(user7.getText().toString().equals("7C")) {
                    user7.setText("7B");
                }else if(user7.getText().toString().equals("7B")) {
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
                }
                else if(user8.getText().toString().equals("8C")) {
                    user8.setText("8B");
                }else if(user8.getText().toString().equals("8B")) {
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
                }
                else if(user9.getText().toString().equals("9C")) {
                    user9.setText("9B");
                }else if(user9.getText().toString().equals("9B")) {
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

        // A second press within 2000 ms leaves the screen. On the first press pressedTime is still
        // zero, so the toast branch runs and backToast is set before the cancel branch can use it.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            super.onBackPressed();
        } else {
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
            pressedTime = System.currentTimeMillis();
        }
    }


    /**
     * rdig1 to rdig3 are the ones, tens and hundreds of the code; rdig4 is the thousands digit,
     * which is 0 for any code below 1000.
     */
    private int rdig4;
    private int rdig3;
    private int rdig2;
    private int rdig1;
    /**
     * realCode stays 0 until the first guess; codeGenerated turns to 1 once a code is picked, so
     * later calls skip the draw.
     */
    private int realCode =0;
    private int codeGenerated=0;
    private void output(){

        // repeated starts at 1 so the draw loop runs at least once; each gRep flag is 0 or 1 for
        // one digit of the guess.
        int input,repeated=1,code10,code100,code1000,ones,tens,hundreds,guess10,guess100,
                gRep1 = 0,gRep2 = 0,gRep3=0, cow=0;
        String num;

        // the secret code is picked once, with three distinct digits
        while(codeGenerated==0) {
            // nextInt(900) + 100 gives 100 to 999, so the code never has a leading zero. Draws
            // repeat until all three digits differ; codeGenerated keeps the code fixed for the rest
            // of the activity.
            while (repeated != 0) {
                Random rn = new Random();
                randomInt = rn.nextInt(900) + 100;
                num = String.valueOf(randomInt);
                // Equal character codes mean equal digits, so comparing chars is enough. A draw of
                // 343 has d1 equal to d3, so repeated stays 1 and another number is drawn.
                d1 = num.charAt(0);
                d2 = num.charAt(1);
                d3 = num.charAt(2);
                realCode = randomInt;
                if (d1 != d2) {
                    if (d1 != d3) {
                        if (d2 != d3) {
                            repeated = 0;
                        }
                    }

                }
                codeGenerated =1;
            }
        }

        // Code 472 splits as rdig1 = 2, code10 = 47, rdig2 = 7, code100 = 4, rdig3 = 4, code1000 =
        // 0 and rdig4 = 0.
        rdig1= realCode%10;
        code10 = realCode/10;
        rdig2 = code10%10;
        code100= code10/10;
        rdig3 = code100%10;
        code1000 = code100/10;
        rdig4 = code1000%10;


        // Parsing always gets exactly three keypad digits here, because enter is only enabled at
        // that length.
        input = Integer.parseInt(et.getText().toString());

        // ones, tens and hundreds of the guess
        ones = input%10;
        // For a guess of 247: ones = 7, guess10 = 24, then tens = 4, guess100 = 2 and
        // hundreds = 2.
        guess10= input/10;
        tens = guess10%10;
        guess100 = guess10/10;
        hundreds = guess100%10;

        // Each guess digit scores when it matches a code digit at one of the other two positions,
        // so cow counts digits in the wrong place and never overlaps with bull. Code 472 with
        // guess 247 gives cow 3 and bull 0.
        if(ones==rdig2){ gRep1 =1;} else if (ones==(rdig3)) {gRep1 =1;}
        if(tens==rdig1){ gRep2 =1;} else if (tens ==(rdig3)) {gRep2 =1;}
        if(hundreds==rdig1){ gRep3 =1;} else if (hundreds==(rdig2)) {gRep3 =1;}
        cow=gRep1+gRep2+gRep3;
        // bull is reset for every guess and compares digits at the same position. Code 472 with
        // guess 412 gives bull 2 (hundreds 4 and ones 2) and cow 0.
        bull=0;
        if(rdig1==ones){bull=bull+1;}
        if(rdig2==tens){bull=bull+1;}
        if(rdig3== hundreds){bull=bull+1;}

        // The winning guess is counted too, so a win on the fifth guess still gives guesses = 5.
        guesses = guesses+1;

        // The spaces line the guess, bull and cow up under the list's columns.
        arrayList.add("      "+input+"               "+bull+"                   "+cow);
        arrayAdapter.notifyDataSetChanged();
        // Clearing the field fires the watcher, which disables enter, clear and zero for the next
        // guess.
        et.getText().clear();
        // Three bulls is a win; keys are only given when the win comes within five guesses.
        if(bull==3){
            if(guesses<=5) {
                //keys +3
                Toast.makeText(getBaseContext(), "You got 3 keys", Toast.LENGTH_SHORT).show();

                // Reads the stored key total, adds 3 and writes it back, keeping the static
                // Choice_of_digits.keys equal to the stored value; apply writes in the background.
                SharedPreferences prefs = getSharedPreferences("MyFile", MODE_PRIVATE);
                Choice_of_digits.keys = prefs.getInt("Keys", 0);
                Choice_of_digits.keys = Choice_of_digits.keys + 3;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("Keys", Choice_of_digits.keys);
                editor.apply();
            }




            //Ad for win
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        claps = MediaPlayer.create(three_digits.this,R.raw.claps);
                        claps.start();
                        claps.setOnCompletionListener(MediaPlayer::release);
                    }
                });
            }else{
                claps = MediaPlayer.create(this,R.raw.claps);
                claps.start();
                claps.setOnCompletionListener(MediaPlayer::release);
            }
            // The follow-up activity starts right after the ad or sound is launched, whichever
            // branch ran.
            Intent win = new Intent(this,play_again_1dig.class);
            startActivity(win);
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
        // Background music is released while the video plays and is created again when it closes.
        MainActivity.Game_background.release();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next video so hint can show one again, then builds a new looping background
        // player to replace the one released when the video started.
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        MainActivity.Game_background = MediaPlayer.create(this,R.raw.game_background_music);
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
        // Asks for a new ad at once, so hint can show one once it arrives.
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Reveals the code from the left: with code 472 the first video writes "4", the second
        // "47" and the third "472". The rdig values come from the last output() call, and hint is
        // enabled by enter, so a guess has always been scored first. A full reveal fills three
        // digits, so the watcher enables enter.
        clicks++;
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        if (clicks == 1) {
            et.setText(""+rdig3);
        }
        if (clicks == 2) {
            et.setText(""+rdig3+rdig2);
        }
        if (clicks == 3) {
            et.setText(""+rdig3+rdig2+rdig1);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the rewarded-ad singleton so its callbacks no longer reach a
        // destroyed screen.
        mRewardedVideoAd.setRewardedVideoAdListener(null);
    }
}
