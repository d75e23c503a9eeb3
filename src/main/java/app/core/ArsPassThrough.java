/*
 * Singleton identity function over ConnectionType: invoke casts its argument, runs the not-null
 * parameter check and returns the same object unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ArsPassThrough extends Lambda implements Function1 {
    public static final ArsPassThrough INSTANCE = new ArsPassThrough();

    ArsPassThrough() {
        super(1);
    }

    @Override
    public final Object invoke(Object connTypeObj) {
        // Any argument of another type throws ClassCastException here.
        ConnectionType t = (ConnectionType) connTypeObj;
        Preconditions2.checkNotNullParameter(t, "");
        return t;
    }
}
