/*
 * Change listener for the widget settings screen that refreshes the changed preference's summary
 * and writes list and location values through PrefsWriter. A list preference shows the entry label
 * for the new value, is saved as the sync frequency and triggers a refresh. A location preference
 * gets its own summary and is saved as the location. Any other preference shows the raw value.
 */
package app.weather.widget;

import android.preference.ListPreference;
import android.preference.Preference;

import app.theme.two.hearts.together.bicycleandweekend.WidgetConfigActivity;
import app.theme.weather.pref.WeatherLocationPreference;

public class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
    final WidgetConfigActivity activity;

    public SettingsChangeListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference.getKey().equals("sync_frequency")) {
            String value = newValue.toString();
            if (!preference.getSharedPreferences().getString("sync_frequency", "-1").equals(value)) {
            }
        }

        if (preference instanceof ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list (since they have separate labels/values).
            String value = newValue.toString();
            ListPreference listPref = (ListPreference) preference;
            int prefIndex = listPref.findIndexOfValue(value);
            // When the value is not among the list's values, findIndexOfValue returns -1 and the
            // summary becomes the literal text "null".
            preference.setSummary((prefIndex >= 0) ? listPref.getEntries()[prefIndex] : "null");
            listPref.setValue(value);
            // Any ListPreference that reaches this branch is written with saveSyncFrequency,
            // whatever its key.
            PrefsWriter.saveSyncFrequency(activity.getContentResolver(), value);
            ListRefresher.refresh(activity);
        } else if (preference instanceof WeatherLocationPreference) {
            String value = newValue.toString();
            preference.setSummary(WeatherLocationPreference.getSummary(activity.getApplicationContext(), value));
            PrefsWriter.saveLocation(activity.getContentResolver(), value);
        } else {
            // For all other preferences, set the summary to the value's
            // simple string representation.
            preference.setSummary(newValue.toString());
        }
        // The change is always accepted, so the preference stores newValue.
        return true;
    }
}
