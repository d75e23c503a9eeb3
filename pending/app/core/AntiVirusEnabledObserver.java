package app.core;

import androidx.appcompat.R;
import kotlin.jvm.internal.Intrinsics;

final class AntiVirusEnabledObserver implements ChangeObserver {
    final PermissionViewModel viewModel;

    AntiVirusEnabledObserver(PermissionViewModel permissionViewModel) {
        this.viewModel = permissionViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Intrinsics.checkNotNullExpressionValue(result, "antiVirusEnabledResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
                new AntiVirusEnabledHandler(this),
                AntiVirusEnabledErrorHandler.INSTANCE,
                AntiVirusEnabledNoOp.write);
    }
}
