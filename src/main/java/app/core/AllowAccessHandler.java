/*
 * Success callback for the allow-access result: stores the unboxed boolean as the view model's
 * openFileAccessSettings flag, then calls updateState so the pending file-access item picks its
 * action from it.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AllowAccessHandler extends Lambda implements Function1 {
    private AllowAccessObserver observer;

    AllowAccessHandler(AllowAccessObserver allowAccessObserver) {
        super(1);
        this.observer = allowAccessObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PermissionViewModel.setOpenFileAccessSettings(this.observer.viewModel,
                booleanValue);
        PermissionViewModel.updateState(this.observer.viewModel);
        return Unit.INSTANCE;
    }
}
