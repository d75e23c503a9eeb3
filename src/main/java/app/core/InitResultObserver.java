/*
 * Observes one LiveData source that AppInitViewModel.initialize added, and handles each Result it
 * emits. The onChanged method copies the result into the view model's resultData and posts a
 * RemoveSourceTask to the shared executor to detach this source. It then hands the result to a
 * dispatcher, together with success, failure and no-op callbacks; the success and failure
 * callbacks set the init state.
 */
package app.core;

import app.core.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class InitResultObserver implements Observer {
    final AppInitViewModel viewModel;
    final LiveData liveData;

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        // resultData receives every result, failures included, before any state callback is
        // dispatched.
        AppInitViewModel.getResultData(viewModel).setValue(result);
        TaskExecutorHolder holder = TaskExecutorHolder.INSTANCE;
        Function0<Unit> removeSourceTask = (Function0) new RemoveSourceTask(this);
        Preconditions2.checkParameterNotNull(removeSourceTask, "task");
        TaskExecutorHolder.executor.post(removeSourceTask);
        Preconditions2.checkValueNotNull(result, "useCaseResult");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1) new InitCompletedCallback(this), (Function1) new InitFailedCallback(this), (Function0) NoOpCallback.INSTANCE);
    }

    InitResultObserver(AppInitViewModel viewModel, LiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }
}
