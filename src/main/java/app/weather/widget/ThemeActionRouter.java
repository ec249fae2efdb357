/*
 * Counts theme clicks per list. execute adds one to the "theme_clicks_<position>" preference; for
 * example, a click in list 101 raises theme_clicks_101 from 0 to 1. The static context is set by
 * BaseListFragment.onAttach, and that must happen before execute runs.
 */
package app.weather.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ThemeActionRouter {
	private static Context context;
	private final int position;

	private ThemeActionRouter(int position) {
		this.position = position;
	}

	static void setContext(Context appContext) {
		context = appContext;
	}

	public static ThemeActionRouter forPosition(int position) {
		return new ThemeActionRouter(position);
	}

	public void execute() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		String key = "theme_clicks_" + position;
		preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
	}
}
