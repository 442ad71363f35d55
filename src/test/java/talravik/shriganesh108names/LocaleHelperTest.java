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

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void savedLanguageWinsOverTheDefaultLocaleAndWrapsTheContext() {
        LocaleHelper.setLocale(app, "mr");
        Locale.setDefault(Locale.ENGLISH);

        assertEquals("mr", LocaleHelper.getLanguage2(app));
        assertEquals(AppHost.resourcesIn(app, "mr").getString(R.string.names),
                LocaleHelper.wrapContext(app).getString(R.string.names));
    }

    @Test
    public void withNothingSavedTheDefaultLocaleIsUsed() {
        Locale.setDefault(new Locale("mr"));
        assertEquals("mr", LocaleHelper.getLanguage2(app));
    }
}
