/*
 * Observer for the use-location Result that forwards each change to a new UseLocationHandler bound
 * to this observer, with UseLocationErrorHandler.INSTANCE as the Exception handler and
 * EmptyUseLocationCallback.INSTANCE as the no-argument callback.
 */
package app.core;

import app.core.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Observer;

// Обсервер использования местоположения для функции Локатор
final class UseLocationObserver implements Observer<Result<Boolean>> {

    // Поле модели представления для функции "Локатор"
    final FinderPermissionViewModel viewModel;

    // Базовый конструктор
    UseLocationObserver(FinderPermissionViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Result<Boolean> result) {

        // A null result throws NullPointerException here rather than being dispatched.
        Intrinsics.checkNotNullExpressionValue(
                result,
                "result"
        );

        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new UseLocationHandler(this),
                UseLocationErrorHandler.INSTANCE,
                EmptyUseLocationCallback.INSTANCE
        );
    }
}
