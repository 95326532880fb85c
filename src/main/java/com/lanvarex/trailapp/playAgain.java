/*
 * Result screen for a two-player round: it compares the two players' guess counts and names the
 * winner or declares a draw, using the names saved by Enter_your_name. The play again button
 * returns to Choice_digits_2P, whose onCreate clears all eight counts before the next round, and
 * Back is ignored.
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

public class playAgain extends AppCompatActivity {
    private AdView mAdView;
    private Button play_again;
    public TextView congrats;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_again);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        getSupportActionBar().setTitle("Congratulations !!");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        congrats = findViewById(R.id.congratulations);

        play_again = findViewById(R.id.playAgain);
        play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChoice();
            }
        });
        // Runs after congrats is bound, since checkBullz writes its text.
        checkBullz();
    }
    /**
     * Choice_digits_2P sets all eight counts to 0 when a round is picked, so only the length just
     * played can differ: the fewer guesses win, and equal counts are a draw.
     */
    private void checkBullz() {
        // Lengths are checked in the order three, four, five, six, and the first unequal pair
        // decides. For example, after a four-digit round where player one needed 6 guesses and
        // player two 4, the three-digit pair is 0 and 0, so both of its tests fail, then 6 > 4
        // names player two.
        if (player1_3dig.guesses < player2_3dig.guesses) {
            congrats.setText("Congratulations " + Enter_your_name.player1_name + " has won the game !!");
        }else if(player1_3dig.guesses > player2_3dig.guesses){
            congrats.setText("Congratulations " + Enter_your_name.player2_name + " has won the game !!");
        }else if(player1_4dig.guesses < player2_4dig.guesses) {
            congrats.setText("Congratulations " + Enter_your_name.player1_name + " has won the game !!");
        }else if(player1_4dig.guesses > player2_4dig.guesses){
            congrats.setText("Congratulations " + Enter_your_name.player2_name + " has won the game !!");
        }else if(player1_5dig.guesses < player2_5dig.guesses) {
            congrats.setText("Congratulations " + Enter_your_name.player1_name + " has won the game !!");
        }else if(player1_5dig.guesses > player2_5dig.guesses){
            congrats.setText("Congratulations " + Enter_your_name.player2_name + " has won the game !!");
        }else if(player1_6dig.guesses < player2_6dig.guesses) {
            congrats.setText("Congratulations " + Enter_your_name.player1_name + " has won the game !!");
        }else if(player1_6dig.guesses > player2_6dig.guesses){
            congrats.setText("Congratulations " + Enter_your_name.player2_name + " has won the game !!");
        }else if(player1_3dig.guesses == player2_3dig.guesses || player1_5dig.guesses == player2_5dig.guesses ||
                player1_4dig.guesses == player2_4dig.guesses || player1_6dig.guesses == player2_6dig.guesses){
            congrats.setText("Congratulations the game has ended in a draw!!");
        }
           }
    private void openChoice() {
        // Opening Choice_digits_2P again is what resets the guess counts for the next round.
        Intent intent = new Intent(this, Choice_digits_2P.class);
        startActivity(intent);
    }

    /**
     * Empty body ignores Back, so the player leaves only through the button or the action bar.
     */
    @Override
    public void onBackPressed() {
    }
}
