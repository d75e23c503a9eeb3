/*
 * Lookup tables that map enum ordinals to small case numbers, so switch statements over
 * WorkInfo.State and AvenueWorker.ErrorCode can use plain integer cases; both tables are filled
 * once, when the class loads.
 */
package app.core;

import androidx.work.WorkInfo;

import com.telteno.ucf.services.avenue.AvenueWorker;

public final class AvenueSwitchMaps {
    /**
     * Sized to the enum's constant count; constants that get no entry below keep 0, which matches
     * no numbered case.
     */
    public static final int[] $SwitchMap$app$core$WorkInfo$State = new int[WorkInfo.State.values().length];
    public static final int[] $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorCode;

    static {
        $SwitchMap$app$core$WorkInfo$State[WorkInfo.State.SUCCEEDED.ordinal()] = 1;
        $SwitchMap$app$core$WorkInfo$State[WorkInfo.State.FAILED.ordinal()] = 2;
        $SwitchMap$app$core$WorkInfo$State[WorkInfo.State.RUNNING.ordinal()] = 3;
        $SwitchMap$app$core$WorkInfo$State[WorkInfo.State.ENQUEUED.ordinal()] = 4;
        // Filled the same way, giving case numbers 1 to 4 for four error codes.
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorCode = new int[AvenueWorker.ErrorCode.values().length];
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorCode[AvenueWorker.ErrorCode.INVALID_PARAMETERS.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorCode[AvenueWorker.ErrorCode.UNKNOWN_ACTION.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorCode[AvenueWorker.ErrorCode.UNKNOWN_ERROR.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorCode[AvenueWorker.ErrorCode.CCR_CREDENTIALS_MISSING.ordinal()] = 4;
    }
}
