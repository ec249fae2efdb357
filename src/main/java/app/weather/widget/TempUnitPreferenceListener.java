/*
 * Toggles the temperature unit between Celsius and Fahrenheit on each click of the preference,
 * swapping its icon and saving the new unit.
 */
package app.weather.widget;

import android.preference.Preference;

import app.theme.two.hearts.together.bicycleandweekend.WidgetConfigActivity;
import app.theme.weather.R;

public class TempUnitPreferenceListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public TempUnitPreferenceListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any value other than "C", including null, switches to "C"; so "C" becomes "F" and "F"
        // becomes "C".
        if ("C".equals(WidgetConfigActivity.getTempUnit(activity))) {
            preference.setIcon(R.drawable.temp_unit_f);
            WidgetConfigActivity.setTempUnit(activity, "F");
        } else {
            preference.setIcon(R.drawable.temp_unit_c);
            WidgetConfigActivity.setTempUnit(activity, "C");
        }
        // The unit is read back after it is set, so the saved value is the new one.
        PrefsWriter.saveTempUnit(activity.getContentResolver(), WidgetConfigActivity.getTempUnit(activity));
        return true;
    }
}
