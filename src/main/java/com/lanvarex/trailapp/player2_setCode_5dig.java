/*
 * Builds the second player's 5-digit secret code from keypad buttons and stores it as an int in
 * the static p2code. It then opens player1_5dig. As on the first player's screens, a digit is
 * appended only when it isn't already present. Each press rewrites the field through setText, and
 * the TextWatcher then recomputes whether zero, Enter and Clear are enabled from the text length.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Screen where the second player picks a 5-digit secret code. It behaves the same as the 3-digit
 * version except for the required length and the next screen. Digits come only from the keypad and
 * cannot repeat.
 */
public class player2_setCode_5dig extends AppCompatActivity {
    /**
     * The watcher controls only zero, enter and clear. Buttons one to nine are never disabled in
     * this class.
     */
    private Button enter,clear, zero, one, two, three, four, five, six, seven, eight, nine;
    private TextView show;
    private EditText et;
    private AdView mAdView;

    /**
     * Stays 0 until Enter is pressed here, and is overwritten each time a code is confirmed. It is
     * public and static, so the code leaves this screen without any Intent extras.
     */
    public static int p2code=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each view id looked up below ends in _5dig with a p2_ prefix and must belong to this
        // layout.
        setContentView(R.layout.activity_player2_set_code_5dig);
        // The empty listener means the banner request below is sent without waiting for the SDK to
        // finish starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // These two calls need the theme to give this activity an action bar.
        getSupportActionBar().setTitle("Set Code");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        enter = findViewById(R.id.p2_setCode_5dig);
        clear = findViewById(R.id.p2_clearSetCode_5dig);
        et = findViewById(R.id.p2_etSetCode_5dig);
        zero = findViewById(R.id.p2_zeroSetCode_5dig);
        one = findViewById(R.id.p2_oneSetCode_5dig);
        nine = findViewById(R.id.p2_nineSetCode_5dig);
        eight = findViewById(R.id.p2_eightSetCode_5dig);
        seven = findViewById(R.id.p2_sevenSetCode_5dig);
        six = findViewById(R.id.p2_sixSetCode_5dig);
        five = findViewById(R.id.p2_fiveSetCode_5dig);
        four = findViewById(R.id.p2_fourSetCode_5dig);
        three = findViewById(R.id.p2_threeSetCode_5dig);
        two = findViewById(R.id.p2_twoSetCode_5dig);
        show = findViewById(R.id.p2_tvSetCode_5dig);
        // The roles are reversed from the first player's screen. Player 2's name is shown as the
        // one setting the code, and player 1 is told to look away. Both names come from static
        // fields on Enter_your_name.
        show.setText(Enter_your_name.player1_name+" should look away!!, "+Enter_your_name.player2_name+" will set Secret Code");
        et.setHint(Enter_your_name.player2_name+" will set code");
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String post = et.getText().toString();
                // Zero is disabled on an empty field, so the code never starts with 0 and parsing
                // keeps all five digits. Otherwise "03817" would become 3817.
                zero.setEnabled(post.length()>0);
                // Confirming needs exactly 5 characters. A sixth distinct digit disables Enter
                // until Clear removes characters back down to 5.
                enter.setEnabled(post.length()==5);
                // Clear is off while the text is empty, so its delete range can't begin at -1.
                clear.setEnabled(post.length()>0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter only forwards the press. The parse and the switch to the next screen are
                // in openPlayer1play.
                openPlayer1play();
            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A digit already present is skipped. Pressing 3 on "7314" keeps "7314", so the
                // five digits are always distinct.
                if(et.getText().toString().indexOf("1")>=0)
                {
                    // This branch runs when the digit is already there. Inserting "" keeps the
                    // text as it is, but setText still triggers the watcher, which finds the same
                    // length.
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    // Inserting at the current length appends the digit, so "582" plus 1 becomes
                    // "5821".
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().indexOf("2")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().indexOf("3")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().indexOf("4")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et.getText().toString().indexOf("5")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if(et.getText().toString().indexOf("6")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if(et.getText().toString().indexOf("7")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if(et.getText().toString().indexOf("8")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if(et.getText().toString().indexOf("9")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same duplicate rule applies to zero. The extra rule that it can't come first
                // is enforced by the watcher.
                if(et.getText().toString().indexOf("0")>=0)
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else
                {
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }

            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the last character, from length-1 to length: "58203" becomes
                // "5820", which turns Enter off until a fifth digit is added again.
                et.setText(et.getText().delete(et.getText().length()-1, et.getText().length()));
            }
        });
    }

    private void openPlayer1play() {
        // With exactly 5 unique digits and no leading 0, the parsed value lies between 10234 and
        // 98765, and "58203" becomes 58203.
        p2code = Integer.parseInt(et.getText().toString());
        // The activity is not finished, so this screen remains beneath player1_5dig on the back
        // stack.
        Intent i = new Intent(this,player1_5dig.class);
        // The Intent has no extras, so the second player's code is passed only through the static
        // p2code.
        startActivity(i);
    }
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
