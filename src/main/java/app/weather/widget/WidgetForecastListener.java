/*
 * Receives the forecast requested for the widget. A result is stored in WeatherCache, the status
 * is set to succeeded, and the widget views are rebuilt and pushed. A library or connection error
 * sets the status to failed and pushes rebuilt views as well.
 */
package app.weather.widget;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public final class WidgetForecastListener implements WeatherClient.ForecastWeatherEventListener {
    final Context context;

    public WidgetForecastListener(Context context) {
        this.context = context;
    }

    @Override
    public void onWeatherRetrieved(WeatherForecast forecast) {
        // The forecast is cached before the status is set and before the views are rebuilt.
        WeatherCache.getInstance(context).storeForecast(forecast);
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.WidgetUpdateStatus.SUCESSED);
        RemoteViews views = WeatherWidgetProvider.buildViews(context);
        WeatherWidgetProvider.pushViews(context, views);
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        // Nothing is cached on error; only the status differs from the success path.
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
