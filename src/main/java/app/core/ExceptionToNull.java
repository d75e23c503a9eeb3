/*
 * Exception handler for the dashboard's group observer. It returns null after the parameter check,
 * and that observer keeps the current user when it gets null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionToNull extends Lambda implements Function1 {
    public static final ExceptionToNull INSTANCE = new ExceptionToNull();
    ExceptionToNull() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        Preconditions2.checkParameter((Exception) exception, "");
        return null;
    }
}
