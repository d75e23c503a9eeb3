package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Класс для обработки состояния активации Локатора
final class FinderActiveHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    // Observer состояния активации приложения "Локатор"
    private FinderActiveObserver observer;

    // Базовый конструктор
    FinderActiveHandler(FinderActiveObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка состояния активации Локатора
    @Override
    public final Unit invoke(Boolean isActive) {

        FinderPermissionViewModel.setFinderActive(observer.viewModel, isActive);

        FinderPermissionViewModel.refresh(observer.viewModel);

        return Unit.INSTANCE;
    }
}
