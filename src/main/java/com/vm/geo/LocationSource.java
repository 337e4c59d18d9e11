package com.vm.geo;

/**
 * Where the location comes from: getLocation gives the fix known so far (null before the first)
 * and may start asking for one.
 */
public interface LocationSource {
	GeoLocation getLocation();

	void addListener(LocationListener listener);

	void stopUpdates();

	void destroy();
}
