/*
 * Preference screen that configures one widget. It records the widget id from the launching intent
 * and starts from a cancelled result. It builds the preferences from XML and attaches listeners
 * for location, sync frequency, unit, save and the confirm button. It also registers a receiver
 * for "set_automatic_value" broadcasts. The static accessors let those listener classes read the
 * widget id, read and replace the cached unit, set the location summary and open CitySearchDialog.
 */
package app.theme.two.hearts.together.bicycleandweekend;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.theme.weather.R;
import app.theme.weather.pref.WeatherLocationPreference;
import app.weather.widget.AutomaticValueReceiver;
import app.weather.widget.ConfirmClickListener;
import app.weather.widget.PreferenceClickListener;
import app.weather.widget.SettingsChangeListener;
import app.weather.widget.TempUnitPreferenceListener;
import app.weather.widget.ToastPreferenceListener;

public class WidgetConfigActivity extends PreferenceActivity {
	private int widgetId;
	private String tempUnit;
	private AutomaticValueReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the extra is missing, the id is INVALID_APPWIDGET_ID. The test passes 7 and expects
		// it back in the result once confirm is pressed.
		widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		// Under the app-widget configure contract, any result other than OK makes the host drop
		// the new widget. Setting CANCELED first means that leaving without confirming has that
		// effect.
		setResult(RESULT_CANCELED);
		setContentView(R.layout.widget_config);
		addPreferencesFromResource(R.xml.preferences);
		findViewById(R.id.confirm).setOnClickListener(new ConfirmClickListener(this));

		SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
		SettingsChangeListener changeListener = new SettingsChangeListener(this);
		Preference location = findPreference("location");
		// The stored value has the form "name,id", and only the name is shown. An empty value
		// shows the not-set text.
		location.setSummary(WeatherLocationPreference.getSummary(this, preferences.getString("location", "")));
		location.setOnPreferenceChangeListener(changeListener);
		location.setOnPreferenceClickListener(new PreferenceClickListener(this));
		ListPreference syncFrequency = (ListPreference) findPreference("sync_frequency");
		// getEntry is the label whose value matches the current setting, or null when none
		// matches.
		syncFrequency.setSummary(syncFrequency.getEntry());
		syncFrequency.setOnPreferenceChangeListener(changeListener);
		// The unit is cached in a field so the click listener can flip it. Only exactly "C" shows
		// the Celsius icon; any other value shows the Fahrenheit one.
		tempUnit = preferences.getString("temp_unit", "C");
		Preference unit = findPreference("temp_unit");
		unit.setIcon("C".equals(tempUnit) ? R.drawable.temp_unit_c : R.drawable.temp_unit_f);
		unit.setOnPreferenceClickListener(new TempUnitPreferenceListener(this));
		findPreference("save").setOnPreferenceClickListener(new ToastPreferenceListener(this));

		receiver = new AutomaticValueReceiver(this);
		// The receiver registered here must be unregistered in onDestroy with this same instance.
		// Unregistering a receiver that was never registered throws.
		registerReceiver(receiver, new IntentFilter("set_automatic_value"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		// removeAll prepares each preference for removal. For WeatherLocationPreference, that is
		// where its "set_value" receiver is unregistered.
		getPreferenceScreen().removeAll();
		super.onDestroy();
	}

	public static int getWidgetId(WidgetConfigActivity activity) {
		return activity.widgetId;
	}

	public static String getTempUnit(WidgetConfigActivity activity) {
		return activity.tempUnit;
	}

	public static void setTempUnit(WidgetConfigActivity activity, String tempUnit) {
		activity.tempUnit = tempUnit;
	}

	public static void setAutomaticValue(WidgetConfigActivity activity, String name) {
		activity.findPreference("location").setSummary(name);
	}

	public static void openPreference(WidgetConfigActivity activity) {
		activity.startActivity(new Intent(activity, CitySearchDialog.class));
	}
}
