/*
 * Home screen: it plays the start-up sound and the looping background music and hides the title
 * and status bars. Its four buttons lead to the instructions, single-player, two-player name entry
 * or an online notice. Buttons and players sit in static fields so checkConnection can toggle the
 * buttons and Choice_of_digits can stop and rebuild the music. A connectivity receiver is
 * registered in onResume and removed in onPause, and Back must be pressed twice within two seconds
 * to exit.
 */
package com.lanvarex.trailapp;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Static so checkConnection, a separate receiver, can toggle them without a reference to this
     * activity; each onCreate repoints them at the new views.
     */
    public static Button startInstructions, onePlayer, twoPlayer, online;
    public static String string;
    private BroadcastReceiver checkConnection=null;
    /**
     * Choice_of_digits releases Game_background and stores a new player here, so a copy kept
     * elsewhere could point at a released player.
     */
    public static MediaPlayer Cow_moo, Game_background;
    private Toast backToast;
    private long pressedTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Banner Ad(platform google AdMob)
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only a failed load is reported, as a short toast; other ad events keep the listener's
        // default empty handling.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Toast.makeText(getBaseContext(), "Ad failed to load", Toast.LENGTH_SHORT).show();
            }
        });

        // start-up sound
        Cow_moo = MediaPlayer.create(this, R.raw.cow_moo);
        Cow_moo.start();
        // setting of background music
        Game_background = MediaPlayer.create(this, R.raw.game_background_music);
        Game_background.setLooping(true);
        Game_background.start();

        // Hiding title bar & status bar.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        onePlayer = findViewById(R.id.onePlayer);
        twoPlayer= findViewById(R.id.twoPlayers);
        startInstructions = findViewById(R.id.how_to_play);
        online = findViewById(R.id.online);


        startInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startInstruction();
            }
        });

        onePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startChoice();
            }
        });
        twoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startChoice2();
            }
        });
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getBaseContext(), "Online play will be available soon!!", Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // register a receiver for connectivity changes each time the home screen comes to the
        // front; onPause unregisters it, so the two pair up.
        checkConnection = new checkConnection();
        broadcastIntent();
    }
    private void broadcastIntent() {
        registerReceiver(checkConnection, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void startChoice2() {
        Intent intent = new Intent(this, Enter_your_name.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // pressedTime starts at 0, so the first press lands in the else branch and arms the timer.
        // For example, a press at 10,000 ms stores that time; a second press at 11,500 ms passes
        // 12,000 > 11,500 and exits, while one at 12,500 ms only shows the toast again and
        // re-arms.
        if(pressedTime + 2000 > System.currentTimeMillis()){
            // backToast was set by the press that armed the timer, so cancelling it hides the hint
            // before exiting.
            backToast.cancel();
            super.onBackPressed();
        }else{
            backToast= Toast.makeText(getBaseContext(), "Press back again to exit app", Toast.LENGTH_SHORT);
            backToast.show();
            pressedTime=System.currentTimeMillis();
        }
    }

    private void startInstruction() {
        Intent intent = new Intent(this, Instruction.class);
    startActivity(intent);
    }

    private void startChoice() {
        Intent intent = new Intent(this, Choice_of_digits.class);
        startActivity(intent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // the receiver is registered in onResume
        if (checkConnection != null) {
            // Nulled after unregistering so a later pause does not unregister it a second time.
            unregisterReceiver(checkConnection);
            checkConnection = null;
        }
        // The start-up sound is released on every pause; a new one is made only in onCreate.
        Cow_moo.release();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player the shared field holds at that moment, which may be one that
        // Choice_of_digits built.
        Game_background.release();
    }
}
