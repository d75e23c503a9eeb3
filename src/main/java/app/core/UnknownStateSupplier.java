/*
 * Zero-argument callback that always returns UserType.UNKNOWN, shared as one INSTANCE so callers
 * allocate nothing.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnknownStateSupplier extends Lambda implements Function0 {
	public static final UnknownStateSupplier INSTANCE = new UnknownStateSupplier();

	UnknownStateSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		Object obj = UserType.UNKNOWN;
		return obj;
	}
}
