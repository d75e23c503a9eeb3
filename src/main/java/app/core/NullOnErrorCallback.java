/*
 * Singleton one-argument function that accepts an Exception, runs the not-null parameter check on
 * it and returns null instead of a value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NullOnErrorCallback extends Lambda implements Function1 {
    public static final NullOnErrorCallback INSTANCE = new NullOnErrorCallback();

    NullOnErrorCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Exception argument fails on the cast with ClassCastException.
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        return null;
    }
}
