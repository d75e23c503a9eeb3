/*
 * Exception callback for the login Result. It checks the exception, builds a string from the
 * static char table using arguments derived from platform values, and then moves the coordinator's
 * flow to ERROR. The static counter and state fields are stepped modulo 128 on entry and exit, and
 * every instance shares them.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;

import app.core.SetupFlow.SetupStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LoginErrorHandler extends Lambda implements Function1 {
    private static int counter = 1;
    private static int state;
    private static char[] encoded = {};
    private static long cipherKey = -6004459716801146873L;
    private LoginResultObserver observer;

    // Decodes an obfuscated string from the char table.
    private static String decode(int length, int offset, char c) {
        if (encoded.length == 0) {
            return "";
        }
        // counter and state alternate: each step writes one of them from the other plus a
        // constant, and % 128 keeps the result in 0..127.
        int i = counter + 47;
        state = i % 128;
        char[] cArr;
        int index;
        if (i % 2 != 0) {
            cArr = new char[length];
            index = 1;
        } else {
            cArr = new char[length];
            index = 0;
        }
        while (index < length) {
            int i2 = state + 111;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                cArr[index] = (char) (encoded[offset - index] & (index | cipherKey) ^ c);
                continue;
            }
            cArr[index] = (char) (encoded[offset + index] ^ index * cipherKey ^ c);
            index++;
        }
        return new String(cArr);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = counter + 13;
        state = i % 128;
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length argument is 19 minus the sign of the key timeout, so a positive timeout gives
        // 18 and a zero timeout gives 19.
        decode(19 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                View.MeasureSpec.getSize(0), (char) (46884 - View.getDefaultSize(0, 0))).intern();
        // The ERROR step is set whatever the built string holds.
        LoginCoordinator.flowOf(this.observer.coordinator).setValue(SetupStep.ERROR);
        Unit unit = Unit.INSTANCE;
        int i2 = state + 121;
        counter = i2 % 128;
        return unit;
    }

    LoginErrorHandler(LoginResultObserver loginResultObserver) {
        super(1);
        this.observer = loginResultObserver;
    }
}
