package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Any VPN error hides the tutorial and advances the launch flow. Unlike ConnectionStateHandler, it
 * runs without checking current visibility.
 */
final class VpnTutorialErrorHandler extends Lambda<Object> implements Function1<VpnError, Object> {
    private final VpnTutorialErrorObserver observer;

    VpnTutorialErrorHandler(VpnTutorialErrorObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(VpnError error) {
        checkNotNullParameter(error, "error");
        this.observer.viewModel.shouldBeVisible.setValue(Boolean.valueOf(false));
        return VpnTutorialViewModel.getAdvanceUseCase(this.observer.viewModel).execute(Boolean.valueOf(true));
    }
}
