/*
 * Runs one three-digit bulls-and-cows round in which the first player guesses the code stored in
 * player2_setCode_3dig.p2code. The keypad buttons append digits to the EditText and will not add a
 * digit that is already there. A TextWatcher on the field decides when Enter, Clear and the zero
 * key are enabled. Enter calls output(), which splits the code and the guess into digits, counts
 * bulls and cows, adds a result row to the ListView through arrayList and arrayAdapter, and opens
 * player2_3dig once all three digits match. The user0-user9 buttons are a notes row: each one
 * cycles its label, and at X it disables the matching keypad key.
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

public class player1_3dig extends AppCompatActivity {

    /**
     * Both fields are public static, so they are shared by every instance. onCreate resets guesses
     * to 0 and output() adds one per submitted guess, while bull is set to 0 and recounted on
     * every guess.
     */
    public static int guesses, bull;
    /**
     * realCode is copied from p2code again on each guess, so it always reflects the value held at
     * the moment Enter is pressed.
     */
    private int realCode = 0, counter = 0;

    /**
     * arrayList backs arrayAdapter. Any change to the list needs notifyDataSetChanged() before the
     * ListView redraws.
     */
    private ArrayList<String> arrayList;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * backToast and pressedTime together carry the double-press state that onBackPressed uses to
     * leave this screen.
     */
    private Toast backToast;
    private long pressedTime;
    /**
     * zero to nine are the keypad keys that build a guess. user0 to user9 are the note buttons,
     * and each note button controls the keypad key with the same digit.
     */
    private Button zero, one, two, three, four, five, six, seven, eight, nine, user0, user1, user2, user3, user4, user5, user6,
            user7, user8, user9, enter, clear;
    private EditText et;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player1_3dig);
        // Hiding the action bar and setting the fullscreen flag lets the layout fill the whole
        // screen.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Resetting the static counter here makes each new visit to this screen start counting
        // guesses from zero.
        guesses = 0;

        user0 = findViewById(R.id.p1_user0_3);
        user1 = findViewById(R.id.p1_user1_3);
        user2 = findViewById(R.id.p1_user2_3);
        user3 = findViewById(R.id.p1_user3_3);
        user4 = findViewById(R.id.p1_user4_3);
        user5 = findViewById(R.id.p1_user5_3);
        user6 = findViewById(R.id.p1_user6_3);
        user7 = findViewById(R.id.p1_user7_3);
        user8 = findViewById(R.id.p1_user8_3);
        user9 = findViewById(R.id.p1_user9_3);

        enter = findViewById(R.id.p1_enter_3);
        clear = findViewById(R.id.p1_clear_3);
        zero = findViewById(R.id.p1_zero_3);

        one = findViewById(R.id.p1_one_3);
        nine = findViewById(R.id.p1_nine_3);
        eight = findViewById(R.id.p1_eight_3);
        seven = findViewById(R.id.p1_seven_3);
        six = findViewById(R.id.p1_six_3);
        five = findViewById(R.id.p1_five_3);
        four = findViewById(R.id.p1_four_3);
        three = findViewById(R.id.p1_three_3);
        two = findViewById(R.id.p1_two_3);


        et = findViewById(R.id.p1_editText_3Digits);
        listView = findViewById(R.id.p1_listView_3Digits);
        arrayList = new ArrayList<>();
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.list_view,arrayList);
        listView.setAdapter(arrayAdapter);
        // guesses was set to 0 a few lines above, so this condition always holds and the prompt
        // row is always added.
        if(guesses == 0) {
            // The Enter handler removes this row by string equality, so the text built here and
            // the text built there must stay identical.
            arrayList.add("  " + Enter_your_name.player1_name + " will guess the code set ");
            arrayAdapter.notifyDataSetChanged();
        }

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the field again instead of using s, but the content is the same
                // because the listener fires on this EditText.
                String input = et.getText().toString();

                // The zero key is enabled only when the field already holds a digit and zero is
                // not marked X. So 0 can never be the first digit, and user0's X state keeps it
                // off even while typing.
                zero.setEnabled(input.length() > 0 && !zero.getText().toString().equals("X"));
                // Enter is allowed only at exactly three characters, which is what output() needs
                // to parse the text and split it into three digits. Because the keys refuse
                // repeats, a submitted guess always has three distinct digits.
                enter.setEnabled(input.length() == 3);
                // Clear is enabled only on non-empty text, which keeps its delete(length - 1,
                // length) call from getting a start index of -1.
                clear.setEnabled(input.length() > 0);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //when press enter button
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ArrayList.remove(Object) leaves the list unchanged when the row is gone, so
                // every Enter after the first simply skips this step.
                arrayList.remove("  " + Enter_your_name.player1_name + " will guess the code set ");
                arrayAdapter.notifyDataSetChanged();
                // A row is added only through output(), which also increments guesses and may
                // switch screens.
                output();
            }
        });

        //number buttons pressed
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the digit is already in the field, inserting an empty sequence leaves the
                // text as it is; otherwise the digit is appended at the end. For example, "12"
                // stays "12" when 1 is pressed and becomes "123" when 3 is pressed. setText then
                // fires the TextWatcher so the button states are recomputed.
                String etext = et.getText().toString();
                if(etext.contains("1")) {
                    CharSequence set = "";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "1";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
            }
        });

        // Uses the same append-unless-present rule as key 1. There is no length cap here, so a
        // fourth distinct digit is still appended and the watcher then disables Enter until the
        // text is three long again.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("2")) {
                    CharSequence set = "";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "2";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("3")) {
                    CharSequence set = "";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "3";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("4")) {
                    CharSequence set = "";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "4";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("5")) {
                    CharSequence set = "";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "5";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("6")) {
                    CharSequence set = "";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "6";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("7")) {
                    CharSequence set ="";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "7";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("8")) {
                    CharSequence set = "";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "8";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("9")) {
                    CharSequence set ="";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "9";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
            }
        });

        // Uses the same rule, but this handler only runs while the watcher or user0 has left the
        // zero key enabled.
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etext = et.getText().toString();
                if(etext.contains("0")) {
                    CharSequence set = "";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
                else {
                    CharSequence set = "0";
                    et.setText(et.getText().insert(et.getText().length(), set));
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last character only. This relies on Clear being disabled while the
                // field is empty.
                et.setText(et.getText().delete(et.getText().length() - 1,et.getText().length()));
            }
        });

        //USER BUTTONS
        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label cycles 0, 0C, 0B, X and back to 0. Entering X disables the zero key
                // and relabels it X, and the watcher's label check then keeps it disabled. A label
                // that is none of these four values is left unchanged.
                if(user0.getText().toString().equals("0")) {
                    user0.setText("0C");
                }
                else if(user0.getText().toString().equals("0C")) {
                    user0.setText("0B");
                }
                else if(user0.getText().toString().equals("0B")) {
                    user0.setText("X");
                    zero.setEnabled(false);
                    zero.setText("X");
                }
                else if(user0.getText().toString().equals("X")) {
                    user0.setText("0");
                    // When leaving X, the zero key is enabled according to the field length rather
                    // than always, which matches the watcher's rule for zero.
                    zero.setEnabled(et.getText().length() > 0);
                    zero.setText("0");
                }
            }
        });

        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user1.getText().toString().equals("1")) {
                    user1.setText("1C");
                }
                else if(user1.getText().toString().equals("1C")) {
                    user1.setText("1B");
                }
                else if(user1.getText().toString().equals("1B")) {
                    user1.setText("X");
                    one.setEnabled(false);
                    one.setText("X");
                }
                else if(user1.getText().toString().equals("X")) {
                    user1.setText("1");
                    // Digits 1 to 9 have no empty-field rule, so leaving X simply enables the key
                    // again.
                    one.setEnabled(true);
                    one.setText("1");
                }
            }
        });

        user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user2.getText().toString().equals("2")) {
                    user2.setText("2C");
                }
                else if(user2.getText().toString().equals("2C")) {
                    user2.setText("2B");
                }
                else if(user2.getText().toString().equals("2B")) {
                    user2.setText("X");
                    two.setEnabled(false);
                    two.setText("X");
                }
                else if(user2.getText().toString().equals("X")) {
                    user2.setText("2");
                    two.setEnabled(true);
                    two.setText("2");
                }
            }
        });

        user3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user3.getText().toString().equals("3")) {
                    user3.setText("3C");
                }
                else if(user3.getText().toString().equals("3C")) {
                    user3.setText("3B");
                }
                else if(user3.getText().toString().equals("3B")) {
                    user3.setText("X");
                    three.setEnabled(false);
                    three.setText("X");
                }
                else if(user3.getText().toString().equals("X")) {
                    user3.setText("3");
                    three.setEnabled(true);
                    three.setText("3");
                }
            }
        });

        user4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user4.getText().toString().equals("4")) {
                    user4.setText("4C");
                }
                else if(user4.getText().toString().equals("4C")) {
                    user4.setText("4B");
                }
                else if(user4.getText().toString().equals("4B")) {
                    user4.setText("X");
                    four.setEnabled(false);
                    four.setText("X");
                }
                else if(user4.getText().toString().equals("X")) {
                    user4.setText("4");
                    four.setEnabled(true);
                    four.setText("4");
                }
            }
        });

        user5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user5.getText().toString().equals("5")) {
                    user5.setText("5C");
                }
                else if(user5.getText().toString().equals("5C")) {
                    user5.setText("5B");
                }
                else if(user5.getText().toString().equals("5B")) {
                    user5.setText("X");
                    five.setEnabled(false);
                    five.setText("X");
                }
                else if(user5.getText().toString().equals("X")) {
                    user5.setText("5");
                    five.setEnabled(true);
                    five.setText("5");
                }
            }
        });

        user6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user6.getText().toString().equals("6")) {
                    user6.setText("6C");
                }
                else if(user6.getText().toString().equals("6C")) {
                    user6.setText("6B");
                }
                else if(user6.getText().toString().equals("6B")) {
                    user6.setText("X");
                    six.setText("X");
                    six.setEnabled(false);

                }
                else if(user6.getText().toString().equals("X")) {
                    user6.setText("6");
                    six.setEnabled(true);
                    six.setText("6");

                }
            }
        });

        user7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user7.getText().toString().equals("7")) {
                    user7.setText("7C");
                }
                else if(user7.getText().toString().equals("7C")) {
                    user7.setText("7B");
                }
                else if(user7.getText().toString().equals("7B")) {
                    user7.setText("X");
                    seven.setEnabled(false);
                    seven.setText("X");
                }
                else if(user7.getText().toString().equals("X")) {
                    user7.setText("7");
                    seven.setEnabled(true);
                    seven.setText("7");
                }
            }
        });

        user8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user8.getText().toString().equals("8")) {
                    user8.setText("8C");
                }
                else if(user8.getText().toString().equals("8C")) {
                    user8.setText("8B");
                }
                else if(user8.getText().toString().equals("8B")) {
                    user8.setText("X");
                    eight.setEnabled(false);
                    eight.setText("X");
                }
                else if(user8.getText().toString().equals("X")) {
                    user8.setText("8");
                    eight.setEnabled(true);
                    eight.setText("8");
                }
            }
        });

        user9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user9.getText().toString().equals("9")) {
                    user9.setText("9C");
                }
                else if(user9.getText().toString().equals("9C")) {
                    user9.setText("9B");
                }
                else if(user9.getText().toString().equals("9B")) {
                    user9.setText("X");
                    nine.setEnabled(false);
                    nine.setText("X");
                }
                else if(user9.getText().toString().equals("X")) {
                    user9.setText("9");
                    nine.setEnabled(true);
                    nine.setText("9");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // pressedTime starts at 0, so the first press always takes the else branch and creates
        // backToast before any cancel() can run. A second press within 2000 ms opens
        // Choice_digits_2P. This method calls neither finish() nor super, so this screen stays
        // beneath the new one.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            Intent intent = new Intent(getBaseContext(), Choice_digits_2P.class);
            startActivity(intent);

        } else {
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // The time is stored on both branches, so every press is measured against the press just
        // before it.
        pressedTime = System.currentTimeMillis();
    }


    /**
     * Scores the three-digit text in et against the code, shows the result as a row, clears the
     * field and, on three bulls, moves to player2_3dig.
     */
    private void output() {
        // p2code must be set by player2_setCode_3dig before Enter is pressed, because this read
        // supplies the code that the guess is scored against.
        realCode = player2_setCode_3dig.p2code;
        int g2, g1, g0, r2, r1, r0, cow = 0;
        // The code is split from the right, so a value below 100 gives r2 = 0. For example, 45
        // splits into r2 0, r1 4, r0 5.
        int code = realCode;
        // digits of the secret code: r2 hundreds, r1 tens, r0 units
        r0 = code % 10;
        code /= 10;
        r1 = code % 10;
        code /= 10;
        r2 = code % 10;
        // Integer.parseInt sees exactly three keypad digits because Enter is only enabled at that
        // length. Since 0 cannot be typed first, the parsed number keeps all three digits, for
        // example "304" becomes 304.
        int guess = Integer.parseInt(et.getText().toString());
        int entered_num = guess;
        // digits of the guess: g2 hundreds, g1 tens, g0 units
        g0 = entered_num % 10;
        entered_num /= 10;
        g1 = entered_num % 10;
        entered_num /= 10;
        g2 = entered_num % 10;

        // Cows compare each guess digit only with the other two code positions, so a digit in its
        // right place counts as a bull and never also as a cow. Example: code 123, guess 132 gives
        // g0=2 matching r1 and g1=3 matching r0 for 2 cows, and g2=1 matching r2 for 1 bull.
        if(g0 == r1 || g0 == r2) {
            cow++;
        }
        if(g1 == r0 || g1 == r2) {
            cow++;
        }
        if(g2 == r0 || g2 == r1) {
            cow++;
        }

        // bull is static and survives across guesses, so it must be reset before it is counted.
        bull = 0;
        if (g0 == r0) {
            bull++;
        }
        if (g1 == r1) {
            bull++;
        }
        if (g2 == r2) {
            bull++;
        }

        // The guess is counted before the win check, so the winning guess is included in the
        // total.
        guesses++;
        // Each row shows the guess, the bull count and the cow count in columns spaced by fixed
        // runs of spaces. For example, a code of 123 and a guess of 132 give the columns 132, 1
        // and 2.
        arrayList.add("      "+guess+"               "+bull+"                  "+cow);
        arrayAdapter.notifyDataSetChanged();
        // Clearing the field fires the TextWatcher, which disables Enter, Clear and the zero key
        // until new digits are typed.
        et.getText().clear();

        // Three bulls means every position matches. The intent carries no extras, so anything the
        // next screen needs about this round can only come from static fields such as guesses and
        // bull.
        if(bull == 3) {
            Intent intent = new Intent(this, player2_3dig.class);
            startActivity(intent);

        }
    }

}
