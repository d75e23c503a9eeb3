/*
 * Runs a task that takes a Boolean, hands it to FinderSetupView.openBatterySettings and returns
 * Unit.INSTANCE. Before that, execute calls the XOR decoder once and discards its interned result;
 * the decoder returns "" at once while the static table is empty. The static counters sequence and
 * sequenceIndex are shared by all instances and stepped modulo 128, and the static initializer
 * fills table and key through initDecoderState. The nested ReputationClient wraps a
 * DeviceAnalyticsRegistrar and forwards report calls to its register method.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import kotlin.Unit;

/**
 * Task that forwards an on/off state to the activity launcher.
 */
public final class TrackingProtectionTask extends LiveTaskRunner {

    private static char[] table;
    private static long key;
    private static int sequence;
    private static int sequenceIndex = 1;
    private final FinderSetupView activityLauncher;

    public TrackingProtectionTask(FinderSetupView activityLauncher) {
        Preconditions2.checkNotNull(activityLauncher, "activityLauncher");

        this.activityLauncher = activityLauncher;
    }

    @Override
    public final Object execute(Object parameters) {
        int step = sequence + 103;
        sequenceIndex = step % 128;
        int parity = step % 2;
        // The cast unboxes, so a null or non-Boolean parameter throws before the launcher is
        // called.
        boolean enabled = (Boolean) parameters;
        // lastIndexOf on an empty string finds nothing and returns -1, so length is 34; offset is
        // the key repeat delay shifted right by 16 bits.
        int length = 33 - TextUtils.lastIndexOf("", '0');
        int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The mask is the sign of uptimeMillis minus one, so it is 0 for a positive uptime.
        decode(length, offset,
                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).intern();
        activityLauncher.openBatterySettings(enabled);
        Unit result = Unit.INSTANCE;
        int next = sequenceIndex + 17;
        sequence = next % 128;
        // On the first call sequenceIndex is 103, so next is 120, sequence becomes 120, and the
        // even value goes to the final return.
        if ((next % 2 != 0 ? 40 : 87) != 87) {
            try {
                int unused = 6 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    // Decodes a string from the XOR-masked character table.
    private static String decode(int length, int offset, char mask) {
        // Guards the loop, which indexes table starting at offset; with the empty table set in
        // initDecoderState, every call returns here.
        if (table.length == 0) return "";
        int step = sequence + 3;
        sequenceIndex = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 93 : 36) == 93) {
            try {
                // Each char is the table entry XOR index times key XOR mask, truncated to 16 bits;
                // at index 0 the key term is zero, so only the mask applies.
                chars[index] = (char) (int) (table[offset + index] ^ index * key ^ mask);
                index++;
            } catch (Exception e) {
                throw e;
            }
        }
        String str = new String(chars);
        int next = sequence + 111;
        sequenceIndex = next % 128;
        int nextParity = next % 2;
        return str;
    }

    static void initDecoderState() {
        table = new char[]{};
        key = -6098230061452110186L;
    }

    static {
        // initDecoderState runs before the counter step, so table and key are set before execute
        // can call decode.
        try {
            initDecoderState();
        } catch (Exception e) {
            throw e;
        }
        // sequence starts at 0, so step is 89, sequenceIndex starts at 89, and the odd step skips
        // the inner block.
        int step = sequence + 89;
        sequenceIndex = step % 128;
        if ((step % 2 == 0 ? 28 : 81) == 28) {
            try {
                int unused = 64 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Adapts Reporter to a DeviceAnalyticsRegistrar that the constructor builds with the default
     * ConnectionFactory and a new LiveDataExtensionsKt.
     */
    public static final class ReputationClient implements Reporter {

        private DeviceAnalyticsRegistrar registrar;

        private ReputationClient() {}

        public ReputationClient(Context appContext, String analyticsClientId,
                                StatusSource ccrAuthenticator, String devId) {
            // Context, client id and authenticator each get their own NullPointerException check,
            // while devId is passed on unchecked.
            if (appContext == null) {
                throw new NullPointerException("context");
            }
            if (analyticsClientId == null) {
                throw new NullPointerException("");
            }
            if (ccrAuthenticator == null) {
                throw new NullPointerException("ccrAuthenticator");
            }
            registrar = new DeviceAnalyticsRegistrar(
                appContext,
                analyticsClientId,
                ccrAuthenticator,
                ConnectionFactory.getDefault(),
                devId,
                new LiveDataExtensionsKt(),
                null
            );
        }

        @Override
        public final int report(String signature, RegistrationListener registrationListener) {
            // Returns the registrar's int result unchanged; only the four-argument constructor
            // sets registrar.
            return registrar.register(signature, registrationListener);
        }

    }
}
