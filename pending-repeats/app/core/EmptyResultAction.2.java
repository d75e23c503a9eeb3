/*
 * A no-argument callback that does nothing and returns Unit, kept as one shared stateless
 * instance.
 */
package app.core;

final class EmptyResultAction
        extends LambdaBase implements Function0 {
    public static final EmptyResultAction INSTANCE = new EmptyResultAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyResultAction() {
        super(0);
    }
}
