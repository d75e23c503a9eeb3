/*
 * A shared one-argument function that hands its argument, cast to Exception, to
 * Preconditions2.read and returns Unit.
 */
package app.core;

final class ErrorHandler extends Lambda implements Function1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    ErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Preconditions2.read((Exception) p1, "");
        return Unit.INSTANCE;
    }
}
