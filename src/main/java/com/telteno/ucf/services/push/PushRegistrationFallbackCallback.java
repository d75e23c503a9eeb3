/*
 * Receives the outcome of a push registration and reports it to a waiting caller through a shared
 * result holder and a CountDownLatch. Success persists the client id through the worker and
 * publishes it as Data under "push_client_id", while an IOException failure requests a retry. No
 * StatusSource is involved, so there is never a token refresh. An authorization status is stored
 * as JWT_CREDENTIALS_EXPIRED without a retry, and any other status only releases the latch.
 */
package com.telteno.ucf.services.push;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import androidx.work.Data;
import kotlin.jvm.internal.StringCompanionObject;
import app.core.Preconditions2;
import kotlin.jvm.internal.Ref;
import app.core.ResultCallback;

public final class PushRegistrationFallbackCallback implements ResultCallback {
    // Shared counters that drive the opaque branches below.
    private static int branchCounter = 1;
    /**
     * Every write is a non-negative sum modulo 128, so both counters stay within 0..127 for all
     * instances.
     */
    private static int branchParity = 0;
    /**
     * Subtracted from every character in decode; this key differs from the one in
     * PushRegistrationCallback.
     */
    private static int decodeKey = 46;
    private PushHelper.PushWorker worker;
    private Ref.ObjectRef result;
    private CountDownLatch latch;

    /**
     * No StatusSource is taken, so no path in this class can refresh the token.
     */
    PushRegistrationFallbackCallback(PushHelper.PushWorker pushWorker, Ref.ObjectRef objectRef, CountDownLatch countDownLatch) {
        this.worker = pushWorker;
        this.result = objectRef;
        this.latch = countDownLatch;
    }

    @Override // app.core.ResultCallback
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the success value is not a String.
        String clientId = (String) obj;
        StringCompanionObject environment = StringCompanionObject.INSTANCE;
        Preconditions2.checkExpressionNotNull(String.format("registered to push, %s", Arrays.copyOf(new Object[]{clientId}, 1)), "java.lang.String.format(format, *args)");
        decode(View.MeasureSpec.getMode(0) + 10, false, View.resolveSize(0, 0) + 6, 280 - PhoneNumberUtils.toaFromString(""), new char[]{}).intern();
        PushHelper.PushWorker pushWorker = this.worker;
        Context context = pushWorker.getApplicationContext();
        Preconditions2.checkNotNull(context, "applicationContext");
        // The id is stored before the Data is published, matching the order used on the other
        // registration path.
        PushHelper.PushWorker.persistPushId(pushWorker, context, clientId);
        Ref.ObjectRef objectRef = this.result;
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("push_client_id", clientId);
        Data data = dataBuilder.build();
        objectRef.element = data;
        // Counting down after the holder is set guarantees that the released thread reads this
        // Data.
        this.latch.countDown();
        int next = branchCounter + 79;
        branchParity = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override // app.core.ResultCallback
    public final void onFailure(Throwable error) {
        branchParity = (branchCounter + 45) % 128;
        StringCompanionObject environment = StringCompanionObject.INSTANCE;
        String localizedMessage = null;
        // With a null error the message stays null and is formatted as "null".
        if (error != null) {
            int step = branchParity + 97;
            branchCounter = step % 128;
            localizedMessage = error.getMessage();
            if (step % 2 == 0) {
            }
        }
        Preconditions2.checkExpressionNotNull(String.format("registration to push failed, %s", Arrays.copyOf(new Object[]{localizedMessage}, 1)), "java.lang.String.format(format, *args)");
        decode(TextUtils.indexOf("", '0', 0) + 11, false, 6 - TextUtils.indexOf("", ""), 151 - KeyEvent.normalizeMetaState(0), new char[]{}).intern();
        // Only an IOException requests a retry; the error Data below is stored in every case.
        if (error instanceof IOException) {
            branchCounter = (branchParity + 53) % 128;
            PushHelper.PushWorker.markRetry(this.worker);
        }
        Ref.ObjectRef objectRef = this.result;
        PushHelper.ErrorDataFactory errorDataFactory = PushHelper.errorDataFactory;
        // String.valueOf turns a null error into the text "null".
        objectRef.element = PushHelper.ErrorDataFactory.create(PushHelper.PushErrorCode.REGISTER_FAILURE.ordinal(), String.valueOf(error));
        this.latch.countDown();
    }

    @Override // app.core.ResultCallback
    public final void onError(final int statusCode, String message) {
        int next = branchParity + 77;
        branchCounter = next % 128;
        boolean credentialsExpired;
        // With an even sum the status is compared with 24510, otherwise with 403; 401 matches on
        // both paths.
        if (next % 2 == 0) {
            decode(75 << (ViewConfiguration.getDoubleTapTimeout() >>> 51), false, 28 >>> TextUtils.indexOf("", ""), 4927 << (ViewConfiguration.getPressedStateDuration() << 33), new char[]{}).intern();
            credentialsExpired = statusCode == 24510;
        } else {
            decode(10 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false, TextUtils.indexOf("", "") + 6, (ViewConfiguration.getPressedStateDuration() >> 16) + 151, new char[]{}).intern();
            credentialsExpired = statusCode == 403;
        }
        // Any other status, 500 for example, releases the waiter without writing the holder, so
        // the caller sees whatever element the holder already had, and no retry is requested.
        if (!credentialsExpired && statusCode != 401) {
            this.latch.countDown();
            return;
        }
        Ref.ObjectRef objectRef = this.result;
        PushHelper.ErrorDataFactory errorDataFactory = PushHelper.errorDataFactory;
        // Authorization failures are reported as JWT_CREDENTIALS_EXPIRED with the status and
        // message, and no retry is requested on this path.
        objectRef.element = PushHelper.ErrorDataFactory.create(PushHelper.PushErrorCode.JWT_CREDENTIALS_EXPIRED.ordinal(), "statusCode: " + statusCode + ", message: " + message);
        branchCounter = (branchParity + 37) % 128;
        this.latch.countDown();
    }

    // Offsets each character by the key, rotates by the given shift and optionally reverses the result.
    private static String decode(int length, boolean reverse, int shift, int offset, char[] chars) {
        // The text is blank in this build.
        if (chars.length == 0) {
            return "";
        }
        // Input shorter than the requested length returns an empty string, so the loop never reads
        // past the end of chars.
        if (chars.length < length) return "";
        char[] decoded = new char[length];
        int index = 0;
        for (int i = 0; i < length; i++) {
            // Each character becomes chars[i] + offset - decodeKey, wrapped to 16 bits by the char
            // casts.
            decoded[i] = (char) (chars[i] + offset);
            decoded[i] = (char) (decoded[i] - decodeKey);
            branchCounter = (branchParity + 101) % 128;
        }
        // Left rotation by shift: with length 4 and shift 1, rest is 3, so "abcd" becomes "bcda";
        // shift must not exceed length, or arraycopy throws.
        if (shift > 0) {
            branchParity = (branchCounter + 105) % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int rest = length - shift;
            System.arraycopy(copy, 0, decoded, rest, shift);
            System.arraycopy(copy, shift, decoded, 0, rest);
        }
        if (reverse) {
            int step = branchCounter + 83;
            branchParity = step % 128;
            char[] reversed = new char[length];
            if (step % 2 != 0) {
                index = 1;
            }
            branchParity = (branchCounter + 89) % 128;
            while (index < length) {
                int loopStep = branchParity + 121;
                branchCounter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    reversed[index] = decoded[(length >>> index) << 1];
                    index += 42;
                    continue;
                }
                reversed[index] = decoded[(length - index) - 1];
                index++;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
