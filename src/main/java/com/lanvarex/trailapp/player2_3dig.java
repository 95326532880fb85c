/*
 * Runs the guessing side of a two-player three-digit code game, in which player two types guesses
 * and is told how many bulls and cows each one scores against the code read from
 * player1_setCode_3dig.p1code. Guesses are built by the digit buttons, each of which appends its
 * digit only if that digit is not already in the field, and a text watcher enables Enter, Clear
 * and zero from the field's current length. Enter calls output(), which splits the code and the
 * guess into digits, counts bulls and cows, appends a row to the list and clears the field. Three
 * bulls start the playAgain screen and show the interstitial if it has loaded, with a clap sound
 * once the ad closes. Separately, the user buttons are a note panel that cycles each digit through
 * its plain label, C, B and X, and X disables the matching input button.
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

/**
 * The activity keeps its game state in fields and in the button labels themselves, so the text of
 * a user button or digit button is part of the state that the handlers compare against.
 */
public class player2_3dig extends AppCompatActivity {

    /**
     * The list shows one intro row and then one row per submitted guess, backed by arrayList
     * through arrayAdapter.
     */
    private ListView listView;
    private ArrayList<String> arrayList;
    /**
     * The adapter only redraws after notifyDataSetChanged(), so every add or remove on arrayList
     * is followed by that call.
     */
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Static and public so other screens can read the result; output() resets it to 0 and then
     * recounts it on each guess, so it holds 3 after a win.
     */
    public static int bull;
    /**
     * Static, so it lives beyond one instance of the activity; onCreate resets it to 0 and
     * output() adds one per submitted guess.
     */
    public static int guesses;
    /**
     * Created only when a win's interstitial closes, and released by its own completion listener.
     */
    MediaPlayer claps;
    /**
     * Note buttons, one per digit, whose label cycles between the digit, digit plus C, digit plus
     * B and X.
     */
    private Button user0, user1, user2, user3, user4, user5, user6, user7, user8, user9;
    /**
     * Input buttons that append a digit to the field; a digit's label reads X while its note
     * button is at X.
     */
    private Button one, two, three, four, five, six, seven, eight, nine, zero;
    private Button enter;
    private EditText et;
    private  Button clear;
    /**
     * Copied from player1_setCode_3dig.p1code at the start of each output() call, so it is 0 until
     * the first guess is submitted.
     */
    private int realCode = 0;
    private int attempt = 0;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press fall into
     * the warning branch.
     */
    private long pressedTime;
    private Toast backToast;
    /**
     * Loaded in onCreate and shown only after a winning guess.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player2_3dig);

        // The completion callback is empty, so nothing waits for initialization before the ad is
        // created and loaded.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Loading starts when the screen opens so the ad has the whole game to become ready;
        // output() checks isLoaded() before showing it.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        getSupportActionBar().hide();

        // Together with hiding the action bar, this gives the game screen the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Resetting here is what makes the intro-row check below pass on every new screen.
        guesses=0;

        //initialisation of Buttons and text field

        user0 = findViewById(R.id.p2_user0_3);
        user1 = findViewById(R.id.p2_user1_3);
        user2 = findViewById(R.id.p2_user2_3);
        user3 = findViewById(R.id.p2_user3_3);
        user4 = findViewById(R.id.p2_user4_3);
        user5 = findViewById(R.id.p2_user5_3);
        user6 = findViewById(R.id.p2_user6_3);
        user7 = findViewById(R.id.p2_user7_3);
        user8 = findViewById(R.id.p2_user8_3);
        user9 = findViewById(R.id.p2_user9_3);
        enter= findViewById(R.id.p2_enter_3);
        clear = findViewById(R.id.p2_clear_3);
        zero = findViewById(R.id.p2_zero_3);
        one = findViewById(R.id.p2_one_3);
        nine = findViewById(R.id.p2_nine_3);
        eight = findViewById(R.id.p2_eight_3);
        seven = findViewById(R.id.p2_seven_3);
        six = findViewById(R.id.p2_six_3);
        five= findViewById(R.id.p2_five_3);
        four = findViewById(R.id.p2_four_3);
        three = findViewById(R.id.p2_three_3);
        two = findViewById(R.id.p2_two_3);
        et = findViewById(R.id.p2_editText_3Digits);

        listView = findViewById(R.id.p2_listView_3Digits);

        arrayList= new ArrayList<>();
        // R.layout.list_view supplies the row layout, so each string added to arrayList becomes
        // one row.
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.list_view,arrayList);

        listView.setAdapter(arrayAdapter);

        // guesses was just set to 0, so the intro row is added every time the screen is created;
        // Enter later removes it by matching the same text.
        if(guesses==0) {
            arrayList.add("  " + Enter_your_name.player2_name + " will guess the code set ");
            arrayAdapter.notifyDataSetChanged();
        }


        //Function at EditText change
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field again instead of using s; both hold the same text at this point.
                String input = et.getText().toString();

                // Zero is enabled only once at least one digit is typed and only while it is not
                // struck out, so after any text change a guess cannot start with 0. For "" it is
                // disabled, for "4" enabled, and for "4" with zero marked X it stays disabled.
                zero.setEnabled(input.length()>0 && !zero.getText().toString().equals("X"));

                // Enter needs exactly three characters, so output() is only reached with a
                // three-digit string, such as "472", which parseInt can read.
                enter.setEnabled(input.length()==3);

                // Clear is disabled on an empty field, which keeps its delete of the last
                // character from running on an empty string.
                clear.setEnabled(input.length()>0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //Function on click enter button
        enter.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                // Removes by equal text, so the first Enter drops the intro row and later presses
                // find nothing to remove.
                arrayList.remove("  " + Enter_your_name.player2_name + " will guess the code set ");
                arrayAdapter.notifyDataSetChanged();
                // output() reads the field, so it must run before anything else changes the text.
                output();
            }
        });


        //Function on click of button 1
        one.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){

                // A digit already in the field is not added again, so each digit appears at most
                // once in a guess; setting the unchanged text still fires the text watcher. With
                // "47", pressing 1 gives "471" but pressing 4 leaves "47".
                if(et.getText().toString().contains("1")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    // Appends at the end, so digits are entered left to right as the hundreds,
                    // tens and ones of the guess.
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }
            }
        });


        //Function on click of button 2
        two.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){

                if(et.getText().toString().contains("2")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }
            }
        });


        //Function on click of button 3
        three.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                if(et.getText().toString().contains("3")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }
            }
        });


        //Function on click of button 4
        four.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                if(et.getText().toString().contains("4")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }
            }
        });


        //Function on click of button 5
        five.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                if(et.getText().toString().contains("5")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }
            }
        });


        //Function on click of button 6
        six.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                if(et.getText().toString().contains("6")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }
            }
        });


        //Function on click of button 7
        seven.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                if(et.getText().toString().contains("7")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }
            }
        });


        //Function on click of button 8
        eight.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                if(et.getText().toString().contains("8")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }
            }
        });


        //Function on click of button 9
        nine.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                if(et.getText().toString().contains("9")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }
            }
        });


        //Function on click of button 0
        zero.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                // Same once-only rule as the other digits; the watcher separately keeps zero
                // disabled while the field is empty.
                if(et.getText().toString().contains("0")){
                    et.setText(et.getText().insert(et.getText().length(), ""));
                }
                else{
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }
            }
        });


        //Function on click of clear button
        clear.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                // Removes only the last character, so "472" becomes "47"; it relies on Clear being
                // disabled when the field is empty.
                et.setText(et.getText().delete(et.getText().length()-1,et.getText().length()));
            }
        });


        //Function at click of user btn0
        user0.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Each press moves one step along 0, 0C, 0B, X and back to 0, found by comparing
                // the current label; a label outside this cycle matches no branch and is left as
                // it is.
                if(user0.getText().toString().equals("0")) {
                    user0.setText("0C");
                }
                else if(user0.getText().toString().equals("0C")){
                    user0.setText("0B");
                }
                else if(user0.getText().toString().equals("0B")){
                    user0.setText("X");
                    // Striking out the digit disables its input button and shows X on it, but a 0
                    // already typed stays in the field.
                    zero.setEnabled(false);
                    zero.setText("X");
                }
                else if(user0.getText().toString().equals("X")){
                    user0.setText("0");
                    // Unlike the other digits, zero is re-enabled only if the field is not empty,
                    // which matches the watcher's rule against a leading 0.
                    zero.setEnabled(et.getText().length() > 0);
                    zero.setText("0");
                }
            }
        });


        //Function at click of user btn1
        user1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user1.getText().toString().equals("1")) {
                    user1.setText("1C");
                }
                else if(user1.getText().toString().equals("1C")){
                    user1.setText("1B");
                }
                else if(user1.getText().toString().equals("1B")){
                    user1.setText("X");
                    one.setEnabled(false);
                    one.setText("X");
                }
                else if(user1.getText().toString().equals("X")){
                    user1.setText("1");
                    // Re-enabled unconditionally; the input button's own check still stops a 1
                    // already in the field from being added twice.
                    one.setEnabled(true);
                    one.setText("1");
                }
            }
        });


        //Function at click of user btn2
        user2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user2.getText().toString().equals("2")) {
                    user2.setText("2C");
                }
                else if(user2.getText().toString().equals("2C")){
                    user2.setText("2B");
                }
                else if(user2.getText().toString().equals("2B")){
                    user2.setText("X");
                    two.setEnabled(false);
                    two.setText("X");
                }
                else if(user2.getText().toString().equals("X")){
                    user2.setText("2");
                    two.setEnabled(true);
                    two.setText("2");
                }
            }
        });


        //Function at click of user btn3
        user3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user3.getText().toString().equals("3")) {
                    user3.setText("3C");
                }
                else if(user3.getText().toString().equals("3C")){
                    user3.setText("3B");
                }
                else if(user3.getText().toString().equals("3B")){
                    user3.setText("X");
                    three.setEnabled(false);
                    three.setText("X");
                }
                else if(user3.getText().toString().equals("X")){
                    user3.setText("3");
                    three.setEnabled(true);
                    three.setText("3");
                }
            }
        });


        //Function at click of user btn4
        user4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user4.getText().toString().equals("4")) {
                    user4.setText("4C");
                }
                else if(user4.getText().toString().equals("4C")){
                    user4.setText("4B");
                }
                else if(user4.getText().toString().equals("4B")){
                    user4.setText("X");
                    four.setEnabled(false);
                    four.setText("X");
                }
                else if(user4.getText().toString().equals("X")){
                    user4.setText("4");
                    four.setEnabled(true);
                    four.setText("4");
                }
            }
        });


        //Function at click of user btn5
        user5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user5.getText().toString().equals("5")) {
                    user5.setText("5C");
                }
                else if(user5.getText().toString().equals("5C")){
                    user5.setText("5B");
                }
                else if(user5.getText().toString().equals("5B")){
                    user5.setText("X");
                    five.setEnabled(false);
                    five.setText("X");
                }
                else if(user5.getText().toString().equals("X")){
                    user5.setText("5");
                    five.setEnabled(true);
                    five.setText("5");
                }
            }
        });


        //Function at click of user btn6
        user6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user6.getText().toString().equals("6")) {
                    user6.setText("6C");
                }
                else if(user6.getText().toString().equals("6C")){
                    user6.setText("6B");
                }
                else if(user6.getText().toString().equals("6B")){
                    user6.setText("X");
                    // The label is set before disabling here, the reverse of the other digits,
                    // which gives the same end state.
                    six.setText("X");
                    six.setEnabled(false);
                }
                else if(user6.getText().toString().equals("X")){
                    user6.setText("6");
                    six.setEnabled(true);
                    six.setText("6");
                }
            }
        });


        //Function at click of user btn7
        user7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user7.getText().toString().equals("7")) {
                    user7.setText("7C");
                }
                else if(user7.getText().toString().equals("7C")){
                    user7.setText("7B");
                }
                else if(user7.getText().toString().equals("7B")){
                    user7.setText("X");
                    seven.setEnabled(false);
                    seven.setText("X");
                }
                else if(user7.getText().toString().equals("X")){
                    user7.setText("7");
                    seven.setEnabled(true);
                    seven.setText("7");
                }
            }
        });


        //Function at click of user btn8
        user8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user8.getText().toString().equals("8")) {
                    user8.setText("8C");
                }
                else if(user8.getText().toString().equals("8C")){
                    user8.setText("8B");
                }
                else if(user8.getText().toString().equals("8B")){
                    user8.setText("X");
                    eight.setEnabled(false);
                    eight.setText("X");
                }
                else if(user8.getText().toString().equals("X")){
                    user8.setText("8");
                    eight.setEnabled(true);
                    eight.setText("8");
                }
            }
        });


        //Function at click of user btn9
        user9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(user9.getText().toString().equals("9")) {
                    user9.setText("9C");
                }
                else if(user9.getText().toString().equals("9C")){
                    user9.setText("9B");
                }
                else if(user9.getText().toString().equals("9B")){
                    user9.setText("X");
                    nine.setEnabled(false);
                    nine.setText("X");
                }
                else if(user9.getText().toString().equals("X")){
                    user9.setText("9");
                    nine.setEnabled(true);
                    nine.setText("9");
                }
            }
        });
    }


    //Function on Click of back button
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the previous one leaves for Choice_digits_2P; a press
        // at t followed by one at t+1500 navigates, while one at t+2500 only shows the toast
        // again. backToast is always set by then, because the first press can only take the else
        // branch.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            Intent intent = new Intent(getBaseContext(), Choice_digits_2P.class);
            // The new screen is started without finishing this one, and super.onBackPressed() is
            // never called, so back never closes this activity by the default route.
            startActivity(intent);
        } else {
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Updated on every press, so the 2000 ms window is always measured from the press just
        // before.
        pressedTime = System.currentTimeMillis();
        return;
    }


    //Function to calculate and display output
    private void output() {

        // Read on each submission from the static field that player one's screen sets, so this
        // activity holds no copy of its own between guesses.
        realCode = player1_setCode_3dig.p1code;
        int r0,r1,r2;
        int code10, code100;

        // Splits the code into digits by position: r0 is the ones digit, r1 the tens and r2 the
        // hundreds. For 472, r0=2, r1=7 and r2=4.
        code10 = realCode / 10;
        code100 = code10 / 10;

        r0 = realCode % 10;
        r1 = code10 % 10;
        r2 = code100 % 10;

        // Safe to parse because Enter is only enabled for exactly three characters, all typed by
        // digit buttons.
        int guess = Integer.parseInt(et.getText().toString());

        int g0, g1, g2, guess10, guess100;

        // Splits the guess the same way: g0 is the ones digit, g1 the tens and g2 the hundreds, so
        // g0, g1 and g2 line up with r0, r1 and r2.
        guess10 = guess / 10;
        guess100 = guess10 / 10;

        g0 = guess % 10;
        g1 = guess10 % 10;
        g2 = guess100 % 10;

        // A guess digit counts as a cow when it equals the code digit at either of the other two
        // positions, with each guess digit counted at most once. For code 472 and guess 427: g0=7
        // equals r1, g1=2 equals r0, and g2=4 matches neither r0=2 nor r1=7, which gives 2 cows.
        int cow = 0;
        if ((g0 == r1) || (g0 == r2)) {
            cow = cow + 1;
        }
        if ((g1 == r0) || (g1 == r2)) {
            cow = cow + 1;
        }
        if ((g2 == r0) || (g2 == r1)) {
            cow = cow + 1;
        }

        // bull is static, so it has to be reset before counting or it would add to the previous
        // guess's total.
        bull =  0;
        // A bull is the same digit in the same position; for code 472 and guess 427 only g2=4
        // equals r2=4, which gives 1 bull.
        if (g0 == r0){
            bull=bull+1;
        }
        if (g1 == r1){
            bull=bull+1;
        }
        if (g2 == r2){
            bull=bull+1;
        }

        // Counted after scoring, so the first guess makes guesses equal to 1.
        guesses++;

        // The fixed runs of spaces place the guess, bull and cow values as columns, so 427 against
        // 472 gives a row reading 427, then 1, then 2.
        arrayList.add("      "+ guess  + "               "+bull + "                  "+ cow);
        arrayAdapter.notifyDataSetChanged();

        // Emptying the field fires the text watcher, which disables Enter, Clear and zero until
        // the next guess is typed.
        et.setText("");

        // All three positions matching is the only win condition; the list and field have already
        // been updated before this check.
        if(bull==3){
            Intent playagain = new Intent(this, playAgain.class);
            // The play-again screen is started first; the interstitial is then shown only if it
            // has finished loading, and when none is loaded no clap sound plays.
            startActivity(playagain);

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed(){
                        // Needs the outer activity as context because this code runs inside the
                        // anonymous listener.
                        claps = MediaPlayer.create(player2_3dig.this, R.raw.claps);
                        claps.start();
                        // Releases the player when the clip ends; claps is created again on each
                        // ad close.
                        claps.setOnCompletionListener(MediaPlayer::release);
                    }
                });
            }
        }
    }
}
