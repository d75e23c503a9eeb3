/*
 * Copies a Boolean result into protectionLogEnabled on the view model, which it reaches through
 * the observer that created this handler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnabledValueHandler extends Lambda implements Function1 {
    private EnabledObserver observer;

    EnabledValueHandler(EnabledObserver enabledObserver) {
        super(1);
        this.observer = enabledObserver;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing needs a non-null Boolean; a null value throws NullPointerException here.
        boolean booleanValue = (Boolean) value;
        // postValue delivers on the main thread later, and only the last of several quick posts is
        // seen.
        this.observer.viewModel.protectionLogEnabled.postValue(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
