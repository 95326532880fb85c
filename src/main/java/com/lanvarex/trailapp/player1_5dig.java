/*
 * Runs one player's turn of a five-digit bulls-and-cows game: the player types a guess on an
 * on-screen keypad, and output() scores it against the code held in player2_setCode_5dig.p2code,
 * adding a row of guess, bulls and cows to a list. Keypad handlers append a digit only if it is
 * not already in the guess. A TextWatcher on the input enables enter at exactly five characters
 * and clear whenever there is text. A second row of buttons cycles each digit through note labels,
 * and its X state disables the matching keypad key. Five bulls starts player2_5dig, and two back
 * presses within two seconds open Choice_digits_2P.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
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

import java.util.ArrayList;

public class player1_5dig extends AppCompatActivity
{
    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always falls
     * outside the two-second window.
     */
    private long pressedTime;
    /**
     * Toast from an earlier back press, cancelled when a second press arrives in time.
     */
    private Toast backToast;
    private EditText et;
    private ListView listView;
    /**
     * Rows shown in listView; the adapter must be notified after each change for the list to
     * redraw.
     */
    private ArrayList<String> arrayList;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Keypad keys that build the guess in et.
     */
    private Button one, two,three,four,five,six,seven,eight,nine,zero, enter;
    /**
     * Note buttons, one per digit, whose X state disables the matching keypad key; clear deletes
     * the last typed digit.
     */
    private Button user0,user1,user2,user3,user4,user5,user6,user7,user8,user9,clear;
    /**
     * The other player's code, read again each time a guess is scored.
     */
    private int realCode;
    /**
     * bull holds the bull count of the latest scored guess and guesses counts scored guesses; both
     * are static, so they outlive this instance, which is why onCreate resets guesses.
     */
    public static int bull,guesses=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player1_5dig);

        // Hides the action bar and makes the window full screen.
        this.getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        user0 = findViewById(R.id.p1_user0_5);
        user1 = findViewById(R.id.p1_user1_5);
        user2 = findViewById(R.id.p1_user2_5);
        user3 = findViewById(R.id.p1_user3_5);
        user4 = findViewById(R.id.p1_user4_5);
        user5 = findViewById(R.id.p1_user5_5);
        user6 = findViewById(R.id.p1_user6_5);
        user7 = findViewById(R.id.p1_user7_5);
        user8 = findViewById(R.id.p1_user8_5);
        user9 = findViewById(R.id.p1_user9_5);
        enter = findViewById(R.id.p1_enter_5);
        clear = findViewById(R.id.p1_clear_5);

        zero = findViewById(R.id.p1_zero_5);
        one = findViewById(R.id.p1_one_5);
        nine = findViewById(R.id.p1_nine_5);
        eight = findViewById(R.id.p1_eight_5);
        seven = findViewById(R.id.p1_seven_5);
        six = findViewById(R.id.p1_six_5);
        five = findViewById(R.id.p1_five_5);
        four = findViewById(R.id.p1_four_5);
        three = findViewById(R.id.p1_three_5);
        two = findViewById(R.id.p1_two_5);

        // et holds the guess being typed; listView shows the intro row and then one row per scored
        // guess.
        et = findViewById(R.id.p1_editText_5Digits);
        listView = findViewById(R.id.p1_listView_5Digits);
        arrayList = new ArrayList<>();
        // Rows use the R.layout.list_view item layout and read straight from arrayList.
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.list_view, arrayList);
        listView.setAdapter(arrayAdapter);


        // Resets the static counter so a new game starts from zero even if an earlier instance
        // left a count, which means the intro row below is shown before the first guess.
        guesses = 0;
        if((guesses==0))
        {
            // Enter removes this row by exact string match, so the text built here and in the
            // enter handler must stay identical.
            arrayList.add("  " + Enter_your_name.player1_name + " will guess the code set ");
            arrayAdapter.notifyDataSetChanged();
        }


        // The watcher re-evaluates key states after every edit, including edits made by the keypad
        // and clear handlers through setText.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String textInputted = et.getText().toString().trim();
                // Zero stays off while the input is empty, so a guess never begins with 0, which
                // Integer.parseInt in output() would drop. It also stays off while user0 has
                // crossed it out to X, because this watcher runs on every change and would
                // otherwise turn it back on. The other crossed-out keys are not touched here.
                zero.setEnabled(!textInputted.isEmpty() && !zero.getText().toString().equals("X"));
                // Exactly five, so six or more digits also disable enter, since the digit keys set
                // no length limit of their own.
                enter.setEnabled(textInputted.length() == 5);      //to enable enter key when length of the input is 5
                clear.setEnabled(!textInputted.isEmpty());      //to enable clear key when there is input
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // ArrayList.remove(Object) drops the intro row on the first enter and does nothing
                // on later presses, because the string is no longer in the list.
                arrayList.remove("  " + Enter_your_name.player1_name + " will guess the code set ");
                arrayAdapter.notifyDataSetChanged();

                // Scoring reads et, so it has to run before the input is cleared, which output()
                // does itself at its end.
                output();
            }
        });

        one.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Appends 1 only if it is not already in the guess, keeping digits distinct. The
                // duplicate branch inserts nothing but still resets the text, which fires the
                // watcher. The keys two through zero below follow the same pattern.
                if (et.getText().toString().contains("1"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }
            }

        });

        two.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("2"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }
            }

        });

        three.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("3"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }
            }

        });

        four.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("4"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }
            }

        });

        five.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("5"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }
            }

        });

        six.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("6"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }
            }

        });

        seven.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("7"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }
            }

        });

        eight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("8"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }
            }

        });

        nine.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("9"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }
            }

        });

        zero.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (et.getText().toString().contains("0"))
                {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }
            }

        });

        clear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Deletes the last character; the watcher disables this key when the input is
                // empty, which keeps the start index at 0 or above.
                et.setText(et.getText().delete(et.getText().length()-1,et.getText().length()));
            }

        });


        user0.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Each tap advances the label through 0, 0C, 0B, X and back to 0; only the step
                // into X and the step out of it change the keypad.
                if (user0.getText().toString().equals("0"))
                {
                    user0.setText("0C");

                } else if(user0.getText().toString().equals("0C")){
                    user0.setText("0B");
                }
                else if(user0.getText().toString().equals("0B")){
                    user0.setText("X");
                    // Crossing out shows X on the keypad zero key and disables it. The watcher
                    // reads that X and keeps zero off while typing continues.
                    zero.setText("X");
                    zero.setEnabled(false);
                }
                else if(user0.getText().toString().equals("X")){
                    user0.setText("0");
                    zero.setText("0");
                    // Unlike the other digits, zero comes back enabled only if some text is
                    // already typed, matching the watcher's rule against a leading zero.
                    zero.setEnabled(et.getText().length() > 0);
                }
            }

        });

        user1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Same four-step cycle as user0. Keys 1 to 9 are re-enabled with no condition,
                // since only zero has a leading-digit rule.
                if (user1.getText().toString().equals("1"))
                {
                    user1.setText("1C");
                } else if(user1.getText().toString().equals("1C")){
                    user1.setText("1B");
                }
                else if(user1.getText().toString().equals("1B")){
                    user1.setText("X");
                    one.setText("X");
                    // This stays disabled while typing, because the watcher only manages zero,
                    // enter and clear.
                    one.setEnabled(false);
                }
                else if(user1.getText().toString().equals("X")){
                    user1.setText("1");
                    one.setText("1");
                    one.setEnabled(true);
                }
            }

        });

        user2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (user2.getText().toString().equals("2")) {
                    user2.setText("2C");
                } else if(user2.getText().toString().equals("2C")){
                    user2.setText("2B");
                }
                else if(user2.getText().toString().equals("2B")){
                    user2.setText("X");
                    two.setText("X");
                    two.setEnabled(false);
                }
                else if(user2.getText().toString().equals("X")){
                    user2.setText("2");
                    two.setText("2");
                    two.setEnabled(true);
                }
            }

        });

        user3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (user3.getText().toString().equals("3")) {
                    user3.setText("3C");
                } else if(user3.getText().toString().equals("3C")){
                    user3.setText("3B");
                }
                else if(user3.getText().toString().equals("3B")){
                    user3.setText("X");
                    three.setText("X");
                    three.setEnabled(false);
                }
                else if(user3.getText().toString().equals("X")){
                    user3.setText("3");
                    three.setText("3");
                    three.setEnabled(true);
                }
            }

        });

        user4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (user4.getText().toString().equals("4")) {
                    user4.setText("4C");
                } else if(user4.getText().toString().equals("4C")){
                    user4.setText("4B");
                }
                else if(user4.getText().toString().equals("4B")){
                    user4.setText("X");
                    four.setText("X");
                    four.setEnabled(false);
                }
                else if(user4.getText().toString().equals("X")){
                    user4.setText("4");
                    four.setText("4");
                    four.setEnabled(true);
                }
            }

        });

        user5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (user5.getText().toString().equals("5")) {
                    user5.setText("5C");
                } else if(user5.getText().toString().equals("5C")){
                    user5.setText("5B");
                }
                else if(user5.getText().toString().equals("5B")){
                    user5.setText("X");
                    five.setText("X");
                    five.setEnabled(false);
                }
                else if(user5.getText().toString().equals("X")){
                    user5.setText("5");
                    five.setText("5");
                    five.setEnabled(true);
                }
            }

        });

        user6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (user6.getText().toString().equals("6")) {
                    user6.setText("6C");
                } else if(user6.getText().toString().equals("6C")){
                    user6.setText("6B");
                }
                else if(user6.getText().toString().equals("6B")){
                    user6.setText("X");
                    six.setEnabled(false);
                    six.setText("X");
                }
                else if(user6.getText().toString().equals("X")){
                    user6.setText("6");
                    six.setText("6");
                    six.setEnabled(true);
                }
            }

        });

        user7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (user7.getText().toString().equals("7")) {
                    user7.setText("7C");
                } else if(user7.getText().toString().equals("7C")){
                    user7.setText("7B");
                }
                else if(user7.getText().toString().equals("7B")){
                    user7.setText("X");
                    seven.setText("X");
                    seven.setEnabled(false);
                }
                else if(user7.getText().toString().equals("X")){
                    user7.setText("7");
                    seven.setText("7");
                    seven.setEnabled(true);
                }
            }

        });

        user8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (user8.getText().toString().equals("8")) {
                    user8.setText("8C");
                } else if(user8.getText().toString().equals("8C")){
                    user8.setText("8B");
                }
                else if(user8.getText().toString().equals("8B")){
                    user8.setText("X");
                    eight.setText("X");
                    eight.setEnabled(false);
                }
                else if(user8.getText().toString().equals("X")){
                    user8.setText("8");
                    eight.setText("8");
                    eight.setEnabled(true);
                }
            }

        });

        user9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (user9.getText().toString().equals("9")) {
                    user9.setText("9C");
                } else if(user9.getText().toString().equals("9C")){
                    user9.setText("9B");
                }
                else if(user9.getText().toString().equals("9B")){
                    user9.setText("X");
                    nine.setText("X");
                    nine.setEnabled(false);
                }
                else if(user9.getText().toString().equals("X")){
                    user9.setText("9");
                    nine.setText("9");
                    nine.setEnabled(true);
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // A press within 2000 ms of the previous one leaves the screen. For example, presses at t
        // and t+1500 start Choice_digits_2P, while a press at t+2500 shows the toast again.
        if(pressedTime + 2000 > System.currentTimeMillis()){
            backToast.cancel();
            startActivity(new Intent(getBaseContext(), Choice_digits_2P.class));
        }
        else{
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Updated on every press, so each press opens a fresh two-second window measured from
        // itself.
        pressedTime = System.currentTimeMillis();
    }


    // Compares the guess with the code set by player 2 and lists the bulls and cows
    private void output() {
        // The guess is scored against the value last stored in this static field of
        // player2_setCode_5dig.
        realCode = player2_setCode_5dig.p2code;
        int code = realCode;

        // Digits come out lowest place first: for code 12345, r0=5, r1=4, r2=3, r3=2, r4=1.
        int r0 = code % 10;
        code /= 10;

        int r1 = code % 10;
        code /= 10;

        int r2 = code % 10;
        code /= 10;

        int r3 = code % 10;
        code /= 10;

        int r4 = code % 10;
        code /= 10;

        int r5 = code % 10;
        code /= 10;

        // The keypad enters only digits and enter needs exactly five of them, so this parses a
        // five-digit number. g0 to g4 are split off the same way, lowest place first.
        int guessValue = Integer.parseInt(et.getText().toString());
        int guess = guessValue;

        int g0 = guess % 10;
        // digits of the guess found in the code at a different position
        int cows = 0;
        guess /= 10;

        int g1 = guess % 10;
        guess /= 10;

        int g2 = guess % 10;
        guess /= 10;

        int g3 = guess % 10;
        guess /= 10;

        int g4 = guess % 10;
        guess /= 10;

        int g5 = guess % 10;
        guess /= 10;

        // Each guess digit is tested against the four code digits at the other positions. For code
        // 12345 and guess 13250: 5, 2 and 3 sit elsewhere in the code, so cows=3. With the
        // keypad's distinct digits and a code with distinct digits, a digit adds to at most one of
        // cows and bull.
        if (g0 == r1 || g0 == r2 || g0 == r3 || g0 == r4)
            cows++;
        if (g1 == r0 || g1 == r2 || g1 == r3 || g1 == r4)
            cows++;
        if (g2 == r0 || g2 == r1 || g2 == r3 || g2 == r4)
            cows++;
        if (g3 == r0 || g3 == r1 || g3 == r2 || g3 == r4)
            cows++;
        if (g4 == r0 || g4 == r1 || g4 == r2 || g4 == r3)
            cows++;

        // digits of the guess found in the code at the same position
        int bulls = 0;
        bull = 0;

        // Compares digit by digit at the same place. For code 12345 and guess 13250 only g4=r4=1
        // matches, so bulls=1 and the row reads 13250, 1, 3.
        if (g0 == r0)
        {
            bulls++;
        }
        if (g1 == r1)
        {
            bulls++;
        }
        if (g2 == r2)
        {
            bulls++;
        }
        if (g3 == r3)
        {
            bulls++;
        }
        if (g4 == r4)
        {
            bulls++;
        }

        // Copied to the static field so the latest count is kept after output() returns.
        bull = bulls;

        // Counts this scored guess in the static total that onCreate resets.
        guesses++;
        // Each row shows the guess, then same-position matches (bull), then digits found at
        // another position (cows).
        arrayList.add("    "+guessValue+"            "+bull+"                 "+cows);
        arrayAdapter.notifyDataSetChanged();
        // Clearing the input fires the watcher, which disables enter, clear and zero until a new
        // guess is typed.
        et.getText().clear();

        // All five places match only when the guess equals the code, and that ends this turn by
        // starting player2_5dig.
        if(bull==5)
        {
            startActivity(new Intent(this,player2_5dig.class));
        }
    }
}
