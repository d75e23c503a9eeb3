/*
 * Passes a Boolean argument through as its result; PromotionEligibilityUseCase uses it as the
 * success mapper for the loginless check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanToValue extends Lambda implements Function1 {
    public static final BooleanToValue INSTANCE = new BooleanToValue();
    
    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }
    
    BooleanToValue() {
        super(1);
    }
}
