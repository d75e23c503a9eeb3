/*
 * Receives the outcome of a push registration and hands it back to a waiting caller through a
 * shared result holder and a CountDownLatch. On success the client id is persisted through the
 * worker and wrapped in Data under "push_client_id". On a failure or an error status, error Data
 * built by PushHelper.ErrorDataFactory is stored instead. Each of the three callbacks writes the
 * holder before counting down the latch, so the blocked thread reads the value meant for it.
 * Retries go through PushHelper.PushWorker.markRetry; on an authorization status the StatusSource
 * is asked to refresh the token first.
 */
package com.telteno.ucf.services.push;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import androidx.work.Data;
import kotlin.jvm.internal.StringCompanionObject;
import app.core.Preconditions2;
import kotlin.jvm.internal.Ref;
import app.core.ResultCallback;
import app.core.StatusSource;

public final class PushRegistrationCallback implements ResultCallback {
    // Shared counters that drive the opaque branches below.
    private static int branchCounter = 1;
    /**
     * Every write takes a non-negative sum modulo 128, so these values stay within 0..127; being
     * static, calls on any instance change the parity that the others see.
     */
    private static int branchParity = 0;
    /**
     * Subtracted from each character in decode after the offset has been added.
     */
    private static int decodeKey = 111;
    private PushHelper.PushWorker worker;
    private CountDownLatch latch;
    private Ref.ObjectRef result;
    private StatusSource statusSource;

    /**
     * The holder and latch belong to the caller that waits; every callback path below counts the
     * latch down exactly once.
     */
    PushRegistrationCallback(PushHelper.PushWorker pushWorker, Ref.ObjectRef objectRef, CountDownLatch countDownLatch, StatusSource statusSource) {
        this.worker = pushWorker;
        this.result = objectRef;
        this.latch = countDownLatch;
        this.statusSource = statusSource;
    }

    @Override // app.core.ResultCallback
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the success value is not a String.
        String clientId = (String) obj;
        StringCompanionObject environment = StringCompanionObject.INSTANCE;
        Preconditions2.checkExpressionNotNull(String.format("registered to push, %s", Arrays.copyOf(new Object[]{clientId}, 1)), "java.lang.String.format(format, *args)");
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 10;
        int shift = 1 - KeyEvent.getDeadChar(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        decode(length, false, shift, 216 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}).intern();
        PushHelper.PushWorker pushWorker = this.worker;
        Context context = pushWorker.getApplicationContext();
        Preconditions2.checkNotNull(context, "applicationContext");
        // The id is stored through the worker before the result is published to the waiter.
        PushHelper.PushWorker.persistPushId(pushWorker, context, clientId);
        Ref.ObjectRef objectRef = this.result;
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("push_client_id", clientId);
        Data data = dataBuilder.build();
        objectRef.element = data;
        // Counting down only after the holder is set lets the waiting thread read the new Data;
        // releasing it first could let it see the previous element.
        this.latch.countDown();
        int next = branchParity + 123;
        branchCounter = next % 128;
        if (next % 2 == 0) {
        }
    }

    @Override // app.core.ResultCallback
    public final void onFailure(Throwable error) {
        int next = branchParity + 9;
        branchCounter = next % 128;
        StringCompanionObject environment = StringCompanionObject.INSTANCE;
        if (next % 2 == 0) {
        }
        String localizedMessage = null;
        // A null error leaves the message null, which String.format renders as "null".
        if (error != null) {
            int step = branchCounter + 21;
            branchParity = step % 128;
            localizedMessage = error.getMessage();
            if (step % 2 != 0) {
            }
        }
        Preconditions2.checkExpressionNotNull(String.format("registration to push failed, %s", Arrays.copyOf(new Object[]{localizedMessage}, 1)), "java.lang.String.format(format, *args)");
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        decode((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10, false, -TextUtils.indexOf("", '0', 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 216, new char[]{}).intern();
        // Only an IOException asks the worker to retry; any other throwable still produces error
        // Data, but no retry.
        if (error instanceof IOException) {
            int step = branchCounter + 41;
            branchParity = step % 128;
            PushHelper.PushWorker.markRetry(this.worker);
            if (step % 2 != 0) {
            }
        }
        Ref.ObjectRef objectRef = this.result;
        PushHelper.ErrorDataFactory errorDataFactory = PushHelper.errorDataFactory;
        // String.valueOf gives "null" for a null error, so the stored message text is never null.
        objectRef.element = PushHelper.ErrorDataFactory.create(PushHelper.PushErrorCode.REGISTER_FAILURE.ordinal(), String.valueOf(error));
        this.latch.countDown();
        branchParity = (branchCounter + 21) % 128;
    }

    @Override // app.core.ResultCallback
    public final void onError(final int statusCode, String message) {
        int next = branchCounter + 119;
        branchParity = next % 128;
        boolean checkStatus;
        // The status compared here depends on the parity of the shared counter: an odd sum checks
        // 150, an even one checks 403, and 401 is accepted on both paths.
        if (next % 2 != 0) {
            decode((ViewConfiguration.getWindowTouchSlop() >>> 2) + 122, false, 1 / Gravity.getAbsoluteGravity(0, 1), KeyEvent.getMaxKeyCode() + 89 + 10915, new char[]{}).intern();
            checkStatus = statusCode == 150;
        } else {
            decode(10 - (ViewConfiguration.getWindowTouchSlop() >> 8), false, Gravity.getAbsoluteGravity(0, 0) + 1, 216 - (KeyEvent.getMaxKeyCode() >> 16), new char[]{}).intern();
            checkStatus = statusCode == 403;
        }
        if (checkStatus || statusCode == 401) {
            // The token is refreshed first, and a retry is requested only when the refresh reports
            // 200; a 401 with a refresh returning 500 produces the error Data without a retry.
            if (200 == this.statusSource.refreshToken()) {
                int step = branchParity + 47;
                branchCounter = step % 128;
                PushHelper.PushWorker.markRetry(this.worker);
                if (step % 2 == 0) {
                }
            }
        } else {
            // Any other status, 500 for example, always requests a retry.
            branchCounter = (branchParity + 59) % 128;
            PushHelper.PushWorker.markRetry(this.worker);
        }
        Ref.ObjectRef objectRef = this.result;
        PushHelper.ErrorDataFactory errorDataFactory = PushHelper.errorDataFactory;
        // The error Data always carries REGISTER_FAILURE here, with text such as "statusCode: 401,
        // message: ...", whether or not a retry was requested.
        objectRef.element = PushHelper.ErrorDataFactory.create(PushHelper.PushErrorCode.REGISTER_FAILURE.ordinal(), "statusCode: " + statusCode + ", message: " + message);
        this.latch.countDown();
        int last = branchCounter + 19;
        branchParity = last % 128;
        if (last % 2 != 0) {
        }
    }

    // Offsets each character by the key, rotates by the given shift and optionally reverses the result.
    private static String decode(int length, boolean reverse, int shift, int offset, char[] chars) {
        // The text is blank in this build.
        if (chars.length == 0) {
            return "";
        }
        // Input shorter than the requested length also yields an empty string, which keeps the
        // loop below from reading past the end of chars.
        if (chars.length < length) return "";
        branchCounter = (branchParity + 125) % 128;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character becomes chars[i] + offset - decodeKey, wrapped to 16 bits by the char
            // casts.
            decoded[i] = (char) (chars[i] + offset);
            decoded[i] = (char) (decoded[i] - decodeKey);
        }
        // Rotates left by shift: for length 5 and shift 2, rest is 3, so "abcde" becomes "cdeab".
        // A shift greater than length makes rest negative, and arraycopy then throws
        // IndexOutOfBoundsException.
        if (shift > 0) {
            branchParity = (branchCounter + 5) % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int rest = length - shift;
            System.arraycopy(copy, 0, decoded, rest, shift);
            System.arraycopy(copy, shift, decoded, 0, rest);
        }
        // Reversal runs after the rotation, so with both applied, "abcde" and shift 2 end as
        // "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            branchCounter = (branchParity + 77) % 128;
            for (int i = 0; i < length; i++) {
                reversed[i] = decoded[(length - i) - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
