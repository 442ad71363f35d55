/*
 * Tests how the song position maps to the highlighted name by running PlaybackProgressUpdater once
 * per position on a paused player, so only the position set here, not real playback, decides each
 * result. Each check reads the wheel's selected position and the counter text together, which
 * shows where they agree and where the lead-in and the end of the song make them differ.
 */
package talravik.shriganesh108names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time windows that map the song's position to a name, at their bounds. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackProgressUpdaterTest {

    private SongPlayActivity activity;
    private PlaybackProgressUpdater updater;

    @Before
    public void playAndPause() {
        activity = AppHost.openPlayer();
        // Two clicks start and then pause playback, leaving a prepared player whose position
        // setCurrentPosition can set freely.
        activity.findViewById(R.id.btnPlay).performClick();
        activity.findViewById(R.id.btnPlay).performClick();
        // Built on the activity and driven only by the explicit run() calls in at().
        updater = new PlaybackProgressUpdater(activity);
    }

    /** Runs one tick at that position and gives "wheel position, counter". */
    private String at(int millis) {
        shadowOf(activity.mediaPlayer).setCurrentPosition(millis);
        updater.run();
        return ((WheelPicker) activity.findViewById(R.id.wheelPicker)).getSelectedItemPosition() + ", "
                + ((TextView) activity.findViewById(R.id.textViewCount)).getText();
    }

    @Test
    public void eachWindowIncludesItsUpperBound() {
        // Windows include their upper bound: 8001 through 13402 ms is name 1, 13403 starts name 2,
        // 431873 starts name 108, and positions up to SONG_MS, 443880, stay on 108; reaching the
        // last name also requests a video interstitial.
        assertEquals("1, 1/108", at(8001));
        assertEquals("1, 1/108", at(13402));
        assertEquals("2, 2/108", at(13403));
        assertEquals("107, 107/108", at(431872));
        assertEquals("108, 108/108", at(431873));
        assertTrue(AppHost.interstitialLogged("requested", activity, R.string.interstitial_ad_unit_id_video));
        assertEquals("108, 108/108", at(443880));
    }

    @Test
    public void leadInMovesOnlyTheWheelAndPastTheEndNothingMoves() {
        at(13403);
        // At 8000 ms, in the lead-in, the wheel goes back to 0 while the counter keeps 2/108; past
        // 443880 neither moves from the previous tick.
        assertEquals("0, 2/108", at(8000));
        at(13403);
        assertEquals("2, 2/108", at(443881));
    }

    @Test
    public void eachPassOfATenthNameRequestsOneInterstitial() {
        // Taken as a baseline, so requests made before these ticks do not count.
        long before = AppHost.interstitialsLogged("requested", activity, R.string.interstitial_ad_unit_id_text_image);
        // The same four positions run twice, and the expected rise is two: one request per run
        // through the tenth name, not one per tick inside it.
        at(45820);
        at(49867);
        at(50000);
        at(54224);
        at(45820);
        at(49867);
        assertEquals(before + 2, AppHost.interstitialsLogged("requested", activity, R.string.interstitial_ad_unit_id_text_image));
    }
}
