package com.vm.geo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of a location source and tells them each new fix; destroy drops them.
 */
public abstract class LocationBase implements LocationSource {
	private final List<LocationListener> listeners = new CopyOnWriteArrayList<LocationListener>();

	@Override
	public final void addListener(LocationListener listener) {
		listeners.add(listener);
	}

	public final void notifyLocationChanged(GeoLocation location) {
		for (LocationListener listener : listeners) {
			listener.onLocationChanged(location);
		}
	}

	@Override
	public void destroy() {
		listeners.clear();
	}
}
