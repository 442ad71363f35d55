/*
 * Runs the launch path end to end without asserting anything: media lengths are registered first,
 * the splash is built and captured, the intent it hands over builds the player, and after a second
 * of looper time the player is captured too.
 */
package talravik.shriganesh108names;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, as a launcher would: SplashActivity, then the
 * SongPlayActivity intent that its SplashThread sends. Writes a PNG of each screen under target/
 * and prints the paths. Left out of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Registered before the splash, so the player built later from its intent already finds a
        // length for its audio.
        AppHost.registerMediaLengths();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "splash");
        Intent next = AppHost.awaitSplashHandOver(splash);
        SongPlayActivity player = Robolectric.buildActivity(SongPlayActivity.class, next).setup().get();
        // One second of looper time lets the screen's posted work and first animation frames run
        // before the capture.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(player, "player");
    }

    /**
     * NATIVE graphics mode on the class is what makes Bitmap and Canvas draw real pixels here, so
     * the PNGs show the screens.
     */
    private static void screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws FileNotFoundException.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
