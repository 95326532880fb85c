/*
 * Single-player length picker that also keeps the key count. loadData adds any pending reward to
 * the stored count, shows progress toward the next threshold and enables the lengths that count
 * has earned. saveData writes the count back on every onStart and after each finished rewarded
 * video, where the Keys button's video grants one key. The video callbacks stop and rebuild
 * MainActivity's shared background music, and the bulls of all four lengths are cleared so the
 * result screen can tell which round was won.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Choice_of_digits extends AppCompatActivity implements RewardedVideoAdListener {
    private AdView mAdView;
    private Button three_dig, four_dig, five_dig, six_dig,Keys;
    /**
     * keys holds the live count shared by loadData and saveData; tryKeys is a pending reward that
     * loadData adds on top of the stored value, and it is 0 at all other times.
     */
    public static int keys = 0, tryKeys=0;
    private TextView display_keys, allUnlock;
    private Toast toast;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_of_digits);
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

        // rewarded add(key rewards)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

        three_dig = findViewById(R.id.play_3digits);
        four_dig = findViewById(R.id.play_4digits);
        five_dig = findViewById(R.id.play_5digits);
        six_dig = findViewById(R.id.play_6digits);
        Keys= findViewById(R.id.keys);
        display_keys = findViewById(R.id.display_keys);
        allUnlock = findViewById(R.id.allUnlocked);
        // Cleared for the round picked here, so play_again_1dig finds only that round's win.
        three_digits.bull = Activity2.bull = five_digits.bull = six_digits.bull = 0;
        loadData();
        Keys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A video only plays once it has loaded; otherwise a new load is requested and the
                // player is asked to retry, so a later tap can succeed once loading finishes.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }else{
                    mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
                    toast= Toast.makeText(getBaseContext(),"Please check you internet connection and try again",Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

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
        Intent intent = new Intent(this, three_digits.class);
        startActivity(intent);
    }
    private void openFourDig() {
        Intent intent = new Intent(this, Activity2.class);
        startActivity(intent);
    }
    private void openFiveDig() {
        Intent intent = new Intent(this, five_digits.class);
        startActivity(intent);
    }
    private void openSixDig() {
        Intent intent = new Intent(this, six_digits.class);
        startActivity(intent);
    }

    /**
     * Writes the in-memory count under the same file and key that loadData and Choice_digits_2P
     * read; apply stores it in the background.
     */
    public void saveData(){
        SharedPreferences sharedPreferences = getSharedPreferences("MyFile", MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putInt("Keys", keys);
        editor.apply();
    }
    /**
     * Reads the stored count, adds tryKeys, and lets each later test overwrite the label, so the
     * highest threshold passed wins. For example, 55 keys sets 55/24, then 55/50, then 55/100, and
     * enables four and five digits; 100 or more also shows All Unlocked and enables six. Buttons
     * are only ever enabled here, never disabled.
     */
    public void loadData(){
        SharedPreferences sharedPreferences = getSharedPreferences("MyFile", MODE_PRIVATE);
        keys =sharedPreferences.getInt("Keys",0);
        keys=keys+tryKeys;
        display_keys.setText(keys+"/24");
        if(keys > 23){
            display_keys.setText(keys+"/50");
            four_dig.setEnabled(true);
        }
        if(keys > 49){
            display_keys.setText(keys+"/100");
            five_dig.setEnabled(true);
        }
        if(keys > 99){
            allUnlock.setText("All Unlocked");
            six_dig.setEnabled(true);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        saveData();
    }
    @Override
    public void onBackPressed() {

    }
    // rewarded video
    @Override
    public void onRewarded(RewardItem reward) {

    }
    @Override
    public void onRewardedVideoAdLoaded() {

    }
    @Override
    public void onRewardedVideoAdOpened() {

    }
    /**
     * Music is released while the video plays. It is rebuilt when the video closes.
     */
    @Override
    public void onRewardedVideoStarted() {
        // A released player cannot be started again, which is why onRewardedVideoAdClosed builds a
        // new one rather than restarting this one.
        MainActivity.Game_background.release();
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }
    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next video at once so the Keys button has one ready, then stores a fresh
        // looping player in MainActivity's static field.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
        MainActivity.Game_background = MediaPlayer.create(this,R.raw.game_background_music);
        MainActivity.Game_background.setLooping(true);
        MainActivity.Game_background.start();
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoCompleted() {
        toast=Toast.makeText(getBaseContext(), "You got 1 key as reward", Toast.LENGTH_SHORT);
        toast.show();
        tryKeys=1;
        loadData();
        saveData();
        tryKeys=0;
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the shared rewarded video instance so no callback reaches a
        // destroyed screen.
        mRewardedVideoAd.setRewardedVideoAdListener(null);
    }
}
