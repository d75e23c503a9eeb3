/*
 * Completes the worker's future from Firebase's getToken Task. A failed task is logged and
 * retried. A non-empty token finishes successfully with the token under key_reg_id, which
 * FcmManager's observer passes to saveAndInform. A null or empty token also requests a retry, so
 * the manager never receives an empty registration id.
 */
package com.telteno.ucf.services.push.fcm;

import android.view.ViewConfiguration;

import androidx.work.ListenableWorker;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import kotlin.jvm.internal.Intrinsics;
import app.core.Logger2;
import com.google.android.gms.tasks.Task;
import androidx.work.Data;

final class TokenTaskListener<TResult> implements OnCompleteListener<String> {
    private static int sequenceC = 1;
    private static int sequenceD;
    private static int shiftBase = 271;
    private static char[] encoded = {};
    private static boolean useCharPath = true;
    private static boolean useBytePath = true;
    /**
     * Supplied by FcmRegistrationWorker.fetchToken and set exactly once on each path of
     * onComplete.
     */
    private CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;

    @Override
    public final void onComplete(Task<String> task) {
        Intrinsics.checkNotNullExpressionValue(task, "task");
        boolean successful = task.isSuccessful();
        // 1 means no usable token and is cleared only for a non-null, non-empty result. Example: a
        // result of "" leaves it at 1 and leads to the retry at the end.
        int empty = 1;
        if (!successful) {
            Logger2.log("",
                    decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null,
                            new byte[]{}, null).intern(), "Fetching FCM token failed", true);
            // retry reschedules the work with the request's exponential backoff; FcmManager's
            // observer ignores this and keeps waiting.
            completer.set(ListenableWorker.Result.retry());
            return;
        }

        String token = task.getResult();
        CharSequence sequence = token;
        if (sequence != null) {
            if (sequence.length() == 0) {
                int i1 = sequenceD + 87;
                sequenceC = i1 % 128;
            } else {
                empty = 0;
            }
        }

        if (empty == 0) {
            Data.Builder builder = new Data.Builder();
            builder.putString("key_reg_id", token);
            Data data = builder.build();
            Intrinsics.checkNotNullExpressionValue(data, "Data.Builder()\n         \u2026                 .build()");
            completer.set(ListenableWorker.Result.success(data));
            int i1 = sequenceC + 115;
            sequenceD = i1 % 128;
            return;
        }

        completer.set(ListenableWorker.Result.retry());
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decode(int offset, char[] charIndices, byte[] byteIndices, int[] intIndices) {
        // The text is blank in this build.
        if ((charIndices == null || charIndices.length == 0) && (byteIndices == null || byteIndices.length == 0) && (intIndices == null || intIndices.length == 0)) {
            // When every index array is null or empty, the method returns here before touching the
            // table.
            return "";
        }
        char[] table = encoded;
        int base = shiftBase;
        boolean bytePath = useBytePath;
        int index = 0;
        // The byte path is taken whenever useBytePath is set; the char and int paths only run when
        // it is false. Each path reads indices from last to first, looks up table at index plus or
        // minus offset, and subtracts shiftBase.
        if (bytePath) {
            int length = byteIndices.length;
            char[] result = new char[length];
            int i3 = sequenceD + 29;
            sequenceC = i3 % 128;
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[byteIndices[length - 1 - i] + offset] - base);
            }
            return new String(result);
        }

        if (useCharPath) {
            int length = charIndices.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int i3 = sequenceC + 95;
                sequenceD = i3 % 128;
                result[index] = (char) (table[charIndices[length - 1 - index] - offset] - base);
            }
            return new String(result);
        }

        int length = intIndices.length;
        char[] result = new char[length];
        while (index < length) {
            result[index] = (char) (table[intIndices[length - 1 - index] - offset] - base);
            index++;
            int i3 = sequenceC + 59;
            sequenceD = i3 % 128;
        }
        return new String(result);
    }

    TokenTaskListener(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        this.completer = completer;
    }
}
