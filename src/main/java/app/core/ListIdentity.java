/*
 * A shared one-argument function that casts its argument to a List, rejects null, and returns that
 * same list object unchanged, acting as an identity mapping.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ListIdentity extends Lambda implements Function1 {
    public static final ListIdentity INSTANCE = new ListIdentity();

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "it");
        return list;
    }

    ListIdentity() {
        super(1);
    }
}
