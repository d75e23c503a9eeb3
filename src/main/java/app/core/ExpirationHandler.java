/*
 * Callback that receives an ExpirationInfo and sets the view model's expired flag to whether its
 * status is Expired. It then reruns updateStatus, so the flag is written before the recomputation
 * reads it. The view model is reached through the ExpirationInfoObserver passed in.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExpirationHandler extends Lambda implements Function1 {
    private ExpirationInfoObserver resultObserver;

    ExpirationHandler(ExpirationInfoObserver resultObserver) {
        super(1);
        this.resultObserver = resultObserver;
    }

    @Override
    public final Object invoke(Object p1) {
        ExpirationInfo info = (ExpirationInfo) p1;
        Preconditions2.checkNotNullParameter(info, "");
        ProtectionStatusViewModel vm = this.resultObserver.viewModel;
        boolean z = false;
        if (info.status == ExpirationInfo.ActivationStatus.Expired) {
            z = true;
        }
        vm.expired = z;
        ProtectionStatusViewModel.updateStatus(this.resultObserver.viewModel);
        return Unit.INSTANCE;
    }
}
