package com.vm.android.clockwork.ice.preference;

import com.vm.android.clockwork.ice.view.CityLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lista de zonas de tiempo.
 */
public final class TimeZones {

	/**
	 * La lista de elementos.
	 */
	private static List zones;

	/**
	 * Obtener el desfase horario.
	 * 
	 * @param offset el desfase horario en milisegundos.
	 * @param daylight si se usa el método de días de luz.
	 * @return el desfase horario.
	 */
	private static String formatOffset(int offset, boolean daylight) {
		StringBuilder sb = new StringBuilder();
		sb.append("GMT");
		sb.append((offset < 0) ? "-" : "+");
		int value = Math.abs(offset);
		// Whole hours, then the leftover minutes without zero padding: -12600000 gives "GMT-3:30
		// no DST", and 3600000 gives "GMT+1:0".
		sb.append(value / 3600000);
		sb.append(":");
		sb.append((value % 3600000) / 60000);
		sb.append(" ");
		sb.append(daylight ? "DST" : "no DST");
		return sb.toString();
	}

	/**
	 * Unir los nombres de las zonas de tiempo.
	 * 
	 * @return los nombres de las zonas de tiempo separados por comas.
	 */
	private static String joinNames(List zoneNames) {
		StringBuilder sb = new StringBuilder();
		Iterator iter = zoneNames.iterator();
		while (iter.hasNext()) {
			String zoneName = (String) iter.next();
			// A separator goes before every name except the first.
			if (sb.length() > 0) {
				sb.append(", ");
			}

			sb.append(zoneName);
		}
		return sb.toString();
	}

	/**
	 * Obtener la lista de zonas de tiempo.
	 * 
	 * @return la lista de zonas de tiempo.
	 */
	public static synchronized List getZones() {
		// Built once and cached for later calls; the method is synchronized so two threads cannot
		// both build the list.
		if (zones == null) {
			zones = new ArrayList();
			TimeZone startZone = TimeZone.getTimeZone("GMT-11:00");
			TimeZone lastZone = TimeZone.getTimeZone("GMT+13:00");

			int startOffset = startZone.getRawOffset();
			int lastOffset = lastZone.getRawOffset();
			List dstZoneNames = new ArrayList();
			List stdZoneNames = new ArrayList();

			// Steps in 15-minute raw offsets from GMT-11:00 to GMT+13:00, so offsets such as +5:45
			// are covered.
			for (int i = startOffset; i <= lastOffset; i += (15 * 60 * 1000)) {
				String[] zoneIds = TimeZone.getAvailableIDs(i);

				if (zoneIds.length > 0) {
					// The name lists are reused across offsets and must be emptied before each
					// one.
					dstZoneNames.clear();
					stdZoneNames.clear();

					TimeZone dstZone = null;
					TimeZone stdZone = null;
					for (int k = 0; k < zoneIds.length; k++) {
						String zoneId = zoneIds[k];
						TimeZone zone = TimeZone.getTimeZone(zoneId);

						// Zones at one offset are split by whether they use daylight time, giving
						// up to two items per offset.
						if (zone.useDaylightTime()) {
							dstZone = zone;
							addZoneName(zone, dstZoneNames);
						} else {
							stdZone = zone;
							addZoneName(zone, stdZoneNames);
						}
					}

					if (dstZone != null) {
						// The last zone found in its group stands in for the whole group.
						CityLocation item = new CityLocation(dstZone, formatOffset(i, true), joinNames(dstZoneNames));

						zones.add(item);
					}

					if (stdZone != null) {
						CityLocation item = new CityLocation(stdZone, formatOffset(i, false), joinNames(stdZoneNames));

						zones.add(item);
					}
				}
			}
		}
		return zones;
	}

	/**
	 * Agregar el nombre de la zona de tiempo.
	 * 
	 * @param zone la zona de tiempo.
	 * @param names la colección de nombres.
	 */
	private static void addZoneName(TimeZone zone, List names) {
		String name = zone.getDisplayName(Locale.US);
		// Names that contain GMT are skipped and never listed.
		if (!name.contains("GMT")) {
			// Strip the continent:
			if (name.contains("/")) {
				int idx = name.lastIndexOf("/");
				// Keeps the text from the last '/' on.
				name = name.substring(idx);
			}

			if (name.contains(" Time")) {
				// For example, "Pacific Standard Time" becomes "Pacific" after this step and the
				// next one.
				name = name.replaceAll(" Time", "");
			}

			if (name.contains(" Standard")) {
				name = name.replaceAll(" Standard", "");
			}

			// Duplicate names are dropped, so several IDs sharing one display name are listed
			// once.
			if (!names.contains(name))
				names.add(name);
		}
	}
}
