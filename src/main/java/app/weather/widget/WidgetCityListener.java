/*
 * Handles the city lookup made during a widget update. A non-empty result continues with the first
 * city's id through updateCity. An empty result, a library error or a connection error rebuilds
 * the widget views and pushes them. The status is set to succeeded for results and to failed for
 * errors.
 */
package app.weather.widget;

import android.content.Context;
import android.widget.RemoteViews;

import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetProvider;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public final class WidgetCityListener implements WeatherClient.CityEventListener {
    final Context context;

    public WidgetCityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // The status is set before the branch, so a null or empty list still counts as succeeded.
        WeatherWidgetProvider.setStatus(WeatherWidgetProvider.WidgetUpdateStatus.SUCESSED);
        if (cities != null && cities.size() > 0) {
            // Only the first match is used.
            WeatherWidgetProvider.updateCity(context, cities.get(0).getId());
        } else {
            RemoteViews views = WeatherWidgetProvider.buildViews(context);
            WeatherWidgetProvider.pushViews(context, views);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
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
