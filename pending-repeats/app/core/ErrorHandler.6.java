/*
 * Provides one shared single-argument callback that casts its argument to Exception, passes it to
 * Preconditions2.checkParameter and returns Unit.
 */
package app.core;

final class ErrorHandler extends LambdaBase implements Function1 {
	public static final ErrorHandler INSTANCE;

	ErrorHandler() {
		super(1);
	}

	@Override
	public final Object invoke(Object error) {
		Preconditions2.checkParameter((Exception) error, "");
		return Unit.INSTANCE;
	}

	static {
		ErrorHandler handler = new ErrorHandler();
		INSTANCE = handler;
	}
}
