/*
 * An immutable latitude and longitude pair with value equality, so fixes can serve as map keys.
 */
package com.vm.geo;

import com.vm.location.Location;

/**
 * A location fix; equal fixes make equal weather requests.
 */
public final class GeoLocation implements Location {
	private final double latitude;
	private final double longitude;

	public GeoLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public final double getLatitude() {
		return latitude;
	}

	@Override
	public final double getLongitude() {
		return longitude;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof GeoLocation)) {
			return false;
		}
		GeoLocation other = (GeoLocation) obj;
		// Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, which keeps equals
		// consistent with Double.hashCode below.
		return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public final int hashCode() {
		// The factor 31 makes swapped values usually hash differently.
		return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
	}

	@Override
	public final String toString() {
		// For example, 48.5 and 2.25 give "48.5,2.25".
		return latitude + "," + longitude;
	}
}
