/*
 * Holds, for the whole process, the latest current weather and forecast. getInstance ignores its
 * context and always returns the same instance. The fields are volatile, so a value stored by one
 * thread is visible to a later read on another. The two fields are set independently, so a reader
 * may see weather and forecast from different refreshes.
 */
package app.weather.widget;

import android.content.Context;

import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

public class WeatherCache {
	private static final WeatherCache INSTANCE = new WeatherCache();
	private volatile CurrentWeather weather;
	private volatile WeatherForecast forecast;

	public static WeatherCache getInstance(Context context) {
		return INSTANCE;
	}

	public void storeWeather(CurrentWeather weather) {
		this.weather = weather;
	}

	public void storeForecast(WeatherForecast forecast) {
		this.forecast = forecast;
	}

	public CurrentWeather getWeather() {
		return weather;
	}

	public WeatherForecast getForecast() {
		return forecast;
	}
}
