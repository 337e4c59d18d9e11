/*
 * Draws the weather panel sprite and keeps child labels on it for current conditions and two
 * forecast days. Each show call rebuilds the icon child only when the condition differs from the
 * one shown before. The old child is queued for removal through the engine, and on every call the
 * texts are rewritten through bindForecastText using the current WeatherSettings units. Both show
 * methods synchronize on the panel, so a current-weather update and a forecast update do not
 * interleave.
 */
package com.vm.android.clockwork.ice.view;

import android.util.Log;

import com.vm.android.clockwork.ice.IceClockworkWallpaperService;
import com.vm.android.clockwork.ice.ResourceKeys;
import com.vm.android.clockwork.ice.TextureProvider;
import com.vm.android.label.WeatherLabel;
import com.vm.android.weather.settings.WeatherSettings;
import com.vm.android.weather.util.WeatherCodes;
import com.vm.h.weather.DatedObservation;
import com.vm.h.weather.Observation;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.andengine.c.a_2;
import org.andengine.c.f.e;

public class WeatherPanel extends e implements ResourceKeys {
	
	private static final String TAG = "i";
	/**
	 * Last shown current weather, compared by icon key to decide on a rebuild. Null means nothing
	 * is shown yet.
	 */
	private Observation lastWeather;
	/**
	 * Indexed by day minus one, so days 1 and 2 use slots 0 and 1.
	 */
	private DatedObservation[] forecastDays = new DatedObservation[2];
	private DayViews[] dayViews = new DayViews[2];
	private e conditionIcon;
	private WeatherLabel temperatureLabel;
	private WeatherLabel pressureLabel;
	private WeatherLabel humidityLabel;
	private WeatherSettings settings = new WeatherSettings();
	/**
	 * Unscaled coordinates for each orientation, which applyOrientation multiplies by scaleFactor.
	 */
	private float horizontalX = 524;
	private float horizontalY = 704;
	private float verticalX = 935;
	private float verticalY = 590;
	private float scaleFactor;
	
	public WeatherPanel(IceClockworkWallpaperService ice, boolean horizontal){
		// These are the same four numbers applyOrientation reads from the position fields; keep
		// them in step.
		super(
			ice.scale(
					horizontal? 
						524f : 935f
			), 
			ice.scale(
					horizontal? 
						704f : 590f
			), 
			ice.getTextureProvider().getPanelTexture(), ice.getVertexBufferObjectManager());
		// Taken once, and also used to size every label's text.
		scaleFactor = ice.getDefaultScale();
	}
	
	// Entities are detached on the update thread
	private void postRemoval(final a_2 entity, IceClockworkWallpaperService ref){
		// The new child is attached at once, while the old one stays until the queued task runs.
		ref.getEngine().a(new PostRemovalTask(this, entity));
	}
	
	public void setSettings(final WeatherSettings settings){
		this.settings = settings;
	}
	
	/**
	 * Two-digit day and month and a four-digit year, separated by dots.
	 */
	private static final SimpleDateFormat dateFormat = 
			new SimpleDateFormat("dd.MM.yyyy", Locale.US);
	
	public synchronized void showDailyForecast(
			final DatedObservation forecast, 
			final int day,
			IceClockworkWallpaperService ref){
		// Only days 1 and 2 are accepted. Any other value returns without a log line or a change.
		if(day <= 0 || day > 2){
			return;
		}
		Log.i(TAG, "show forecast for day: " + day);
		DayViews views = dayViews[day - 1];
		if(views == null){
			views = new DayViews(this);
			dayViews[day - 1] = views;
		}
		final DatedObservation prior = forecastDays[day - 1];
		if(prior == null || !prior.getCondition().equals(forecast.getCondition())){
			// Only the date label is rebuilt, since its icon depends on the condition. The
			// temperature and humidity labels are made once and reused.
			if(views.dateLabel != null){
				postRemoval(views.dateLabel, ref);
			}
			final TextureProvider tps = ref.getTextureProvider();
			final org.andengine.opengl.d.e vbo = ref.getVertexBufferObjectManager();
			final float dw = d();
			final float dh = e();
			// Day 1 sits at 5% of d() and day 2 at 52%. The rows below use 22% and 56%, and every
			// row sits at a fixed fraction of e().
			views.dateLabel = new WeatherLabel(
					(day == 1? 0.05f : 0.52f) * dw, 
					0.63f * dh, 
					tps.getWeatherIcon(forecast.getCondition(), true), 
					tps.getFont(), vbo);
			views.dateLabel.setIconScale(0.45f);
			views.dateLabel.setTextScale(scaleFactor * 1.1f);
			b(views.dateLabel);
			if(views.temperatureLabel == null){
				views.temperatureLabel = new WeatherLabel((day == 1? 0.22f : 0.56f) * dw,
						0.75f * dh, 
						tps.getTemperatureIconTexture(), tps.getFont(), vbo);
				views.temperatureLabel.setIconScale(0.7f);
				views.temperatureLabel.setTextScale(scaleFactor * 1.3f);
				b(views.temperatureLabel);
			}
			if(views.humidityLabel == null){
				views.humidityLabel = new WeatherLabel((day == 1? 0.22f : 0.56f) * dw,
						0.85f * dh, 
						tps.getHumidityIconTexture(), 
						tps.getFont(), vbo);
				views.humidityLabel.setIconScale(0.7f);
				views.humidityLabel.setTextScale(scaleFactor * 1.3f);
				b(views.humidityLabel);
			}
			q();
		}
		// The date and values are rewritten even when nothing was rebuilt, so new numbers under
		// the same condition still show.
		views.dateLabel.setText(dateFormat.format(forecast.getIssued()));
		// Passing null for the middle label means the forecast shows only temperature and humidity.
		bindForecastText(forecast, views.temperatureLabel, null, views.humidityLabel);
		// Stored after binding, so the next call for this day compares against this forecast.
		forecastDays[day - 1] = forecast;
	}
	
	public synchronized void showCurrentWeather(
			final Observation weather, 
			IceClockworkWallpaperService ref) {
		// Comparing icon keys means two source codes that share a key cause no rebuild. isDaytime
		// is read only during a rebuild, so a day/night switch alone does not change the icon.
		if(lastWeather == null 
				|| !WeatherCodes.getIconKey(lastWeather.getSource()).equals(
						WeatherCodes.getIconKey(weather.getSource()))
		){
			if(conditionIcon != null){
				postRemoval(conditionIcon, ref);
			}
			final TextureProvider tps = ref.getTextureProvider();
			final org.andengine.opengl.d.e vbo = ref.getVertexBufferObjectManager();
			final float dw = d();
			final float dh = e();
			conditionIcon = new e(0, 0, 
					tps.getWeatherIcon(
							WeatherCodes.getIconKey(weather.getSource()), 
							ref.isDaytime()), vbo);
			conditionIcon.f(0.75f);
			// Centres the icon on half of d(), with its midpoint at 14% of e().
			conditionIcon.a_(
					dw * 0.5f - conditionIcon.d() * 0.5f,
					0.14f * dh - conditionIcon.e() * 0.5f);
			b(conditionIcon);
			if(temperatureLabel == null){
				temperatureLabel = new WeatherLabel(
						0.17f * dw,
						0.39f * dh, 
						tps.getTemperatureIconTexture(),
						tps.getFont(), vbo);
				// Unlike the other labels, this one keeps its default icon scale.
				temperatureLabel.setTextScale(scaleFactor * 1.9f);
				b(temperatureLabel);
			}
			if(pressureLabel == null){
				pressureLabel = new WeatherLabel(
						0.55f * dw,
						0.34f * dh, 
						tps.getPressureIconTexture(),
						tps.getFont(), vbo);
				pressureLabel.setIconScale(0.8f);
				pressureLabel.setTextScale(scaleFactor * 1.3f);
				b(pressureLabel);
			}
			if(humidityLabel == null){
				humidityLabel = new WeatherLabel(
						0.55f * dw,
						0.46f * dh, 
						tps.getHumidityIconTexture(),
						tps.getFont(), vbo);
				humidityLabel.setIconScale(0.8f);
				humidityLabel.setTextScale(scaleFactor * 1.3f);
				b(humidityLabel);
			}
			q();
		}
		bindForecastText(weather, temperatureLabel, pressureLabel, humidityLabel);
		lastWeather = weather;
	}
	
	private void bindForecastText(
			final Observation weather, 
			final WeatherLabel temperature, 
			final WeatherLabel pressure,
			final WeatherLabel humidity){
		// The first and last labels must be non-null; the middle one is optional and gets the
		// pressure.
		temperature.setText(settings.getTemperatureUnit().format(weather.getTemperature()));
		// Humidity is shown as the bare number plus a percent sign, so 65 gives "65%".
		humidity.setText(String.valueOf(weather.getHumidity()) + "%");
		if(pressure != null){
			pressure.setText(settings.getPressureUnit().format(weather.getPressureHpa()));
		}
	}
	
	public void applyOrientation(final boolean horizontal){
		// The fields are multiplied by scaleFactor here, while the constructor passes its literals
		// through ice.scale.
		a_(horizontal? scaleFactor * horizontalX : verticalX * scaleFactor,
						horizontal? horizontalY * scaleFactor : verticalY * scaleFactor);
	}
}
