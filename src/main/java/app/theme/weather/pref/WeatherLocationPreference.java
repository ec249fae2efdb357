/*
 * Location preference holding a "name,id" string. It never edits its own value: while attached to
 * an activity, it accepts values sent in "set_value" broadcasts. Each value runs through the
 * change listener and is persisted only if accepted. getSummary turns a stored value into display
 * text.
 */
package app.theme.weather.pref;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.Preference;
import android.util.AttributeSet;

import app.theme.weather.R;

public class WeatherLocationPreference extends Preference {
	private final BroadcastReceiver valueReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String value = intent.getStringExtra("value");
			// callChangeListener returns true when there is no listener or the listener accepts,
			// so WidgetConfigActivity's SettingsChangeListener can reject a value before it is
			// saved.
			if (callChangeListener(value))
				persistString(value);
		}
	};

	public WeatherLocationPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static String getSummary(Context context, String value) {
		// value must be non-null. The empty string shows the not-set text.
		if (value.isEmpty())
			return context.getString(R.string.location_not_set);
		// "Madrid,3117735" shows "Madrid". A value without a comma is shown whole.
		int comma = value.lastIndexOf(',');
		return comma < 0 ? value : value.substring(0, comma);
	}

	@Override
	protected void onAttachedToActivity() {
		super.onAttachedToActivity();
		// Registered on attach and unregistered in onPrepareForRemoval. The two must stay paired,
		// because unregistering a receiver that is not registered throws.
		getContext().registerReceiver(valueReceiver, new IntentFilter("set_value"));
	}

	@Override
	protected void onPrepareForRemoval() {
		getContext().unregisterReceiver(valueReceiver);
		super.onPrepareForRemoval();
	}
}
