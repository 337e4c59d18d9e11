/*
 * Mean, minimum and maximum for a month as floats; only the mean can be read back.
 */
package com.vm.h.weather;

import java.io.Serializable;

public final class MonthlyNormal implements Serializable {
	private float mean;
	private float min;
	private float max;

	public final float getMean() {
		return mean;
	}

	public final void setMean(float mean) {
		this.mean = mean;
	}

	public final void setMin(float min) {
		this.min = min;
	}

	public final void setMax(float max) {
		this.max = max;
	}
}
