/*
 * Lets player 1 choose a three-digit secret code before player 2 sets one. Digit buttons append
 * digits and refuse repeats, while a TextWatcher keeps zero off on an empty field and enables
 * Enter only at three characters. Enter parses the field into the static p1code and starts
 * player2_setCode_3dig. A banner ad is requested at creation, and back presses do nothing.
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
 * Screen where the first player picks a 3-digit secret code. Digits are entered only through the
 * on-screen keypad, and each digit can be used at most once.
 */
public class player1_setCode_3dig extends AppCompatActivity {
    private Button enter,clear, zero, one, two, three, four, five, six, seven, eight, nine;
    private TextView show;
    private EditText et;
    private AdView mAdView;
    /**
     * Holds the chosen code once Enter is pressed and is 0 before that. Being static, it outlives
     * this screen's instance.
     */
    public static int p1code=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player1_set_code_3dig);

        // The completion callback is empty, and nothing here waits for it before loadAd runs
        // below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        getSupportActionBar().setTitle("Set Code");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        enter = findViewById(R.id.p1_setCode_3dig);
        clear = findViewById(R.id.p1_clearSetCode_3dig);
        et = findViewById(R.id.p1_etSetCode_3dig);

        zero = findViewById(R.id.p1_zeroSetCode_3dig);
        one = findViewById(R.id.p1_oneSetCode_3dig);
        nine = findViewById(R.id.p1_nineSetCode_3dig);
        eight = findViewById(R.id.p1_eightSetCode_3dig);
        seven = findViewById(R.id.p1_sevenSetCode_3dig);
        six = findViewById(R.id.p1_sixSetCode_3dig);
        five = findViewById(R.id.p1_fiveSetCode_3dig);
        four = findViewById(R.id.p1_fourSetCode_3dig);
        three = findViewById(R.id.p1_threeSetCode_3dig);
        two = findViewById(R.id.p1_twoSetCode_3dig);
        show = findViewById(R.id.p1_tvSetCode_3dig);
        // The names come from static fields on Enter_your_name; a name that was never set prints
        // as null in this text.
        show.setText(Enter_your_name.player2_name+" should look away!!, "+Enter_your_name.player1_name+" will set Secret Code");
        et.setHint(Enter_your_name.player1_name+" will set code");
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String post = et.getText().toString();
                // Zero only after the first digit, so the code never starts with 0 and parsing
                // keeps all three digits.
                zero.setEnabled(post.length()>0);
                // Exactly three characters are needed, which openPlayer2SetCode relies on when it
                // parses the field.
                enter.setEnabled(post.length()==3);
                clear.setEnabled(post.length()>0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayer2SetCode();
            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf >= 0 means the digit is already typed, and the field is then set to its
                // own text, so each digit is used once. E.g. with 47, pressing 4 leaves 47 and
                // pressing 2 gives 472.
                if (et.getText().toString().indexOf("1") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("2") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("3") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("4") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("5") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("6") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("7") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("8") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("9") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().indexOf("0") >= 0) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear is enabled only while there is text, so the delete range never goes below
                // 0; 472 becomes 47.
                et.setText(et.getText().delete(et.getText().length()-1, et.getText().length()));
            }
        });

    }

    private void openPlayer2SetCode() {
        // The field holds three distinct digits with a nonzero first one, so p1code lies between
        // 102 and 987.
        p1code = Integer.parseInt(et.getText().toString());
        Intent intent = new Intent(this, player2_setCode_3dig.class);
        startActivity(intent);
    }
    /**
     * super.onBackPressed is not called, so the default back handling never runs on this screen.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
