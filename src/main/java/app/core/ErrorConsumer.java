/*
 * One-argument callback that null-checks its Exception argument and returns Unit with no other
 * effect; ErrorResultObserver passes it next to its error handler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorConsumer extends Lambda implements Function1 {
	public static final ErrorConsumer INSTANCE = new ErrorConsumer();

	ErrorConsumer() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		// A non-Exception argument fails with ClassCastException here, before the null check runs.
		Preconditions2.checkNotNullParameter((Exception) obj, "");
		return Unit.INSTANCE;
	}
}
