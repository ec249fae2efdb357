/*
 * Broadcast receiver tied to one WidgetConfigActivity: on a "set_automatic_value" intent it passes
 * the intent's "value" extra to that activity's static setter.
 */
package app.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.two.hearts.together.bicycleandweekend.WidgetConfigActivity;

public class AutomaticValueReceiver extends BroadcastReceiver {
    final WidgetConfigActivity activity;

    public AutomaticValueReceiver(WidgetConfigActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and a missing extra is passed on as null.
        if ("set_automatic_value".equals(intent.getAction()))
            WidgetConfigActivity.setAutomaticValue(activity, intent.getStringExtra("value"));
    }
}
