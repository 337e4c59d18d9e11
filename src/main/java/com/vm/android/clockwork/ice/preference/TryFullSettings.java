package com.vm.android.clockwork.ice.preference;

import com.vm.android.settings.SettingsUtil;

/**
 * Configuración de la funcionalidad Try me.
 */
public final class TryFullSettings extends SettingsUtil {

	/**
	 * Constructor.
	 */
	public TryFullSettings() {
	}

	/**
	 * Constructor.
	 * 
	 * @param data los datos.
	 */
	public TryFullSettings(String data) {
		// All parsing is left to the parent; this class adds no fields of its own.
		super(data);
	}

	/**
	 * Guardar los ajustes.
	 */
	@Override
	protected final void storeValues() {
		// Stores only what the parent stores.
		super.storeValues();
	}

}
