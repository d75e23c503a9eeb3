package app.core;

import app.core.ecc;
import app.core.een;

final class ErrorConsumer extends LambdaBase implements een {
	public static final ErrorConsumer INSTANCE = new ErrorConsumer();

	ErrorConsumer() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		Preconditions2.checkNotNullParameter((Exception) obj, "");
		return ecc.IconCompatParcelizer;
	}
}
