package com.vm.android.clockwork.ice.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vm.android.clockwork.ice.LayoutIds;
import com.vm.android.clockwork.ice.ResourceKeys;
import com.vm.android.clockwork.ice.ViewIds;
import com.vm.android.clockwork.ice2.r800.lite.R;

/**
 * Datos del reloj.
 */
public class ClockPreferences extends DialogPreference {

	/**
	 * Vista que muestra los datos de tiempo de reloj.
	 */
	private View dialogView;

	/**
	 * Constructor.
	 */
	public ClockPreferences(Context context, AttributeSet attrs) {
		// Keeps only the context and attributes; the dialog view is built later in
		// onCreateDialogView.
		super(context, attrs);
	}

	/**
	 * Obtener las propiedades del archivo de preferencias de la aplicación.
	 * 
	 * @return las propiedades del archivo de preferencias de la aplicación.
	 */
	private SharedPreferences getPreferences() {
		// Every read and write goes to the same private preferences file, so load and save always
		// see the same stored value.
		return getContext().getSharedPreferences(ResourceKeys.prefsFileName, Context.MODE_PRIVATE);
	}

	/**
	 * Guardar los datos del reloj.
	 * 
	 * @param resourceId el identificador de la vista de muestra las propiedades del reloj.
	 * @param clockEntry el objeto que almacena los datos del reloj.
	 */
	private void saveChooser(int resourceId, ClockEntry clockEntry) {
		// Copies all four fields from one chooser into the entry; depends on dialogView having
		// been set by onCreateDialogView.
		ClockSettingsChooser chooser = (ClockSettingsChooser) dialogView.findViewById(resourceId);
		clockEntry.setVisible(chooser.isClockVisible());
		clockEntry.setShowSeconds(chooser.isShowSeconds());
		clockEntry.setZone(chooser.getSelectedZone());
		clockEntry.setLabel(chooser.getLabel());
	}

	/**
	 * Carga los ajustes del editor de reloj.
	 * 
	 * @param resourceId la vista del editor de reloj en el cuadro de diálogo.
	 * @param clockEntry los datos del reloj.
	 * @param title el título del reloj.
	 */
	private void loadChooser(int resourceId, ClockEntry clockEntry, String title) {
		// Pushes one stored entry into its chooser, title first, so each of the three editors
		// shows its own clock.
		ClockSettingsChooser chooser = (ClockSettingsChooser) dialogView.findViewById(resourceId);
		chooser.setTitle(title);
		chooser.setClockVisible(clockEntry.isVisible());
		chooser.setShowSeconds(clockEntry.isShowSeconds());
		chooser.setZone(clockEntry.getZone());
		chooser.setLabel(clockEntry.getLabel());
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);

		// A missing key yields null, which ClockConfig.parse turns into the three default entries.
		String clockSettings = getPreferences().getString(ResourceKeys.clocksKey, null);
		ClockConfig config = ClockConfig.parse(clockSettings);
		// The array must hold at least three titles, one for each chooser below.
		String[] clockTitles = getContext().getResources().getStringArray(R.array.clock_titles);

		loadChooser(ViewIds.chooserOneId, config.getEntry(0), clockTitles[0]);
		loadChooser(ViewIds.chooserTwoId, config.getEntry(1), clockTitles[1]);
		loadChooser(ViewIds.chooserThreeId, config.getEntry(2), clockTitles[2]);

		// Focus starts on the first chooser rather than on whatever view the layout would pick.
		dialogView.findViewById(ViewIds.chooserOneId).requestFocus();
	}

	@Override
	protected View onCreateDialogView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated view is kept because the bind and close callbacks look up the choosers
		// through it.
		dialogView = inflater.inflate(LayoutIds.clocksDialogLayout, null);
		return dialogView;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			// A fresh config is filled rather than the stored one, so every saved field comes from
			// the dialog.
			ClockConfig config = new ClockConfig();

			saveChooser(ViewIds.chooserOneId, config.getEntry(0));
			saveChooser(ViewIds.chooserTwoId, config.getEntry(1));
			saveChooser(ViewIds.chooserThreeId, config.getEntry(2));

			// commit writes synchronously; a cancelled dialog never reaches this, leaving the
			// stored value unchanged.
			getPreferences().edit().putString(ResourceKeys.clocksKey, config.toString()).commit();
		}

		super.onDialogClosed(positiveResult);
	}
}
