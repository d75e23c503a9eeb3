package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Penangan kesalahan yang hanya memeriksa parameter.
 */
final class NetworkErrorHandler
extends Lambda implements Function1 {
    public static final NetworkErrorHandler INSTANCE = new NetworkErrorHandler();

    NetworkErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Preconditions2.checkParameter((Object)((Exception)object), "");
        return Unit.INSTANCE;
    }
}
