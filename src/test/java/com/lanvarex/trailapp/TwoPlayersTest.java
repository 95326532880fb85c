/*
 * Robolectric tests drive the two-player game screen by screen: each helper taps views found by
 * their resource id name, then builds the next activity from the intent the current one started.
 * `picker` stores a key count in the "MyFile" preferences before going home, entering both names
 * and tapping Start. `setCodes` and `guess` then carry a round from setting both codes to the
 * result screen. A tap on a disabled view fails the test, so keys that must stay off are checked
 * just by not tapping them, and `round` idles the main looper before a result is read.
 */
package com.lanvarex.trailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Two players (jobs 13 to 19): names, picker, a round of each length and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class TwoPlayersTest {

    /**
     * These names appear in the set-code prompts, the guess-list prompt and the messages built by
     * `won`.
     */
    private static final String P1 = "Ann", P2 = "Bob";
    // Player 1 sets the first n digits of CODE1 and player 2 those of CODE2; the 0 is typed second.
    private static final String CODE1 = "102345", CODE2 = "987654";
    /**
     * Indexed by a digit's value, so 3 gives "three" for ids such as "p1_three_4".
     */
    private static final String[] WORDS = {"zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine"};

    @Before
    public void giveMediaInfo() {
        // Every data source gets media info with duration 100 and no preparation delay, so media
        // players on the screens have info to use.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void startNeedsANonSpaceCharacterInBothNames() {
        // With both fields still empty, Start is already off; a name of spaces in either field
        // keeps it off.
        Activity names = names();
        View start = view(names, "start_play");
        assertFalse(start.isEnabled());
        type(names, P1, "   ");
        assertFalse(start.isEnabled());
        type(names, P1, P2);
        assertTrue(start.isEnabled());
        type(names, " ", P2);
        assertFalse(start.isEnabled());
        type(names, P1, P2);
        click(names, "start_play");
        next(names, "Choice_digits_2P");
    }

    @Test
    public void pickerOpensLengthsByStoredKeysEvenBeforeTheOnePlayerPicker() {
        // The static count is zeroed so the enabled states below follow the stored "Keys"
        // preference alone.
        Choice_of_digits.keys = 0;
        // Each row is a key count, then 1 or 0 for whether lengths 4, 5 and 6 open: 18 keys opens
        // none, 19 opens 4, 44 opens 5 and 80 opens 6.
        int[][] cases = {{18, 0, 0, 0}, {19, 1, 0, 0}, {43, 1, 0, 0}, {44, 1, 1, 0}, {79, 1, 1, 0},
                {80, 1, 1, 1}};
        for (int[] c : cases) {
            Activity picker = picker(c[0]);
            // Three digits are open at every key count, even 18.
            assertTrue(view(picker, "play_3digits_2p").isEnabled());
            for (int n = 4; n <= 6; n++) {
                assertEquals(c[0] + " keys, " + n + " digits", c[n - 3] == 1,
                        view(picker, "play_" + n + "digits_2p").isEnabled());
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // rows are measured with real fonts
    public void threeDigitRoundNamesTheWinner() {
        // Player 1 needs 2 guesses and player 2 only 1, so Bob wins; the fewer guesses win in each
        // length test below.
        assertEquals(won(P2), round(picker(80), 3, 2, 1).congrats.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // rows are measured with real fonts
    public void fourDigitRoundNamesTheWinner() {
        assertEquals(won(P1), round(picker(80), 4, 1, 3).congrats.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // rows are measured with real fonts
    public void fiveDigitRoundNamesTheWinner() {
        assertEquals(won(P2), round(picker(80), 5, 2, 1).congrats.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // rows are measured with real fonts
    public void sixDigitRoundNamesTheWinner() {
        assertEquals(won(P1), round(picker(80), 6, 1, 2).congrats.getText().toString());
    }

    @Test
    public void drawThenPlayAgainOpensThePicker() {
        // Both players need 2 guesses, so the round is a draw.
        playAgain result = round(picker(80), 3, 2, 2);
        assertEquals("Congratulations the game has ended in a draw!!", result.congrats.getText().toString());
        click(result, "playAgain");
        next(result, "Choice_digits_2P");
    }

    @Test
    public void setCodeKeypadsTakeEachDigitOnceNoLeadingZeroAndEnterOnlyAtFullLength() {
        for (int n = 3; n <= 6; n++) {
            Activity picker = picker(80);
            click(picker, "play_" + n + "digits_2p");
            Activity set = next(picker, "player1_setCode_" + n + "dig");
            for (String p : new String[]{"p1", "p2"}) {
                String f = p + "_%sSetCode_" + n + "dig";
                View enter = view(set, p + "_setCode_" + n + "dig"), clear = view(set, p + "_clearSetCode_" + n + "dig");
                View zero = view(set, String.format(f, "zero"));
                EditText et = (EditText) view(set, p + "_etSetCode_" + n + "dig");
                // Before any digit, enter, clear and 0 are all off, so a code can't begin with 0.
                assertFalse(enter.isEnabled() || clear.isEnabled() || zero.isEnabled());
                // Both taps must find the 1 key enabled, yet the field keeps one "1": a repeated
                // digit is not added.
                keys(set, f, "11");
                assertEquals("1", et.getText().toString());
                // After one digit, 0 and clear turn on, while enter waits for the full length.
                assertTrue(zero.isEnabled() && clear.isEnabled() && !enter.isEnabled());
                // Removing the only digit brings back the starting state.
                click(set, p + "_clearSetCode_" + n + "dig");
                assertFalse(enter.isEnabled() || clear.isEnabled() || zero.isEnabled());
                String code = CODE1.substring(0, n);
                // For n = 3 this types "10", then "2" and "9", giving "1029" with enter still off;
                // one clear removes the "9" and leaves "102".
                keys(set, f, code.substring(0, n - 1));
                assertFalse(enter.isEnabled());
                keys(set, f, code.substring(n - 1) + "9");
                assertFalse(enter.isEnabled());
                click(set, p + "_clearSetCode_" + n + "dig");
                assertEquals(code, et.getText().toString());
                click(set, p + "_setCode_" + n + "dig");
                // Player 1's enter leads to player 2's set screen; player 2's leads to player 1's
                // guessing screen.
                set = next(set, p.equals("p1") ? "player2_setCode_" + n + "dig" : "player1_" + n + "dig");
            }
        }
    }

    @Test
    public void twoRoundsOfTheSameLengthAreEachJudgedAlone() {
        // Player 1 wins the first round 1 guess to 3; player 2 wins the second 2 to 3, so the
        // second result ignores the first.
        for (int n = 4; n <= 6; n++) {
            playAgain first = round(picker(80), n, 1, 3);
            assertEquals(won(P1), first.congrats.getText().toString());
            click(first, "playAgain");
            playAgain second = round(next(first, "Choice_digits_2P"), n, 3, 2);
            assertEquals(n + " digits", won(P2), second.congrats.getText().toString());
        }
    }

    @Test
    public void roundsOfOtherLengthsAndARoundLeftHalfWayDoNotDecide() {
        // Player 1 wins a 3-digit round, then player 2 wins a 4-digit one.
        playAgain first = round(picker(80), 3, 1, 2);
        assertEquals(won(P1), first.congrats.getText().toString());
        click(first, "playAgain");
        playAgain second = round(next(first, "Choice_digits_2P"), 4, 3, 2);
        assertEquals(won(P2), second.congrats.getText().toString());
        click(second, "playAgain");
        Activity guess = setCodes(next(second, "Choice_digits_2P"), 3);
        for (int i = 0; i < 2; i++) {
            // Player 1 enters "789" twice, a wrong guess, before the round is left.
            keys(guess, "p1_%s_3", "789");
            click(guess, "p1_enter_3");
        }
        // After two back presses the guessing screen must have started the picker, checked by
        // `next` below.
        guess.onBackPressed();
        guess.onBackPressed();
        // Player 1 wins 1 guess to 2, so the two earlier rounds and the abandoned one have no
        // effect.
        playAgain last = round(next(guess, "Choice_digits_2P"), 4, 1, 2);
        assertEquals(won(P1), last.congrats.getText().toString());
    }

    // --- helpers ---

    private static String won(String name) {
        // The exact text expected in the result screen's `congrats` view.
        return "Congratulations " + name + " has won the game !!";
    }

    /** Home screen, then Two players: returns Enter_your_name. */
    private Activity names() {
        // `setup()` takes the launcher activity through create, start and resume before its button
        // is tapped.
        Activity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        click(home, "twoPlayers");
        return next(home, "Enter_your_name");
    }

    /** Stores the key count, then goes home, enters both names and taps Start. */
    private Activity picker(int keys) {
        // `commit()` writes synchronously, so the screens started next read the new count.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyFile", Context.MODE_PRIVATE)
                .edit().putInt("Keys", keys).commit();
        Activity names = names();
        type(names, P1, P2);
        click(names, "start_play");
        return next(names, "Choice_digits_2P");
    }

    /** From the picker, both players set their code of n digits; returns player1_N. */
    private Activity setCodes(Activity picker, int n) {
        click(picker, "play_" + n + "digits_2p");
        Activity set1 = next(picker, "player1_setCode_" + n + "dig");
        // Player 1 sets the first code while the prompt tells player 2 to look away.
        assertEquals(P2 + " should look away!!, " + P1 + " will set Secret Code", text(set1, "p1_tvSetCode_" + n + "dig"));
        keys(set1, "p1_%sSetCode_" + n + "dig", CODE1.substring(0, n));
        click(set1, "p1_setCode_" + n + "dig");
        Activity set2 = next(set1, "player2_setCode_" + n + "dig");
        assertEquals(P1 + " should look away!!, " + P2 + " will set Secret Code", text(set2, "p2_tvSetCode_" + n + "dig"));
        keys(set2, "p2_%sSetCode_" + n + "dig", CODE2.substring(0, n));
        click(set2, "p2_setCode_" + n + "dig");
        // Setting player 2's code starts player 1's guessing screen.
        return next(set2, "player1_" + n + "dig");
    }

    /** A round of n digits in which player 1 needs g1 guesses and player 2 needs g2. */
    private playAgain round(Activity picker, int n, int g1, int g2) {
        // Player 1 guesses player 2's code first, then player 2 guesses player 1's and the result
        // screen follows.
        Activity p2 = guess(setCodes(picker, n), "p1", P1, n, CODE2.substring(0, n), g1, "player2_" + n + "dig");
        playAgain result = (playAgain) guess(p2, "p2", P2, n, CODE1.substring(0, n), g2, "playAgain");
        // Runs work posted to the main looper before the result screen is returned, so it is
        // settled when the tests read `congrats`.
        ShadowLooper.idleMainLooper();
        return result;
    }

    /** Guesses the reversed code count - 1 times, then the code, checking each scored row. */
    private Activity guess(Activity screen, String p, String name, int n, String code, int count, String nextScreen) {
        ListView list = (ListView) view(screen, p + "_listView_" + n + "Digits");
        // Before any guess, the list holds only the prompt row.
        assertEquals(p + " prompt row", 1, list.getAdapter().getCount());
        assertEquals("  " + name + " will guess the code set ", list.getAdapter().getItem(0));
        // The notepad: each tap moves d to dC, dB, X (its keypad key off and labelled X), back to d.
        String d = code.substring(0, 1), note = p + "_user" + d + "_" + n;
        TextView key = (TextView) view(screen, p + "_" + WORDS[d.charAt(0) - '0'] + "_" + n);
        // Four taps cycle the cell back to `d`; only at X is the keypad key labelled X and off.
        for (String label : new String[]{d + "C", d + "B", "X", d}) {
            click(screen, note);
            assertEquals(label, text(screen, note));
            assertEquals(label.equals("X") ? "X" : d, key.getText().toString());
            assertEquals(!label.equals("X"), key.isEnabled());
        }
        // With 0 at X, a typed digit leaves the 0 key off; then 0 is freed and the digit cleared.
        String zero = p + "_user0_" + n;
        // Three taps put the 0 cell at X, so the 0 key is off.
        for (int i = 0; i < 3; i++) {
            click(screen, zero);
        }
        // Typing a digit while the 0 cell is at X leaves the 0 key off.
        keys(screen, p + "_%s_" + n, d);
        assertFalse(view(screen, p + "_zero_" + n).isEnabled());
        click(screen, zero);
        click(screen, p + "_clear_" + n);
        // Reversing moves every digit except the middle one of an odd length: "98765" becomes
        // "56789", giving 1 bull and 4 cows, while even lengths give 0 bulls.
        String wrong = new StringBuilder(code).reverse().toString();
        for (int i = 1; i <= count; i++) {
            String g = i < count ? wrong : code;
            // The last guess is the code itself, so it scores n bulls and 0 cows.
            int bulls = i < count ? n % 2 : n;
            keys(screen, p + "_%s_" + n, g);
            click(screen, p + "_enter_" + n);
            assertEquals(i, list.getAdapter().getCount());
            // Runs of spaces are collapsed, so a row reads as guess, bulls and cows, such as
            // "56789 1 4".
            assertEquals(g + " " + bulls + " " + (n - bulls),
                    list.getAdapter().getItem(i - 1).toString().trim().replaceAll("\\s+", " "));
            // Each scored row must render on a single line of the list.
            assertEquals(p + " row " + i + " on one line", 1, OnePlayerTest.lines(list, i - 1));
        }
        // The count-th guess, which is correct, starts the next screen.
        return next(screen, nextScreen);
    }

    /**
     * Start's enabled state is worked out from these two fields.
     */
    private static void type(Activity names, String name1, String name2) {
        ((EditText) view(names, "enter_player1_name")).setText(name1);
        ((EditText) view(names, "enter_player2_name")).setText(name2);
    }

    /** Taps the keypad key of each digit; format holds %s for the digit's word. */
    private static void keys(Activity a, String format, String digits) {
        // `d - '0'` turns a digit character into its index in `WORDS`.
        for (char d : digits.toCharArray()) {
            click(a, String.format(format, WORDS[d - '0']));
        }
    }

    /** A tap: only an enabled view takes it. */
    private static void click(Activity a, String id) {
        // Failing on a disabled view makes every tap also check that the key is on.
        View v = view(a, id);
        assertTrue(id + " enabled", v.isEnabled());
        v.performClick();
    }

    private static String text(Activity a, String id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static View view(Activity a, String id) {
        // An unknown id name yields 0 from `getIdentifier`, and `findViewById` then returns null,
        // so the assertion below fails with the name.
        View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
        assertNotNull(id, v);
        return v;
    }

    private static Activity next(Activity from, String screen) {
        // Each call takes the oldest started intent off the queue, so successive calls see
        // successive screens.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started after " + from.getClass().getSimpleName(), intent);
        // The started screen must be exactly the named class in the app package.
        assertEquals("com.lanvarex.trailapp." + screen, intent.getComponent().getClassName());
        try {
            // The new activity is built with the same intent, so any extras it carries reach that
            // screen.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion.
            throw new AssertionError(e);
        }
    }
}
