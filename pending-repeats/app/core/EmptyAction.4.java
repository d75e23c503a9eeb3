/*
 * Provides one shared no-argument callback, reached through INSTANCE, that does nothing and
 * returns Unit.
 */
package app.core;

final class EmptyAction extends LambdaBase implements Function0 {
	public static final EmptyAction INSTANCE;

	EmptyAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}

	static {
		EmptyAction action = new EmptyAction();
		INSTANCE = action;
	}
}
