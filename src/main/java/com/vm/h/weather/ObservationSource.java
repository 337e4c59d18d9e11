package com.vm.h.weather;

import java.io.Serializable;

/**
 * The condition as the weather service words it.
 */
public final class ObservationSource implements Serializable {
	private final String code;

	public ObservationSource(String code) {
		this.code = code;
	}

	public final String getCode() {
		return code;
	}
}
