/*
 * Decides whether a generic instructions notice should be shown. execute runs two injected use
 * cases through the R.If helper, turning each result into a boolean or rethrowing its failure. It
 * returns true only when both checks hold and appSettings reports the generic instructions as not
 * yet shown. The static initializer sets the XOR key that decodeName reads, and the static
 * counters are shared by every instance.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateNoticeGate extends LiveTaskRunner {
    private static long decodeKey;

    /**
     * Every write reduces a sum modulo 128, so these counters stay within 0..127; both are static
     * and shared by all instances.
     */
    private static int counter = 1;
    private static int nextCounter = 0;

    private final SettingsStore2 appSettings;
    private final XiaomiDeviceChecker isXiaomiDeviceUseCase;
    private final ContextStateTask isMiuiDeviceUseCase;

    static {
        initKey();
        int i = counter + 113;
        nextCounter = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final Object execute(Object unit) {
        int i = (nextCounter + 87) % 128;
        counter = i;
        int i1 = i % 2;
        // A null argument is rejected before either use case runs; the Unit value is not used
        // further.
        Intrinsics.checkNotNullParameter((Unit) unit, "parameters");
        // decodeName returns at its length check for an empty array, so this call neither reads
        // decodeKey nor changes the counters.
        decodeName(new char[]{}).intern();
        // Both use cases run before any result is tested, so a failure that reaches a failure
        // handler leaves execute even if the other result is false.
        boolean z = ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.isXiaomiDeviceUseCase.invoke(Unit.INSTANCE), (Function1) XiaomiFlag.INSTANCE, (Function1) XiaomiFailure.INSTANCE, (Function0) XiaomiFallback.INSTANCE)).booleanValue();
        boolean booleanValue = ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.isMiuiDeviceUseCase.invoke(Unit.INSTANCE), (Function1) MiuiFlag.INSTANCE, (Function1) MiuiFailure.INSTANCE, (Function0) MiuiFallback.INSTANCE)).booleanValue();
        boolean result = false;
        // The settings flag is read only when z is true, and booleanValue is tested after it. For
        // example, z true, flag false and booleanValue false return false; with all three
        // favorable, the result is true.
        if (z && !this.appSettings.isXiaomiGenericInstructionsShownToUser()) {
            int i4 = (nextCounter + 79) % 128;
            counter = i4;
            // Both parity branches return false on the same condition, so the counter value never
            // changes the outcome.
            if (i4 % 2 == 0) {
                if (!booleanValue) {
                    return result;
                }
            } else if (!booleanValue) {
                return result;
            }
            int i7 = (nextCounter + 17) % 128;
            counter = i7;
            int i8 = i7 % 2;
            result = true;
        }
        return result;
    }

    /**
     * Takes no input and yields false, so this path counts as a failed device check.
     */
    static final class XiaomiFallback extends Lambda implements Function0 {
        public static final XiaomiFallback INSTANCE = new XiaomiFallback();

        XiaomiFallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Boolean.FALSE;
        }
    }

    /**
     * Casts and unboxes a result that is already a Boolean; any other type fails with
     * ClassCastException.
     */
    static final class XiaomiFlag extends Lambda implements Function1 {
        public static final XiaomiFlag INSTANCE = new XiaomiFlag();

        XiaomiFlag() {
            super(1);
        }

        @Override
        public final Object invoke(Object o1) {
            return ((Boolean) o1).booleanValue();
        }
    }

    /**
     * Rethrows the failure of isXiaomiDeviceUseCase unchanged; execute does not catch it, so its
     * caller receives the original exception.
     */
    static final class XiaomiFailure extends Lambda implements Function1 {
        public static final XiaomiFailure INSTANCE = new XiaomiFailure();

        XiaomiFailure() {
            super(1);
        }

        @Override
        public final Object invoke(Object o1) {
            Exception exc = (Exception) o1;
            Intrinsics.checkNotNullParameter(exc, "");
            throw sneakyThrow(exc);
        }
    }

    /**
     * Yields false, so this path counts as a failed check for isMiuiDeviceUseCase.
     */
    static final class MiuiFallback extends Lambda implements Function0 {
        public static final MiuiFallback INSTANCE = new MiuiFallback();

        MiuiFallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Boolean.FALSE;
        }
    }

    /**
     * Applies the same unboxing as XiaomiFlag to the isMiuiDeviceUseCase result.
     */
    static final class MiuiFlag extends Lambda implements Function1 {
        public static final MiuiFlag INSTANCE = new MiuiFlag();

        MiuiFlag() {
            super(1);
        }

        @Override
        public final Object invoke(Object o1) {
            return ((Boolean) o1).booleanValue();
        }
    }

    /**
     * Rethrows the failure of isMiuiDeviceUseCase unchanged, in the same way as XiaomiFailure.
     */
    static final class MiuiFailure extends Lambda implements Function1 {
        public static final MiuiFailure INSTANCE = new MiuiFailure();

        MiuiFailure() {
            super(1);
        }

        @Override
        public final Object invoke(Object o1) {
            Exception exc = (Exception) o1;
            Intrinsics.checkNotNullParameter(exc, "");
            throw sneakyThrow(exc);
        }
    }

    /**
     * All three null-checks run before any field is assigned, and a failing check names the
     * offending parameter.
     */
    public UpdateNoticeGate(SettingsStore2 appSettings, XiaomiDeviceChecker isXiaomiDeviceUseCase, ContextStateTask isMiuiDeviceUseCase) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(isXiaomiDeviceUseCase, "isXiaomiDeviceUseCase");
        Intrinsics.checkNotNullParameter(isMiuiDeviceUseCase, "isMiuiDeviceUseCase");
        this.appSettings = appSettings;
        this.isXiaomiDeviceUseCase = isXiaomiDeviceUseCase;
        this.isMiuiDeviceUseCase = isMiuiDeviceUseCase;
    }

    // XORs each char with its index times the first char and the static key.
    private static String decodeName(char[] b) {
        // The text is blank in this build.
        if (b.length == 0) {
            return "";
        }
        int i0 = counter + 49;
        nextCounter = i0 % 128;
        int i1 = i0 % 2;
        StringBuilder sb = new StringBuilder();
        long j = decodeKey;
        // b[0] only seeds the mask and is not emitted. The mask for index i is (i * b[0]) XOR
        // decodeKey, cut to 16 bits by the char cast, so the output has b.length - 1 chars.
        char c = b[0];
        for (int i = 1; i < b.length; i++) {
            sb.append((char) (b[i] ^ ((i * c) ^ j)));
        }
        String s = sb.toString();
        int i2 = counter + 11;
        nextCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Only the static initializer calls this, so the key is in place before decodeName can run.
     */
    static void initKey() {
        decodeKey = 6114372878594946603L;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
