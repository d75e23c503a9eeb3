/*
 * Zero-argument callback that always returns Boolean false, shared through the single INSTANCE.
 */
package app.core;

import app.core.eep;

final class FalseSupplier extends LambdaBase implements eep {
	public static final FalseSupplier INSTANCE = new FalseSupplier();

	FalseSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		Object obj = false;
		return obj;
	}
}
