package com.vm.android.clockwork.ice.preference;

import android.util.Log;

import com.vm.android.clockwork.ice.view.CityLocation;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * La configuración del reloj.
 */
public class ClockConfig {

	/**
	 * La etiqueta para el registro.
	 */
	private static final String TAG = "b";

	/**
	 * Lista de entradas del reloj. El tamaño de la lista es de 3.
	 */
	private List entries = new ArrayList();

	/**
	 * Constructor.
	 */
	public ClockConfig() {

		// Solo el primer reloj es visible
		ClockEntry entry = new ClockEntry();
		// The first entry keeps the defaults: visible, with seconds shown.
		this.entries.add(entry);

		entry = new ClockEntry();
		entry.setVisible(false);
		// The list always holds exactly three entries, so valid indexes are 0 to 2.
		this.entries.add(entry);

		entry = new ClockEntry();
		entry.setVisible(false);
		this.entries.add(entry);
	}

	/**
	 * Parsea una cadena con los datos del reloj.
	 * 
	 * @param configText la cadena de texto con los datos.
	 * @return la configuración del reloj.
	 */
	public static ClockConfig parse(String configText) {
		ClockConfig config = new ClockConfig();

		// With null input the defaults from the constructor are returned unchanged.
		if (configText != null) {
			try {
				JSONArray jsonArray = new JSONArray(configText);
				int numClocks = jsonArray.length();
				for (int i = 0; i < numClocks; i++) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					ClockEntry entry = config.getEntry(i);
					entry.setVisible(jsonObj.getBoolean("visible"));
					CityLocation zone = null; // time zone not found
					String zoneText = jsonObj.getString("timeZone");
					// The default label maps to the shared default instance; any other label is
					// looked up in the TimeZones list.
					if (!CityLocation.getInstance().getZoneLabel().equals(zoneText)) {
						Iterator iter = TimeZones.getZones().iterator();
						while (iter.hasNext()) {
							CityLocation zoneCandidate = (CityLocation) iter.next();
							if (zoneCandidate.getZoneLabel().equals(zoneText)) {
								zone = zoneCandidate;
								break;
							}
						}
					} else {
						zone = CityLocation.getInstance(); // Default time zone
					}

					// If no label matched, zone is still null, so this throws and parsing stops;
					// entries already read keep their values.
					entry.setZone(zone);
					entry.setLabel(jsonObj.getString("label"));
					// show_seconds is set only when this check on the key passes; otherwise the
					// entry keeps its default of true.
					if (jsonObj.has("show_seconds"))
					{
						entry.setShowSeconds(jsonObj.getBoolean("show_seconds"));
					}
				}
			} catch (JSONException e) {
				Log.e(TAG, "Json error parsing settings", e);
			} catch (InvalidParameterException e) {
				Log.e(TAG, "Invalid time zone in settings", e);
			}
		}

		return config;
	}

	/**
	 * Obtener las entradas del reloj.
	 * 
	 * @param index el índice de la entrada.
	 * @return la entrada del reloj.
	 */
	public final ClockEntry getEntry(int index) {
		return (ClockEntry) entries.get(index);
	}

	/**
	 * Obtener la representación de los datos del reloj en forma de secuencia.
	 * 
	 * @return la representación de los datos del reloj en forma de secuencia.
	 */
	@Override
	public String toString() {
		// Writes the same four keys that parse reads, so stored text can be read back into the
		// same three entries.
		JSONArray jsonArray = new JSONArray();

		try {
			for (Iterator i = entries.iterator(); i.hasNext();) {
				ClockEntry item = (ClockEntry) i.next();
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("visible", item.isVisible());
				jsonObject.put("timeZone", item.getZone().getZoneLabel());
				// The label written here is already cut to 15 characters by ClockEntry.getLabel.
				jsonObject.put("label", item.getLabel());
				jsonObject.put("show_seconds", item.isShowSeconds());
				jsonArray.put(jsonObject);
			}
		} catch (JSONException e) {
			// On failure it logs the error and still returns whatever entries were added before
			// it.
			Log.e(TAG, e.getMessage());
		}

		return jsonArray.toString();
	}

}
