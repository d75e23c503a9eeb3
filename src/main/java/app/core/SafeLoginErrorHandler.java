/*
 * Exception callback for the Result seen by SafeLoginObserver. It checks the exception, builds an
 * 18-character string from the static char table, and then sets the coordinator's flow to ERROR.
 * counter and state are static, are stepped modulo 128, and are shared by all instances.
 */
package app.core;

import android.media.AudioTrack;
import android.text.TextUtils;

import app.core.SetupFlow.SetupStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SafeLoginErrorHandler extends Lambda implements Function1 {
    private static int counter = 1;
    private static int state;
    private static char[] encoded = {};
    private static long cipherKey = -6630485059905586593L;
    private SafeLoginObserver observer;

    // Decodes an obfuscated string from the char table.
    private static String decode(int length, int offset, char c) {
        // An empty table returns at once, so counter is left untouched.
        if (encoded.length == 0) return "";
        char[] cArr = new char[length];
        int i = state + 9;
        counter = i % 128;
        for (int index = 0; index < length; index++) {
            cArr[index] = (char) (encoded[offset + index] ^ (long) index * cipherKey ^ c);
        }
        String str = new String(cArr);
        int i2 = state + 49;
        counter = i2 % 128;
        return str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = counter + 65;
        state = i % 128;
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        // getCapsMode with no requested modes yields 0, so length is 18.
        int length = TextUtils.getCapsMode("", 0, 0) + 18;
        // indexOf finds no '0' in an empty string and returns -1, so offset is -1 - (-1) = 0.
        int offset = -1 - TextUtils.indexOf("", '0', 0);
        float minVolume = AudioTrack.getMinVolume();
        // The char argument is 49321 minus the sign of the minimum volume.
        decode(length, offset, (char) (49321 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1))).intern();
        LoginCoordinator.flowOf(this.observer.coordinator).setValue(SetupStep.ERROR);
        Unit unit = Unit.INSTANCE;
        int i2 = counter + 11;
        state = i2 % 128;
        return unit;
    }

    SafeLoginErrorHandler(SafeLoginObserver safeLoginObserver) {
        super(1);
        this.observer = safeLoginObserver;
    }
}
