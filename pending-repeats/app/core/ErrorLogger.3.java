/*
 * A singleton one-argument function that casts its argument to Exception, checks it is not null,
 * and returns Unit.
 */
package app.core;

final class ErrorLogger extends LambdaBase implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final Object invoke(Object object) {
        Preconditions2.checkNotNull((Exception) object, "");
        return Unit.INSTANCE;
    }

    ErrorLogger() {
        super(1);
    }
}
