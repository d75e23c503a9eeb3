/*
 * Singleton one-argument Kotlin Lambda that ActiveStatusQuery passes as its first callback; it
 * casts the argument to Boolean and returns its value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActiveBooleanUnboxer extends Lambda implements Function1 {
    public static final ActiveBooleanUnboxer INSTANCE = new ActiveBooleanUnboxer();

    ActiveBooleanUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        // A null argument passes the cast and then fails here with a NullPointerException.
        return ((Boolean) arg).booleanValue();
    }
}
