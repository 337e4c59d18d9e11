/*
 * Runs each fetch on one worker thread. A fetch reads from the source and stores the record on
 * success, or falls back to the store on IOException, then posts the record to the main thread. A
 * generation counter ties each delivery to its request: fetch and pause both advance it, and only
 * a result whose number is still current reaches the listeners.
 */
package com.vm.forecast;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vm.h.weather.DisplaySettings;
import com.vm.h.weather.LocationRecord;
import com.vm.source.Sources;
import com.vm.store.Stores;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the weather from the source on a worker thread and keeps each record in the store; when
 * the source cannot answer, the store answers the same request. Listeners hear on the main thread.
 */
public final class WeatherFetcher implements WeatherProvider {
	private static final String TAG = "WeatherFetcher";
	private final Sources source;
	private final Stores store;
	private final List<WeatherListener> listeners = new CopyOnWriteArrayList<WeatherListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	/**
	 * Example: fetch A takes 1 and fetch B takes 2; A's result arrives carrying 1 and is dropped,
	 * while B's is delivered.
	 */
	private volatile int generation;

	public WeatherFetcher(Sources source, Stores store) {
		this.source = source;
		this.store = store;
	}

	@Override
	public final void fetch(final DisplaySettings settings) {
		final int request = ++generation;
		worker.execute(new Runnable() {
			@Override
			public void run() {
				LocationRecord record;
				try {
					record = source.read(settings);
					store.put(settings, record);
				} catch (IOException e) {
					Log.w(TAG, "weather source failed, answering from the store", e);
					// Null when nothing was stored for an equal request, and the listeners then
					// receive null.
					record = store.get(settings);
				}
				final LocationRecord result = record;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (request == generation) {
							for (WeatherListener listener : listeners) {
								listener.onWeatherChanged(result);
							}
						}
					}
				});
			}
		});
	}

	@Override
	public final void addListener(WeatherListener listener) {
		listeners.add(listener);
	}

	@Override
	public final void pause() {
		generation++;
	}

	@Override
	public final void destroy() {
		pause();
		listeners.clear();
		// Interrupts a running read, and the executor then accepts no more tasks.
		worker.shutdownNow();
	}
}
