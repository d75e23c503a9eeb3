/*
 * Exception callback for the subscription token Result. It checks the exception, builds an
 * 18-character string from the static char table, and then sets the coordinator's flow to ERROR.
 * The static counter and state are stepped modulo 128 and shared across instances.
 */
package app.core;

import android.graphics.ImageFormat;
import android.view.View;
import android.widget.ExpandableListView;

import app.core.SetupFlow.SetupStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SubscriptionErrorHandler extends Lambda implements Function1 {
    private static int counter = 1;
    private static int state;
    private static char[] encoded = {};
    private static long cipherKey = 3951035886972622742L;
    private SubscriptionTokenObserver observer;

    @Override
    public final Object invoke(Object obj) {
        int i = counter + 105;
        state = i % 128;
        Preconditions2.checkNotNullParameter((Exception) obj, "");
        // combineMeasuredStates(0, 0) is a bitwise OR of zeros and yields 0, so length is 18.
        int length = 18 - View.combineMeasuredStates(0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // Group 0 packs to 0 in the packed-position format of ExpandableListView, so the sign
        // taken here gives an offset of 0.
        decode(length, packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern();
        LoginCoordinator.flowOf(this.observer.coordinator).setValue(SetupStep.ERROR);
        Unit unit = Unit.INSTANCE;
        int i2 = counter + 25;
        state = i2 % 128;
        return unit;
    }

    // Decodes an obfuscated string from the char table.
    private static String decode(int length, int offset, char c) {
        char[] cArr = new char[length];
        int i = counter + 125;
        state = i % 128;
        for (int index = 0; index < length; index++) {
            int i2 = state + 57;
            counter = i2 % 128;
            cArr[index] = (char) (encoded[offset + index] ^ index * cipherKey ^ c);
        }
        return new String(cArr);
    }

    SubscriptionErrorHandler(SubscriptionTokenObserver subscriptionTokenObserver) {
        super(1);
        this.observer = subscriptionTokenObserver;
    }
}
