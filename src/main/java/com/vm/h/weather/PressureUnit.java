/*
 * Pressure units that parse from their exact constant names and render an integer pressure as text
 * with a unit suffix.
 */
package com.vm.h.weather;

import com.vm.util.NumberUtils;

public enum PressureUnit {
	Pascal, Torr, InchesHg;

	public static PressureUnit parse(String name) {
		PressureUnit result;
		try {
			// Unknown names give null instead of an exception; a null name makes valueOf throw
			// NullPointerException, which is not caught here.
			result = Enum.valueOf(PressureUnit.class, name);
		} catch (IllegalArgumentException ex) {
			result = null;
		}
		return result;
	}

	public final String format(int pressure) {
		StringBuilder sb = new StringBuilder();
		String fmt;

		switch (this) {
		case Torr:
			// Torr is shown as a whole number
			fmt = String.valueOf((int) (pressure * 0.7500617f));
			break;
		case InchesHg:
			float f = pressure;
			switch (this) {
			case Torr:
				f *= 0.7500617f;
				break;
			case InchesHg:
				// Example: 1013 times 0.0296 is about 29.98 before NumberUtils.format renders it.
				f *= 0.0296f;
				break;
			default:
			}
			fmt = NumberUtils.format(f);
			break;
		// Pascal lands here, so the value prints unchanged with the hPa label.
		default:
			fmt = String.valueOf(pressure);
			break;
		}
		sb.append(fmt).append(" ");
		switch (this) {
		case Torr:
			fmt = "Torr";
			break;
		case InchesHg:
			fmt = "in";
			break;
		default:
			fmt = "hPa";
			break;
		}
		sb.append(fmt);
		return sb.toString();
	}
}
