package app.core;

import app.core.een;
import app.core.efr;
import app.core.efs;

final class ExceptionThrower extends efs implements een {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    @Override
    public final Object invoke(Object value) {
        Exception exception = (Exception) value;
        efr.read(exception, "");
        throw rethrow(exception);
    }

    ExceptionThrower() {
        super(1);
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
