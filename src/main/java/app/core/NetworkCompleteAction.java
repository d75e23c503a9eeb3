package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Penangan tanpa argumen yang tidak melakukan apa pun.
 */
final class NetworkCompleteAction
extends Lambda implements Function0 {
    public static final NetworkCompleteAction INSTANCE;

    NetworkCompleteAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NetworkCompleteAction();
    }
}
