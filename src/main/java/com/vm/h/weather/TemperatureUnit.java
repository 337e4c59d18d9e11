/*
 * Temperature units that parse from their exact names and render an integer Celsius value with a
 * sign and a degree suffix.
 */
package com.vm.h.weather;

public enum TemperatureUnit {
	Celsius, Fahrenheit;

	public static TemperatureUnit parse(String name) {
		TemperatureUnit unit;
		try {
			unit = Enum.valueOf(TemperatureUnit.class, name);
		} catch (IllegalArgumentException e) {
			unit = null;
		}
		return unit;
	}

	private static String formatSigned(int n) {
		// Positive values get a leading plus, while zero and negative values print as they are, so
		// 0 gives 0 and -3 gives -3.
		return n > 0 ? "+".concat(String.valueOf(n)) : String.valueOf(n);
	}

	public final String format(int degrees) {
		StringBuilder sb;
		int converted;
		String sign;
		String unit;

		switch (this) {
		case Fahrenheit:
			// Integer arithmetic truncates toward zero: 21 gives 189, then 37, then 69, printed as
			// +69°F.
			converted = Celsius.equals(this) ? degrees : degrees * 9 / 5 + 32;
			sb = new StringBuilder();
			sb.append(formatSigned(converted));
			sign = "\u00b0F";
			sb.append(sign);
			break;
		default:
			sb = new StringBuilder();
			sb.append(formatSigned(degrees));
			unit = "\u00b0C";
			sb.append(unit);
			break;
		}
		return sb.toString();
	}
}
