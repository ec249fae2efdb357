/*
 * Stand-in for the WeatherLib client (no registry serves it) and for the weather server behind
 * it: a small built-in table of cities, searched for real. Answers come on the caller's thread.
 */
package com.survivingwithandroid.weather.lib;

import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;
import com.survivingwithandroid.weather.lib.model.WeatherForecast;

import java.util.ArrayList;
import java.util.List;

public class WeatherClient {

	public interface WeatherClientListener {
		void onWeatherError(WeatherLibException wle);

		void onConnectionError(Throwable t);
	}

	public interface CityEventListener extends WeatherClientListener {
		void onCityListRetrieved(List<City> cities);
	}

	public interface WeatherEventListener extends WeatherClientListener {
		void onWeatherRetrieved(CurrentWeather weather);
	}

	public interface ForecastWeatherEventListener extends WeatherClientListener {
		void onWeatherRetrieved(WeatherForecast forecast);
	}

	/** id, name, latitude, longitude, temperature (C), condition, coming days (C). */
	private static final Object[][] CITIES = {
			{"2988507", "Paris", 48.85, 2.35, 12f, "Clouds", new float[]{11, 9, 14}},
			{"2950159", "Berlin", 52.52, 13.41, 6f, "Clear", new float[]{5, 4, 7}},
			{"2661552", "Bern", 46.95, 7.45, 4f, "Snow", new float[]{2, 3, 1}},
			{"3117735", "Madrid", 40.42, -3.70, 18f, "Clear", new float[]{19, 17, 20}},
	};

	public void searchCity(String query, CityEventListener listener) {
		List<City> cities = new ArrayList<City>();
		for (Object[] row : CITIES) {
			if (!query.isEmpty() && ((String) row[1]).regionMatches(true, 0, query, 0, query.length()))
				cities.add(new City((String) row[0], (String) row[1]));
		}
		listener.onCityListRetrieved(cities);
	}

	public void searchCityByLocation(double latitude, double longitude, CityEventListener listener) {
		Object[] nearest = CITIES[0];
		for (Object[] row : CITIES) {
			if (Math.hypot((Double) row[2] - latitude, (Double) row[3] - longitude)
					< Math.hypot((Double) nearest[2] - latitude, (Double) nearest[3] - longitude))
				nearest = row;
		}
		List<City> cities = new ArrayList<City>();
		cities.add(new City((String) nearest[0], (String) nearest[1]));
		listener.onCityListRetrieved(cities);
	}

	public void getCurrentCondition(String cityId, WeatherEventListener listener) {
		Object[] row = find(cityId, listener);
		if (row != null)
			listener.onWeatherRetrieved(new CurrentWeather(new City(cityId, (String) row[1]), (Float) row[4], (String) row[5]));
	}

	public void getForecastWeather(String cityId, ForecastWeatherEventListener listener) {
		Object[] row = find(cityId, listener);
		if (row != null)
			listener.onWeatherRetrieved(new WeatherForecast((float[]) row[6]));
	}

	private static Object[] find(String cityId, WeatherClientListener listener) {
		for (Object[] row : CITIES) {
			if (row[0].equals(cityId))
				return row;
		}
		listener.onWeatherError(new WeatherLibException("unknown city id " + cityId));
		return null;
	}
}
