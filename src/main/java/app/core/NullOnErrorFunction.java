/*
 * Exception callback for showNotification's user-type lookup; it returns null, and null never
 * equals UserType.USER, so this path shows nothing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NullOnErrorFunction extends Lambda implements Function1 {
    public static final NullOnErrorFunction INSTANCE = new NullOnErrorFunction();

    @Override
    public final Object invoke(Object error) {
        Preconditions2.checkNotNullParameter((Exception)error, "");
        return null;
    }

    NullOnErrorFunction() {
        super(1);
    }
}
