package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Класс для обработки данных профиля пользователя
final class FinderUserProfileHandler extends Lambda<Unit> implements Function1<UserProfileInfo, Unit> {

    private FinderUserProfileObserver observer;

    // Базовый конструктор
    FinderUserProfileHandler(FinderUserProfileObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка данных профиля пользователя и обновление состояний
    @Override
    public final Unit invoke(UserProfileInfo userProfile) {

        Intrinsics.checkNotNullParameter(userProfile, "");

        FinderPermissionViewModel.setUserProfile(observer.viewModel, userProfile);

        FinderPermissionViewModel.refresh(observer.viewModel);

        return Unit.INSTANCE;
    }
}
