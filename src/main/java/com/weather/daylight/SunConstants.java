package com.weather.daylight;

import com.luckycatlabs.sunrisesunset.Zenith;

public final class SunConstants {

	/**
	 * The official zenith, 90 degrees 50 minutes: the sun's upper edge at the horizon.
	 */
	public static final Zenith ZENITH = Zenith.OFFICIAL;

	private SunConstants() {
	}
}
