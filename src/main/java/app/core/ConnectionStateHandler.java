/*
 * Reacts to each ConnectionState taken from a status result. It stores the state on the view
 * model, then reads shouldBeVisible with a missing value counted as true. When the state is
 * CONNECTED or NO_NETWORK and the screen is still visible, it hides the screen and advances launch
 * through the view model's use case.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectionStateHandler extends Lambda<Unit> implements Function1<ConnectionState, Unit> {
    private final ConnectionObserver observer;

    ConnectionStateHandler(ConnectionObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Unit invoke(ConnectionState it) {
        checkNotNullParameter(it, "it");
        // Written for every state, before the visibility check, so connectionState always holds
        // the latest value.
        this.observer.viewModel.connectionState.setValue(it);
        Object obj = this.observer.viewModel.shouldBeVisible.getValue();
        if (obj == null) {
            obj = Boolean.valueOf(true);
        }
        checkNotNullExpressionValue(obj, "shouldBeVisible.value ?: true");
        boolean isVisible = ((Boolean) obj).booleanValue();
        // Setting shouldBeVisible to false makes later connected states skip this branch, so the
        // advance use case runs at most once per visible period.
        if ((it == ConnectionState.CONNECTED || it == ConnectionState.NO_NETWORK) && isVisible) {
            this.observer.viewModel.shouldBeVisible.setValue(Boolean.valueOf(false));
            VpnTutorialViewModel.getAdvanceUseCase(this.observer.viewModel).execute(Boolean.valueOf(true));
        }
        return Unit.INSTANCE;
    }
}
