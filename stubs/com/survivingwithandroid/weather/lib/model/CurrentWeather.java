/* Stand-in for WeatherLib's current weather model: a city's temperature (C) and condition. */
package com.survivingwithandroid.weather.lib.model;

public class CurrentWeather {
	private final City city;
	private final float temperature;
	private final String condition;

	public CurrentWeather(City city, float temperature, String condition) {
		this.city = city;
		this.temperature = temperature;
		this.condition = condition;
	}

	public City getCity() {
		return city;
	}

	public float getTemperature() {
		return temperature;
	}

	public String getCondition() {
		return condition;
	}
}
