/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit.
 */
package app.core;

final class NoOpAction extends Lambda implements Function0 {
    NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final NoOpAction INSTANCE = new NoOpAction();
}
