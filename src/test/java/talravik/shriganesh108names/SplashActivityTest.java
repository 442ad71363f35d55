/*
 * Launches the splash screen and checks that its action bar is hidden, ads are initialized with
 * the app's ad unit id, and the player screen is started when it hands over. The hand-over runs on
 * real time, so the test waits through AppHost.awaitSplashHandOver.
 */
package talravik.shriganesh108names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchStartsAdsThenHandsOverToThePlayer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertFalse(splash.getSupportActionBar().isShowing());
        assertTrue(AppHost.logged("Ads", "Initialized for " + splash.getString(R.string.app_ad_unit_id)));
        // Checked right after setup, before the splash's own timer has finished it.
        assertFalse(splash.isFinishing());

        Intent next = AppHost.awaitSplashHandOver(splash);
        assertEquals(SongPlayActivity.class.getName(), next.getComponent().getClassName());
    }
}
