package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

// Класс для обработки состояния активации Локатора
final class FinderActiveHandler extends efs implements een<Boolean, ecc> {

    // Observer состояния активации приложения "Локатор"
    private FinderActiveObserver observer;

    // Базовый конструктор
    FinderActiveHandler(FinderActiveObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка состояния активации Локатора
    @Override
    public final ecc invoke(Boolean isActive) {

        FinderPermissionViewModel.setFinderActive(observer.viewModel, isActive);

        FinderPermissionViewModel.refresh(observer.viewModel);

        return ecc.IconCompatParcelizer;
    }
}
