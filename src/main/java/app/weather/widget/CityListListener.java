/*
 * Weather-library callback that fills the city search dialog's list: each retrieved result set
 * replaces the adapter's contents and triggers a redraw.
 */
package app.weather.widget;

import app.theme.two.hearts.together.bicycleandweekend.CitySearchDialog;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class CityListListener implements WeatherClient.CityEventListener {

    final CitySearchDialog dialog;

    public CityListListener(CitySearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // Clearing first means the list shows only the latest result set rather than piling up
        // results across searches.
        CitySearchDialog.getAdapter(dialog).clear();
        CitySearchDialog.getAdapter(dialog).addAll(cities);
        CitySearchDialog.getAdapter(dialog).notifyDataSetChanged();
    }

    /**
     * Errors leave the current list as it is.
     */
    @Override
    public void onWeatherError(WeatherLibException wle) {
    }

    @Override
    public void onConnectionError(Throwable t) {
    }
}
