/*
 * Lets two players pick a code length for a round, after clearing the guess counters of every
 * length. It shows a banner ad and reads the key count that Choice_of_digits stores in preferences
 * to enable the longer lengths. Each length button opens the matching player1_setCode activity.
 * Back is swallowed, so leaving goes through the buttons or the action bar.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Two-player length picker. Which lengths unlock depends on the stored key count (preferences
 * "MyFile", key "Keys").
 */
public class Choice_digits_2P extends AppCompatActivity{
    private AdView mAdView;
    /**
     * Static, so the button views can be reached from any class without a reference to this
     * activity; each onCreate points them at the newly inflated views.
     */
    public static Button three_dig, four_dig, five_dig, six_dig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_digits_2_p);
        getSupportActionBar().setTitle("Choice Of Digits");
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

        three_dig = findViewById(R.id.play_3digits_2p);
        four_dig = findViewById(R.id.play_4digits_2p);
        five_dig = findViewById(R.id.play_5digits_2p);
        six_dig = findViewById(R.id.play_6digits_2p);

        // A round is picked here, so the static guess counts of the last round go back to 0 and
        // playAgain judges only the round about to be played.
        player1_3dig.guesses = player2_3dig.guesses = player1_4dig.guesses = player2_4dig.guesses = 0;
        player1_5dig.guesses = player2_5dig.guesses = player1_6dig.guesses = player2_6dig.guesses = 0;

        // Buttons are only ever enabled here, never disabled. Thresholds: 19 keys or more opens
        // four digits, 44 opens five, 80 opens six.
        int keys = getSharedPreferences("MyFile", MODE_PRIVATE).getInt("Keys", 0);
        if(keys > 18){
            four_dig.setEnabled(true);
        }
        if(keys > 43){
            five_dig.setEnabled(true);
        }
        if(keys > 79){
            six_dig.setEnabled(true);
        }
        // Each length button starts its own player1_setCode activity on top of this one, so this
        // picker stays on the back stack.
        three_dig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openThreeDigit();
            }
        });

        four_dig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFourDig();

            }
        });
        five_dig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFiveDig();
            }
        });
        six_dig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSixDig();
            }
        });
    }
    private void openThreeDigit() {
        Intent intent = new Intent(this, player1_setCode_3dig.class);
        startActivity(intent);
    }
    private void openFourDig() {
        Intent intent = new Intent(this, player1_setCode_4dig.class);
        startActivity(intent);
    }
    private void openFiveDig() {
        Intent intent = new Intent(this, player1_setCode_5dig.class);
        startActivity(intent);
    }
    private void openSixDig() {
        Intent intent = new Intent(this, player1_setCode_6dig.class);
        startActivity(intent);
    }
    /**
     * Empty body, so the system Back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
