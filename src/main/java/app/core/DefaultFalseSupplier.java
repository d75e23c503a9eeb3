/*
 * Zero-argument function that returns false; PromotionEligibilityUseCase passes it as the fallback
 * supplier beside the FS customization check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultFalseSupplier extends Lambda implements Function0 {
    public static final DefaultFalseSupplier INSTANCE = new DefaultFalseSupplier();
    
    @Override
    public final Object invoke() {
        return false;
    }
    
    DefaultFalseSupplier() {
        super(0);
    }
}
