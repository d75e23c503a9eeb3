package app.core;

import app.core.eep;

final class UnknownStateSupplier extends LambdaBase implements eep {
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
