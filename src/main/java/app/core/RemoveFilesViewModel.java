/*
 * Holds the state of an infected-file removal and wires two use cases together through one
 * MediatorLiveData. removeFiles records the list and passes it to the removal use case, and
 * DeleteObserver maps that use case's result onto state. A refresh emission reports a granted
 * permission to the permission use case, and LoadObserver replays the recorded files when that
 * succeeds. Subclasses start everything through removeFile or removeFiles.
 */
package app.core;

import android.view.KeyEvent;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.Collections;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;


public abstract class RemoveFilesViewModel extends BaseViewModel {
    private static boolean decodeFromBytes;

    private static int decodeShift;

    private static boolean decodeFromChars;

    private static char[] decodeTable;

    private final RemoveInfectedFilesUseCase removeInfectedFilesUseCase;

    final RequestDeletePermissionUseCase requestDeletePermissionUseCase;

    /**
     * A MediatorLiveData only watches its sources while it is observed, so none of the three
     * observers below run until a screen observes state or removeState.
     */
    final MediatorLiveData<RemoveState> state;

    /** The name the scan details screen reads state under. */
    final MediatorLiveData<RemoveState> removeState;

    /**
     * Set by the screens when the user allows storage access after a removal failed for lack of
     * it; the removal then runs again.
     */
    final MutableLiveData<Unit> refresh = new MutableLiveData<>();

    /**
     * The last list passed to removeFiles, null until then; LoadObserver reads it to retry the
     * removal.
     */
    private List<InfectedFile> files;

    static {
        initDecoder();
    }

    public RemoveFilesViewModel(RemoveInfectedFilesUseCase removeInfectedFilesUseCase,
                                RequestDeletePermissionUseCase requestDeletePermissionUseCase) {
        this.removeInfectedFilesUseCase = removeInfectedFilesUseCase;
        this.requestDeletePermissionUseCase = requestDeletePermissionUseCase;
        this.state = new MediatorLiveData<>();
        this.state.addSource(this.removeInfectedFilesUseCase.result, new DeleteObserver(this));
        this.state.addSource(this.requestDeletePermissionUseCase.result, new LoadObserver(this));
        this.state.addSource(this.refresh, new Observer<Unit>() {
            @Override
            public void onChanged(Unit unit) {
                RemoveFilesViewModel.this.requestDeletePermissionUseCase.onPermissionResult(true);
            }
        });
        // Same object as state, so a value set through either name is seen under both.
        this.removeState = this.state;
    }

    /**
     * These static accessors let the observer classes read the view model's private fields.
     */
    public static final RemoveInfectedFilesUseCase getRemoveInfectedFilesUseCase(RemoveFilesViewModel viewModel) {
        return viewModel.removeInfectedFilesUseCase;
    }

    public static final List getFiles(RemoveFilesViewModel viewModel) {
        return viewModel.files;
    }

    protected final void removeFile(InfectedFile file) {
        removeFiles(Collections.singletonList(file));
    }

    protected final void removeFiles(List<InfectedFile> files) {
        decode(KeyEvent.keyCodeFromString("") + 127, null,
                new byte[]{}, null).intern();
        // The list is stored before the removal starts, so a later permission retry through
        // LoadObserver replays this list.
        this.files = files;
        removeInfectedFilesUseCase.setFiles(files);
    }

    // Rebuilds an encoded string by reading the given codes backwards through the lookup table.
    private static String decode(int offset, char[] chars, byte[] bytes, int[] ints) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (ints == null || ints.length == 0)) {
            return "";
        }
        // The static flags choose the input: bytes when decodeFromBytes is set, otherwise chars
        // when decodeFromChars is set, otherwise ints. Codes are read last to first; each indexes
        // the table, minus offset for chars and ints and plus offset for bytes, and shift is then
        // subtracted.
        char[] table = decodeTable;
        int shift = decodeShift;
        if (!decodeFromBytes) {
            if (decodeFromChars) {
                int length = chars.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    // The input is read in reverse order: for length 3, out[0] comes from chars[2]
                    // and out[2] from chars[0].
                    out[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
                }
                return new String(out);
            }
            int length = ints.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
            }
            return new String(out);
        }
        int length = bytes.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
        }
        return new String(out);
    }

    /**
     * Run once by the static initializer; it sets the shift, table and branch flags that decode
     * reads.
     */
    static void initDecoder() {
        decodeShift = 83;
        decodeTable = new char[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    /**
     * IDLE after a failed permission request, IN_PROGRESS while deleting, then PERMISSION_NEEDED,
     * ERROR or DONE when the removal completes.
     */
    public enum RemoveState {
        IDLE,
        IN_PROGRESS,
        PERMISSION_NEEDED,
        ERROR,
        DONE
    }
}
