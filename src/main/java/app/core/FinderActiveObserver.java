/*
 * Observer for the finder-active Result that hands each change to a FinderActiveHandler tied to
 * this observer, with FinderActiveErrorHandler.INSTANCE for an Exception and
 * EmptyFinderActiveCallback.INSTANCE as the no-argument callback; the handler reads viewModel from
 * this observer.
 */
package app.core;

import app.core.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Класс для управления Observer состоянием активации приложения "Локатор"
final class FinderActiveObserver implements Observer<Result<Boolean>> {

    // Поле модели представления для функции "Локатор"
    final FinderPermissionViewModel viewModel;

    // Базовый конструктор
    FinderActiveObserver(FinderPermissionViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Result<Boolean> finderActiveResult) {

        // A null value from LiveData throws here instead of reaching the dispatch.
        Intrinsics.checkNotNullExpressionValue(finderActiveResult, "finderActiveResult");

        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                finderActiveResult,
                new FinderActiveHandler(this),
                FinderActiveErrorHandler.INSTANCE,
                EmptyFinderActiveCallback.INSTANCE
        );
    }
}
