package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Penangan tanpa argumen yang tidak melakukan apa pun.
 */
final class CorporateCompleteAction
extends Lambda implements Function0 {
    public static final CorporateCompleteAction INSTANCE;

    CorporateCompleteAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new CorporateCompleteAction();
    }
}
