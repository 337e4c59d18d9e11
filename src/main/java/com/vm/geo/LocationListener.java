/*
 * Receives each new fix from LocationBase, on the thread that reports it.
 */
package com.vm.geo;

public interface LocationListener {
	void onLocationChanged(GeoLocation location);
}
