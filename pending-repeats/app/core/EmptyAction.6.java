/*
 * Shared no-argument function that does nothing and returns Unit, usable as an empty callback.
 */
package app.core;

final class EmptyAction extends LambdaBase implements Function0<Object> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
