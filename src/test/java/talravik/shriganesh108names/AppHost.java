/*
 * Test helpers that play the host's part for the app under Robolectric. They give every audio
 * asset a fixed length, build the player screen, wait for the splash hand-over, and count the
 * messages the stubs log through android.util.Log, which ShadowLog captures. Tests check ad
 * requests, ad shows and update checks only through these counts, so the message formats built
 * here must match what the stubs write. openPlayer registers the lengths before the screen is
 * built, so every player it creates already has a duration.
 */
package talravik.shriganesh108names;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;

/**
 * The host's part that Android does for the app, shared by the start example and the tests, and
 * a look at what the stand-ins in stubs/ logged.
 */
final class AppHost {

    /** Long enough for every window of PlaybackProgressUpdater. */
    static final int SONG_MS = 443880;

    private AppHost() {
    }

    /** Robolectric decodes no audio: each asset the app opens is given the song's length. */
    static void registerMediaLengths() {
        // The provider ignores its source, so every asset, the bell and conch sounds included,
        // reports 443880 ms; the second argument is the preparation delay, here 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
    }

    /** Opens the player screen as the splash's intent would, with the media lengths registered. */
    static SongPlayActivity openPlayer() {
        registerMediaLengths();
        return Robolectric.buildActivity(SongPlayActivity.class).setup().get();
    }

    /** Waits out SplashThread's real 2.5 s sleep until the splash finishes; gives what it started. */
    static Intent awaitSplashHandOver(SplashActivity splash) throws InterruptedException {
        // Polls every 100 ms for up to 10 s, because the splash finishes from its own thread on
        // wall-clock time, which idling the looper does not advance.
        for (int waited = 0; waited < 10000; waited += 100) {
            if (splash.isFinishing()) {
                // getNextStartedActivity takes the intent off the shadow's queue, so a second call
                // gives the next one or null.
                return shadowOf(splash).getNextStartedActivity();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the splash screen did not finish");
    }

    /** How many times a stand-in logged exactly this message under the tag. */
    static long timesLogged(String tag, String message) {
        // Only exact matches count, so a message with extra text is missed; Robolectric clears the
        // captured logs between tests, and ShadowLog.clear() empties them within one.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    /** Whether a stand-in logged exactly this message under the tag. */
    static boolean logged(String tag, String message) {
        return timesLogged(tag, message) > 0;
    }

    /** How many times the ads stand-in logged that event ("requested", "shown") for that ad unit. */
    static long interstitialsLogged(String event, Context context, int unit) {
        // Builds "Interstitial <event>: <unit id>", the id read from the given string resource.
        return timesLogged("Ads", "Interstitial " + event + ": " + context.getString(unit));
    }

    /** Whether the ads stand-in logged that event for that ad unit. */
    static boolean interstitialLogged(String event, Context context, int unit) {
        return interstitialsLogged(event, context, unit) > 0;
    }

    /** The app's resources in a language, without saving it as the app's choice. */
    static Resources resourcesIn(Context context, String language) {
        // The current configuration is copied before its locale changes, so the app's own
        // resources and its saved choice stay as they were.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getResources();
    }
}
