/*
 * Receives two callbacks from a Reporter during an upload. The analytics id is stored in the
 * TelemetryReporter taken from the worker's Koin root scope. The profile name is packed into a
 * WorkManager Data object and placed in the shared Ref.ObjectRef, which UpsWorker.upload reads
 * after report returns to build its success result.
 */
package com.telteno.ucf.services.ups;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.work.Data;

import app.core.RegistrationListener;
import app.core.TelemetryReporter;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * Callback that reports the analytics id and stores the profile name as worker output.
 */
public final class AnalyticsCallback implements RegistrationListener {

    private UpsWorker worker;
    /**
     * Holder created by the worker's upload call; it stays null unless onProfileName runs.
     */
    private Ref.ObjectRef result;

    AnalyticsCallback(UpsWorker worker, Ref.ObjectRef result) {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public final void onAnalyticsId(String pAnalyticsId) {
        decode(9 - Drawable.resolveOpacity(0, 0), true, 7 - TextUtils.getOffsetBefore("", 0),
                (KeyEvent.getMaxKeyCode() >> 16) + 158,
                new char[]{}).intern();
        ((TelemetryReporter) this.worker.getKoin().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null)).put("analytics_id", pAnalyticsId);
    }

    @Override
    public final void onProfileName(String profileName) {
        decode(9 - (android.os.Process.myTid() >> 22), true, AndroidCharacter.getMirror('0') - 41,
                158 - View.combineMeasuredStates(0, 0),
                new char[]{}).intern();
        Data.Builder builder = new Data.Builder();
        builder.putString("profile_name", profileName);
        // Overwrites any earlier value, so if the profile name arrives twice, the last call
        // decides the output.
        result.element = builder.build();
    }

    /**
     * Subtracted from every char after the offset is added, so each char shifts by offset minus
     * key.
     */
    private static int key = 53;

    // Shifts, rotates and optionally reverses the given characters.
    private static String decode(int length, boolean reverse, int rotation, int offset, char[] source) {
        // The text is blank in this build.
        if (source.length == 0) {
            return "";
        }
        // A source shorter than the requested length gives an empty string instead of an index
        // error.
        if (source.length < length) return "";
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Char arithmetic wraps modulo 65536, so large offsets wrap around instead of failing.
            chars[i] = (char) (source[i] + offset);
            chars[i] -= key;
        }
        // Moves the first rotation chars to the end: with length 5 and rotation 2, abcde becomes
        // cdeab; rotation above length makes rest negative and arraycopy throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, chars, rest, rotation);
            System.arraycopy(copy, rotation, chars, 0, rest);
        }
        // Reversal runs after rotation, so cdeab from the example above ends as baedc.
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }
}
