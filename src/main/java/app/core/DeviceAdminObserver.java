/*
 * Observer for the device-admin Result that routes each change into the FinderPermissionViewModel
 * it holds: a DeviceAdminStateHandler built around this observer takes the Boolean,
 * ExceptionLogger.INSTANCE takes an Exception, and EmptyCallback.INSTANCE takes no argument.
 */
package app.core;

import app.core.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Класс для управления Observer состояния подключения администраторских прав
final class DeviceAdminObserver implements Observer<Result<Boolean>> {

    // Поле модели представления для функции "Локатор"
    final FinderPermissionViewModel viewModel;

    // Базовый конструктор
    DeviceAdminObserver(FinderPermissionViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Result<Boolean> result) {

        // A null result from LiveData throws NullPointerException here instead of reaching the
        // dispatch below.
        Intrinsics.checkNotNullExpressionValue(result, "result");

        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new DeviceAdminStateHandler(this),
                ExceptionLogger.INSTANCE,
                EmptyCallback.INSTANCE
        );
    }
}
