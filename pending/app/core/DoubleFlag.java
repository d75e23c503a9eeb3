package app.core;

import android.util.Log;

/**
 * Every flag of this type is built with true as the last argument; the constructor's own boolean
 * is never passed on.
 */
final class DoubleFlag extends FlagBase<Double> {
	DoubleFlag(FlagBuilder builder, String name, Double defaultValue, boolean ignored) {
		super(builder, name, defaultValue, true);
	}

	@Override
	final Double cast(Object value) {
		// Only Double, Float and numeric strings convert; Integer and Long values are logged and
		// yield null.
		if (value instanceof Double)
			return (Double) value;

		if (value instanceof Float)
			return ((Float) value).doubleValue();

		if (value instanceof String) {
			try {
				return Double.parseDouble((String) value);
			} catch (NumberFormatException exception) {
				// Fall-through.
			}
		}

		String name = super.getName();
		String valueStr = String.valueOf(value);
		// Capacity 27 covers "Invalid double value for " (25) plus ": " (2).
		Log.e("PhenotypeFlag",
				new StringBuilder(String.valueOf(name).length() + 27 + String.valueOf(valueStr).length())
						.append("Invalid double value for ").append(name).append(": ").append(valueStr)
						.toString());

		// A null input also ends here and logs "null" as the value.
		return null;
	}
}
