/*
 * Launches the home screen under Robolectric the way the device's launcher would, delivers one
 * connectivity broadcast and then prints each visible view with its id, text and enabled state,
 * followed by the latest toast. It asserts nothing, so its output shows what the screen looks like
 * at startup.
 */
package com.lanvarex.trailapp;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: does the host's part (media info, the launcher's intent, the connectivity
 * broadcast) and prints what the home screen shows. Run with mvn -B -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Every media source gets a 100 ms duration and no preparation delay. Without a provider,
        // the media player shadow rejects data sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start, resume and making it visible, so its
        // views exist before printing.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the queued broadcast delivery and any posted work on the main looper, so the
        // printed tree reflects the receiver's effect.
        ShadowLooper.idleMainLooper();
        print(home.getWindow().getDecorView(), "");
        System.out.println("Toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName gives only the bare name, such as "onePlayer", without package
            // or type.
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"" + (view.isEnabled() ? "" : " (disabled)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of depth adds two spaces, so a button inside a layout inside the decor
            // view is printed with four spaces.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
