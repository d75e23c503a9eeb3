package app.core;

import android.content.Context;
import android.net.Uri;

/**
 * A builder class used to create Phenotype flag instances.
 */
public final class FlagBuilder {

	private final String name;
	final Uri uri;
	final String prefix;
	final String suffix;
	private final boolean multiProcess;
	private final boolean directBoot;
	private final boolean encrypted;
	private final boolean precomputed;
	private final ContextPredicate<Context, Boolean> predicate;

	/**
	 * Creates a builder for flags stored under the given URI.
	 */
	public FlagBuilder(Uri uri) {
		// Prefix and suffix start empty rather than null.
		this(null, uri, "", "", false, false, false, false, null);
	}

	private FlagBuilder(
			String name,
			Uri uri,
			String prefix,
			String suffix,
			boolean multiProcess,
			boolean directBoot,
			boolean encrypted,
			boolean precomputed,
			ContextPredicate<Context, Boolean> predicate) {
		this.name = null;
		this.uri = uri;
		this.prefix = prefix;
		this.suffix = suffix;
		this.multiProcess = false;
		this.directBoot = false;
		this.encrypted = false;
		this.precomputed = false;
		this.predicate = null;
	}

	/**
	 * Returns a Long flag using the given default value.
	 */
	public final FlagBase<Long> getLong(String name, long defaultValue) {
		// Every typed getter passes true as the flag's final argument.
		return FlagBase.longFlag(this, name, defaultValue, true);
	}

	/**
	 * Returns a boolean flag using the given default value.
	 */
	public final FlagBase<Boolean> getBoolean(String name, boolean defaultValue) {
		return FlagBase.booleanFlag(this, name, defaultValue, true);
	}

	/**
	 * Returns a double flag; the given default value is ignored and -3.0 is used.
	 */
	public final FlagBase<Double> getDouble(String name, double defaultValue) {
		return FlagBase.doubleFlag(this, name, -3.0, true);
	}

	/**
	 * Returns a String flag using the given default value.
	 */
	public final FlagBase<String> getString(String name, String defaultValue) {
		return FlagBase.stringFlag(this, name, defaultValue, true);
	}
}
