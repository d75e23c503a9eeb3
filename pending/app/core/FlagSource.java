package app.core;

import android.content.Context;

/**
 * Supplies stored flag values lazily together with the Context used to read them.
 */
abstract class FlagSource {
	abstract Provider<Optional<FlagValue>> getValues();

	abstract Context getContext();
}
