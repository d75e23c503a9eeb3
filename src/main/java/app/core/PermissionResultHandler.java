/*
 * Callback that applies a location PermissionState to the view model of its
 * FinderPermissionStateObserver: it stores the state through setDeviceAdminPermission, rebuilds
 * the items, then reports telemetry with granted true only for PermissionStatus.GRANTED. The store
 * comes first because updateItems reads that field to choose the location step.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Класс для обработки состояния доступа к геоданным
final class PermissionResultHandler extends Lambda<Unit> implements Function1<PermissionState, Unit> {

    private FinderPermissionStateObserver observer;

    // Базовый конструктор
    PermissionResultHandler(FinderPermissionStateObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка состояния доступа к геоданным
    @Override
    public final Unit invoke(PermissionState result) {

        Intrinsics.checkNotNullParameter(result, "");

        FinderPermissionViewModel.setDeviceAdminPermission(
                observer.viewModel,
                result
        );

        FinderPermissionViewModel.refresh(observer.viewModel);

        FinderPermissionViewModel.logFineLocationState(
                observer.viewModel,
                result.status == PermissionStatus.GRANTED
        );

        return Unit.INSTANCE;
    }
}
