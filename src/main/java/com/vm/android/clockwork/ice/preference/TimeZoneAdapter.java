/*
 * Fills the time zone spinner with the default CityLocation, then each zone from
 * TimeZones.getZones(), in that order.
 */
package com.vm.android.clockwork.ice.preference;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.vm.android.clockwork.ice.view.CityLocation;

import java.util.Iterator;

/**
 * Adaptador de zonas de tiempo.
 */
public final class TimeZoneAdapter extends ArrayAdapter {

	/**
	 * Constructor.
	 */
	public TimeZoneAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Must stay first: ClockSettingsChooser.setZone selects index 0 for an incomplete zone.
		add(CityLocation.getInstance());
		Iterator iter = TimeZones.getZones().iterator();
		while (iter.hasNext()) {
			CityLocation item = (CityLocation) iter.next();
			add(item);
		}
	}
}
