/*
 * Turns WorkManager status updates for a provisioning request into results posted on
 * AvenueManager's provisionResults. Each WorkInfo in an update is mapped by its state. A succeeded
 * job's JSON output is parsed into a ProvisionSublicense, stored in the sublicense store and
 * posted as a success. A failed job's output goes to AvenueManager.handleWorkOutput, enqueued or
 * running jobs post a loading result, and other states post an error. Once the work matching
 * requestId reaches a finished state, the observer detaches itself from the LiveData it watches.
 */
package com.telteno.ucf.services.avenue;

import android.view.View;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;

import java.util.List;
import java.util.UUID;

import app.core.CharMixer;
import androidx.work.Data;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.core.Preconditions2;
import app.core.Result;
import androidx.work.WorkInfo;
import androidx.lifecycle.Observer;

final class WorkStatusObserver<T> implements Observer<List<? extends androidx.work.WorkInfo>> {
    private static long keyMask;
    private static int stateSlot = 1;
    private static int stateCounter;
    private static int keyOffset;
    private static char keyChar = '\ue63d';
    private AvenueManager avenueManager;
    /**
     * Only the WorkInfo with this id ends observation; every other entry in the list is still
     * mapped to a result.
     */
    private UUID requestId;
    /**
     * Kept so onChanged can remove this observer once the request finishes.
     */
    private LiveData liveData;

    WorkStatusObserver(AvenueManager avenueManager, UUID requestId, LiveData liveData) {
        this.avenueManager = avenueManager;
        this.requestId = requestId;
        this.liveData = liveData;
    }

    @Override // app.core.Observer3
    public final void onChanged(List<? extends androidx.work.WorkInfo> list) {
        decode((char) (10214 - View.MeasureSpec.getMode(0)), new char[0], -288078371 - ExpandableListView.getPackedPositionGroup(0L), new char[0], new char[0]).intern();
        List<? extends WorkInfo> statuses = list;
        for (final WorkInfo workInfo : statuses) {
            Preconditions2.checkNotNullExpressionValue(workInfo, "workStatus");
            // Ordinals follow WorkInfo.State declaration order: 0 ENQUEUED, 1 RUNNING, 2
            // SUCCEEDED, 3 FAILED, 4 BLOCKED, 5 CANCELLED.
            int ordinal = workInfo.getState().ordinal();
            if (ordinal == 2) {
                // The worker's output is read under key_json_object; a missing or non-String value
                // leaves str null, which is reported as a parsing failure below.
                Object obj = workInfo.getOutputData().getKeyValueMap().get("key_json_object");
                String str = null;
                if (obj instanceof String) {
                    int step = stateCounter + 107;
                    stateSlot = step % 128;
                    str = (String) obj;
                    if (step % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                // A missing or empty JSON payload counts as a parsing failure
                boolean missing;
                if (str == null) {
                    missing = true;
                } else if (str.length() != 0) {
                    missing = false;
                } else {
                    int step = stateCounter + 77;
                    stateSlot = step % 128;
                    missing = true;
                }
                if (missing) {
                    this.avenueManager.provisionResults.postValue(new Result.ErrorResult(new Exception("Json parsing failed")));
                    int step = stateCounter + 25;
                    stateSlot = step % 128;
                } else {
                    int step = stateCounter + 63;
                    stateSlot = step % 128;
                    // If parsing yields null, nothing is stored or posted for this update.
                    ProvisionSublicense sublicense = AvenueManager.parseSublicense(str);
                    if (sublicense != null) {
                        this.avenueManager.sublicenseStore.store(sublicense);
                        this.avenueManager.provisionResults.postValue(new Result.SuccessResult(sublicense));
                    }
                }
            } else {
                int step = stateSlot + 45;
                stateCounter = step % 128;
                // True only for ordinal 3, FAILED: ordinal 3 selects 29, which differs from 23,
                // while any other ordinal selects 23 and falls through.
                if ((ordinal != 3 ? (char) 23 : 29) != 23) {
                    AvenueManager avenueManager = this.avenueManager;
                    Data outputData = workInfo.getOutputData();
                    Preconditions2.checkNotNullExpressionValue(outputData, "workStatus.outputData");
                    // Reporting of the failure is handed to AvenueManager.handleWorkOutput
                    // together with the job's output data.
                    AvenueManager.handleWorkOutput(avenueManager, outputData);
                } else if (ordinal == 0 || ordinal == 1) {
                    this.avenueManager.provisionResults.postValue(Result.LoadingResult.INSTANCE);
                } else {
                    // BLOCKED (4) and CANCELLED (5) end up here.
                    this.avenueManager.provisionResults.postValue(new Result.ErrorResult(new Exception("Unhandled work status")));
                }
            }
            // Checked after every entry, including ones that posted nothing. isFinished is true
            // for SUCCEEDED, FAILED and CANCELLED, so a blocked, enqueued or running request keeps
            // the observer attached.
            if (workInfo.getId().equals(requestId) && workInfo.getState().isFinished()) {
                liveData.removeObserver(this);
            }
        }
    }

    private static String decode(char seed, char[] counter, int offset, char[] state, char[] input) {
        if (input.length == 0) return "";
        int step = stateCounter + 117;
        stateSlot = step % 128;
        char[] stateCopy = (char[]) state.clone();
        char[] counterCopy = (char[]) counter.clone();
        char[] output = new char[input.length];
        stateCopy[0] = (char) (seed ^ stateCopy[0]);
        counterCopy[2] = (char) (counterCopy[2] + offset);
        int index = 0;
        while (index < input.length) {
            int branch = stateCounter + 25;
            stateSlot = branch % 128;
            switch (branch % 2 == 0 ? 'T' : ' ') {
                case ' ':
                    CharMixer.mix(stateCopy, counterCopy, index);
                    output[index] = (char) (input[index] ^ stateCopy[(index + 3) % 4] ^ keyMask ^ keyOffset ^ keyChar);
                    index++;
                    break;
                default:
                    CharMixer.mix(stateCopy, counterCopy, index);
                    output[index] = (char) (((input[index] | stateCopy[index << 2 >> 3]) * keyMask + keyOffset) * keyChar);
                    index += 119;
                    break;
            }
        }
        return new String(output);
    }
}
