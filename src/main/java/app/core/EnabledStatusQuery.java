/*
 * Converts an "enabled" Result into a boolean by passing it to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver together with BooleanUnboxer,
 * FalseOnErrorCallback and FalseSupplier, then unboxing the answer. Only the unboxer can produce
 * true; the other two always produce false.
 */
package app.core;

import app.core.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnabledStatusQuery extends Lambda implements Function1 {
    public static final EnabledStatusQuery INSTANCE = new EnabledStatusQuery();

    EnabledStatusQuery() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        Result enabledResult = (Result) arg;

        Preconditions2.checkNotNullValue(enabledResult, "enabled");

        Function1 onSuccess = BooleanUnboxer.INSTANCE;
        Function1 onError   = FalseOnErrorCallback.INSTANCE;
        Function0 onLoading = FalseSupplier.INSTANCE;

        Object handled = R.If.MediaBrowserCompat$CustomActionResultReceiver(enabledResult, onSuccess, onError, onLoading);
        // A non-Boolean return from the helper makes this cast throw ClassCastException.
        return ((Boolean) handled).booleanValue();
    }
}
