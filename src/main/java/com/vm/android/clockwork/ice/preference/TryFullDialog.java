package com.vm.android.clockwork.ice.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.vm.android.clockwork.ice2.r800.lite.R;
import com.vm.android.settings.SettingsDialog;

/**
 * Dialog with only an OK button whose saved result always marks the try setting as enabled.
 */
public class TryFullDialog extends SettingsDialog {

	/**
	 * Devolver el identificador del diseño del cuadro de diálogo.
	 * 
	 * @return el identificador del diseño del cuadro de diálogo.
	 */
	@Override
	protected final int getLayoutId() {
		return R.layout.try_full_dialog;
	}

	/**
	 * Constructor.
	 */
	public TryFullDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Replaces the inherited positive button label with the OK string.
		this.setPositiveButtonText(R.string.ok);
	}

	/**
	 * No hay ajustes que cargar en el cuadro de diálogo.
	 */
	@Override
	protected final void loadSettings(String text) {
	}

	/**
	 * Devolver la cadena de ajustes.
	 */
	@Override
	protected final String buildSettings() {
		TryFullSettings s = new TryFullSettings();
		// The value does not depend on the dialog contents; it is always true.
		s.setEnabled(true);
		return s.serialize();
	}

}
