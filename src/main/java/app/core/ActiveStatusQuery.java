/*
 * Maps an "active" Result to a plain boolean by handing it, with three Boolean-producing
 * callbacks, to R.If.MediaBrowserCompat$CustomActionResultReceiver and unboxing what comes back.
 * The first callback passes a stored Boolean through, and the other two both yield false.
 */
package app.core;

import app.core.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActiveStatusQuery extends Lambda implements Function1 {
    public static final ActiveStatusQuery INSTANCE = new ActiveStatusQuery();

    ActiveStatusQuery() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Result activeResult = (Result) obj;

        Preconditions2.checkNotNullValue(activeResult, "active");

        Function1 onSuccess = ActiveBooleanUnboxer.INSTANCE;
        Function1 onError   = ActiveFalseOnErrorCallback.INSTANCE;
        Function0 onLoading = ActiveFalseSupplier.INSTANCE;

        Object handled = R.If.MediaBrowserCompat$CustomActionResultReceiver(activeResult, onSuccess, onError, onLoading);
        // The helper's return is cast to Boolean, so a return of any other type makes this line
        // throw ClassCastException.
        return ((Boolean) handled).booleanValue();
    }
}
