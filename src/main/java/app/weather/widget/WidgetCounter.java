/*
 * Counts enabled widgets in a static field and stops the weather service when the count drops to
 * zero or below.
 */
package app.weather.widget;

import android.content.Context;
import android.util.Log;

import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetService;

public class WidgetCounter {
    private static int count = 0;

    public static void onWidgetEnabled(Context context) {
        count++;
        Log.i("mgMcService", "onWidgetEnabled count: " + count);
    }

    public static void onWidgetDisabled(Context context) {
        count--;
        Log.i("mgMcService", "onWidgetDisabled count: " + count);
        // The count is clamped, so an extra disable, such as 0 going to -1, resets it to 0 and
        // calls stop again.
        if (count <= 0) {
            count = 0;
            WeatherWidgetService.stop(context);
        }
    }
}
