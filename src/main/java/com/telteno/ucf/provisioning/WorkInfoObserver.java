/*
 * Watches the WorkInfo updates of a WorkManager request and, when the state is SUCCEEDED or
 * FAILED, builds a string with decrypt and interns it, while other states do nothing.
 * ProvisioningManager.sendClientId hands INSTANCE to observeUntilFinished, whose wrapper forwards
 * each update here and detaches once the state is finished. decrypt reads the table and key that
 * initKeys fills in the static block.
 */
package com.telteno.ucf.provisioning;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import app.core.CharCipher2;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.lifecycle.Observer;

final class WorkInfoObserver<T> implements Observer {
    private static char[] keyChars;
    private static char keyChar;
    private static int altSequence;
    /**
     * One shared instance suffices because onChanged keeps no per-request state, so several work
     * requests can be observed by the same object.
     */
    public static final WorkInfoObserver INSTANCE;
    private static int sequence;

    static {
        sequence = 1;
        // Must run before any decrypt call, since decrypt reads keyChars and keyChar.
        initKeys();
        INSTANCE = new WorkInfoObserver<>();
        int i = altSequence + 65;
        sequence = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value is allowed and leaves state null, which matches neither branch below.
        WorkInfo workInfo = (WorkInfo) value;
        WorkInfo.State state = null;
        if ((workInfo != null ? workInfo.getState() : null) == WorkInfo.State.SUCCEEDED) {
            int i = altSequence + 109;
            sequence = i % 128;
            int i2 = i % 2;
            decrypt((byte) (42 - (android.os.Process.myTid() >> 22)), new char[]{}, 19 - Color.green(0)).intern();
            return;
        }
        if (workInfo != null) {
            state = workInfo.getState();
            int i = sequence + 21;
            altSequence = i % 128;
            int i2 = i % 2;
        }
        // ENQUEUED, RUNNING, BLOCKED and CANCELLED states fall through with no effect.
        if (state == WorkInfo.State.FAILED) {
            int i = altSequence + 45;
            sequence = i % 128;
            int i2 = i % 2;
            decrypt((byte) (MotionEvent.axisFromString("") + 43), new char[]{}, View.resolveSize(0, 0) + 19).intern();
        }
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decrypt(byte method, char[] array, int length) {
        // the tables were blanked: nothing to decode
        if (array.length == 0) return "";
        // Output length comes from the length argument, so the array must hold at least that many
        // chars.
        char[] chars = keyChars;
        char key = keyChar;
        char[] chars2 = new char[length];
        int i2 = 0;
        // An odd length is handled by reducing its last char by method on its own, leaving an even
        // count for the pair loop. For example, 19 puts index 18 here and leaves 9 pairs over
        // indices 0 to 17.
        if (length % 2 != 0) {
            length--;
            chars2[length] = (char) (array[length] - method);
            int i3 = sequence + 1;
            altSequence = i3 % 128;
            int i4 = i3 % 2;
        }
        if (length > 1) {
            int i3 = altSequence + 53;
            sequence = i3 % 128;
            int i4 = i3 % 2;
            for (; i2 < length; i2 += 2) {
                char c1 = array[i2];
                int i5 = i2 + 1;
                char c2 = array[i5];
                // Equal pairs are each reduced by method. Unequal pairs are looked up through
                // CharCipher2 by row and column, and the three cases below differ only in which
                // coordinates get shifted or swapped.
                if (c1 != c2) {
                    int rowOf = CharCipher2.rowOf(c1, key);
                    int colOf = CharCipher2.colOf(c1, key);
                    int rowOf2 = CharCipher2.rowOf(c2, key);
                    int colOf2 = CharCipher2.colOf(c2, key);
                    if (colOf == colOf2) {
                        int shift = CharCipher2.shift(rowOf, key);
                        int shift2 = CharCipher2.shift(rowOf2, key);
                        int cell = CharCipher2.cellAt(shift, colOf, key);
                        int cell2 = CharCipher2.cellAt(shift2, colOf2, key);
                        chars2[i2] = chars[cell];
                        chars2[i5] = chars[cell2];
                        int i6 = sequence + 87;
                        altSequence = i6 % 128;
                        int i7 = i6 % 2;
                        continue;
                    }
                    // Different row and column: each char takes the other's column.
                    if (rowOf != rowOf2) {
                        int cell3 = CharCipher2.cellAt(rowOf, colOf2, key);
                        int cell4 = CharCipher2.cellAt(rowOf2, colOf, key);
                        chars2[i2] = chars[cell3];
                        chars2[i5] = chars[cell4];
                        continue;
                    }
                    int i8 = sequence + 49;
                    altSequence = i8 % 128;
                    int i9 = i8 % 2;
                    int shift3 = CharCipher2.shift(colOf, key);
                    int shift4 = CharCipher2.shift(colOf2, key);
                    int cell5 = CharCipher2.cellAt(rowOf, shift3, key);
                    int cell6 = CharCipher2.cellAt(rowOf2, shift4, key);
                    chars2[i2] = chars[cell5];
                    chars2[i5] = chars[cell6];
                    continue;
                }
                chars2[i2] = (char) (c1 - method);
                chars2[i5] = (char) (c2 - method);
            }
        }
        return new String(chars2);
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyChar = 4;
    }
}
