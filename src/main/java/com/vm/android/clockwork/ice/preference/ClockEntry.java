package com.vm.android.clockwork.ice.preference;

import com.vm.android.clockwork.ice.view.CityLocation;

import java.security.InvalidParameterException;

/**
 * Datos del reloj.
 */
public final class ClockEntry {

	/**
	 * La zona del reloj.
	 */
	private CityLocation zone = CityLocation.getInstance();

	/**
	 * Si se ve el reloj.
	 */
	private boolean visible = true;

	/**
	 * La etiqueta del reloj.
	 */
	private String label = "";

	/**
	 * Si se ven los segundos.
	 */
	private boolean showSeconds = true;

	/**
	 * Obtener la zona del reloj.
	 * 
	 * @return la zona del reloj.
	 */
	public final CityLocation getZone() {
		// Never null: it starts at the default instance and setZone rejects null.
		return this.zone;
	}

	/**
	 * Definir la zona del reloj.
	 * 
	 * @param timeZone la zona del reloj.
	 */
	public final void setZone(CityLocation timeZone) {
		if (timeZone != null) {
			this.zone = timeZone;
		} else {
			// ClockConfig.parse catches this exception when a stored zone label matches no listed
			// zone.
			throw new InvalidParameterException();
		}
	}

	/**
	 * Definir la etiqueta del reloj.
	 * 
	 * @param label la etiqueta.
	 */
	public final void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Definir si el reloj está VISIBLE.
	 * 
	 * @param visible si el reloj está VISIBLE.
	 */
	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Definir si se ven los segundos.
	 * 
	 * @param showSeconds el ver los segundos.
	 */
	public final void setShowSeconds(boolean showSeconds) {
		this.showSeconds = showSeconds;
	}

	/**
	 * Determinar si el reloj está VISIBLE.
	 * 
	 * @return si el reloj está VISIBLE.
	 */
	public final boolean isVisible() {
		return this.visible;
	}

	/**
	 * Obtener la etiqueta del reloj. La longitud máxima es de 15 caracteres.
	 * 
	 * @return la etiqueta del reloj.
	 */
	public final String getLabel() {
		// Truncates on read only; for example, a 20-character label returns its first 15, while
		// the full text stays stored.
		int len = this.label.length();
		if (len > 15) {
			return this.label.substring(0, 15);
		}
		return this.label;
	}

	/**
	 * Determinar si se ven los segundos.
	 * 
	 * @return true si se ven los segundos; false en caso contrario.
	 */
	public final boolean isShowSeconds() {
		return this.showSeconds;
	}
}
