/* Stand-in for WeatherLib's error type: a failed weather or city request. */
package com.survivingwithandroid.weather.lib.exception;

public class WeatherLibException extends Exception {
	public WeatherLibException(String message) {
		super(message);
	}
}
