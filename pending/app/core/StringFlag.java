package app.core;

final class StringFlag extends FlagBase<String> {
	StringFlag(FlagBuilder builder, String name, String defaultValue, boolean ignored) {
		super(builder, name, defaultValue, true);
	}

	@Override
	final String cast(Object value) {
		// Non-string values are not converted and are not logged.
		if (value instanceof String) {
			return (String) value;
		}
		return null;
	}
}
