/*
 * Casts its argument to Exception and passes it to Preconditions2.checkParameter. It then returns
 * Unit without acting on the exception.
 */
package app.core;

final class ExceptionIgnorer extends LambdaBase implements Function1 {
    public static final ExceptionIgnorer INSTANCE = new ExceptionIgnorer();
    ExceptionIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object ex) {
        Preconditions2.checkParameter((Exception) ex, "");
        return Unit.INSTANCE;
    }
}
