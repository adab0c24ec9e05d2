/*
 * Builds MainActivity under Robolectric and drives its ads through the game's own methods,
 * checking the banner's visibility and whether the fullscreen ad shows. MainActivity posts each
 * change to the UI thread, so the main looper is idled after every call before the assertion.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Under Robolectric the GL thread never starts, so the game is built but never created. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theGameShowsAndHidesTheBannerAndTheFullscreenAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The application listener is the FunWithMath created in onCreate.
        FunWithMath game = (FunWithMath) activity.getApplicationListener();
        assertEquals(View.GONE, activity.adView.getVisibility());

        game.showads();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        game.hideads();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.adView.getVisibility());

        game.showadsfullscreen();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing before any load leaves the fullscreen ad unshown.
        assertFalse("nothing loaded yet", activity.interstitial.isShowing());
        // Both calls are queued and run in order at the next idle, so the show finds the ad
        // loaded.
        game.loadadsfullscreen();
        game.showadsfullscreen();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitial.isShowing());
    }
}
