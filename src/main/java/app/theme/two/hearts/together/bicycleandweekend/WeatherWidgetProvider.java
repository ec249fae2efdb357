/*
 * Renders the home-screen weather widget and relays widget lifecycle events. onUpdate starts
 * WeatherWidgetService, and enable or disable go to WidgetCounter. updateCity sends a
 * current-condition request and a forecast request, each with its own listener. buildViews reads
 * whatever WeatherCache and the static status hold and turns it into RemoteViews. pushViews
 * applies those views to every instance of this provider.
 */
package app.theme.two.hearts.together.bicycleandweekend;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import app.theme.weather.R;
import app.weather.widget.WeatherCache;
import app.weather.widget.WidgetCounter;
import app.weather.widget.WidgetForecastListener;
import app.weather.widget.WidgetWeatherListener;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public class WeatherWidgetProvider extends AppWidgetProvider {

	public enum WidgetUpdateStatus {
		SUCESSED, FAILED
	}

	/**
	 * The status is shared process-wide and starts as SUCESSED, so no failure text appears until
	 * setStatus reports FAILED. The test shows that a later successful refresh clears it again.
	 */
	private static WidgetUpdateStatus status = WidgetUpdateStatus.SUCESSED;

	public static void setStatus(WidgetUpdateStatus newStatus) {
		status = newStatus;
	}

	/**
	 * Both requests use the same city id and run independently; neither waits for the other.
	 */
	public static void updateCity(Context context, String cityId) {
		WeatherClient client = new WeatherClient();
		client.getCurrentCondition(cityId, new WidgetWeatherListener(context));
		client.getForecastWeather(cityId, new WidgetForecastListener(context));
	}

	public static RemoteViews buildViews(Context context) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);
		String unit = PreferenceManager.getDefaultSharedPreferences(context).getString("temp_unit", "C");
		CurrentWeather weather = WeatherCache.getInstance(context).getWeather();
		// When nothing is cached yet, the city, temperature and condition fields keep their layout
		// defaults.
		if (weather != null) {
			views.setTextViewText(R.id.widget_city, weather.getCity().getName());
			views.setTextViewText(R.id.widget_temp, formatTemperature(weather.getTemperature(), unit));
			views.setTextViewText(R.id.widget_condition, weather.getCondition());
		}
		WeatherForecast forecast = WeatherCache.getInstance(context).getForecast();
		if (forecast != null) {
			String days = "";
			// Each day is followed by two spaces, and trim removes the final pair. For example,
			// 11, 9 and 14 °C become "11°C  9°C  14°C".
			for (float temperature : forecast.getDayTemperatures())
				days += formatTemperature(temperature, unit) + "  ";
			views.setTextViewText(R.id.widget_forecast, days.trim());
		}
		// The status line is empty unless the last reported update failed.
		views.setTextViewText(R.id.widget_status,
				status == WidgetUpdateStatus.FAILED ? context.getString(R.string.widget_update_failed) : "");
		// A tap anywhere on the widget root opens PromptActivity.
		views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0,
				new Intent(context, PromptActivity.class), PendingIntent.FLAG_IMMUTABLE));
		return views;
	}

	/**
	 * The input is Celsius. For "F" it converts and then rounds: 3.9 °C gives 3.9*9/5+32 = 39.02,
	 * which prints as "39°F". Any other unit string prints the Celsius value unchanged, followed
	 * by that unit.
	 */
	private static String formatTemperature(float celsius, String unit) {
		float value = "F".equals(unit) ? celsius * 9 / 5 + 32 : celsius;
		return Math.round(value) + "°" + unit;
	}

	public static void pushViews(Context context, RemoteViews views) {
		// The ComponentName addresses every widget of this provider, so all instances receive the
		// same views.
		AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WeatherWidgetProvider.class), views);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		context.startService(new Intent(context, WeatherWidgetService.class));
	}

	@Override
	public void onEnabled(Context context) {
		WidgetCounter.onWidgetEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		WidgetCounter.onWidgetDisabled(context);
	}
}
