/*
 * Checks the player screen right after it opens, together with the controls that do not play the
 * chant: the names wheel and its language buttons, the orbiting lamp, the slide show, the bell,
 * flower and conch effect buttons and the all-names button. Each test starts from
 * AppHost.openPlayer. The effect buttons are found by their place in the layout, in the row right
 * after the row holding btnPlay. Expected name lists come from the string-array resources in each
 * language.
 */
package talravik.shriganesh108names;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The player screen as it opens, its language buttons and its effect buttons. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

    private SongPlayActivity activity;
    private WheelPicker wheel;

    @Before
    public void openPlayer() {
        activity = AppHost.openPlayer();
        wheel = activity.findViewById(R.id.wheelPicker);
    }

    private String[] songNames(String language) {
        return AppHost.resourcesIn(activity, language).getStringArray(R.array.song_names);
    }

    /** The row under the player buttons: all names, bell, flowers, conch. */
    private View effectButton(int index) {
        // Moving the effect row away from directly after the player button row, or reordering it,
        // changes what each index finds.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.btnPlay).getParent();
        ViewGroup screen = (ViewGroup) buttons.getParent();
        return ((ViewGroup) screen.getChildAt(screen.indexOfChild(buttons) + 1)).getChildAt(index);
    }

    @Test
    public void opensWithEnglishWheelLampSlideShowBannerUpdateCheckAndAudioFocus() {
        String[] english = songNames("en");
        // The wheel holds 109 entries, and the other tests select positions 0 to 108: 0 during the
        // lead-in and 1 to 108 for the counted names.
        assertEquals(109, english.length);
        assertArrayEquals(english, wheel.getData().toArray());
        assertTrue(activity.findViewById(R.id.imageDiya).getAnimation() instanceof OrbitAnimation);
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.image_god).getBackground()).isRunning());
        assertTrue(AppHost.logged("Ads", "Banner requested"));
        assertTrue(AppHost.logged("AppUpdater", "No newer version; nothing shown as SNACKBAR"));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The activity itself is the focus listener, which PlaybackTest relies on when it calls
        // the listener directly.
        assertSame(activity, shadowOf(audio).getLastAudioFocusRequest().listener);
    }

    @Test
    public void lampCirclesItsLayoutPositionOnceInitialized() {
        View screen = activity.getWindow().getDecorView();
        // A view initializes its animation on its first draw, using its own and its parent's
        // sizes, so the window is drawn once before the orbit is inspected.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        Animation orbit = activity.findViewById(R.id.imageDiya).getAnimation();
        assertTrue(orbit.isInitialized());

        Transformation frame = new Transformation();
        // A start time of 0 makes the time passed below the time since start, independent of the
        // looper clock; offsets are measured from the lamp's laid-out spot, so x 0 and y -120 put
        // it 120 px straight up.
        orbit.setStartTime(0);
        orbit.getTransformation(4000, frame); // half of the 8 s turn: straight above the centre
        float[] values = new float[9];
        frame.getMatrix().getValues(values);
        assertEquals(0f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(-120f, values[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void languageButtonsRefillTheWheelAndSaveTheChoice() {
        activity.findViewById(R.id.btntext2).performClick();
        assertArrayEquals(songNames("mr"), wheel.getData().toArray());
        assertEquals("mr", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("Locale.Helper.Selected.Language", null));

        // Tapping the current language again must keep the same list object, so the wheel is not
        // refilled.
        List marathi = wheel.getData();
        activity.findViewById(R.id.btntext2).performClick();
        assertSame(marathi, wheel.getData());

        activity.findViewById(R.id.btntext1).performClick();
        assertArrayEquals(songNames("en"), wheel.getData().toArray());
    }

    @Test
    public void bellSwingsAndRingsConchStopsTheBell() throws Exception {
        // ShadowMediaPlayer keys asset file descriptors by this transform, here the asset's start
        // offset, so source() below can build the same DataSource from an asset name.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from now on is collected, so the last one after a tap is the
        // player that tap made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        // With the choreographer paused, animation frames come only with looper idles, so the
        // bell's swing is stepped a known number of times.
        ShadowChoreographer.setPaused(true);
        View bell = effectButton(1);
        bell.performClick();
        for (int frame = 0; frame < 4; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); // one frame per idle when paused
        }
        assertNotEquals(0f, bell.getRotation(), 0f);
        MediaPlayer bellPlayer = players.get(players.size() - 1);
        assertTrue(bellPlayer.isPlaying());
        assertEquals(source("soundbell.mp3"), shadowOf(bellPlayer).getDataSource());

        effectButton(3).performClick();
        MediaPlayer conchPlayer = players.get(players.size() - 1);
        // Tapping the conch releases the bell's player, which the shadow then reports as END, and
        // starts a new player for the conch.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(bellPlayer).getState());
        assertTrue(conchPlayer.isPlaying());
        assertEquals(source("soundshankh.mp3"), shadowOf(conchPlayer).getDataSource());
    }

    private DataSource source(String asset) throws Exception {
        // openFd gives the asset's start offset; with the transform above, that offset forms the
        // DataSource key the player was given.
        try (AssetFileDescriptor file = activity.getAssets().openFd(asset)) {
            return DataSource.toDataSource("asset at " + file.getStartOffset());
        }
    }

    @Test
    public void flowerButtonTurnsTheFallingFlowersOnAndOff() {
        ViewGroup flowers = activity.findViewById(R.id.drop_animation_view);
        View button = effectButton(2);

        button.performClick();
        // One second of looper time lets the flower effect add its first falling views; after the
        // second tap, another second must leave none.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(flowers.getChildCount() > 0);

        button.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, flowers.getChildCount());
    }

    @Test
    public void allNamesButtonOpensTheAllNamesScreen() {
        effectButton(0).performClick();
        assertEquals(AllNamesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
