/*
 * Shared singleton zero-argument callback that performs no work and only returns Unit.INSTANCE.
 */
package app.core;

final class NoOpAction extends Lambda2 implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
