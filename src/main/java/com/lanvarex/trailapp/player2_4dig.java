/*
 * Runs the guessing screen of a two-player, four-digit code game. The player builds a guess on a
 * keypad of digit buttons, and enter scores it against the code stored statically by
 * player1_setCode_4dig, adding a row of guess, bulls and cows to a list. onCreate wires every view
 * and listener, and a text watcher enables enter, clear and zero only when the typed text allows
 * them. A second row of buttons lets the player mark each digit through a cycle that can strike it
 * off the keypad. A guess with four bulls starts playAgain, and a double back press within two
 * seconds goes to Choice_digits_2P.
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

public class player2_4dig extends AppCompatActivity {
    /**
     * Copied from player1_setCode_4dig.p1code at the start of every output call, so it always
     * holds the code as it stands at that moment.
     */
    private int realCode;
    /**
     * Static so other screens can read them after this one is left; bull holds the bull count of
     * the last submitted guess, and guesses counts submissions since the last onCreate.
     */
    public static int bull, guesses;
    /**
     * Marking toggles, one per digit, whose labels cycle through states; they never write into et
     * and only enable or disable the matching keypad digit.
     */
    private Button user1,user2,user3,user4,user5,user6,user7,user8,user9, user0;
    /**
     * Keypad digits append to et; enter submits the text to output, and clear removes its last
     * character.
     */
    private Button enter,clear,zero,one,two,three,four,five,six,seven,eight,nine;
    private EditText et;
    /**
     * Backing list of the result rows; arrayAdapter must be told through notifyDataSetChanged
     * after each add or remove for listView to redraw.
     */
    private ArrayList<String> arrayList;
    private ArrayAdapter <String>arrayAdapter;
    private ListView listView;

    /**
     * Milliseconds of the last back press, 0 until the first one, measured against the 2000 ms
     * window in onBackPressed.
     */
    private long pressedTime;
    /**
     * Kept so the pending prompt toast can be cancelled when the second back press arrives.
     */
    private Toast backToast;
    /**
     * Created only when the interstitial closes after a win, and released by its own completion
     * listener.
     */
    MediaPlayer claps;
    /**
     * Loaded once per onCreate; output shows it only if loading has finished by the time a winning
     * guess is entered.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2_4dig);
        //Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Requested here, so the ad can load during the game before a possible win.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //to hide action bar
        getSupportActionBar().hide();

        //to make the mobile full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Buttons
        user0 = findViewById(R.id.p2_user0_4);
        user1 = findViewById(R.id.p2_user1_4);
        user2 = findViewById(R.id.p2_user2_4);
        user3 =  findViewById(R.id.p2_user3_4);
        user4 = findViewById(R.id.p2_user4_4);
        user5 = findViewById(R.id.p2_user5_4);
        user6 = findViewById(R.id.p2_user6_4);
        user7 = findViewById(R.id.p2_user7_4);
        user8 = findViewById(R.id.p2_user8_4);
        user9 = findViewById(R.id.p2_user9_4);

        enter = findViewById(R.id.p2_enter_4);
        clear = findViewById(R.id.p2_clear_4);
        zero = findViewById(R.id.p2_zero_4);
        one = findViewById(R.id.p2_one_4);
        nine = findViewById(R.id.p2_nine_4);
        eight = findViewById(R.id.p2_eight_4);
        seven = findViewById(R.id.p2_seven_4);
        six = findViewById(R.id.p2_six_4);
        five = findViewById(R.id.p2_five_4);
        four = findViewById(R.id.p2_four_4);
        three = findViewById(R.id.p2_three_4);
        two = findViewById(R.id.p2_two_4);
        // Holds the guess being built: keypad handlers only append to the end and clear only
        // deletes from the end.
        et = findViewById(R.id.p2_editText_4Digits);

        listView = findViewById(R.id.p2_listView_4Digits);
        arrayList = new ArrayList<>();
        // Each row uses the list_view layout, and because arrayList is the adapter's data, adding
        // to it and notifying is how rows appear.
        arrayAdapter = new ArrayAdapter<String>(this,R.layout.list_view,arrayList);
        listView.setAdapter(arrayAdapter);

        // Reset before the prompt check, so each new screen counts guesses from 0 and shows the
        // prompt row.
        guesses = 0;//initialising
        if(guesses==0){
            // This exact string must match the one removed in the enter handler, because
            // ArrayList.remove(Object) finds the row with equals.
            arrayList.add("  "+Enter_your_name.player2_name+" will guess the code set ");
            arrayAdapter.notifyDataSetChanged();
        }
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-run after every text change, including those from the keypad handlers'
                // setText calls and from the clear at the end of output.
                String s1 = et.getText().toString().trim();
                // Zero stays disabled while the field is empty, so a guess can never start with 0;
                // it is also disabled while zero is struck out and shows "X". For example, ""
                // gives zero off, and "7" gives zero on unless it is struck.
                zero.setEnabled(s1.length() > 0 && !zero.getText().toString().equals("X"));
                // Enter works only at exactly four characters, which output relies on when it
                // splits the guess into four digits.
                enter.setEnabled(s1.length() == 4);
                // Clear needs at least one character to delete.
                clear.setEnabled(s1.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the prompt row before the first result row is added; on later presses the
                // string is no longer in the list, and remove changes nothing.
                arrayList.remove("  "+Enter_your_name.player2_name+" will guess the code set ");
                arrayAdapter.notifyDataSetChanged();
                output();
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Digits cannot repeat: a digit already in the text inserts the empty string, so
                // the text stays the same, though setText still runs and fires the watcher. With
                // "12", pressing 1 leaves "12", and pressing 3 gives "123".
                if(et.getText().toString().contains("1")){
                    // insert changes the Editable in place and setText puts it back, so the
                    // watcher sees the new text.
                    et.setText(et.getText().insert(et.getText().length(),""));
                }else
                    et.setText(et.getText().insert(et.getText().length(),"1"));
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("2")){
                  et.setText(et.getText().insert(et.getText().length(),""));
                }else
                  et.setText(et.getText().insert(et.getText().length(),"2"));
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("3")){
                  et.setText(et.getText().insert(et.getText().length(),""));
                }else
                  et.setText(et.getText().insert(et.getText().length(),"3"));
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("4")){
                  et.setText(et.getText().insert(et.getText().length(),""));
                }else
                  et.setText(et.getText().insert(et.getText().length(),"4"));
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("5")){
                  et.setText(et.getText().insert(et.getText().length(),""));
                }else
                  et.setText(et.getText().insert(et.getText().length(),"5"));
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("6")){
                  et.setText(et.getText().insert(et.getText().length(),""));
                }else
                  et.setText(et.getText().insert(et.getText().length(),"6"));
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("7")){
                  et.setText(et.getText().insert(et.getText().length(),""));
                }else
                  et.setText(et.getText().insert(et.getText().length(),"7"));
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("8")){
                  et.setText(et.getText().insert(et.getText().length(),""));
                }else
                  et.setText(et.getText().insert(et.getText().length(),"8"));
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().contains("9")){
                  et.setText(et.getText().insert(et.getText().length(),""));
                }else
                  et.setText(et.getText().insert(et.getText().length(),"9"));
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same no-repeat rule as the other digits, but this key can only be
                // pressed once a first digit exists, because the watcher disables it on empty
                // text.
                if(et.getText().toString().contains("0")){

                    et.setText(et.getText().insert(et.getText().length(),""));
                }else
                    et.setText(et.getText().insert(et.getText().length(),"0"));
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
         // Removes only the final character; clear is enabled only on non-empty text, so the start
         // of the deleted range is at least 0.
         et.setText(et.getText().delete(et.getText().length()-1,et.getText().length()));
            }
        });

        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press moves the label one step through "0", "0C", "0B", "X" and back to
                // "0"; only the X state touches the keypad, and a label matching none of these
                // leaves everything unchanged.
                if(user0.getText().toString().equals("0")){
                    user0.setText("0C");
                }else if(user0.getText().toString().equals("0C")){
                    user0.setText("0B");
                }else if(user0.getText().toString().equals("0B")){
                    user0.setText("X");
                    // Striking the digit disables its keypad key and labels it "X", which the
                    // watcher also checks, so typing cannot re-enable zero.
                    zero.setEnabled(false);
                    zero.setText("X");
                }else if(user0.getText().toString().equals("X")){
                    user0.setText("0");
                    // Unlike the other digits, zero comes back enabled only if the field is
                    // non-empty, keeping the rule that a guess cannot start with 0.
                    zero.setEnabled(et.getText().length() > 0);
                    zero.setText("0");
                }
            }
        });
        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same four-state cycle as user0, driving only the one key; other digits have no
                // text-dependent rule, so they are re-enabled unconditionally when restored.
                if(user1.getText().toString().equals("1")){
                    user1.setText("1C");
                }else if(user1.getText().toString().equals("1C")){
                    user1.setText("1B");
                }else if(user1.getText().toString().equals("1B")){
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
        // The last toggle follows the identical cycle for digit 9 and the nine key.
        user9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // On the first press pressedTime is 0, so this fails and the toast appears. With presses
        // at t and t+1500 ms the second one navigates, while a press at t+2500 ms only shows
        // another toast.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            // The earlier press that put pressedTime inside the window also created backToast, so
            // it is set here.
            backToast.cancel();
            Intent intent = new Intent(getBaseContext(),Choice_digits_2P.class);
            startActivity(intent);
        }
        else {
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Updated on every press in both branches, so the window is always measured from the
        // latest press.
        pressedTime = System.currentTimeMillis();
    }
    /**
     * Scores the four-character guess against the stored code, appends a result row, clears the
     * input and handles a win; it is called only from the enter handler.
     */
    private void output(){
        realCode = player1_setCode_4dig.p1code;
        // code is consumed by the divisions below, while realCode keeps the full value.
        int code = realCode;
        int r0,r1,r2,r3,guess,rest,g0,g1,g2,g3;
        int cows = 0;
        int bulls = 0;

        // digits of the code, units first
        r0 = code % 10;
        // Units first. For code 1234: r0=4, r1=3, r2=2, r3=1.
        code = code / 10;
        r1 = code % 10;
        code = code / 10;
        r2 = code % 10;
        code = code / 10;
        // Only the lowest four decimal digits are read; a code below 1000 gives r3 = 0, the same
        // as a leading zero.
        r3 = code % 10;

        // digits of the guess, units first
        guess = Integer.parseInt(et.getText().toString());
        // The guess is split the same way as the code; because the watcher keeps 0 out of the
        // first place, g3 is never 0.
        rest = guess;
        // Same order as the code, so g0 pairs with r0, g1 with r1, g2 with r2, g3 with r3. For
        // guess 1243: g0=3, g1=4, g2=2, g3=1.
        g0 = rest % 10;
        rest = rest / 10;
        g1 = rest % 10;
        rest = rest / 10;
        g2 = rest % 10;
        rest = rest / 10;
        g3 = rest % 10;

        // cows: digit present at another position
        if (g0 == r1 || g0 == r2 || g0 == r3) {
            // Each guess position adds at most one cow, whatever number of code digits it matches
            // elsewhere. For code 1234 and guess 1243: 3 is found at r1 and 4 at r0, while 2 and 1
            // match nothing elsewhere, so the cows are 2.
            cows++;
        }
        if (g1 == r0 || g1 == r2 || g1 == r3) {
            cows++;
        }
        if (g2 == r0 || g2 == r1 || g2 == r3) {
            cows++;
        }
        if (g3 == r0 || g3 == r1 || g3 == r2) {
            cows++;
        }
        // bulls: digit at the same position
        if (g0 == r0) {
            // For code 1234 and guess 1243, only g2==r2 (2) and g3==r3 (1) hold, so the bulls are
            // 2.
            bulls++;
        }
        bull = 0;
        if (g1 == r1) {
            bulls++;
        }
        // After all four checks, bull equals bulls, the total over every position; that value is
        // shown in the row and tested by the win check.
        bull = bulls;
        if (g2 == r2) {
            bulls++;
        }
        bull = bulls;
        if (g3 == r3) {
            bulls++;
        }
        bull = bulls;
        // Counts only guesses submitted through enter. Being static, the count is still there when
        // playAgain reads it.
        guesses++;
        // The row holds the parsed guess, its bulls and its cows, separated by fixed runs of
        // spaces. For code 1234 and guess 1243, the row reads 1243, 2 and 2.
        arrayList.add("     "+guess+"              "+bull+"                   "+cows);
        arrayAdapter.notifyDataSetChanged();
        // Clearing fires the watcher, which disables enter and clear until new digits are typed.
        et.getText().clear();

        // Four bulls means every digit matched in place.
        if(bull==4){
            // playAgain starts before the ad check; if the interstitial has not loaded, no ad is
            // shown and no clapping sound plays.
            Intent intent = new Intent(this,playAgain.class);
            startActivity(intent);
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
                // The listener is attached after show; when the ad is closed, it plays the claps
                // resource.
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        claps = MediaPlayer.create(player2_4dig.this,R.raw.claps);
                        claps.start();
                        // Releases the player once the sound ends, so each win creates and frees
                        // its own MediaPlayer.
                        claps.setOnCompletionListener(MediaPlayer::release);
                    }
                });
            }
        }
    }
}
