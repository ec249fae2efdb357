/*
 * Calls a no-argument callback whenever one of the given keys changes in the default shared
 * preferences. register and unregister must be paired. SharedPreferences holds its listeners only
 * weakly, so the owner has to keep this host referenced, as WeatherWidgetService does with its
 * fields.
 */
package app.weather.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

public class VoidCallbackHost implements SharedPreferences.OnSharedPreferenceChangeListener {

	public interface VoidCallback {
		void onUpdate();
	}

	final SharedPreferences preferences;
	final VoidCallback callback;
	final List<String> keys;

	public VoidCallbackHost(Context context, VoidCallback callback, String... keys) {
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.callback = callback;
		this.keys = Arrays.asList(keys);
	}

	public void register() {
		preferences.registerOnSharedPreferenceChangeListener(this);
	}

	public void unregister() {
		preferences.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
		if (keys.contains(changedKey))
			callback.onUpdate();
	}
}
