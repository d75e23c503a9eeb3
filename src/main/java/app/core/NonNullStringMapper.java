/*
 * A one-argument Kotlin function object that casts its argument to String, rejects null through
 * Intrinsics and returns the string unchanged; TenantIdFilter pairs it with the application
 * settings provider.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullStringMapper extends Lambda implements Function1 {
    public static final NonNullStringMapper INSTANCE = new NonNullStringMapper();

    NonNullStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String)value;
        Intrinsics.checkNotNullParameter(text, "");
        return text;
    }
}
