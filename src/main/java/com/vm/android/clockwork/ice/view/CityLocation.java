/*
 * Pairs a time zone with a city and region. When the city or region is missing, it falls back to
 * the device's default zone and a default-location string. Equality and hashing both go through
 * the zone label.
 */
package com.vm.android.clockwork.ice.view;

import com.vm.android.clockwork.ice.StringResIds;
import com.vm.android.wallpaper.WallpaperApplication;

import java.util.TimeZone;

public final class CityLocation {
	
	/**
	 * Lazily created shared instance whose city and region are null, so it always counts as
	 * incomplete.
	 */
	private static CityLocation instance;
	private TimeZone timeZone;
	private String city;
	private String region;
	private String label;
	
	private CityLocation() {
		// Empty
	}
	
	public CityLocation(final TimeZone timeZone, final String city, final String region){
		this.timeZone = timeZone;
		this.city = city;
		this.region = region;
	}
	
	public static CityLocation getInstance(){
		if(instance == null){
			instance = new CityLocation();
		}
		return instance;
	}
	
	public String getZoneLabel(){
		// The label is the city joined with "true" or "false" from useDaylightTime, so two zones
		// with the same city and daylight flag match.
		return isIncomplete()?
				"-" : (city + timeZone.useDaylightTime());
	}
	
	public boolean isIncomplete(){
		return city == null || region == null;
	}
	
	public TimeZone getTimeZone(){
		return isIncomplete()? TimeZone.getDefault() : timeZone;
	}

	@Override
	public boolean equals(Object rhs) {
		if(rhs == null || ! (rhs instanceof CityLocation)){
			return false;
		}
		// Any two incomplete locations both give "-" and so compare equal.
		return ((CityLocation)rhs).getZoneLabel().equals(getZoneLabel());
	}

	@Override
	public int hashCode() {
		return getZoneLabel().hashCode();
	}

	@Override
	public String toString() {
		if(isIncomplete()){
			return WallpaperApplication.getInstance().getString(StringResIds.defaultLocation);
		}
		// The label is built once and cached, since city and region are only set in the
		// constructor.
		if(label == null){
			label = city + " (" + region + ")";
		}
		return label;
	}
}
