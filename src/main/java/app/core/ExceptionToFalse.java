package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps any exception to FALSE, so a failure reads as not required.
 */
final class ExceptionToFalse extends Lambda<Boolean> implements Function1<Exception, Boolean> {
    public static final ExceptionToFalse INSTANCE = new ExceptionToFalse();

    ExceptionToFalse() {
        super(1);
    }

    @Override
    public final Boolean invoke(Exception it) {
        Preconditions2.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }
}
