/*
 * Counts the infected files the scanner reports and deletes flagged files one at a time,
 * publishing each file's progress through LiveData. The constructor subscribes to the scanner's
 * subject so that every emitted event reruns updateInfectionState, then runs it once to seed the
 * counts from the last scan. deleteFiles builds a status map, marks every path PENDING, and starts
 * a chain in which processNext removes one path, asks the purchase controller to uninstall it,
 * records the result and calls itself again from the callback. The single DeleteOperationData
 * instance is mutated in place and reposted at each step.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class InfectionRemovalTracker  {

    /**
     * Written by updateInfectionState, which can run on the scanner subject's emission thread, so
     * both counts are volatile for readers on other threads; puaCount holds files whose isPua() is
     * true and infectedCount holds all others.
     */
    public volatile int infectedCount = 0;
    public volatile int puaCount = 0;

    private final InfectionScanner scanner;
    private final PurchaseController2 purchaseController;
    private final TelemetryReporter telemetry;

    public InfectionRemovalTracker(
            InfectionScanner scanner, PurchaseController2 purchaseController, TelemetryReporter telemetry) {

        this.purchaseController = purchaseController;
        List<InfectedFile> files = new ArrayList<>();
        this.scanner = scanner;
        this.telemetry = telemetry;

        // Recount the infections on every scanner event.
        scanner.subject.subscribe(new io.reactivex.Observer<Result<Unit>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable subscription) {
            }

            @Override
            public void onNext(Result<Unit> o) {
                updateInfectionState();
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });

        // Set initial values from last scan results.
        updateInfectionState();
    }

    private void updateInfectionState() {
        // Recomputes both counts from scratch on each call rather than adjusting the previous
        // values.
        int threats = 0;
        int pua = 0;
        for (InfectedFile infectedFile : scanner.getInfections()) {

            if (infectedFile.isPua()) {
                pua++;
            } else {
                threats++;
            }
        }

        // An event is sent only when the previous counts were not both zero and either count
        // changed, in either direction. For example, going from 2 threats and 1 PUA to 1 and 1
        // sends it, while going from 0 and 0 to 3 and 0 does not, so the first fill from the
        // constructor never reports.
        if ((infectedCount != 0 || puaCount != 0)
                && (infectedCount != threats || puaCount != pua)) {
            // Send telemetry
            JSONObject data = telemetry.createEvent("initiated_by_user", true);
            telemetry.sendEvent("av_infection_removed", data, null, false);
        }

        // The new counts are stored only after the comparison above, which needs the old values.
        infectedCount = threats;
        puaCount = pua;
    }

    /**
     * The passed list is consumed: processNext removes its entries one by one. If it is empty,
     * nothing is processed and the state stays IN_PROGRESS.
     */
    public LiveData<DeleteOperationData> deleteFiles(List<String> filePaths) {

        MutableLiveData<DeleteOperationData> deleteStatusObserver = new MutableLiveData<>();

        // Duplicate paths share one map entry, but each copy in the list is still processed in
        // turn.
        Map<String, DeleteOperationData.FileDeleteStatus> statusMap = new HashMap<>();
        for (String path : filePaths) {
            statusMap.put(path, DeleteOperationData.FileDeleteStatus.PENDING);
        }
        // setValue, unlike the postValue calls later, delivers at once but must be called on the
        // main thread, so this method must be called from it.
        deleteStatusObserver.setValue(new DeleteOperationData(DeleteOperationData.OperationState.IN_PROGRESS, statusMap));

        processNext(filePaths, deleteStatusObserver);
        return deleteStatusObserver;
    }

    // Key for the string cipher.
    private static int[] stringKey = new int[]{
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
    };

    /**
     * Unpacks each pair of ints into four chars (high and low 16 bits of each), runs them through
     * BlockCipher with a fresh copy of the key, and keeps the first length chars.
     */
    private static String decodeString(int length, int[] data) {
        // The key is blank in this build: no text to give.
        if (stringKey.length == 0 || data.length == 0) {
            return "";
        }
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // The key is cloned so that the cipher works on a copy and stringKey stays the same for
        // the next call.
        int[] key = stringKey.clone();

        // Steps by two and reads data[i + 1], so data needs an even length; each pair fills four
        // slots at index i * 2.
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.process(block, key, false);
            chars[i << 1] = block[0];
            chars[(i << 1) + 1] = block[1];
            chars[(i << 1) + 2] = block[2];
            chars[(i << 1) + 3] = block[3];
        }

        // length must not exceed twice data.length, or the String constructor throws.
        return new String(chars, 0, length);
    }

    final void processNext(List<String> filePaths, MutableLiveData<DeleteOperationData> deleteStatusObserver) {
        // Taking the head with remove(0) shrinks the caller's list, which is how the callback
        // later knows whether any paths are left.
        String currentPath = ((filePaths != null) && (filePaths.size() > 0)) ? filePaths.remove(0) : null;
        decodeString(TextUtils.indexOf("", (char) 48, 0, 0) + 17, new int[] {
                -1608170625,
                1895460596,
                1351034036,
                -857914070,
                1823294274,
                1181734134,
                -1069291235,
                -997602269,
        }).intern();
        if (currentPath != null) {
            DeleteOperationData data = deleteStatusObserver.getValue();
            // Marks the current path IN_PROGRESS in the shared object before the uninstall call
            // starts.
            data.statuses.put(currentPath, DeleteOperationData.FileDeleteStatus.IN_PROGRESS);
            deleteStatusObserver.postValue(data);

            // Each path gets its own observer; the next path is only started from this observer's
            // onNext, so the uninstalls run strictly one after another.
            purchaseController.uninstall(currentPath, new io.reactivex.observers.DisposableObserver<Result<Integer>>() {
                @Override
                public void onNext(Result<Integer> result) {
                    decodeText((byte) KeyEvent.getModifierMetaStateMask() + 128, null, new byte[] {
                            -116, -124, -117, -118, -126, -118, -119, -126,
                            -120, -121, -122, -123, -124, -125, -126, -127,
                    }, null).intern();
                    // Stays ERROR unless the result is a success whose value is 0xFFFFFFFF, which
                    // is the int -1. Either way the chain goes on with the remaining paths.
                    DeleteOperationData.FileDeleteStatus status = DeleteOperationData.FileDeleteStatus.ERROR;
                    if (result instanceof Result.SuccessResult) {
                        Result.SuccessResult<?> successResult = (Result.SuccessResult) result;
                        if ((Integer) successResult.data == 0xFFFFFFFF) {
                            status = DeleteOperationData.FileDeleteStatus.SUCCESS;
                        }
                    }

                    // Disposing here means that no further emission for this path reaches this
                    // observer.
                    dispose();
                    DeleteOperationData data = deleteStatusObserver.getValue();
                    data.statuses.put(currentPath, status);
                    // The path was already removed from the list, so a size of zero means this was
                    // the last path and the whole operation is COMPLETED.
                    if (filePaths.size() == 0) {
                        data.setState(DeleteOperationData.OperationState.COMPLETED);
                    }

                    // postValue is used because this callback may run off the main thread.
                    deleteStatusObserver.postValue(data);
                    // Recursion goes through the callback rather than a loop, so each call returns
                    // before the next uninstall reports back.
                    processNext(filePaths, deleteStatusObserver);
                }

                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onComplete() {
                }

                // Settings for decodeText: the shift subtracted from each table entry and flags
                // that pick which input array is read.
                private int tableShift = 107;
                private boolean useCharInput = true;
                private boolean useByteInput = true;
                private char[] table = new char[] { (char) 180, (char) 217, (char) 209, (char) 208, (char) 206, (char) 223, (char) 212, (char) 218, (char) 184, (char) 204, (char) 210, (char) 221 };

                // Reads the input backwards and maps each value through the table.
                private String decodeText(int offset, char[] chars, byte[] bytes, int[] ints) {
                    // The text is blank in this build.
                    if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (ints == null || ints.length == 0)) {
                        return "";
                    }
                    // Copies of the fields are taken once so the loops below read local variables.
                    char[] table = this.table;
                    int shift = tableShift;
                    // Byte input is checked first, so while useByteInput is true the char and int
                    // arrays are never read.
                    if (useByteInput) {
                        int length = bytes.length;
                        char[] result = new char[length];
                        for (int i = 0; i < length; i++) {
                            // Output position i takes the input from the end, so the text comes
                            // out reversed; each value plus offset must be a valid index into
                            // table.
                            result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                        }
                        return new String(result);
                    }
                    // The char and int paths subtract offset instead of adding it.
                    if (useCharInput) {
                        int length = chars.length;
                        char[] result = new char[length];
                        for (int i = 0; i < length; i++) {
                            result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
                        }
                        return new String(result);
                    }
                    // Reached only when both flags are false.
                    int length = ints.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
                    }
                    return new String(result);
                }
            });
        }
    }
}
