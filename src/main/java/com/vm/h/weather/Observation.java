/*
 * Mutable record of one weather reading: condition, temperature, high temperature, wind, pressure
 * in two forms, humidity, cloud cover, precipitation, UV index, source and fetch time. It starts
 * either from a condition and temperature or from an ObservationSource. Both paths set slotHours
 * to 6, offset to 0 and fetchedAt to 0. fetchedAt changes only through markFetched, and
 * DaySummary.findLatest compares these values, so an unfetched observation counts as fetched at
 * time zero.
 */
package com.vm.h.weather;

import java.io.Serializable;

public class Observation implements Serializable {
	private int windSpeed;
	/**
	 * A float set separately from the int pressureHpa; nothing here keeps the two in step.
	 */
	private float pressure;
	private int highTemperature;
	private int slotHours;
	private int pressureHpa;
	private int humidity;
	private int windDirection;
	private int cloudCover;
	private int precipitation;
	private int uvIndex;
	private WeatherCondition condition;
	private int temperature;
	private boolean alerted;
	private int offset;
	private ObservationSource source;
	private long fetchedAt;

	/**
	 * Reached only through the condition-and-temperature constructor; source stays null on that
	 * path.
	 */
	private Observation(WeatherCondition condition) {
		slotHours = 6;
		alerted = false;
		offset = 0;
		fetchedAt = 0L;
		this.condition = condition;
	}

	public Observation(WeatherCondition condition, int temperature) {
		this(condition);
		this.temperature = temperature;
	}

	/**
	 * On this path condition stays null and temperature stays 0.
	 */
	public Observation(ObservationSource source) {
		// Sets the same defaults as the private constructor, which this one does not call.
		slotHours = 6;
		alerted = false;
		offset = 0;
		fetchedAt = 0L;
		this.source = source;
	}

	public final void setPressure(float pressure) {
		this.pressure = pressure;
	}

	public final void setUvIndex(int uvIndex) {
		this.uvIndex = uvIndex;
	}

	public final void setWindSpeed(int windSpeed) {
		this.windSpeed = windSpeed;
	}

	public final void markFetched() {
		// Wall-clock milliseconds; a gap over 60000 lets DaySummary.findLatest prefer a later
		// hour's observation.
		this.fetchedAt = System.currentTimeMillis();
	}

	public final void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	public final long getFetchedAt() {
		return fetchedAt;
	}

	public final void setHighTemperature(int highTemperature) {
		this.highTemperature = highTemperature;
	}

	public final WeatherCondition getCondition() {
		return condition;
	}

	public final void setPressureHpa(int pressureHpa) {
		this.pressureHpa = pressureHpa;
	}

	public final ObservationSource getSource() {
		return source;
	}

	public final void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	public final int getWindSpeed() {
		return windSpeed;
	}

	public final void setSlotHours(int slotHours) {
		this.slotHours = slotHours;
	}

	public final int getTemperature() {
		return temperature;
	}

	public final void setWindDirection(int windDirection) {
		this.windDirection = windDirection;
	}

	public final int getPressureHpa() {
		return pressureHpa;
	}

	public final void setCloudCover(int cloudCover) {
		this.cloudCover = cloudCover;
	}

	public final int getHumidity() {
		return humidity;
	}

	public final void setPrecipitation(int precipitation) {
		this.precipitation = precipitation;
	}

	public final int getSlotHours() {
		return slotHours;
	}

	public final void setOffset(int offset) {
		this.offset = offset;
	}

	public final int getCloudCover() {
		return cloudCover;
	}
}
