/*
 * Checks under Robolectric that the all-names screen shows its names text in the chosen language.
 * The first test taps the two language buttons in turn and reads both the text and the saved
 * preference. The second saves Marathi before the screen is built and expects it on opening.
 * Expected texts come from AppHost.resourcesIn, so they follow the string resources rather than
 * fixed copies.
 */
package talravik.shriganesh108names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllNamesActivityTest {

    /**
     * The preference key the language choice is stored under; if the app writes another key, every
     * read here gives null.
     */
    private static final String SAVED_LANGUAGE = "Locale.Helper.Selected.Language";

    private static String names(String language) {
        return AppHost.resourcesIn(RuntimeEnvironment.getApplication(), language).getString(R.string.names);
    }

    @Test
    public void languageButtonsSwitchTheNamesAndSaveTheChoice() {
        AllNamesActivity screen = Robolectric.buildActivity(AllNamesActivity.class).setup().get();
        TextView text = screen.findViewById(R.id.text1);
        // The buttons are found by layout position, not id: text1's grandparent is the screen
        // layout, whose first child holds the language buttons, English at index 0 and Marathi at
        // 1, so changing that nesting breaks these casts.
        ViewGroup screenLayout = (ViewGroup) text.getParent().getParent();
        ViewGroup buttons = (ViewGroup) screenLayout.getChildAt(0);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(screen);
        assertEquals(names("en"), text.getText().toString());
        assertTrue(AppHost.logged("Ads", "Banner requested"));

        buttons.getChildAt(1).performClick();
        assertEquals(names("mr"), text.getText().toString());
        assertEquals("mr", preferences.getString(SAVED_LANGUAGE, null));

        buttons.getChildAt(0).performClick();
        assertEquals(names("en"), text.getText().toString());
        assertEquals("en", preferences.getString(SAVED_LANGUAGE, null));
    }

    @Test
    public void opensInTheSavedLanguage() {
        // commit() writes synchronously, so the activity built on the next line already reads
        // "mr".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(SAVED_LANGUAGE, "mr").commit();
        AllNamesActivity screen = Robolectric.buildActivity(AllNamesActivity.class).setup().get();
        assertEquals(names("mr"), ((TextView) screen.findViewById(R.id.text1)).getText().toString());
    }
}
