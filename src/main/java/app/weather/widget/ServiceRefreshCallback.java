/*
 * Callback that calls WeatherWidgetService.update each time the watched integer changes; the new
 * value itself is not used.
 */
package app.weather.widget;

import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetService;

public class ServiceRefreshCallback implements IntCallbackHost.IntCallback {
    final WeatherWidgetService service;

    public ServiceRefreshCallback(WeatherWidgetService service) {
        this.service = service;
    }

    @Override
    public void onChanged(int refresh) {
        WeatherWidgetService.update(service);
    }
}
