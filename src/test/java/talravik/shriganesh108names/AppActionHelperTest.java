/*
 * Exercises AppActionHelper against the ads log: which interstitial unit a kind string picks, that
 * showing waits for the main looper to deliver the load, and the percent-to-milliseconds
 * arithmetic. Every test shares one helper built on the application context.
 */
package talravik.shriganesh108names;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActionHelperTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AppActionHelper helper = new AppActionHelper(app);

    private boolean logged(String event, int unit) {
        return AppHost.interstitialLogged(event, app, unit);
    }

    @Test
    public void interstitialIsShownOnceItHasLoaded() {
        helper.loadInterstitial("video");
        assertTrue(logged("requested", R.string.interstitial_ad_unit_id_video));
        assertFalse(logged("shown", R.string.interstitial_ad_unit_id_video));

        // Before idling, the ad has only been requested; running the queued main-looper work
        // delivers the load, and only then is it shown.
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("shown", R.string.interstitial_ad_unit_id_video));
    }

    @Test
    public void videoInAnyCaseTakesTheVideoUnitAndAnythingElseTheTextImageUnit() {
        helper.loadInterstitial("VIDEO");
        assertTrue(logged("requested", R.string.interstitial_ad_unit_id_video));
        helper.loadInterstitial("image");
        assertTrue(logged("requested", R.string.interstitial_ad_unit_id_text_image));
    }

    @Test
    public void percentOfGivesWholeSeconds() {
        // Results are cut to whole seconds: half of 2500 ms gives 1000, not 1250, and half of
        // 443880 gives 221000, not 221940.
        assertEquals(1000, helper.percentOf(50, 2500));
        assertEquals(221000, helper.percentOf(50, AppHost.SONG_MS));
        assertEquals(0, helper.percentOf(0, AppHost.SONG_MS));
    }
}
