package app.core;

import androidx.appcompat.R;

import app.core.efr;
import app.core.iy;

// Класс для управления Observer состоянием активации приложения "Локатор"
final class FinderActiveObserver implements iy<Result<Boolean>> {

    // Поле модели представления для функции "Локатор"
    final FinderPermissionViewModel viewModel;

    // Базовый конструктор
    FinderActiveObserver(FinderPermissionViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Result<Boolean> finderActiveResult) {

        efr.IconCompatParcelizer(finderActiveResult, "finderActiveResult");

        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                finderActiveResult,
                new FinderActiveHandler(this),
                FinderActiveErrorHandler.INSTANCE,
                EmptyFinderActiveCallback.INSTANCE
        );
    }
}
