/*
 * Fetches one place's weather over HTTP and turns the JSON answer into a LocationRecord: a current
 * observation plus one observation for each listed day. Every failure, including a bad status or
 * malformed JSON, surfaces as IOException, which WeatherFetcher catches in order to fall back to
 * its store.
 */
package com.vm.source;

import com.vm.h.weather.DisplaySettings;
import com.vm.h.weather.LocationRecord;
import com.vm.h.weather.Observation;
import com.vm.h.weather.ObservationSource;
import com.vm.location.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * The weather service: GET {address}/weather?lat=..&lon=..&date=yyyy-MM-dd answers the current
 * observation and the following days. The address is the system property weather.address, this
 * machine by default.
 */
public final class Sources {
	private final String address;

	private Sources(String address) {
		this.address = address;
	}

	public static Sources getDefault() {
		// The property is read on each call, and each call makes a new instance.
		return new Sources(System.getProperty("weather.address", "http://localhost:8089"));
	}

	public final LocationRecord read(DisplaySettings settings) throws IOException {
		Location place = settings.getSource();
		// Locale.US keeps a decimal point whatever the device locale; %.4f rounds, so latitude
		// 48.856613 is sent as 48.8566.
		URL url = new URL(String.format(Locale.US, "%s/weather?lat=%.4f&lon=%.4f&date=%s", address,
				place.getLatitude(), place.getLongitude(), settings.getFormatter().format("yyyy-MM-dd")));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// Ten seconds each for connecting and for reading, so a silent service ends in a timeout
		// IOException instead of holding the worker.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("weather service answered " + connection.getResponseCode());
			}
			JSONObject json = new JSONObject(readAll(connection.getInputStream()));
			LocationRecord record = new LocationRecord(place);
			record.setCurrent(observation(json.getJSONObject("current")));
			JSONArray days = json.getJSONArray("days");
			for (int i = 0; i < days.length(); i++) {
				JSONObject day = days.getJSONObject(i);
				record.setDayCurrent(day.getString("date"), observation(day));
			}
			return record;
		} catch (JSONException e) {
			throw new IOException("bad weather answer", e);
		} finally {
			connection.disconnect();
		}
	}

	private static Observation observation(JSONObject json) throws JSONException {
		// Every field is required; a missing or non-numeric value throws JSONException.
		Observation obs = new Observation(new ObservationSource(json.getString("condition")));
		obs.setTemperature(json.getInt("temperature"));
		obs.setPressureHpa(json.getInt("pressure"));
		obs.setHumidity(json.getInt("humidity"));
		obs.markFetched();
		return obs;
	}

	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream; with a 4096-byte buffer it never returns
			// 0, so the loop stops only at the end.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
