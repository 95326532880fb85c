package com.lanvarex.trailapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void giveMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void startShowsHomeWithSoundsAndFourButtons() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        assertFalse(home.getSupportActionBar().isShowing());
        assertTrue(shadowOf(MainActivity.Cow_moo).getState() == ShadowMediaPlayer.State.STARTED);
        assertTrue(MainActivity.Game_background.isLooping());
        assertTrue(MainActivity.Game_background.isPlaying());
        for (int id : new int[]{R.id.how_to_play, R.id.onePlayer, R.id.twoPlayers, R.id.online}) {
            Button button = home.findViewById(id);
            assertTrue(button.isShown() && button.isEnabled());
        }
    }
}
