/*
 * Listens to the permission use case's result. On success it hands the files from the last removal
 * request back to the removal use case, which runs the removal again. On failure it resets the
 * shared state to IDLE.
 */
package app.core;

import androidx.lifecycle.Observer;

import app.core.R.RequestBridge;

import java.util.List;
import kotlin.Unit;

final class LoadObserver implements Observer {
    final RemoveFilesViewModel viewModel;

    LoadObserver(RemoveFilesViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o1) {
        Result result = (Result) o1;
        RequestBridge.onResult(result, unit -> {
            List files = RemoveFilesViewModel.getFiles(viewModel);
            // If removeFiles was never called, files is null and the callback returns null instead
            // of Unit.
            if (files != null) {
                RemoveFilesViewModel.getRemoveInfectedFilesUseCase(viewModel).setFiles(files);
                return Unit.INSTANCE;
            }
            return null;
        }, exception -> {
            viewModel.state.setValue(RemoveFilesViewModel.RemoveState.IDLE);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
    }
}
