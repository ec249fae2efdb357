/*
 * Preference click listener that shows the preference's title as a long toast and then saves the
 * configuration.
 */
package app.weather.widget;

import android.preference.Preference;
import android.widget.Toast;

import app.theme.two.hearts.together.bicycleandweekend.WidgetConfigActivity;

public class ToastPreferenceListener implements Preference.OnPreferenceClickListener {
    final WidgetConfigActivity activity;

    public ToastPreferenceListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The toast is shown through the application context rather than the activity.
        Toast.makeText(activity.getApplicationContext(), preference.getTitle(), Toast.LENGTH_LONG).show();
        ConfigSaver.save(activity.getApplication());
        // Returning true consumes the click.
        return true;
    }
}
