package com.vm.android.clockwork.ice.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.vm.android.clockwork.ice.LayoutIds;
import com.vm.android.clockwork.ice.ViewIds;
import com.vm.android.clockwork.ice.view.CityLocation;

/**
 * Editor de los datos de un reloj.
 */
public class ClockSettingsChooser extends LinearLayout {

	/**
	 * Constructor.
	 * 
	 * @param context el contexto
	 * @param attrs los atributos
	 */
	public ClockSettingsChooser(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The inflated children are attached to this layout, so the findViewById calls below find
		// them.
		inflater.inflate(LayoutIds.clockChooserLayout, this);

		Spinner spinner = (Spinner) findViewById(ViewIds.zoneSpinner);
		// The adapter must be set before setZone, which reads it to find the matching item.
		spinner.setAdapter(new TimeZoneAdapter(context));
		// Starts each editor on the default zone until loadChooser sets the stored one.
		setZone(CityLocation.getInstance());
	}

	/**
	 * Obtener el adaptador de la lista de zonas de tiempo.
	 * 
	 * @return el adaptador de la lista de zonas de tiempo.
	 */
	private TimeZoneAdapter getZoneAdapter() {
		Spinner spinner = (Spinner) findViewById(ViewIds.zoneSpinner);
		return (TimeZoneAdapter) spinner.getAdapter();
	}

	/**
	 * Definir la zona del reloj.
	 * 
	 * @param zone la zona del reloj.
	 */
	public final void setZone(CityLocation zone) {
		Spinner spinner = (Spinner) findViewById(ViewIds.zoneSpinner);
		// Index 0 is the default entry, because TimeZoneAdapter adds it before the listed zones.
		if (zone.isIncomplete()) {
			// Default (no timezone => index 0)
			spinner.setSelection(0);
		} else {
			TimeZoneAdapter adapter = getZoneAdapter();
			int count = adapter.getCount();
			// Linear search by equals; if no item matches, the current selection is left as it
			// was.
			for (int i = 0; i < count; i++) {
				CityLocation item = (CityLocation) adapter.getItem(i);
				if (item.equals(zone)) {
					spinner.setSelection(i);
					break;
				}
			}
		}
	}

	/**
	 * Definir el título del reloj.
	 * 
	 * @param title el título del reloj.
	 */
	public final void setTitle(String title) {
		TextView textView = (TextView) findViewById(ViewIds.titleText);
		textView.setText(title);
	}

	/**
	 * Definir si la barra del reloj está VISIBLE.
	 * 
	 * @param clockVisible si la barra del reloj está VISIBLE.
	 */
	public final void setClockVisible(boolean clockVisible) {
		CheckBox checkBox = (CheckBox) findViewById(ViewIds.visibleCheck);
		checkBox.setChecked(clockVisible);
	}

	/**
	 * Determinar si la barra del reloj está VISIBLE.
	 * 
	 * @return si la barra del reloj está VISIBLE.
	 */
	public final boolean isClockVisible() {
		CheckBox checkBox = (CheckBox) findViewById(ViewIds.visibleCheck);
		return checkBox.isChecked();
	}

	/**
	 * Definir la etiqueta del reloj.
	 * 
	 * @param label la etiqueta del reloj.
	 */
	public final void setLabel(String label) {
		TextView textView = (TextView) findViewById(ViewIds.labelText);
		// The text is stored as given; the 15-character limit applies only when ClockEntry returns
		// it.
		textView.setText(label);
	}

	/**
	 * Definir si se ven los segundos.
	 * 
	 * @param showSeconds si se ven los segundos.
	 */
	public final void setShowSeconds(boolean showSeconds) {
		CheckBox checkBox = (CheckBox) findViewById(ViewIds.showSecondsCheck);
		checkBox.setChecked(showSeconds);
	}

	/**
	 * Determina si se ven los segundos.
	 * 
	 * @return si se ven los segundos.
	 */
	public final boolean isShowSeconds() {
		CheckBox checkBox = (CheckBox) findViewById(ViewIds.showSecondsCheck);
		return checkBox.isChecked();
	}

	/**
	 * Obtener la zona seleccionada en el reloj.
	 * 
	 * @return la zona seleccionada en el reloj.
	 */
	public final CityLocation getSelectedZone() {
		Spinner spinner = (Spinner) findViewById(ViewIds.zoneSpinner);
		// The position indexes the same adapter order built by TimeZoneAdapter, so position 0
		// returns the default zone.
		int pos = spinner.getSelectedItemPosition();
		CityLocation zone = (CityLocation) getZoneAdapter().getItem(pos);
		return zone;
	}

	/**
	 * Obtener la etiqueta del reloj.
	 * 
	 * @return la etiqueta del reloj.
	 */
	public final String getLabel() {
		TextView textView = (TextView) findViewById(ViewIds.labelText);
		CharSequence c = textView.getText();
		// Returns an empty string rather than null when the field has no text.
		return (c != null) ? c.toString() : "";
	}
}
