/*
 * Completes one push unregistration attempt for a worker that waits on the shared CountDownLatch
 * and then reads the outcome from the shared Ref.ObjectRef. On success, the stored push id is
 * cleared and result is left as the caller set it. On failure or error, an UNREGISTER_FAILURE
 * error object is placed in result, and the worker may be marked for retry. Each callback counts
 * the latch down once, as its last step, so anything it writes is in place before the waiter is
 * released.
 */
package com.telteno.ucf.services.push;

import android.content.Context;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import app.core.CharMixer;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Ref;
import app.core.ResultCallback;
import app.core.StatusSource;

public final class UnregisterCallback implements ResultCallback {
    private static char charKey = '\ua5a9';
    private static int intKey;
    private static long longKey;
    private PushHelper.PushWorker worker;
    private CountDownLatch latch;
    /**
     * Left untouched on success; on failure or error it holds the object built by
     * PushHelper.ErrorDataFactory.create.
     */
    private Ref.ObjectRef result;
    private StatusSource statusSource;

    UnregisterCallback(PushHelper.PushWorker worker, CountDownLatch latch, Ref.ObjectRef result, StatusSource statusSource) {
        this.worker = worker;
        this.latch = latch;
        this.result = result;
        this.statusSource = statusSource;
    }

    @Override
    public final void onSuccess(Object object) {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decode((char) KeyEvent.normalizeMetaState(0), new char[]{},
                degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                new char[]{},
                new char[]{}).intern();
        Context context = worker.getApplicationContext();
        // Passing null clears the persisted push id for this application context; it runs before
        // countDown so the waiting worker sees it.
        PushHelper.PushWorker.persistPushId(worker, context, null);
        latch.countDown();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        StringCompanionObject environment2 = StringCompanionObject.INSTANCE;
        String.format("unregistration from push failed, %s", Arrays.copyOf(new Object[]{throwable.getMessage()}, 1));
        decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{},
                -1 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}, new char[]{}).intern();
        // Only I/O failures are flagged for retry; any other throwable is just reported as a
        // failure.
        if (throwable instanceof IOException) {
            PushHelper.PushWorker.markRetry(worker);
        }
        Ref.ObjectRef objectRef = this.result;
        PushHelper.ErrorDataFactory errorDataFactory = PushHelper.errorDataFactory;
        // The code is the ordinal of UNREGISTER_FAILURE, and the message is throwable.toString(),
        // which includes the exception class name as well as its message.
        objectRef.element = PushHelper.ErrorDataFactory.create(PushHelper.PushErrorCode.UNREGISTER_FAILURE.ordinal(), throwable.toString());
        this.latch.countDown();
    }

    @Override
    public final void onError(int n, String message) {
        decode((char) Color.argb(0, 0, 0, 0), new char[]{},
                -1 - TextUtils.indexOf("", '0', 0), new char[]{}, new char[]{}).intern();
        // Any status other than 401 or 403 is marked for retry. For 401 or 403, the token is
        // refreshed first, and retry is marked only if the refresh returns 200. For example, n=401
        // with a refresh returning 500 reports failure without a retry.
        if (n != 403 && n != 401) {
            PushHelper.PushWorker.markRetry(this.worker);
        } else if (this.statusSource.refreshToken() == 200) {
            PushHelper.PushWorker.markRetry(this.worker);
        }
        PushHelper.ErrorDataFactory errorDataFactory = PushHelper.errorDataFactory;
        // For example, n=500 with message "timeout" stores "statusCode: 500, message: timeout".
        this.result.element = PushHelper.ErrorDataFactory.create(PushHelper.PushErrorCode.UNREGISTER_FAILURE.ordinal(), "statusCode: " + n + ", message: " + message);
        this.latch.countDown();
    }

    // Decodes an encoded string literal.
    private static String decode(char seed, char[] state, int offset, char[] key, char[] data) {
        // With a non-empty key and data, key needs at least four entries because of the (i + 3) %
        // 4 index, and state needs at least three because of index 2.
        if (key.length == 0) return "";
        // Works on copies so the caller's arrays are not altered by the seeding and mixing below.
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        keyCopy[0] = (char) (seed ^ keyCopy[0]);
        stateCopy[2] += (char) offset;
        int length = data.length;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            CharMixer.mix(keyCopy, stateCopy, i);
            long mixed = data[i] ^ keyCopy[(i + 3) % 4];
            // The char cast keeps only the low 16 bits of the combined XOR.
            decoded[i] = (char) (int) (mixed ^ longKey ^ intKey ^ charKey);
        }
        return new String(decoded);
    }
}
