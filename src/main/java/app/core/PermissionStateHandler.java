/*
 * Success callback for the file-access permission query: stores the PermissionState on the view
 * model and calls updateState, which turns its status into the single file-access item.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class PermissionStateHandler extends Lambda implements Function1 {
    private PermissionStateObserver observer;

    PermissionStateHandler(PermissionStateObserver permissionStateObserver) {
        super(1);
        this.observer = permissionStateObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        PermissionState permissionState = (PermissionState) obj;
        // A null state fails here, so this path never hands updateState a null state.
        Intrinsics.checkNotNullParameter(permissionState, "");
        PermissionViewModel.setPermissionState(this.observer.viewModel, permissionState);
        PermissionViewModel.updateState(this.observer.viewModel);
        return Unit.INSTANCE;
    }
}
