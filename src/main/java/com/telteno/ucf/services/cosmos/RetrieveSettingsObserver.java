/*
 * Watches a retrieve_settings job's WorkInfo for a CosmosManager. On success it records the check
 * date and pushes the shared static merged values and schema into the manager's subjects. On
 * failure it logs and passes the worker output to CosmosManager.handleWorkerError.
 * CosmosManager.observeUntilFinished attaches it, so it stops receiving updates once the job
 * finishes.
 */
package com.telteno.ucf.services.cosmos;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.util.Date;

import app.core.CosmosSettings;
import androidx.work.Data;
import androidx.lifecycle.Observer;
import app.core.Logger2;
import androidx.lifecycle.Observer;
import app.core.Result;
import app.core.SettingsStore4;
import androidx.work.WorkInfo;

final class RetrieveSettingsObserver<T> implements androidx.lifecycle.Observer {

    private static int charShift = 182;

    private CosmosManager manager;

    @Override
    public final void onChanged(Object o) {
        WorkInfo workStatus = (WorkInfo) o;

        if (workStatus != null) {
            // Success alone is not enough: with no shared merged values, nothing is stored or
            // published, and the FAILED branch is skipped too, so the run goes unreported.
            if (workStatus.getState() == WorkInfo.State.SUCCEEDED && CosmosManager.getMergedValues() != null) {
                Date latestCheck = CosmosManager.getClock(manager).getDate();
                CosmosSettings store = CosmosManager.getSettings(manager);
                // The date is stored before publishing. The constructor's one-day check and
                // getLastCheckDate read it back from this key.
                store.putString(CosmosSettings.CosmosSettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE,
                        latestCheck != null ? SettingsStore4.dateFormat.get().format(latestCheck) : null);

                CosmosMergedValues mergedValues = CosmosManager.getMergedValues();
                if (mergedValues != null) {
                    io.reactivex.Observer mergedObserver = (io.reactivex.Observer) CosmosManager.getMergedValuesSubject(this.manager);
                    // Each push reaches subscribers on the main thread through
                    // subscribeMergedValues, and the BehaviorSubject keeps it for later
                    // subscribers.
                    mergedObserver.onNext(new Result.SuccessResult<>(mergedValues));
                }

                CosmosSchema schema = CosmosManager.getSchema();
                // Merged values can be published without a schema; a null schema leaves the schema
                // subject at its previous result.
                if (schema != null) {
                    io.reactivex.Observer schemaObserver = (io.reactivex.Observer) CosmosManager.getSchemaSubject(this.manager);
                    schemaObserver.onNext(new Result.SuccessResult<>(schema));
                    return;
                }
                return;
            }

            if (workStatus.getState() == WorkInfo.State.FAILED) {
                Logger2.log("",
                        decodeStr((android.os.Process.myPid() >> 22) + 13, true,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 7,
                                284 - TextUtils.getCapsMode("", 0, 0),
                                new char[]{}).intern(), "workStatus Failed", true);
                CosmosManager cosmosManager = manager;
                Data data = workStatus.getOutputData();
                // Error routing, including the JWT refresh and pendingRetry, is shared with failed
                // writes.
                CosmosManager.handleWorkerError(cosmosManager, data);
            }
        }
    }

    // Decodes an encoded string literal: shifts, rotates and optionally reverses the chars.
    private static String decodeStr(int length, boolean b, int pw, int modify, char[] arr) {
        // The text is blank in this build.
        if (arr.length == 0) {
            return "";
        }
        // Length is passed separately from the array, so arr must hold at least length characters.
        // Each character is raised by modify and lowered by charShift.
        char[] myData = new char[length];

        for (int i = 0; i < length; i++) {
            myData[i] = (char) (arr[i] + modify);
            myData[i] -= charShift;
        }

        // Rotates left by pw. For example, length 4 and pw 1 turn a,b,c,d into b,c,d,a: the first
        // pw characters move to the end and the rest shift to the front.
        if (pw > 0) {
            char[] newArr = new char[length];
            System.arraycopy(myData, 0, newArr, 0, length);
            System.arraycopy(newArr, 0, myData, length - pw, pw);
            System.arraycopy(newArr, pw, myData, 0, length - pw);
        }

        // When b is set, the rotated characters are reversed last, so b,c,d,a becomes a,d,c,b.
        if (b) {
            char[] newArr = new char[length];
            for (int counter = 0; counter < length; counter++) {
                newArr[counter] = myData[length - counter - 1];
            }
            myData = newArr;
        }

        return new String(myData);
    }

    /**
     * The manager is fixed per observer, one per enqueued retrieval.
     */
    RetrieveSettingsObserver(CosmosManager cosmosManager) {
        this.manager = cosmosManager;
    }
}
