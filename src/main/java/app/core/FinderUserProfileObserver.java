package app.core;

import app.core.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

// Класс для управления Observer для получения профиля пользователя
final class FinderUserProfileObserver implements Observer<Result<UserProfileInfo>> {

    // Поле модели представления для функции "Локатор"
    final FinderPermissionViewModel viewModel;

    // Базовый конструктор
    FinderUserProfileObserver(FinderPermissionViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Result<UserProfileInfo> result) {

        Intrinsics.checkNotNullExpressionValue(result, "result");

        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new FinderUserProfileHandler(this),
                UserProfileErrorHandler.INSTANCE,
                EmptyUserProfileCallback.INSTANCE
        );
    }
}
