/* Stand-in for WeatherLib's city model: the id and name that the weather server knows. */
package com.survivingwithandroid.weather.lib.model;

public class City {
	private final String id;
	private final String name;

	public City(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
