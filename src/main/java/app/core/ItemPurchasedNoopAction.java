/*
 * No-argument callback that does nothing but return Unit; ItemPurchasedObserver passes it to
 * handleResult as the fallback.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ItemPurchasedNoopAction extends Lambda implements Function0 {
    /**
     * Stateless, so the static block creates one shared instance.
     */
    public static final ItemPurchasedNoopAction INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ItemPurchasedNoopAction() {
        super(0);
    }

    static {
        ItemPurchasedNoopAction instance = new ItemPurchasedNoopAction();
        INSTANCE = instance;
    }
}
