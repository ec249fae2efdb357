/*
 * Confirm button of the widget configuration screen: it returns RESULT_OK with the widget id,
 * saves the configuration and closes the activity.
 */
package app.weather.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.theme.two.hearts.together.bicycleandweekend.WidgetConfigActivity;

public class ConfirmClickListener implements View.OnClickListener {
    final WidgetConfigActivity activity;

    public ConfirmClickListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (WidgetConfigActivity.getWidgetId(activity) != AppWidgetManager.INVALID_APPWIDGET_ID) {
        }
        // The widget id goes back in EXTRA_APPWIDGET_ID, which the app widget host reads from the
        // result of a configuration activity.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WidgetConfigActivity.getWidgetId(activity)));
        // The configuration is saved after the result is set and before finish.
        ConfigSaver.save(activity.getApplication());
        activity.finish();
    }
}
