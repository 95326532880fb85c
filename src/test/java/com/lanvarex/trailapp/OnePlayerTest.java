/*
 * Plays the one-player game through its screens under Robolectric: a key count is stored in
 * SharedPreferences, the app is launched, One player is tapped, and a round of n digits is opened
 * from the picker. Guesses are typed only by tapping enabled keypad buttons, hint videos reveal
 * the random secret, and the result screen and stored keys are then checked. The helpers chain in
 * that order (picker, open, start, reveal, clearAll, guess, next), and ids are built from the
 * digit count. Each test instance has its own list of created media players and its own count of
 * gained keys.
 */
package com.lanvarex.trailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 6 to 12: the one-player picker, its keys, the rounds of 3 to 6 digits and the result. */
@RunWith(RobolectricTestRunner.class)
public class OnePlayerTest {
    /**
     * Indexed by digit value, so DIGITS[c - '0'] with n = 4 and c = '7' builds the id "seven_4".
     */
    private static final String[] DIGITS =
            {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
    /**
     * Indexed by n - 3: 3 opens three_digits, 4 opens Activity2, 5 opens five_digits and 6 opens
     * six_digits.
     */
    private static final List<Class<? extends Activity>> ROUNDS =
            Arrays.asList(three_digits.class, Activity2.class, five_digits.class, six_digits.class);
    private final List<MediaPlayer> players = new ArrayList<>();
    /** Keys stored by the last winning guess of win(). */
    private int gained;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The create listener adds every MediaPlayer the app makes during the test, and watch()
        // searches this list for players that are still looping.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static SharedPreferences prefs() {
        // The tests set and read the key count directly in the file "MyFile" under the key "Keys".
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyFile", Context.MODE_PRIVATE);
    }

    private static View view(Activity a, String id) {
        // Looks up ids by name at run time, so one helper serves all round layouts, whose ids
        // differ only in the digit count.
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    private static String text(Activity a, String id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** Taps a view as a user can: only when it is enabled. */
    private static void click(Activity a, String id) {
        View v = view(a, id);
        assertTrue(id + " is enabled", v.isEnabled());
        v.performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent off the shadow's queue, so each started screen is checked once, and the
        // test fails if a different screen was opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Stores the key count, starts the app from its launcher and taps One player. */
    private static Choice_of_digits picker(int keys) {
        // commit() writes synchronously, so the home screen and picker read the new count.
        prefs().edit().putInt("Keys", keys).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        click(home, "onePlayer");
        return next(home, Choice_of_digits.class);
    }

    private static Activity open(Choice_of_digits picker, int n) {
        // For n = 4 this taps "play_4digits", which has to be enabled by the stored keys.
        click(picker, "play_" + n + "digits");
        return next(picker, ROUNDS.get(n - 3));
    }

    private static void type(Activity round, int n, String digits) {
        for (char c : digits.toCharArray()) {
            click(round, DIGITS[c - '0'] + "_" + n);
        }
    }

    private static void guess(Activity round, int n, String digits) {
        type(round, n, digits);
        click(round, "enter_" + n);
    }

    private static String field(Activity round, int n) {
        return text(round, "editText_" + n + "Digits");
    }

    /** Opens a round and makes the first guess, which draws the secret and opens Hint. */
    private static Activity start(Choice_of_digits picker, int n) {
        Activity round;
        do { // the secret is random: should the first guess be it, play a new round
            round = open(picker, n);
            // Hint starts disabled and may only become usable after the first guess.
            assertFalse(view(round, "hint_" + n + "Digits").isEnabled());
            // For n = 4 the first guess is "1234", which has distinct digits and no leading zero.
            guess(round, n, "123456".substring(0, n));
        } while (shadowOf(round).getNextStartedActivity() != null);
        return round;
    }

    /** Watches n hint videos; the field then holds the secret. */
    private static String reveal(Activity round, int n) {
        // One tap per digit, since each hint fills one more leading digit of the secret.
        for (int i = 0; i < n; i++) {
            click(round, "hint_" + n + "Digits");
        }
        return field(round, n);
    }

    private static void clearAll(Activity round, int n) {
        // Each tap removes one character, and the loop stops once the field is empty, where Clear
        // would be disabled.
        while (field(round, n).length() > 0) {
            click(round, "clear_" + n);
        }
    }

    private static String swapLastTwo(String s) {
        int n = s.length();
        // For example "4713" becomes "4731"; with distinct digits the result always differs from
        // the secret.
        return s.substring(0, n - 2) + s.charAt(n - 1) + s.charAt(n - 2);
    }

    /** Wins a round of n digits in 2 + wrong guesses typed on the keypad; returns the result. */
    private play_again_1dig win(Choice_of_digits picker, int n, int wrong) {
        Activity round = start(picker, n);
        String secret = reveal(round, n);
        // The revealed secret stays in the field and has to be cleared before guesses are typed.
        clearAll(round, n);
        for (int i = 0; i < wrong; i++) {
            guess(round, n, swapLastTwo(secret));
        }
        // The key count is read just before the winning guess, so gained counts only what that
        // guess added.
        int before = prefs().getInt("Keys", 0);
        guess(round, n, secret);
        gained = prefs().getInt("Keys", 0) - before;
        return next(round, play_again_1dig.class);
    }

    private static String attempts(int guesses) {
        return "Congratulations you have entered the secret code in " + guesses + " attempts!!";
    }

    @Test
    public void pickerShowsStoredKeysAndUnlocksAtThresholds() {
        // Each pair is a stored key count and how many rounds should be open; 24, 50 and 100 are
        // the points where 4, 5 and 6 digits unlock.
        int[][] keysAndOpen = {{23, 1}, {24, 2}, {49, 2}, {50, 3}, {99, 3}, {100, 4}};
        String[] shown = {"23/24", "24/50", "49/50", "50/100", "99/100", "100/100"};
        for (int i = 0; i < shown.length; i++) {
            Choice_of_digits picker = picker(keysAndOpen[i][0]);
            assertEquals("Choice Of Digits", picker.getSupportActionBar().getTitle());
            assertEquals(shown[i], text(picker, "display_keys"));
            for (int n = 3; n <= 6; n++) {
                // Round n is enabled when n - 3 is less than the open count; with 49 keys the 3-
                // and 4-digit rounds are enabled and 5 and 6 are not.
                assertEquals(shown[i] + " " + n, n - 3 < keysAndOpen[i][1],
                        view(picker, "play_" + n + "digits").isEnabled());
            }
            // Only the last case, 100 keys, shows the "All Unlocked" text.
            assertEquals(i == 5 ? "All Unlocked" : "", text(picker, "allUnlocked"));
        }
    }

    @Test
    public void keysVideoAddsOneStoredKeyAndCanUnlockFourDigits() {
        Choice_of_digits picker = picker(23);
        // One watched video moves the count from 23 to 24, exactly the 4-digit threshold.
        click(picker, "keys");
        assertEquals("You got 1 key as reward", ShadowToast.getTextOfLatestToast());
        assertEquals(24, prefs().getInt("Keys", 0));
        assertEquals("24/50", text(picker, "display_keys"));
        assertTrue(view(picker, "play_4digits").isEnabled());
    }

    /** Wins a round in the given number of guesses, checks the result and keys, plays again. */
    private void playRound(int n, int guesses, int keys) {
        // The opening guess and the winning guess count too, so guesses - 2 wrong guesses are
        // played between them.
        play_again_1dig result = win(picker(100), n, guesses - 2);
        assertEquals(attempts(guesses), text(result, "congratulations_1dig"));
        assertEquals(keys, gained);
        // The toast is checked only when keys were gained, which leaves out the 6-digit case.
        if (keys > 0) {
            assertEquals("You got " + keys + " keys", ShadowToast.getTextOfLatestToast());
        }
        click(result, "playAgain_1dig");
        next(result, Choice_of_digits.class);
    }

    @Test
    public void threeDigitRoundWonInFiveGuessesGivesThreeKeys() {
        playRound(3, 5, 3);
    }

    @Test
    public void fourDigitRoundWonInEightGuessesGivesFourKeys() {
        playRound(4, 8, 4);
    }

    @Test
    public void fiveDigitRoundWonInTenGuessesGivesFiveKeys() {
        playRound(5, 10, 5);
    }

    @Test
    public void sixDigitRoundGivesNoKeys() {
        playRound(6, 2, 0);
    }

    @Test
    public void noKeysPastTheGuessLimit() {
        int[] limits = {5, 8, 10};
        for (int n = 3; n <= 5; n++) {
            // Limits of 5, 8 and 10 guesses for 3, 4 and 5 digits; limit - 1 wrong guesses gives
            // limit + 1 guesses in total, so with 3 digits the win comes on guess 6.
            win(picker(100), n, limits[n - 3] - 1);
            assertEquals(0, gained);
        }
    }

    @Test
    public void secretHasDistinctDigitsAndNoLeadingZero() {
        Choice_of_digits picker = picker(100);
        for (int n = 3; n <= 6; n++) {
            for (int i = 0; i < 10; i++) {
                String secret = reveal(start(picker, n), n);
                // Counting distinct characters proves that no digit repeats.
                assertEquals(secret, n, secret.chars().distinct().count());
                assertTrue(secret, secret.charAt(0) != '0');
            }
        }
    }

    /** Lays the row out at the list's width, as the list does, and counts its lines. */
    static int lines(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row instead of reusing one.
        View row = list.getAdapter().getView(position, null, list);
        // Exact list width with an unspecified height lets the text wrap as it would in the list,
        // and getLineCount then shows the wrapping.
        row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        return ((TextView) row).getLineCount();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // rows are measured with real fonts
    public void eachGuessAddsARowWithBullsAndCows() {
        Choice_of_digits picker = picker(100);
        for (int n = 3; n <= 6; n++) {
            Activity round = start(picker, n);
            String s = reveal(round, n);
            clearAll(round, n);
            // Removes each secret digit by regex character class; secret "4713" leaves "025689".
            String absent = "0123456789".replaceAll("[" + s + "]", "");
            // For "4713": "4731" scores 2 bulls and 2 cows; "4137" keeps only 4 in place, giving 1
            // bull and 3 cows; "4702" keeps two digits in place and adds absent ones, giving 2
            // bulls and 0 cows.
            String[] guesses = {swapLastTwo(s), s.charAt(0) + s.substring(2) + s.charAt(1),
                    s.substring(0, 2) + absent.substring(0, n - 2)};
            String[] scores = {(n - 2) + " 2", "1 " + (n - 1), "2 0"};
            ListView list = (ListView) view(round, "listView_" + n + "Digits");
            for (int i = 0; i < guesses.length; i++) {
                guess(round, n, guesses[i]);
                // The row at position 0 holds the opening guess from start(), so guess i sits at i
                // + 1; runs of spaces are collapsed before comparing.
                String row = list.getAdapter().getItem(i + 1).toString().trim();
                assertEquals(guesses[i] + " " + scores[i], row.replaceAll(" +", " "));
                assertEquals(row + " on one line", 1, lines(list, i + 1));
            }
        }
    }

    @Test
    public void keypadTakesEachDigitOnceAndEntersOnlyAFullGuess() {
        Choice_of_digits picker = picker(100);
        for (int n = 3; n <= 6; n++) {
            Activity round = open(picker, n);
            // Putting 0 second lets it be typed once the field has a digit; n = 4 gives "1023".
            String full = "102345".substring(0, n);
            for (String key : new String[]{"zero_", "clear_", "enter_"}) {
                assertFalse(key + n, view(round, key + n).isEnabled());
            }
            // The repeated 1 is skipped, so the field stays at one digit.
            type(round, n, "11");
            assertEquals("1", field(round, n));
            type(round, n, full.substring(1, n - 1));
            assertEquals(full.substring(0, n - 1), field(round, n));
            // One digit short of n, Enter stays off.
            assertFalse(view(round, "enter_" + n).isEnabled());
            type(round, n, full.substring(n - 1));
            assertTrue(view(round, "enter_" + n).isEnabled());
            // Clear removes only the last digit, which turns Enter off again.
            click(round, "clear_" + n);
            assertEquals(full.substring(0, n - 1), field(round, n));
            assertFalse(view(round, "enter_" + n).isEnabled());
            clearAll(round, n);
            // With the field empty, both Zero and Clear are off.
            assertFalse(view(round, "zero_" + n).isEnabled());
            assertFalse(view(round, "clear_" + n).isEnabled());
        }
    }

    @Test
    public void notepadCyclesAndBlocksTheDigitAtX() {
        Choice_of_digits picker = picker(100);
        for (int n = 3; n <= 6; n++) {
            Activity round = open(picker, n);
            // A typed digit turns Zero on, so every key starts enabled before its note is cycled.
            type(round, n, "1");
            for (int d = 0; d <= 9; d++) {
                String note = "user" + d + "_" + n, key = DIGITS[d] + "_" + n;
                // Each tap on a note moves d to dC, dB, X and back to d; only at X does the keypad
                // key show "X" and turn off.
                for (String label : new String[]{d + "C", d + "B", "X", "" + d}) {
                    click(round, note);
                    assertEquals(note, label, text(round, note));
                    assertEquals(note, label.equals("X") ? "X" : "" + d, text(round, key));
                    assertEquals(note, !label.equals("X"), view(round, key).isEnabled());
                }
            }
            // With 0 at X, a typed digit leaves the 0 key off.
            for (int i = 0; i < 3; i++) {
                click(round, "user0_" + n);
            }
            type(round, n, "2");
            // The field is no longer empty, which would normally turn Zero on; the X note keeps it
            // off.
            assertFalse(view(round, "zero_" + n).isEnabled());
        }
    }

    @Test
    public void eachHintFillsOneMoreLeadingDigit() {
        Choice_of_digits picker = picker(100);
        for (int n = 3; n <= 6; n++) {
            Activity round = start(picker, n);
            // A digit typed before the hints has to be replaced, since after hint i the field
            // holds exactly i characters.
            type(round, n, "9");
            String shown = "";
            for (int i = 1; i <= n; i++) {
                click(round, "hint_" + n + "Digits");
                assertEquals(i, field(round, n).length());
                assertTrue(field(round, n).startsWith(shown));
                shown = field(round, n);
            }
            assertTrue(view(round, "enter_" + n).isEnabled());
            clearAll(round, n);
            // Once all n hints are used, another hint puts nothing back into an emptied field.
            click(round, "hint_" + n + "Digits");
            assertEquals("", field(round, n));
        }
    }

    @Test
    public void backTwiceLeavesTheRound() {
        Choice_of_digits picker = picker(100);
        for (int n = 3; n <= 6; n++) {
            Activity round = open(picker, n);
            round.onBackPressed();
            // The round's text differs from the home screen's "Press back again to exit app".
            assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
            assertFalse(round.isFinishing());
            round.onBackPressed();
            assertTrue(round.isFinishing());
        }
    }

    @Test
    public void resultShowsTheRoundJustWonAfterALongerRound() {
        // One wrong guess makes three guesses for the 6-digit win; the 3-digit round after it,
        // with no wrong guesses, has to show 2, not the earlier count.
        play_again_1dig six = win(picker(100), 6, 1);
        assertEquals(attempts(3), text(six, "congratulations_1dig"));
        click(six, "playAgain_1dig");
        play_again_1dig three = win(next(six, Choice_of_digits.class), 3, 0);
        assertEquals(attempts(2), text(three, "congratulations_1dig"));
    }

    /** Plays a video; the music it released stays released and exactly one looping player plays. */
    private void watch(Activity a, String button) {
        // The current background player is captured before the click because the video releases it
        // and MainActivity holds a new one afterwards.
        MediaPlayer before = MainActivity.Game_background;
        click(a, button);
        // The END state means release() was called on the old player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        List<MediaPlayer> playing = players.stream()
                .filter(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED)
                .filter(MediaPlayer::isLooping)
                .collect(Collectors.toList());
        // Comparing with a one-element list proves that no second looping player is still running.
        assertEquals(Collections.singletonList(MainActivity.Game_background), playing);
    }

    @Test
    public void musicPlaysOnceAfterAKeysVideoOrHint() {
        Choice_of_digits picker = picker(100);
        watch(picker, "keys");
        for (int n = 3; n <= 6; n++) {
            // Each length gets a new round from start(), so its Hint button is already enabled
            // before watching.
            watch(start(picker, n), "hint_" + n + "Digits");
        }
    }
}
