package app.core;

import android.view.View;
import android.view.ViewConfiguration;

import app.core.SetupFlow.SetupStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProvisioningErrorHandler extends Lambda implements Function1 {
    private static long keyLong;
    private static int counter = 1;
    private static char keyChar = '\u3171';
    private static int keyInt;
    private static int state;
    private ActivationResultObserver observer;

    @Override
    public final Object invoke(Object obj) {
        int i = state + 125;
        counter = i % 128;
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        decode((char) (21967 - (ViewConfiguration.getScrollBarSize() >> 8)),
                new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0),
                new char[]{},
                new char[]{}).intern();
        LoginCoordinator.flowOf(this.observer.coordinator).setValue(SetupStep.PROVISIONING_ERROR);
        Unit unit = Unit.INSTANCE;
        int i2 = counter + 111;
        state = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return unit;
    }

    // Decodes an obfuscated string, mixing the key with the seed for every char.
    private static String decode(char c, char[] seed, int shift, char[] key, char[] data) {
        if (key.length == 0) return ""; // blank table: nothing to decode
        int i = counter + 31;
        state = i % 128;
        char[] mixKey = key.clone();
        char[] mixSeed = seed.clone();
        mixKey[0] = (char) (c ^ mixKey[0]);
        mixSeed[2] += (char) shift;
        int length = data.length;
        char[] out = new char[length];
        for (int index = 0; index < length; index++) {
            CharMixer.mix(mixKey, mixSeed, index);
            out[index] = (char) (data[index] ^ mixKey[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        String str = new String(out);
        int i2 = counter + 35;
        state = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return str;
    }

    ProvisioningErrorHandler(ActivationResultObserver activationResultObserver) {
        super(1);
        this.observer = activationResultObserver;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
