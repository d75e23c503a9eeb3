package app.core;

import android.content.Context;
import com.google.common.base.Supplier;

/**
 * Supplies stored flag values lazily together with the Context used to read them.
 */
abstract class FlagSource {
	abstract Supplier<Optional<FlagValue>> getValues();

	abstract Context getContext();
}
