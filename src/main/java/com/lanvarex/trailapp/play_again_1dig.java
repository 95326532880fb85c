/*
 * Single-player win screen: it finds the length whose bull count reached that length and reports
 * how many guesses that round took. Play again returns to Choice_of_digits, which clears all four
 * bull counts, and Back is ignored.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class play_again_1dig extends AppCompatActivity {
    private AdView mAdView;
    private Button play_again;
    public TextView congrats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_again_1dig);

        getSupportActionBar().setTitle("Congratulations !!");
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


        congrats = findViewById(R.id.congratulations_1dig);

        play_again = findViewById(R.id.playAgain_1dig);
        play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChoice();
            }
        });
        checkBullz();
    }
    private void checkBullz() {

        // A length matches when its bull equals its length. Choice_of_digits sets all four bulls
        // to 0 before each round is picked, so only the round just won can match.
        if (three_digits.bull == 3) {
            congrats.setText("Congratulations you have entered the secret code in " + three_digits.guesses + " attempts!!");
        }
        if (Activity2.bull == 4) {
            congrats.setText("Congratulations you have entered the secret code in "+Activity2.guesses+" attempts!!");
        }
        if (five_digits.bull == 5) {
            congrats.setText("Congratulations you have entered the secret code in "+five_digits.guesses+" attempts!!");
        }
        if (six_digits.bull == 6) {
            congrats.setText("Congratulations you have entered the secret code in "+six_digits.guesses+" attempts!!");
        }
    }

    private void openChoice() {
        // Choice_of_digits runs its onCreate again, which reloads the key count and resets the
        // bulls.
        Intent intent = new Intent(this, Choice_of_digits.class);
        startActivity(intent);
    }
    /**
     * Empty body, so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
