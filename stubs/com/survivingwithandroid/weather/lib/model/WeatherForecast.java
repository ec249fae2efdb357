/* Stand-in for WeatherLib's forecast model: the temperature (C) of each coming day. */
package com.survivingwithandroid.weather.lib.model;

public class WeatherForecast {
	private final float[] dayTemperatures;

	public WeatherForecast(float[] dayTemperatures) {
		this.dayTemperatures = dayTemperatures;
	}

	public float[] getDayTemperatures() {
		return dayTemperatures;
	}
}
