package app.core;

import androidx.appcompat.R;

import app.core.efr;
import app.core.iy;

// Класс для управления Observer для получения профиля пользователя
final class UserProfileObserver implements iy<Result<UserProfile>> {

    // Поле модели представления для функции "Локатор"
    final FinderPermissionViewModel viewModel;

    // Базовый конструктор
    UserProfileObserver(FinderPermissionViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Result<UserProfile> result) {

        efr.IconCompatParcelizer(result, "result");

        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new UserProfileHandler(this),
                UserProfileErrorHandler.INSTANCE,
                EmptyUserProfileCallback.INSTANCE
        );
    }
}
