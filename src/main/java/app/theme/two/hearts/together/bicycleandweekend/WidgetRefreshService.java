/*
 * Short-lived service that runs one widget refresh on a new thread and then stops itself.
 * WidgetUpdateTask reads the stored location. A "name,id" value goes straight to
 * WeatherWidgetProvider.updateCity with the part after the last comma. A value without a comma is
 * first searched by name, and the result goes to WidgetCityListener.
 */
package app.theme.two.hearts.together.bicycleandweekend;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import app.weather.widget.WidgetCityListener;
import app.weather.widget.WidgetRefreshRunnable;

import com.survivingwithandroid.weather.lib.WeatherClient;

public class WidgetRefreshService extends Service {

	public static class WidgetUpdateTask {
		final Context context;

		public WidgetUpdateTask(Context context) {
			this.context = context;
		}

		public static void doUpdate(WidgetUpdateTask task) {
			String location = PreferenceManager.getDefaultSharedPreferences(task.context).getString("location", "");
			int comma = location.lastIndexOf(',');
			// "Bern,2661552" yields the id "2661552". "bern", or the empty default, has no comma
			// and goes to the name search.
			if (comma >= 0)
				WeatherWidgetProvider.updateCity(task.context, location.substring(comma + 1));
			else
				new WeatherClient().searchCity(location, new WidgetCityListener(task.context));
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Refresh work runs off the main thread. Uses the application context so the task does not
		// hold this short-lived service.
		new Thread(new WidgetRefreshRunnable(new WidgetUpdateTask(getApplicationContext()))).start();
		// stopSelf(startId) stops only if no newer start request has arrived. The thread started
		// above keeps running regardless, and START_NOT_STICKY means a killed service is not
		// restarted.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
