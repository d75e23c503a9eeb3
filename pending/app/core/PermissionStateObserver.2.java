package app.core;

import androidx.appcompat.R;

import app.core.efr;
import app.core.iy;

// Класс для управления Observer доступа к Геоданным
final class PermissionStateObserver implements iy<Result<PermissionState>> {

    // Поле модели представления для функции "Локатор"
    final FinderPermissionViewModel viewModel;

    // Базовый конструктор
    PermissionStateObserver(FinderPermissionViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Result<PermissionState> result) {

        efr.IconCompatParcelizer(result, "result");

        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new PermissionResultHandler(this),
                PermissionErrorHandler.INSTANCE,
                EmptyPermissionCallback.INSTANCE
        );
    }
}
