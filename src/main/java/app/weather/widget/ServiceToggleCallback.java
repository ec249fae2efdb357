/*
 * Reacts to a boolean switch for the weather service: true starts the service and then runs an
 * update, and false calls handleInactive.
 */
package app.weather.widget;

import app.theme.two.hearts.together.bicycleandweekend.WeatherWidgetService;

public class ServiceToggleCallback implements BooleanCallbackHost.BooleanCallback {
    final WeatherWidgetService service;

    public ServiceToggleCallback(WeatherWidgetService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(boolean state) {
        if (state) {
            // Start is called before update, so the update runs after the service has started.
            WeatherWidgetService.start(service);
            WeatherWidgetService.update(service);
        } else {
            WeatherWidgetService.handleInactive(service);
        }
    }
}
