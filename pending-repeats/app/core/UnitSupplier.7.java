/*
 * Zero-argument callback that returns the ecc.IconCompatParcelizer value; ErrorResultObserver
 * passes the shared INSTANCE as its last callback.
 */
package app.core;

import app.core.ecc;
import app.core.eep;

final class UnitSupplier extends LambdaBase implements eep {
	public static final UnitSupplier INSTANCE = new UnitSupplier();

	UnitSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		Object obj = ecc.IconCompatParcelizer;
		return obj;
	}
}
