/*
 * Collects the two players' names before a two-player round. A text watcher on both fields enables
 * the start button only while each field holds non-blank text. Pressing start stores the names in
 * static fields, which playAgain reads to name the winner, and opens Choice_digits_2P.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Enter_your_name extends AppCompatActivity {

    private AdView mAdView;
    private EditText player1Name, player2Name;
    private Button start;
    /**
     * player1_name and player2_name keep their values until the next press of start overwrites
     * them.
     */
    public static String input1, player1_name, player2_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_your_name);
        getSupportActionBar().setTitle("Enter your Names");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner Ad(platform google AdMob)
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        player1Name = findViewById(R.id.enter_player1_name);
        player2Name = findViewById(R.id.enter_player2_name);
        start = findViewById(R.id.start_play);

        player1Name.addTextChangedListener(textWatcher);
        player2Name.addTextChangedListener(textWatcher);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPlaying();
            }
        });
    }
    /**
     * One watcher is shared by both fields, so a change in either field rechecks both. It is
     * created with the instance, before onCreate attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int startIndex, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int startIndex, int before, int count) {
            // Trimming makes a name of only spaces count as empty, so typing three spaces into one
            // field keeps the button disabled.
            String input1 = player1Name.getText().toString().trim();
            String input2 = player2Name.getText().toString().trim();

            start.setEnabled(!input1.isEmpty() && !input2.isEmpty());

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private void startPlaying() {
        // Unlike the watcher's check, these keep leading and trailing spaces as typed.
        player1_name = player1Name.getText().toString();
        player2_name = player2Name.getText().toString();
        Intent intent = new Intent(this, Choice_digits_2P.class);
        startActivity(intent);

    }
}
