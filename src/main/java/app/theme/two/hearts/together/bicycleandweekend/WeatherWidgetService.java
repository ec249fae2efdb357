/*
 * Long-running service that keeps the widget refresh schedule. Each update starts
 * WidgetRefreshService. When the service is active and sync_frequency is positive, update also
 * sets one alarm whose PendingIntent restarts this service, which calls update again, so the cycle
 * repeats. onCreate registers listeners for sync_frequency, for location and temp_unit, and for
 * screen on and off. onDestroy removes all three and cancels the alarm. The active flag gates
 * rescheduling: handleInactive clears it and cancels the pending alarm, and start sets it again.
 */
package app.theme.two.hearts.together.bicycleandweekend;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.weather.widget.BooleanCallbackHost;
import app.weather.widget.IntCallbackHost;
import app.weather.widget.ServiceRefreshCallback;
import app.weather.widget.ServiceToggleCallback;
import app.weather.widget.ServiceUpdateCallback;
import app.weather.widget.VoidCallbackHost;

public class WeatherWidgetService extends Service {
	private boolean active = true;
	private IntCallbackHost refreshHost;
	private VoidCallbackHost updateHost;
	private BooleanCallbackHost toggleHost;

	public static void stop(Context context) {
		context.stopService(new Intent(context, WeatherWidgetService.class));
	}

	public static void update(WeatherWidgetService service) {
		service.startService(new Intent(service, WidgetRefreshService.class));
		// The frequency is stored as a string of minutes. The default "-1", and any value of 0 or
		// less, schedules nothing. A non-numeric value throws NumberFormatException.
		int minutes = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(service).getString("sync_frequency", "-1"));
		// set() is one-shot, and ELAPSED_REALTIME does not wake the device. The multiplication is
		// done in long: 30 minutes gives 30 * 60000 = 1,800,000 ms from now.
		if (service.active && minutes > 0) {
			((AlarmManager) service.getSystemService(ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME,
					SystemClock.elapsedRealtime() + minutes * 60000L, service.getNextUpdate());
		}
	}

	public static void start(WeatherWidgetService service) {
		service.active = true;
	}

	public static void handleInactive(WeatherWidgetService service) {
		// Cancelling matches the PendingIntent built by getNextUpdate, so an alarm set earlier is
		// removed even though a new PendingIntent object is created here.
		service.active = false;
		((AlarmManager) service.getSystemService(ALARM_SERVICE)).cancel(service.getNextUpdate());
	}

	private PendingIntent getNextUpdate() {
		// Uses the same component, request code 0 and no extras every time, so the intents compare
		// equal. A new set() then replaces the earlier alarm rather than adding a second one, and
		// cancel() finds it.
		return PendingIntent.getService(this, 0, new Intent(this, WeatherWidgetService.class), PendingIntent.FLAG_IMMUTABLE);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		refreshHost = new IntCallbackHost(this, "sync_frequency", new ServiceRefreshCallback(this));
		updateHost = new VoidCallbackHost(this, new ServiceUpdateCallback(this), "location", "temp_unit");
		toggleHost = new BooleanCallbackHost(new ServiceToggleCallback(this));
		refreshHost.register();
		updateHost.register();
		toggleHost.register(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		update(this);
		// START_STICKY asks the system to recreate the service if it is killed, which keeps the
		// listeners registered.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handleInactive(this);
		refreshHost.unregister();
		updateHost.unregister();
		toggleHost.unregister(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
