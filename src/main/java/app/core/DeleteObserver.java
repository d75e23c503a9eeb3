/*
 * Turns each result published by the removal use case into a removal state on the view model's
 * shared state LiveData. RequestBridge.onResult routes the result to one of three callbacks, and
 * only the success callback acts, reading the DeleteOperationData payload. A completed operation
 * is classified by scanning the per-file statuses twice: permission errors come first, then plain
 * errors, and otherwise the removal is done.
 */
package app.core;

import androidx.lifecycle.Observer;

import android.view.KeyEvent;

import app.core.R.RequestBridge;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;

final class DeleteObserver implements Observer {
    private static int[] keys = {};

    final RemoveFilesViewModel viewModel;

    DeleteObserver(RemoveFilesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o1) {
        Result deleteResult = (Result) o1;
        // The failure callback and the third callback return Unit without setting anything, so a
        // failed request leaves state at its last value.
        RequestBridge.onResult(deleteResult, obj -> {
            DeleteOperationData deleteOperationData = (DeleteOperationData) obj;
            decodeInts(KeyEvent.keyCodeFromString("") + 23, new int[]{}).intern();
            // Only IN_PROGRESS and COMPLETED change the state; any other operation state falls to
            // default and leaves it unchanged.
            switch (deleteOperationData.state) {
                case IN_PROGRESS:
                    viewModel.state.setValue(RemoveFilesViewModel.RemoveState.IN_PROGRESS);
                    break;

                case COMPLETED: {
                    Map<String, ? extends DeleteOperationData.FileDeleteStatus> fileStatuses = deleteOperationData.fileStatuses;
                    // Permission errors win over plain errors: statuses {a: ERROR, b:
                    // PERMISSION_ERROR} give PERMISSION_NEEDED, not ERROR, and the second scan is
                    // skipped.
                    Map<String, DeleteOperationData.FileDeleteStatus> permissionErrors = new LinkedHashMap<>();
                    for (Map.Entry<String, ? extends DeleteOperationData.FileDeleteStatus> entry : fileStatuses.entrySet()) {
                        if (entry.getValue() == DeleteOperationData.FileDeleteStatus.PERMISSION_ERROR) {
                            permissionErrors.put(entry.getKey(), entry.getValue());
                        }
                    }
                    if (!permissionErrors.isEmpty()) {
                        viewModel.state.setValue(RemoveFilesViewModel.RemoveState.PERMISSION_NEEDED);
                        return Unit.INSTANCE;
                    }

                    // Reached only when no file has PERMISSION_ERROR; a single ERROR entry gives
                    // ERROR, and an empty status map gives DONE.
                    Map<String, DeleteOperationData.FileDeleteStatus> errors = new LinkedHashMap<>();
                    for (Map.Entry<String, ? extends DeleteOperationData.FileDeleteStatus> entry : deleteOperationData.fileStatuses.entrySet()) {
                        if (entry.getValue() == DeleteOperationData.FileDeleteStatus.ERROR) {
                            errors.put(entry.getKey(), entry.getValue());
                        }
                    }
                    if (errors.isEmpty()) {
                        viewModel.state.setValue(RemoveFilesViewModel.RemoveState.DONE);
                    } else {
                        viewModel.state.setValue(RemoveFilesViewModel.RemoveState.ERROR);
                    }
                    return Unit.INSTANCE;
                }

                default:
                    break;
            }
            return Unit.INSTANCE;
        }, exception -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    // Decodes packed pairs of chars block by block with the key table and keeps the first length chars.
    private static String decodeInts(int length, int[] ints) {
        // The text is blank in this build.
        if (ints.length == 0) {
            return "";
        }
        char[] block = new char[4];
        // Each int carries two chars, high 16 bits first, so the output holds twice as many chars
        // as there are ints; length must not exceed that.
        char[] out = new char[ints.length << 1];
        // Each call works on its own clone of the shared key table before passing it to
        // CharBlockCipher.transform.
        int[] key = keys.clone();
        // The loop takes two ints per block of four chars, so ints needs an even length.
        for (int i = 0; i < ints.length; i += 2) {
            block[0] = (char) (ints[i] >> 16);
            block[1] = (char) ints[i];
            int next = i + 1;
            block[2] = (char) (ints[next] >> 16);
            block[3] = (char) ints[next];
            CharBlockCipher.transform(block, key, false);
            // Block i starts at char 2*i: for i = 2 the chars go to out[4] through out[7].
            int pos = i << 1;
            out[pos] = block[0];
            out[pos + 1] = block[1];
            out[pos + 2] = block[2];
            out[pos + 3] = block[3];
        }
        return new String(out, 0, length);
    }
}
