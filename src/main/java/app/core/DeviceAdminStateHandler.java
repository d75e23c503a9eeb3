/*
 * Callback that applies a device-admin Boolean to the observer's view model: it stores the value,
 * rebuilds the permission items, then lets the view model send telemetry if the user had tapped
 * the device-admin button before. The store must come first, since updateItems reads
 * deviceAdminEnabled when it rebuilds.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Класс для обработки состояния подключения администраторских прав
final class DeviceAdminStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    private DeviceAdminObserver observer;

    // Базовый конструктор
    DeviceAdminStateHandler(DeviceAdminObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка состояния подключения администраторских прав
    @Override
    public final Unit invoke(Boolean isEnabled) {

        FinderPermissionViewModel.setDeviceAdminEnabled(observer.viewModel, isEnabled);

        FinderPermissionViewModel.refresh(observer.viewModel);

        FinderPermissionViewModel.logDeviceAdminState(observer.viewModel, isEnabled);

        return Unit.INSTANCE;
    }
}
