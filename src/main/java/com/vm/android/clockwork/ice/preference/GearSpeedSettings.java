package com.vm.android.clockwork.ice.preference;

import com.vm.android.settings.SettingsData;

/**
 * Velocidades de rotación de engranajes.
 */
public final class GearSpeedSettings extends SettingsData {

	/** Rotación del engranaje grande. */
	private int bigGearsSpeed = 45;

	/** Rotación del engranaje mediano. */
	private int mediumGearsSpeed = bigGearsSpeed;

	/** Rotación del engranaje pequeño. */
	private int smallGearsSpeed = bigGearsSpeed;

	/**
	 * Constructor.
	 */
	public GearSpeedSettings() {
	}

	/**
	 * Constructor.
	 * 
	 * @param data los datos.
	 */
	public GearSpeedSettings(String data) {
		// Field initializers run after super(data) returns, so each getInt below falls back to 45
		// when its key is absent.
		super(data);

		// Parse map data
		bigGearsSpeed = getInt("big_gears_speed", bigGearsSpeed);
		// The fallback is this field's own default of 45, not the big gear value just parsed.
		mediumGearsSpeed = getInt("medium_gears_speed", mediumGearsSpeed);
		smallGearsSpeed = getInt("small_gears_speed", smallGearsSpeed);
	}

	/**
	 * Guardar los ajustes.
	 */
	@Override
	protected final void storeValues() {
		// The parent values are stored first, and then the three speeds are added.
		super.storeValues();

		// Save map data
		putInt("big_gears_speed", bigGearsSpeed);
		putInt("medium_gears_speed", mediumGearsSpeed);
		putInt("small_gears_speed", smallGearsSpeed);
	}

	/**
	 * Definir la rotación del engranaje grande. Por defecto 45.
	 * 
	 * @param speed
	 *            la rotación del engranaje grande. Por defecto 45.
	 */
	public final void setBigGearsSpeed(int speed) {
		bigGearsSpeed = speed;
	}

	/**
	 * Obtener la rotación del engranaje grande.
	 * 
	 * @return la rotación del engranaje grande.
	 */
	public final int getBigGearsSpeed() {
		return bigGearsSpeed;
	}

	/**
	 * Definir la rotación del engranaje mediano. Por defecto 45.
	 * 
	 * @param speed
	 *            la rotación del engranaje mediano. Por defecto 45.
	 */
	public final void setMediumGearsSpeed(int speed) {
		mediumGearsSpeed = speed;
	}

	/**
	 * Obtener la rotación del engranaje mediano.
	 * 
	 * @return la rotación del engranaje mediano.
	 */
	public final int getMediumGearsSpeed() {
		return mediumGearsSpeed;
	}

	/**
	 * Definir la rotación del engranaje pequeño. Por defecto 45.
	 * 
	 * @param speed
	 *            la rotación del engranaje pequeño. Por defecto 45.
	 */
	public final void setSmallGearsSpeed(int speed) {
		smallGearsSpeed = speed;
	}

	/**
	 * Obtener la rotación del engranaje pequeño.
	 * 
	 * @return la rotación del engranaje pequeño.
	 */
	public final int getSmallGearsSpeed() {
		return smallGearsSpeed;
	}

}
