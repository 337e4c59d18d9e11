package com.vm.data;

/**
 * Marks the weather model's records.
 */
public interface WeatherData {
}
