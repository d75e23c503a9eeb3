/*
 * A one-argument Kotlin function object that casts its argument to String, throws if it is null,
 * and returns the same string unchanged; TenantIdFilter passes it when reading from the build
 * configuration provider.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityStringMapper extends Lambda implements Function1 {
    public static final IdentityStringMapper INSTANCE = new IdentityStringMapper();

    IdentityStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String)value;
        Intrinsics.checkNotNullParameter(text, "");
        return text;
    }
}
