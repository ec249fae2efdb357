/*
 * Watches a single key and passes its value to an IntCallback, parsed as an int. A missing key
 * parses the "-1" default, and a non-numeric string throws NumberFormatException.
 */
package app.weather.widget;

import android.content.Context;
import android.content.SharedPreferences;

public class IntCallbackHost extends VoidCallbackHost {

	public interface IntCallback {
		void onChanged(int value);
	}

	final IntCallback intCallback;

	public IntCallbackHost(Context context, String key, IntCallback callback) {
		super(context, null, key);
		this.intCallback = callback;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
		if (keys.contains(changedKey))
			intCallback.onChanged(Integer.parseInt(sharedPreferences.getString(changedKey, "-1")));
	}
}
