/*
 * Shared zero-argument function that performs no work and hands back Unit.INSTANCE whenever it is
 * invoked.
 */
package app.core;

final class NoopCallback extends LambdaBase implements Function0 {
    public static final NoopCallback INSTANCE = new NoopCallback();

    NoopCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
