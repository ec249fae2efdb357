/*
 * Handles the outcome of a city lookup for the automatic location. The first matching city's name
 * is broadcast as "set_automatic_value", and its name and id are saved as the location. An empty
 * result or any failure shows a message instead. The toast passed in is cancelled only on success.
 */
package app.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.theme.two.hearts.together.bicycleandweekend.CitySearchDialog;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class CitySearchResultListener implements WeatherClient.CityEventListener {
    final Toast toast;
    final Context context;
    final CitySearchDialog.CitySearchHost host;

    public CitySearchResultListener(CitySearchDialog.CitySearchHost host, Toast toast, Context context) {
        this.host = host;
        this.toast = toast;
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        // Only the first city is used, and a null or empty list saves nothing.
        if (cities != null && cities.size() > 0) {
            toast.cancel();
            Intent intent = new Intent("set_automatic_value").putExtra("value", cities.get(0).getName()).setPackage(context.getPackageName());
            // The broadcast goes out through the host's context, while the package name comes from
            // this listener's own context.
            host.getContext().sendBroadcast(intent);
            // The stored location is "name,id"; for example, a city named Rome with id 123 is
            // saved as "Rome,123".
            PrefsWriter.saveLocation(context.getContentResolver(), cities.get(0).getName() + "," + cities.get(0).getId());
        } else {
            CitySearchDialog.CitySearchHost.showMessage(context, R.string.weather_no_data);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        CitySearchDialog.CitySearchHost.showMessage(context, R.string.weather_no_data);
    }

    @Override
    public void onConnectionError(Throwable t) {
        CitySearchDialog.CitySearchHost.showMessage(context, R.string.weather_no_network);
    }
}
