package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

// Класс для обработки состояния местоположения для функции локатора
final class UseLocationHandler extends efs implements een<Boolean, ecc> {

    private UseLocationObserver observer;

    // Базовый конструктор
    UseLocationHandler(UseLocationObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка состояния местоположения
    @Override
    public final ecc invoke(Boolean state) {

        FinderPermissionViewModel.setGpsEnabled(observer.viewModel, state);

        FinderPermissionViewModel.refresh(observer.viewModel);

        FinderPermissionViewModel.logUseLocationState(observer.viewModel, state);

        return ecc.IconCompatParcelizer;
    }
}
