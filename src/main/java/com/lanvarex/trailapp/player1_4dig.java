/*
 * Runs one player's turn of a four-digit bulls-and-cows guessing game against the secret in
 * player2_setCode_4dig.p2code. onCreate wires an on-screen keypad that appends only digits not yet
 * in the EditText, and a text watcher that enables Enter, Clear and 0 from the entry's length. It
 * also wires ten marker buttons whose labels cycle through note states and can lock a keypad
 * digit. Enter removes the header row and calls output(), which scores the entry, appends a result
 * row through arrayList and arrayAdapter, and clears the field. When all four digits are exact
 * matches, output() opens player2_4dig.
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

public class player1_4dig extends AppCompatActivity {

    /**
     * Time in milliseconds of the previous back press. It starts at 0, so the first press always
     * lands in the toast branch of onBackPressed().
     */
    private long pressedTime;
    /**
     * Toast from the previous back press. It is only cancelled in the branch that needs an earlier
     * press within 2000 ms, and that earlier press created it.
     */
    private Toast backToast;
    /**
     * Static, so the value is shared by every instance of this screen. onCreate resets it to 0 and
     * output() adds 1 per scored guess.
     */
    public static int guesses;
    /**
     * Static copy of the exact-match count of the most recent guess, written in output().
     */
    public static int bull;
    private int realCode;
    /**
     * The userN buttons are note markers whose labels cycle per digit. zero through nine form the
     * entry keypad, enter scores the entry and clear deletes its last character.
     */
    private Button user0, user1, user2, user3, user4, user5, user6, user7, user8, user9, enter,
             clear, zero, one, two, three, four, five, six, seven, eight, nine, home;
    private EditText et;
    private ListView listView;
    /**
     * Rows shown in the ListView: first a header, then one row per scored guess.
     */
    private ArrayList<String> arrayList;
    private ArrayAdapter<String> arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player1_4dig);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        user0 = findViewById(R.id.p1_user0_4);
        user1 = findViewById(R.id.p1_user1_4);
        user2 = findViewById(R.id.p1_user2_4);
        user3 = findViewById(R.id.p1_user3_4);
        user4 = findViewById(R.id.p1_user4_4);
        user5 = findViewById(R.id.p1_user5_4);
        user6 = findViewById(R.id.p1_user6_4);
        user7 = findViewById(R.id.p1_user7_4);
        user8 = findViewById(R.id.p1_user8_4);
        user9 = findViewById(R.id.p1_user9_4);
        enter = findViewById(R.id.p1_enter_4);
        clear = findViewById(R.id.p1_clear_4);
        zero = findViewById(R.id.p1_zero_4);
        one = findViewById(R.id.p1_one_4);
        nine = findViewById(R.id.p1_nine_4);
        eight = findViewById(R.id.p1_eight_4);
        seven = findViewById(R.id.p1_seven_4);
        six = findViewById(R.id.p1_six_4);
        five = findViewById(R.id.p1_five_4);
        four = findViewById(R.id.p1_four_4);
        three = findViewById(R.id.p1_three_4);
        two = findViewById(R.id.p1_two_4);
        et = findViewById(R.id.p1_editText_4Digits);
        listView = findViewById(R.id.p1_listView_4Digits);

        arrayList = new ArrayList<>();
        // The adapter reads arrayList directly, so each later add or remove shows up only after
        // notifyDataSetChanged().
        arrayAdapter = new ArrayAdapter<>(this, R.layout.list_view, arrayList);
        listView.setAdapter(arrayAdapter);

        // The static counter is reset here, so the header row is added, and output() increments it
        // per guess.
        guesses = 0;
        if (guesses==0){
            // The Enter handler removes this row by rebuilding the identical string, so both texts
            // must stay equal or the header will stay above the results.
            arrayList.add("  " + Enter_your_name.player1_name + " will guess the code set ");
            arrayAdapter.notifyDataSetChanged();
        }

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole field is read on every change, so the three checks below always see
                // the current length.
                String guess = et.getText().toString().trim();
                // Once the field has changed, 0 is enabled only after at least one other digit, so
                // it cannot be typed first. The X check keeps 0 locked while user0 marks it.
                zero.setEnabled(guess.length() > 0 && !zero.getText().toString().equals("X"));
                // The keypad does not limit length, so typing a fifth digit disables Enter again
                // until Clear removes one.
                enter.setEnabled(guess.length() == 4);
                // Clear is off for an empty field, which keeps the delete in its handler from
                // being asked to remove a character before index 0.
                clear.setEnabled(guess.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ArrayList.remove(Object) removes the first equal string, so after the first
                // guess the header is gone and later calls change nothing.
                arrayList.remove("  " + Enter_your_name.player1_name + " will guess the code set ");
                arrayAdapter.notifyDataSetChanged();

                output();
            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If 1 is already present, an empty string is inserted and the text stays the
                // same; otherwise 1 is appended. Each digit therefore appears at most once, which
                // the cow count in output() relies on.
                if (et.getText().toString().contains("1")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "1"));
                }

            }
        });

        // Same rule as the 1 key: 2 is appended only when the field does not already contain it.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("2")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "2"));
                }
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("3")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "3"));
                }
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("4")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "4"));
                }
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("5")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "5"));
                }
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("6")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "6"));
                }
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("7")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "7"));
                }
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("8")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "8"));
                }
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("9")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "9"));
                }
            }
        });
        // Same append-once rule. This key's enabled state is also driven by the text watcher and
        // by user0, so it stays off for the first position and while marked X.
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et.getText().toString().contains("0")) {
                    et.setText(et.getText().insert(et.getText().length(), ""));
                } else {
                    et.setText(et.getText().insert(et.getText().length(), "0"));
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the last character in place and sets the text back, which fires the text
                // watcher so Enter, Clear and 0 are re-evaluated. For example, 1234 becomes 123
                // and Enter turns off.
                et.setText(et.getText().delete(et.getText().length() - 1, et.getText().length()));
            }
        });

        // The branches map the label 0 → 0C → 0B → X → 0. Reaching X disables the matching keypad
        // digit and shows X on it, and returning to 0 restores it. Each state is tested by content.
        user0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user0.getText().toString().equals("0")) {
                    user0.setText("0C");
                } else if (user0.getText().toString().equals("0C")) {
                    user0.setText("0B");
                } else if (user0.getText().toString().equals("0B")) {
                    // Marking a digit X also blocks it from being typed. The text watcher leaves
                    // 0 off while it shows X.
                    user0.setText("X");
                    // The key is disabled and relabelled together, and the watcher's label check
                    // on 0 reads the relabelled text.
                    zero.setEnabled(false);
                    zero.setText("X");
                } else if (user0.getText().toString().equals("X")) {
                    user0.setText("0");
                    // Unmarking restores 0 only when the field is not empty, matching the
                    // watcher's rule, so clearing the X cannot let 0 be typed first.
                    zero.setEnabled(et.getText().length() > 0);
                    zero.setText("0");
                }
            }
        });
        user1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user1.getText().toString().equals("1")) {
                    user1.setText("1C");
                } else if (user1.getText().toString().equals("1C")) {
                    user1.setText("1B");
                } else if (user1.getText().toString().equals("1B")) {
                    // The text watcher never touches keys 1 to 9, so this lock holds until user1
                    // cycles back to 1.
                    user1.setText("X");
                    one.setEnabled(false);
                    one.setText("X");
                } else if (user1.getText().toString().equals("X")) {
                    user1.setText("1");
                    // Keys 1 to 9 have no first-position rule, so unmarking re-enables them
                    // regardless of the field's content.
                    one.setEnabled(true);
                    one.setText("1");
                }
            }
        });
        user2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user2.getText().toString().equals("2")) {
                    user2.setText("2C");
                } else if (user2.getText().toString().equals("2C")) {
                    user2.setText("2B");
                } else if (user2.getText().toString().equals("2B")) {
                    user2.setText("X");
                    two.setEnabled(false);
                    two.setText("X");
                } else if (user2.getText().toString().equals("X")) {
                    user2.setText("2");
                    two.setEnabled(true);
                    two.setText("2");
                }
            }
        });
        user3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user3.getText().toString().equals("3")) {
                    user3.setText("3C");
                } else if (user3.getText().toString().equals("3C")) {
                    user3.setText("3B");
                } else if (user3.getText().toString().equals("3B")) {
                    user3.setText("X");
                    three.setEnabled(false);
                    three.setText("X");
                } else if (user3.getText().toString().equals("X")) {
                    user3.setText("3");
                    three.setEnabled(true);
                    three.setText("3");
                }
            }
        });
        user4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user4.getText().toString().equals("4")) {
                    user4.setText("4C");
                } else if (user4.getText().toString().equals("4C")) {
                    user4.setText("4B");
                } else if (user4.getText().toString().equals("4B")) {
                    user4.setText("X");
                    four.setEnabled(false);
                    four.setText("X");
                } else if (user4.getText().toString().equals("X")) {
                    user4.setText("4");
                    four.setEnabled(true);
                    four.setText("4");
                }
            }
        });
        user5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user5.getText().toString().equals("5")) {
                    user5.setText("5C");
                } else if (user5.getText().toString().equals("5C")) {
                    user5.setText("5B");
                } else if (user5.getText().toString().equals("5B")) {
                    user5.setText("X");
                    five.setEnabled(false);
                    five.setText("X");
                } else if (user5.getText().toString().equals("X")) {
                    user5.setText("5");
                    five.setEnabled(true);
                    five.setText("5");
                }
            }
        });
        user6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user6.getText().toString().equals("6")) {
                    user6.setText("6C");
                } else if (user6.getText().toString().equals("6C")) {
                    user6.setText("6B");
                } else if (user6.getText().toString().equals("6B")) {
                    user6.setText("X");
                    six.setEnabled(false);
                    six.setText("X");
                } else if (user6.getText().toString().equals("X")) {
                    user6.setText("6");
                    six.setEnabled(true);
                    six.setText("6");
                }
            }
        });
        user7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user7.getText().toString().equals("7")) {
                    user7.setText("7C");
                } else if (user7.getText().toString().equals("7C")) {
                    user7.setText("7B");
                } else if (user7.getText().toString().equals("7B")) {
                    user7.setText("X");
                    seven.setEnabled(false);
                    seven.setText("X");
                } else if (user7.getText().toString().equals("X")) {
                    user7.setText("7");
                    seven.setEnabled(true);
                    seven.setText("7");
                }
            }
        });
        user8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user8.getText().toString().equals("8")) {
                    user8.setText("8C");
                } else if (user8.getText().toString().equals("8C")) {
                    user8.setText("8B");
                } else if (user8.getText().toString().equals("8B")) {
                    user8.setText("X");
                    eight.setEnabled(false);
                    eight.setText("X");
                } else if (user8.getText().toString().equals("X")) {
                    user8.setText("8");
                    eight.setEnabled(true);
                    eight.setText("8");
                }
            }
        });
        user9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user9.getText().toString().equals("9")) {
                    user9.setText("9C");
                } else if (user9.getText().toString().equals("9C")) {
                    user9.setText("9B");
                } else if (user9.getText().toString().equals("9B")) {
                    user9.setText("X");
                    nine.setEnabled(false);
                    nine.setText("X");
                } else if (user9.getText().toString().equals("X")) {
                    user9.setText("9");
                    nine.setEnabled(true);
                    nine.setText("9");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first cancels the pending toast and starts
        // Choice_digits_2P. super.onBackPressed() is never called, so back never simply pops this
        // screen.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            backToast.cancel();
            startActivity(new Intent(getBaseContext(), Choice_digits_2P.class));
        } else {
            // Shown on a first press or on one more than 2000 ms after the previous press, asking
            // for a second press.
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Recorded in both branches, so each quick press is timed from the one just before it.
        pressedTime = System.currentTimeMillis();
    }

    private void output() {
        // The secret is split into digits from the right: r0 is ones, r1 tens, r2 hundreds, r3
        // thousands. For example, 1234 gives r0=4, r1=3, r2=2, r3=1.
        int code = player2_setCode_4dig.p2code;
        realCode = code;
        int r0 = code % 10;
        code = code / 10;
        int r1 = code % 10;
        code = code / 10;
        int r2 = code % 10;
        code = code / 10;
        // Only four digits are taken, so a secret below 1000 gives r3 = 0. For example, 987 gives
        // r0=7, r1=8, r2=9, r3=0.
        int r3 = code % 10;
        // Enter is enabled only at exactly four characters, and the keypad adds only digits, so
        // this parses a four-digit string. A leading 0 simply becomes g3=0 below, matching how the
        // secret's top digit is read.
        int guess = Integer.parseInt(et.getText().toString());
        int rest = guess;
        // The guess is split the same way, so gN and rN always refer to the same position. For
        // example, 5678 gives g0=8, g1=7, g2=6, g3=5.
        int g0 = rest % 10;
        rest = rest / 10;
        int g1 = rest % 10;
        rest = rest / 10;
        int g2 = rest % 10;
        rest = rest / 10;
        int g3 = rest % 10;

        // cows counts digits present at another position, bulls counts exact matches
        int cows = 0;
        // Both counts start at 0 for every call, so nothing carries over from the previous guess.
        int bulls = 0;
        // Each guessed digit is compared only with the other three positions of the secret. The
        // keypad blocks repeated digits, so each one adds at most 1. For example, secret 1234 with
        // guess 4321 gives cows=4 and bulls=0; guess 1243 gives bulls=2 and cows=2.
        if (g0 == r1 || g0 == r2 || g0 == r3)
            cows++;
        if (g1 == r0 || g1 == r2 || g1 == r3)
            cows++;
        if (g2 == r0 || g2 == r1 || g2 == r3)
            cows++;
        if (g3 == r0 || g3 == r1 || g3 == r2)
            cows++;

        // Exact matches are counted position by position, independently of the cow checks above,
        // so one digit can never add to both counts.
        if (g0 == r0)
            bulls++;
        // bull is reset here and rewritten after each check, so after the last one it equals bulls,
        // the total of exact matches.
        bull = 0;
        if (g1 == r1)
            bulls++;
        bull = bulls;
        // Third position check. The same update of bull follows so that it keeps pace with bulls.
        if (g2 == r2)
            bulls++;
        bull = bulls;
        if (g3 == r3)
            bulls++;
        bull = bulls;

        // Counted only here, after scoring, so the header row set up in onCreate is not counted.
        guesses+=1;
        // One row per guess: the guess as an integer, then the bull total, then cows, separated by
        // runs of spaces.
        arrayList.add("     " + guess + "              " + bull
                + "                   " + cows);
        arrayAdapter.notifyDataSetChanged();
        // Clearing the Editable fires the text watcher, which turns Enter, Clear and 0 off again
        // for the next guess.
        et.getText().clear();
        // Only a guess with four exact matches moves play on to player2_4dig. Any other result
        // leaves this screen open for another attempt.
        if (bull == 4)
            startActivity(new Intent(player1_4dig.this, player2_4dig.class));
    }
}
