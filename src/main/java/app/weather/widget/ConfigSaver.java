/*
 * Commits the default preferences synchronously, then starts WeatherWidgetService so it runs an
 * update with the settings as stored.
 */
package app.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetService;

public class ConfigSaver {

	public static void save(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().commit();
		context.startService(new Intent(context, WeatherWidgetService.class));
	}
}
