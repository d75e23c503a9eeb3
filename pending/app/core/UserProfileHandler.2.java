package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efr;
import app.core.efs;

// Класс для обработки данных профиля пользователя
final class UserProfileHandler extends efs implements een<UserProfile, ecc> {

    private UserProfileObserver observer;

    // Базовый конструктор
    UserProfileHandler(UserProfileObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка данных профиля пользователя и обновление состояний
    @Override
    public final ecc invoke(UserProfile userProfile) {

        efr.read(userProfile, "");

        FinderPermissionViewModel.setUserProfile(observer.viewModel, userProfile);

        FinderPermissionViewModel.refresh(observer.viewModel);

        return ecc.IconCompatParcelizer;
    }
}
