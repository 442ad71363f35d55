/*
 * Saves a chosen language code in the default shared preferences and applies it both as the JVM
 * default Locale and as the locale of a Context's configuration. setLocale always stores the code
 * first. It then builds a new configuration context on API 24 and later, or changes the existing
 * Resources in place on older releases. getLanguage and wrapContext read the stored code, and fall
 * back to the default locale's language when nothing has been saved.
 */
package talravik.shriganesh108names;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

	public static Context setLocale(Context context, String language) {
		persist(context, language);
		// On API 24 and later the returned context is a new object, so callers must read resources
		// from the return value and not from the context they passed in.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return updateResources(context, language);
		}
		return updateResourcesLegacy(context, language);
	}

	public static String getLanguage(Context c){
		return loadLanguage(c, Locale.getDefault().getLanguage());
	}
	public static Context wrapContext(Context c){
		String lang = loadLanguage(c, Locale.getDefault().getLanguage());
		return setLocale(c, lang);
	}

	private static String loadLanguage(Context context, String defaultLanguage){
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sharedPref.getString("Locale.Helper.Selected.Language", defaultLanguage);
	}

	private static void persist(Context context, String language) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("Locale.Helper.Selected.Language", language);
  		editor.apply();
	}

	@TargetApi(Build.VERSION_CODES.N)
	private static Context updateResources(Context context, String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration configuration = context.getResources().getConfiguration();
		configuration.setLocale(locale);
		return context.createConfigurationContext(configuration);
	}

	private static Context updateResourcesLegacy(Context context, String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);

		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		configuration.locale = locale;
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return context;
	}
}
