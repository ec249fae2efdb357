/*
 * Preference click listener that calls WidgetConfigActivity.openPreference for the activity it
 * holds.
 */
package app.weather.widget;

import android.preference.Preference;

import app.theme.two.hearts.together.bicycleandweekend.WidgetConfigActivity;

public class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public PreferenceClickListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        WidgetConfigActivity.openPreference(activity);
        // Returning true marks the click as handled, so the preference's default click action does
        // not run.
        return true;
    }
}
