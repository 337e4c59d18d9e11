/*
 * Immutable latitude and longitude, kept in the order given and with no range checks.
 */
package com.weather.daylight.geo;

public final class GeoPoint {
	private final double latitude;
	private final double longitude;

	public GeoPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}
}
