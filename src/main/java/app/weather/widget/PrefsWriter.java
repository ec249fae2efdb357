/*
 * Writes settings through ContentResolver.call on one fixed settings URI. The preference key is
 * passed as the method name and the value as the argument, which is the form SettingsProvider.call
 * stores into the default preferences.
 */
package app.weather.widget;

import android.content.ContentResolver;
import android.net.Uri;

public class PrefsWriter {
	static final Uri SETTINGS = Uri.parse("content://app.theme.two.hearts.together.bicycleandweekend.settings");

	public static void saveLocation(ContentResolver resolver, String value) {
		resolver.call(SETTINGS, "location", value, null);
	}

	public static void saveSyncFrequency(ContentResolver resolver, String value) {
		resolver.call(SETTINGS, "sync_frequency", value, null);
	}

	public static void saveTempUnit(ContentResolver resolver, String value) {
		resolver.call(SETTINGS, "temp_unit", value, null);
	}
}
