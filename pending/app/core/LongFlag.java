package app.core;

import android.util.Log;

final class LongFlag extends FlagBase<Long> {
	LongFlag(FlagBuilder builder, String name, Long defaultValue, boolean ignored) {
		super(builder, name, defaultValue, true);
	}

	@Override
	final Long cast(Object value) {
		// Integer values are not widened; they are logged and yield null like any other type.
		if (value instanceof Long) {
			return (Long) value;
		}
		if (value instanceof String) {
			try {
				return Long.parseLong((String) value);
			} catch (NumberFormatException exception) {
				// Fall-through.
			}
		}
		String name = super.getName();
		String valueStr = String.valueOf(value);
		// Capacity 25 covers "Invalid long value for " (23) plus ": " (2).
		Log.e("PhenotypeFlag",
				new StringBuilder(String.valueOf(name).length() + 25 + String.valueOf(valueStr).length())
						.append("Invalid long value for ").append(name).append(": ").append(valueStr)
						.toString());
		return null;
	}
}
