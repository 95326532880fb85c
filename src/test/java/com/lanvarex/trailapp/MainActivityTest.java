/*
 * Checks the home screen under Robolectric: the startup sounds, the hidden action bar, and how the
 * four buttons follow network changes, including after the activity comes back to the front. Other
 * tests cover the Online toast, the two-press exit, Up navigation from Instructions and the
 * strings NetworkUtil returns. The network helper changes the shadowed ConnectivityManager and
 * broadcasts, and assertButtons then reads the buttons' state.
 */
package com.lanvarex.trailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the four buttons that the tests expect to turn on and off together with the
     * connection.
     */
    private static final int[] BUTTONS = {R.id.how_to_play, R.id.onePlayer, R.id.twoPlayers, R.id.online};

    @Before
    public void giveMediaInfo() {
        // @Before runs before each test, so every MediaPlayer the home screen creates has media
        // info to use.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Returns the controller rather than the activity, so a test can drive later lifecycle steps
     * on the same instance.
     */
    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** Sets the device's active network (null for none) and sends the broadcast, as the phone does. */
    private static void network(int type) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network, so -1 stands for being offline; any other
        // value becomes a connected network of that type.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast goes through the application context, so every registered receiver gets
        // it, and idling the looper delivers it before the test checks anything.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    private static void assertButtons(MainActivity home, boolean enabled) {
        for (int id : BUTTONS) {
            Button button = home.findViewById(id);
            // isShown also requires every ancestor to be visible, so a hidden button fails here
            // whether or not it is enabled.
            assertTrue(button.isShown());
            assertEquals(enabled, button.isEnabled());
        }
    }

    @Test
    public void startShowsHomeWithSoundsAndFourButtons() {
        MainActivity home = launch().get();

        assertFalse(home.getSupportActionBar().isShowing());
        // Cow_moo and Game_background are static fields on MainActivity; a STARTED shadow state
        // means start() was called on the first player.
        assertTrue(shadowOf(MainActivity.Cow_moo).getState() == ShadowMediaPlayer.State.STARTED);
        assertTrue(MainActivity.Game_background.isLooping());
        assertTrue(MainActivity.Game_background.isPlaying());
        assertButtons(home, true);
    }

    @Test
    public void buttonsFollowTheConnectionAlsoAfterComingBack() {
        ActivityController<MainActivity> controller = launch();
        MainActivity home = controller.get();
        network(-1);
        assertButtons(home, false);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        network(ConnectivityManager.TYPE_WIFI);
        assertButtons(home, true);
        // On reconnect the toast must match whatever NetworkUtil reports for the current state, so
        // the test does not fix the Wi-Fi wording.
        assertEquals(NetworkUtil.getConnectivityStatusString(home), ShadowToast.getTextOfLatestToast());

        // open Instructions and come back, then lose the connection
        home.findViewById(R.id.how_to_play).performClick();
        assertEquals(Instruction.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Moves through pause, stop, restart, start and resume as when coming back from
        // Instructions; losing the connection afterwards must still disable the buttons.
        controller.pause().stop().restart().start().resume();
        network(-1);
        assertButtons(home, false);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineSaysItIsComingSoon() {
        MainActivity home = launch().get();
        home.findViewById(R.id.online).performClick();
        assertEquals("Online play will be available soon!!", ShadowToast.getTextOfLatestToast());
        // null means that tapping Online started no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainActivity home = launch().get();
        home.onBackPressed();
        assertEquals("Press back again to exit app", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // 2100 ms goes past the two-second window, so the next press counts as a first press
        // again; reset() clears the old toast so the assertion sees a new one.
        Thread.sleep(2100);
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("Press back again to exit app", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void howToPlayOpensInstructionsWithUpToHome() {
        MainActivity home = launch().get();
        home.findViewById(R.id.how_to_play).performClick();
        // Builds Instructions from the very intent Home started, so it receives the same extras
        // the app sends.
        Instruction instruction = Robolectric.buildActivity(Instruction.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals("Instructions", instruction.getSupportActionBar().getTitle().toString());
        // Masks the display options with DISPLAY_HOME_AS_UP, so the check passes whatever other
        // option bits are set.
        assertTrue((instruction.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        instruction.onBackPressed();
        // Back on Instructions leaves the activity running.
        assertFalse(instruction.isFinishing());
        // Up leads to the home screen (Robolectric does not carry out navigateUpTo itself)
        assertEquals(MainActivity.class.getName(),
                instruction.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void networkUtilNamesWifiMobileDataAndNone() {
        Context context = RuntimeEnvironment.getApplication();
        network(ConnectivityManager.TYPE_WIFI);
        String wifi = NetworkUtil.getConnectivityStatusString(context);
        network(ConnectivityManager.TYPE_MOBILE);
        String mobile = NetworkUtil.getConnectivityStatusString(context);
        // Each call to network() replaces the active network, so each string is read right after
        // its own state is set.
        network(-1);

        assertEquals("No internet is available", NetworkUtil.getConnectivityStatusString(context));
        // Wi-Fi and mobile must have distinct, non-empty texts, neither equal to the offline text.
        assertFalse(wifi.isEmpty() || mobile.isEmpty() || wifi.equals(mobile));
        assertFalse(wifi.equals("No internet is available") || mobile.equals("No internet is available"));
    }
}
