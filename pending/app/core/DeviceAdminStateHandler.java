package app.core;

import app.core.ecc;
import app.core.een;
import app.core.efs;

// Класс для обработки состояния подключения администраторских прав
final class DeviceAdminStateHandler extends efs implements een<Boolean, ecc> {

    private DeviceAdminObserver observer;

    // Базовый конструктор
    DeviceAdminStateHandler(DeviceAdminObserver observer) {

        super(1);

        this.observer = observer;
    }

    // Обработка состояния подключения администраторских прав
    @Override
    public final ecc invoke(Boolean isEnabled) {

        FinderPermissionViewModel.setDeviceAdminEnabled(observer.viewModel, isEnabled);

        FinderPermissionViewModel.refresh(observer.viewModel);

        FinderPermissionViewModel.logDeviceAdminState(observer.viewModel, isEnabled);

        return ecc.IconCompatParcelizer;
    }
}
