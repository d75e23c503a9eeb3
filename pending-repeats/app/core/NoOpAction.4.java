/*
 * Provides one shared callback that takes no arguments, does nothing and returns Unit.INSTANCE.
 */
package app.core;

final class NoOpAction extends LambdaBase implements Function0 {

	@Override
	final public Object invoke() {
		return Unit.INSTANCE;
	}
	NoOpAction() {
		super(0);
	}
	public static final NoOpAction INSTANCE = new NoOpAction();
}
