/*
 * A shared zero-argument callback whose invoke does nothing and returns Unit.INSTANCE.
 */
package app.core;

final class EmptyAction extends LambdaBase implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
