/*
 * Click listener that calls openSettings on its PromptActivity; it keeps no state of its own.
 */
package app.weather.widget;

import android.view.View;

import app.theme.two.hearts.together.bicycleandweekend.PromptActivity;

public class SettingsClickListener implements View.OnClickListener {
    final PromptActivity activity;

    public SettingsClickListener(PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSettings();
    }
}
