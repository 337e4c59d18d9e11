/*
 * Abstract wallpaper service that renders a ClockScene and feeds it location-based weather and day
 * or night state. The constructor builds the hourly refresh handler, the subclass's texture
 * provider and the scene. onCreateResources loads the textures, createWallpaperScene hands the
 * scene over, and onSceneReady wires the time-change receiver, the location provider and the
 * weather fetcher, with this service listening to both. A location fix rebuilds the daylight
 * calculator and may request weather, and onWeatherChanged caches the current observation plus up
 * to two daily forecasts and pushes them to the scene. Preference changes reconfigure the scene,
 * and the weather key or a permission grant re-runs refreshWeather.
 */
package com.vm.android.clockwork.ice;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.vm.android.clockwork.ice.preference.ClockConfig;
import com.vm.android.clockwork.ice.preference.GearSpeedSettings;
import com.vm.android.util.DateFormatter;
import com.vm.android.location.LocationProvider;
import com.vm.android.settings.SettingsUtil;
import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.android.wallpaper.WallpaperScene;
import com.vm.android.weather.mapping.WeatherCodes;
import com.vm.android.weather.settings.WeatherSettings;
import com.vm.forecast.WeatherFetcher;
import com.vm.forecast.WeatherListener;
import com.vm.forecast.WeatherProvider;
import com.vm.h.weather.DaySummary;
import com.vm.h.weather.DatedObservation;
import com.vm.h.weather.DisplaySettings;
import com.vm.h.weather.LocationRecord;
import com.vm.h.weather.Observation;
import com.vm.geo.GeoLocation;
import com.vm.geo.LocationListener;
import com.vm.geo.LocationSource;
import com.vm.source.Sources;
import com.vm.store.Stores;
import com.vm.time.Clock;
import com.vm.time.SystemClock;
import com.vm.time.TimeZoneSource;
import com.weather.daylight.DaylightCalculator;
import com.weather.daylight.geo.GeoPoint;

import java.util.TimeZone;

abstract public class IceClockworkWallpaperService extends Gles2WallpaperService
		implements RefreshListener, LocationListener, WeatherListener, ResourceKeys {
    private TimeChangeReceiver timeChangeReceiver;

    /**
     * Slot i holds the forecast for i + 1 days ahead. A slot stays null until onWeatherChanged
     * finds that day, and it keeps its old value when a later result lacks that day.
     */
    private DatedObservation[] forecasts = new DatedObservation[2];
	private Observation currentWeather;
    private org.andengine.b.b.d hourlyRefreshHandler;

    private LocationSource locationProvider;
    private DaylightCalculator sunCalculator;

    private WeatherProvider weatherProvider;
	/**
	 * Replaced whenever the weather key changes; the default's toString seeds that preference in
	 * loadDefaults.
	 */
	protected WeatherSettings settings = new WeatherSettings();
    private TextureProvider textureProvider;
    private ClockScene clockScene;

	long millisSinceWeatherRequest = 0;

	protected IceClockworkWallpaperService() {
		super();
        
        hourlyRefreshHandler= new HourlyRefreshHandler(this);
		// Called from the constructor, so a subclass's own fields are not yet initialised when
		// createTextureProvider runs.
		textureProvider = createTextureProvider();
        clockScene = new ClockScene(this);
	}

	/**
	 * Needs both a provider, which onSceneReady creates, and a known location. If no fix is cached
	 * yet, getLocation may start a one-shot update and return null, so nothing is fetched on this
	 * call.
	 */
	final void requestWeatherForLocation() {
		// Reset even when no fetch follows, because no location is available yet.
		millisSinceWeatherRequest = 0; 
		if (locationProvider != null) {
			GeoLocation location = locationProvider.getLocation();
			if (location != null) {
				Clock currentClock = new SystemClock();
				weatherProvider.fetch(DisplaySettings.create(location, currentClock));
			}
		}
	}

	private void updateCurrentWeather() {
		this.clockScene.updateWeatherDetails(this.currentWeather, this.settings);
	}

	private void updateForecastDay(DatedObservation dayForecast, int dayNumber) {
		this.clockScene.updateWeather(dayForecast, dayNumber, this.settings);
	}

	/**
	 * Identity scaling. The surface size below is 1380 by 1280 through this method, so an override
	 * changes both dimensions.
	 */
	public float scale(float size) {
		return size;
	}
	
	protected abstract TextureProvider createTextureProvider();

	@Override
	protected void loadDefaults(SharedPreferences prefs) {
        super.loadDefaults(prefs);
        
        // Each key is seeded only when absent, so stored choices survive. weatherKey gets the
        // serialised default settings, which onSharedPreferenceChanged parses back.
        if (!prefs.contains(locationKey)) {
        	prefs.edit().putString(locationKey, getString(StringResIds.defaultScene)).commit();
        }
        if (!prefs.contains(snowKey)) {
            prefs.edit().putString(snowKey, SettingsUtil.defaultLocation()).commit();
        }
        if (!prefs.contains(weatherKey)) {
            prefs.edit().putString(weatherKey, settings.toString()).commit();
        }
	}

	@Override
	public final void onLocationChanged(GeoLocation location) {
		// Uses the device's default time zone at the time of the fix; isDaytime reads this
		// calculator.
		sunCalculator = new DaylightCalculator(new GeoPoint(location.getLatitude(), location.getLongitude()),
				new TimeZoneSource(TimeZone.getDefault()));
		if ( settings.isEnabled() ) {
			requestWeatherForLocation();
		}
	}

	@Override
	public final void onWeatherChanged(LocationRecord location) {
		// A null record is ignored, and the earlier weather stays in place.
		if (location == null) {
			return;
		}

		currentWeather = location.getCurrent();
        Log.i("IceClockwork", "Got weather condition: " + location + ", temperature = " + currentWeather.getTemperature());
        if (settings.isEnabled()) {
            updateCurrentWeather();
        }

		// The clock advances before each lookup, so i = 0 looks up tomorrow and i = 1 the day
		// after, matched by yyyy-MM-dd text and shown as day 1 and day 2.
		Clock presentDate = new SystemClock();
		for(int i=0; i<2; i++) {
			presentDate.nextDay();
			DaySummary dayForecast = location.findDay(presentDate.format("yyyy-MM-dd"));
            if (dayForecast == null) {
                continue;
            }
            String time = DateFormatter.format(presentDate.getDate());
            int day = i + 1;
            Log.i("IceClockwork", "retrieved forecast for " + time + ", day number = " + day);
			Observation current = dayForecast.getCurrent();
			// The condition is mapped through WeatherCodes. The forecast is stored even when
			// weather is disabled, so refreshWeather can show it later.
			DatedObservation cur = new DatedObservation(presentDate.getDate(),
					WeatherCodes.mapCondition(current.getSource()),
					current.getTemperature(), 
					current.getPressureHpa(), 
					current.getHumidity());

			forecasts[i] = cur;
            if (settings.isEnabled()) {
                updateForecastDay(forecasts[i], day);
            }
		}
	}

	@Override
	public final int getSurfaceWidth() {
		return (int)(scale(1380));
	}

	@Override
	public final int getSurfaceHeight() {
		return (int)(scale(1280));
	}

	@Override
	protected final void onCreateResources() {
		this.textureProvider.loadTextures();
	}

	@Override
	protected final WallpaperScene createWallpaperScene() {
		return this.clockScene;
	}

	@Override
	protected final void onSceneReady() {
		// Listens for clock and time-zone changes; onDestroy unregisters it.
		this.timeChangeReceiver = new TimeChangeReceiver(this);

        IntentFilter timeCheckFilter = new IntentFilter();
        timeCheckFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeCheckFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeChangeReceiver, timeCheckFilter);

		this.locationProvider = new LocationProvider(this.getBaseContext());
		this.locationProvider.addListener(this);

        // The fetcher uses the default source and store, and its results arrive through
        // onWeatherChanged.
        this.weatherProvider = new WeatherFetcher(Sources.getDefault(), Stores.getDefault());
        this.weatherProvider.addListener(this);
	}
	
	public final TextureProvider getTextureProvider() {
		return textureProvider;
	}

	public float getDefaultScale() {
		return 1;
	}

	@Override
	public final void onRefresh() {
		// Called through RefreshListener; it only resets the clock faces.
		clockScene.resetClockFaces();
	}

	@Override
	public synchronized final void pauseEngine() {
		// Clock faces are reset before pausing. The fetcher is paused only when weather is enabled,
		// matching when it is used.
		clockScene.resetClockFaces();
		
		super.pauseEngine();
		if (settings.isEnabled()) {
			this.weatherProvider.pause();
		}
	}

	@Override
	protected final void onSceneStart() {
		super.onSceneStart();
		// The hourly refresh handler is the one built in the constructor.
		this.clockScene.registerUpdateHandler(hourlyRefreshHandler);
	}
	
	protected final void refreshWeather() {
		// With weather on, this redraws the cached current weather and every forecast that is not
		// stale under day number i + 1, then asks for fresh data. With weather off, it stops
		// location updates and hides the forecast.
		if ( settings.isEnabled() ) {
			if (currentWeather != null) {
				updateCurrentWeather();
			}
			for(int i=0; i<forecasts.length; i++) {
				DatedObservation dayForecast = forecasts[i];
				if (dayForecast != null && ! dayForecast.isStale()) {
                    updateForecastDay(dayForecast, i + 1);
				}
			}
			requestWeatherForLocation();
	    } else {
			this.locationProvider.stopUpdates();
	        this.clockScene.hideForecast();
	    }
	}

	public final boolean isDaytime() {
		GeoLocation location = this.locationProvider.getLocation();
		Clock today = new SystemClock();
		Clock sunrise = sunCalculator.getSunrise(today);
		Clock sunset = sunCalculator.getSunset(today);
		
		if (sunrise != null && sunset != null) {
			float timeOfDay = today.getTimeOfDay();
			float sunriseOfDay = sunrise.getTimeOfDay();
			float sunsetOfDay = sunset.getTimeOfDay();
			// When sunrise comes before sunset, day is the span after sunrise up to and including
			// sunset. Otherwise day wraps past midnight: with sunrise at 20 and sunset at 4 in the
			// same units, 22 and 3 both count as day.
			if (sunriseOfDay < sunsetOfDay) {
				return timeOfDay > sunriseOfDay && timeOfDay <= sunsetOfDay;
			} else {
				return timeOfDay > sunriseOfDay || timeOfDay <= sunsetOfDay;
			}
		} else {
			// Without a sunrise or sunset, the hour decides: an hour within 3 of 6, so 3 through
			// 9, counts as day. The result is inverted when latitude is zero or below.
			boolean daytime = Math.abs(6 - today.getHour()) <= 3;
			if (location.getLatitude() > 0) {
				return daytime;
			} else {
				return ! daytime;
			}
		}
	}

    @Override
    public void onDestroy() {
        // Unregisters the receiver, then destroys both providers and clears the location provider
        // before the superclass teardown.
        unregisterReceiver(this.timeChangeReceiver);
        if (this.locationProvider != null) {
	        this.locationProvider.destroy();
    	    this.locationProvider = null;
        }
        if (this.weatherProvider != null) {
	        this.weatherProvider.destroy();
        }
        super.onDestroy();
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        super.onSharedPreferenceChanged(prefs, key);
        // A null key re-applies every setting in turn.
        if (key == null || clocksKey.equals(key)) {
        	clockScene.setClockConfig(ClockConfig.parse(prefs.getString(clocksKey, null)));
        }
        if (key == null || gearSpeedsKey.equals(key)) {
            clockScene.setGearSpeeds(new GearSpeedSettings(prefs.getString(gearSpeedsKey, null)));
        }
        if (key == null || locationKey.equals(key)) {
        	clockScene.setLocation(prefs.getString(locationKey, null));
        }
        if (key == null || snowKey.equals(key)) {
            clockScene.setSnowSettings(new SettingsUtil(prefs.getString(snowKey, null)));
        }
        if (key == null || key.equals(weatherKey)) {
            // Parses the stored string and falls back to the current settings' own text, then
            // applies or hides weather at once.
            settings = new WeatherSettings(prefs.getString(weatherKey, settings.toString()));
            refreshWeather();
        }
        // Written by the settings activity on a fine-location grant; refreshing lets weather be
        // requested now that a location can be read.
        if ("location_permission_granted".equals(key)) {
            refreshWeather();
        }
	}

}
