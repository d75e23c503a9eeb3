/*
 * Callback that applies a GPS Boolean to the view model of its UseLocationObserver: it stores
 * gpsEnabled, rebuilds the list so the use-location step switches between TURN_ON_GPS and
 * COMPLETED, then reports telemetry if the user had tapped the enable button before.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Класс для обработки состояния местоположения для функции локатора
final class UseLocationHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    private UseLocationObserver observer;

    // Базовый конструктор
    UseLocationHandler(UseLocationObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка состояния местоположения
    @Override
    public final Unit invoke(Boolean state) {

        FinderPermissionViewModel.setGpsEnabled(observer.viewModel, state);

        FinderPermissionViewModel.refresh(observer.viewModel);

        FinderPermissionViewModel.logUseLocationState(observer.viewModel, state);

        return Unit.INSTANCE;
    }
}
