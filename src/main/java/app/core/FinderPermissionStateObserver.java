package app.core;

import app.core.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

// Класс для управления Observer доступа к Геоданным
final class FinderPermissionStateObserver implements Observer<Result<PermissionState>> {

    // Поле модели представления для функции "Локатор"
    final FinderPermissionViewModel viewModel;

    // Базовый конструктор
    FinderPermissionStateObserver(FinderPermissionViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Result<PermissionState> result) {

        Intrinsics.checkNotNullExpressionValue(result, "result");

        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new PermissionResultHandler(this),
                PermissionErrorHandler.INSTANCE,
                EmptyPermissionCallback.INSTANCE
        );
    }
}
