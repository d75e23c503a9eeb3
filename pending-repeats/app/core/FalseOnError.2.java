/*
 * Shared function that maps any non-null Exception to false; a null argument fails the parameter
 * check before false is returned.
 */
package app.core;

final class FalseOnError extends LambdaBase implements Function1<Exception, Boolean> {
    public static final FalseOnError INSTANCE = new FalseOnError();

    @Override
    public final Boolean invoke(Exception exc) {
        Preconditions2.checkNotNullParameter(exc, "it");
        return Boolean.FALSE;
    }

    FalseOnError() {
        super(1);
    }
}
