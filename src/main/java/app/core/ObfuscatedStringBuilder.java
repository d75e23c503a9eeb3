/*
 * A one-argument Kotlin function object that checks its Exception argument is non-null, runs
 * buildString on its own fixed arguments and returns null. buildString offsets each data character
 * by keyOffset minus the static key. It then rotates the result left by shift and optionally
 * reverses it. key is set to 41 when the class loads.
 */
package app.core;

import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ObfuscatedStringBuilder extends Lambda implements Function1 {
    public static final ObfuscatedStringBuilder INSTANCE = new ObfuscatedStringBuilder();

    ObfuscatedStringBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Exception error = (Exception)value;
        Intrinsics.checkNotNullParameter((Object)error, "");
        String string = buildString(24 - KeyEvent.keyCodeFromString(""), false, AndroidCharacter.getMirror('0') - 44, PhoneNumberUtils.toaFromString("") + 12, new char[0]);
        string.intern();
        return null;
    }

    private static String buildString(int length, boolean isObfuscated, int shift, int keyOffset, char[] data) {
        // Empty data returns "" before any array is sized or read.
        if (data.length == 0) return "";
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[i] + keyOffset);
            // Example: data 'A' (65) with keyOffset 0 gives 65 - 41 = 24.
            result[i] -= key;
        }

        // Rotate left by the given shift
        if (shift > 0) {
            // Example: length 5 and shift 2 turn "abcde" into "cdeab". The copy is needed because
            // source and destination overlap. shift must not exceed length.
            char[] temp = new char[length];
            System.arraycopy(result, 0, temp, 0, length);
            System.arraycopy(temp, 0, result, length - shift, shift);
            System.arraycopy(temp, shift, result, 0, length - shift);
        }

        // Reversal runs after rotation, so "cdeab" ends as "baedc".
        if (isObfuscated) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }

        return new String(result);
    }

    private static int key;

    static {
        initKey();
    }

    static void initKey() {
        key = 41;
    }
}
