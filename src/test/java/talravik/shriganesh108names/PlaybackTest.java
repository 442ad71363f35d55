/*
 * Plays the chant on a fresh player screen per test and advances the main looper's clock so the
 * screen's scheduled progress updates run, then checks the player state, button icons, wheel,
 * counter, toasts and ads log. Audio lengths come from AppHost, so the song is 443880 ms long and
 * positions near its end are reached by seeking. The activity's mediaPlayer field is read
 * directly, so it has to stay visible to this package.
 */
package talravik.shriganesh108names;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Playing the chant on the player screen and what follows it. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private SongPlayActivity activity;
    private ImageButton play;

    @Before
    public void openPlayer() {
        activity = AppHost.openPlayer();
        play = activity.findViewById(R.id.btnPlay);
    }

    private static void idle(long millis) {
        // The main looper runs posted work only when idled; idleFor also moves the clock, and
        // ShadowMediaPlayer's playing position advances with that clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int icon(ImageButton button) {
        // Compares by the resource id the drawable was created from, as the shadow records it,
        // rather than by pixels.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private int wheelPosition() {
        return ((WheelPicker) activity.findViewById(R.id.wheelPicker)).getSelectedItemPosition();
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.textViewCount)).getText().toString();
    }

    private boolean interstitialRequested(int unit) {
        return AppHost.interstitialLogged("requested", activity, unit);
    }

    @Test
    public void playButtonPlaysPausesAndResumesTheSong() {
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, icon(play));

        play.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, icon(play));

        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, icon(play));
    }

    @Test
    public void wheelAndCounterFollowTheSongWithAnInterstitialAtTheTenthName() {
        play.performClick();
        // After 14 s the song is past 13403 ms, inside name 2's window, and no tenth name has been
        // reached yet.
        idle(14000);
        assertEquals(2, wheelPosition());
        assertEquals("2/108", count());
        assertFalse(interstitialRequested(R.string.interstitial_ad_unit_id_text_image));

        // 50 s in total reaches the tenth name, the point where a text-image interstitial is
        // requested.
        idle(36000);
        assertEquals(10, wheelPosition());
        assertEquals("10/108", count());
        assertTrue(interstitialRequested(R.string.interstitial_ad_unit_id_text_image));
    }

    @Test
    public void repeatTogglesAndDecidesWhatTheSongsEndDoes() {
        ImageButton repeat = activity.findViewById(R.id.btnRepeat);
        repeat.performClick();
        assertEquals("Repeat is ON", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_repeat_focused, icon(repeat));
        assertTrue(interstitialRequested(R.string.interstitial_ad_unit_id_text_image));

        play.performClick();
        // Seeking to 500 ms before the end and idling 1 s carries playback past the end: with
        // repeat on it starts again near 0 and keeps playing, with repeat off below it stops and
        // the play icon returns.
        activity.mediaPlayer.seekTo(AppHost.SONG_MS - 500);
        idle(1000);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.mediaPlayer.getCurrentPosition() < 1000);
        assertEquals(R.drawable.pause, icon(play));

        repeat.performClick();
        assertEquals("Repeat is OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_repeat, icon(repeat));
        activity.mediaPlayer.seekTo(AppHost.SONG_MS - 500);
        idle(1000);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, icon(play));
    }

    @Test
    public void focusLossPausesAndGainResumesOnlyWhatTheLossPaused() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The listener is taken from the last focus request AudioManager recorded, so the test
        // calls it as the system would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        play.performClick();

        // A transient loss pauses and remembers that it did, so the gain that follows resumes
        // playback.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, icon(play));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, icon(play));

        // Pausing by hand first means the permanent loss pauses nothing, so the gain has nothing
        // to resume and playback stays stopped.
        play.performClick();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void draggingTheSeekBarMovesPlaybackToThatShareInWholeSeconds() {
        play.performClick();
        SeekBar bar = activity.findViewById(R.id.seekBar);
        // Touching 60% across the bar sets its progress through the bar's own touch handling,
        // which then reaches the screen's seek listener.
        float x = bar.getWidth() * 0.6f;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();

        int progress = bar.getProgress();
        assertTrue(progress > 0);
        // The expected position uses whole seconds: with progress 60, 443880 ms gives 443 s, 60 *
        // 443 / 100 = 265 by integer division, so 265000 ms.
        assertEquals(progress * (AppHost.SONG_MS / 1000) / 100 * 1000, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void backStopsProgressReleasesThePlayerAndRequestsAVideoInterstitial() {
        play.performClick();
        idle(14000);
        // Back releases and nulls the player and stops the progress updates; idling another second
        // afterwards must leave the wheel where it was, at 2.
        activity.onBackPressed();

        assertNull(activity.mediaPlayer);
        assertTrue(interstitialRequested(R.string.interstitial_ad_unit_id_video));
        idle(1000);
        assertEquals(2, wheelPosition());
    }
}
