package com.vm.location;

import java.io.Serializable;

/**
 * A place on Earth, in degrees.
 */
public interface Location extends Serializable {
	double getLatitude();

	double getLongitude();
}
