/*
 * Posts the should-promote flag unchanged into the owner's privacyPromotionVisible. postValue lets
 * it run off the main thread, and a null value throws on unboxing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PromotionValueHandler extends Lambda implements Function1 {
    private PromotionResultObserver outer;
    PromotionValueHandler(PromotionResultObserver outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final Object invoke(Object value) {
        boolean shouldPromote = (Boolean) value;
        outer.owner.privacyPromotionVisible.postValue(Boolean.valueOf(shouldPromote));
        return Unit.INSTANCE;
    }
}
