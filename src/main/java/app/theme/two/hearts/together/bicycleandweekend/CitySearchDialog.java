/*
 * Activity for picking a city. On creation it wires a query field that watches typing and a result
 * list backed by CityAdapter, plus a SearchHandler. It then starts a search for the city nearest
 * the device's last known location. Nothing has been typed at that point. The static accessors
 * take the dialog as an argument and expose its adapter, handler, client search and selection flag
 * to the listener classes it constructs with itself.
 */
package app.theme.two.hearts.together.bicycleandweekend;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import app.theme.weather.R;
import app.weather.widget.CityItemClickListener;
import app.weather.widget.CitySearchResultListener;
import app.weather.widget.CitySearchWatcher;
import app.weather.widget.CityListListener;
import app.weather.widget.SearchHandler;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.model.City;

public class CitySearchDialog extends Activity {
	private final WeatherClient client = new WeatherClient();
	private CityAdapter adapter;
	private SearchHandler handler;
	private boolean citySelected;

	public static class CityAdapter extends ArrayAdapter<City> {
		CityAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_1);
		}

		/**
		 * Builds the stored location form "name,id", for example "Bern,2661552".
		 * WeatherLocationPreference.getSummary and WidgetRefreshService split this form on its
		 * last comma.
		 */
		public String getValue(int position) {
			return getItem(position).getName() + "," + getItem(position).getId();
		}
	}

	public static class CitySearchHost {
		final Context context;

		CitySearchHost(Context context) {
			this.context = context;
		}

		public Context getContext() {
			return context;
		}

		public static void showMessage(Context context, int resId) {
			Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
		}

		/**
		 * Tries the network provider's cached fix first, then the passive one. No fresh fix is
		 * requested. When both are null, a short no-data message is shown and no search is made.
		 */
		void searchNearby(WeatherClient client) {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location == null)
				location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
			if (location == null) {
				showMessage(context, R.string.weather_no_data);
				return;
			}
			// The long "searching" toast is kept and handed to the result listener together with
			// this host and its context.
			Toast toast = Toast.makeText(context, R.string.weather_searching, Toast.LENGTH_LONG);
			toast.show();
			client.searchCityByLocation(location.getLatitude(), location.getLongitude(), new CitySearchResultListener(this, toast, context));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_search);
		adapter = new CityAdapter(this);
		handler = new SearchHandler(this);
		((EditText) findViewById(R.id.city_query)).addTextChangedListener(new CitySearchWatcher(this));
		ListView list = findViewById(R.id.city_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new CityItemClickListener(this));
		new CitySearchHost(this).searchNearby(client);
	}

	public static CityAdapter getAdapter(CitySearchDialog dialog) {
		return dialog.adapter;
	}

	public static SearchHandler getHandler(CitySearchDialog dialog) {
		return dialog.handler;
	}

	/**
	 * Each call sends a new request to the client with a new CityListListener, so every query
	 * typed produces its own request.
	 */
	public static void search(CitySearchDialog dialog, String query) {
		dialog.client.searchCity(query, new CityListListener(dialog));
	}

	public static void setCitySelected(CitySearchDialog dialog, boolean selected) {
		dialog.citySelected = selected;
	}
}
