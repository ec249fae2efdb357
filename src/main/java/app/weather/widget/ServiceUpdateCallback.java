/*
 * Value-less callback that calls WeatherWidgetService.update for its service each time onUpdate
 * fires.
 */
package app.weather.widget;

import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetService;

public class ServiceUpdateCallback implements VoidCallbackHost.VoidCallback {
    final WeatherWidgetService service;

    public ServiceUpdateCallback(WeatherWidgetService service) {
        this.service = service;
    }

    @Override
    public void onUpdate() {
        WeatherWidgetService.update(service);
    }
}
