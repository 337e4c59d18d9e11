package com.vm.android.clockwork.ice.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.vm.android.clockwork.ice.LayoutIds;
import com.vm.android.clockwork.ice.ViewIds;
import com.vm.android.settings.SettingsDialog;

/**
 * La descripción de la velocidad.
 */
public class SpeedPreference extends SettingsDialog {

	/**
	 * Devolver el identificador del diseño del cuadro de diálogo.
	 * 
	 * @return el identificador del diseño del cuadro de diálogo.
	 */
	@Override
	protected final int getLayoutId() {
		return LayoutIds.gearSpeedsDialogLayout;
	}

	/**
	 * Constructor.
	 */
	public SpeedPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Obtener la velocidad de la barra de control.
	 * 
	 * @param resId el ID del control.
	 * @return la velocidad definida.
	 */
	private int readSeekBarSpeed(int resId) {
		SeekBar seekBar = (SeekBar) getDialogView().findViewById(resId);
		// Maps progress 0..100 onto speed 10..80; for example progress 50 gives 50*70/100+10 = 45.
		return Math.round(seekBar.getProgress() * 70 / 100f) + 10;
	}

	/**
	 * Marcar la velocidad en la barra de control.
	 * 
	 * @param resId el ID del control.
	 * @param speed la velocidad que se va a definir.
	 */
	private void writeSeekBarSpeed(int resId, int speed) {
		SeekBar seekBar = (SeekBar) getDialogView().findViewById(resId);
		// The maximum is set before the progress, because SeekBar clamps progress to the current
		// maximum.
		seekBar.setMax(100);
		// Inverse of readSeekBarSpeed: speed 45 gives (45-10)*100/70 = 50.
		seekBar.setProgress(Math.round((speed - 10) * 100 / 70f));
	}

	/**
	 * Carga la cadena de ajustes en el cuadro de diálogo.
	 */
	@Override
	protected final void loadSettings(String data) {
		// Keys missing from the data keep the default speed of 45 in GearSpeedSettings.
		GearSpeedSettings s = new GearSpeedSettings(data);
		writeSeekBarSpeed(ViewIds.bigGearsId, s.getBigGearsSpeed());
		writeSeekBarSpeed(ViewIds.mediumGearsId, s.getMediumGearsSpeed());
		writeSeekBarSpeed(ViewIds.smallGearsId, s.getSmallGearsSpeed());
	}

	/**
	 * Devolver la cadena de ajustes.
	 */
	@Override
	protected final String buildSettings() {
		GearSpeedSettings s = new GearSpeedSettings();
		s.setBigGearsSpeed(readSeekBarSpeed(ViewIds.bigGearsId));
		s.setMediumGearsSpeed(readSeekBarSpeed(ViewIds.mediumGearsId));
		s.setSmallGearsSpeed(readSeekBarSpeed(ViewIds.smallGearsId));
		return s.toString();
	}
}
