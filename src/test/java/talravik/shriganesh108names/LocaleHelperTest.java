/*
 * Checks LocaleHelper.getLanguage's fallback: with nothing saved it gives the default locale's
 * language, and once setLocale has saved one, a later change of the default no longer affects it.
 */
package talravik.shriganesh108names;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void withNothingSavedTheDefaultLocaleIsUsedElseTheSavedLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        Locale.setDefault(new Locale("mr"));
        assertEquals("mr", LocaleHelper.getLanguage(app));

        LocaleHelper.setLocale(app, "en");
        // Setting the default back to mr after the save shows that the saved "en" takes
        // precedence.
        Locale.setDefault(new Locale("mr"));
        assertEquals("en", LocaleHelper.getLanguage(app));
    }
}
