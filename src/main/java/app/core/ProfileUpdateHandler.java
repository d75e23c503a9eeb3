/*
 * Callback that UserProfileObserver builds for each result. It casts the value to Boolean and
 * pushes it into the view model's enabled LiveData, so a non-Boolean value throws
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ProfileUpdateHandler extends Lambda implements Function1 {
    private UserProfileObserver observer;

    ProfileUpdateHandler(UserProfileObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.observer.viewModel.enabled.setValue(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
