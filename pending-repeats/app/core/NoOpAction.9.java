/*
 * Singleton zero-argument callback that does nothing and returns Unit when invoked.
 */
package app.core;

final class NoOpAction extends LambdaBase implements Function0{
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
