/*
 * Receives the current weather requested for the widget. A result sets the status to succeeded, is
 * stored in WeatherCache, and the views are rebuilt and pushed. Library and connection errors set
 * the status to failed and push rebuilt views.
 */
package app.weather.widget;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public final class WidgetWeatherListener implements WeatherClient.WeatherEventListener {
    final Context context;

    public WidgetWeatherListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(CurrentWeather currentWeather) {
        // Here the status is set before the weather is cached, the reverse of the forecast
        // listener's order.
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.WidgetUpdateStatus.SUCESSED);
        WeatherCache.getInstance(context).storeWeather(currentWeather);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        // Nothing is pushed when buildViews returns null.
        if (views != null) {
            WeatherWidgetProvider.pushViews(context, views);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        // No weather is cached on error.
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.WidgetUpdateStatus.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.pushViews(context, views);
    }

    @Override
    public void onConnectionError(Throwable t) {
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.WidgetUpdateStatus.FAILED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.pushViews(context, views);
    }
}
