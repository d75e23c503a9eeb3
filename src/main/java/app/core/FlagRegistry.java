package app.core;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

/**
 * Holds the lazily built table of known flag names.
 */
public final class FlagRegistry {

	/**
	 * Memoized, so the table is built only on the first get and shared afterwards.
	 */
	public static final Supplier<ImmutableMap<String, String>> registry =
			Suppliers.memoize(
					() -> {
						return new ImmutableMap.Builder<String, String>().build();
					});

}
