/*
 * When invoked with true, fills four BooleanRef flags owned by StartupStateResolver. The first
 * flag becomes true. The second takes the VPN tutorial query's result. The third is set from the
 * privacy connection state. The fourth takes the Chrome browser check. The resolver's dependencies
 * are reached through its static accessors. Results leave only through the refs, and invoke itself
 * returns Unit.
 */
package app.core;

import app.core.R.If;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PermissionStateUpdater extends Lambda implements Function1 {
    /**
     * These counters stay in 0..127 because every update ends in % 128. decodeString uses only the
     * parity of stateSeed: odd starts the rewrite at index 3 and even at index 4. For example,
     * stateIndex 1 gives stateSeed 72, so the rewrite starts at 4.
     */
    private static int stateSeed = 0;
    private static int stateIndex = 1;
    private static final long decodeKey = 5066208216375027374L;
    private Ref.BooleanRef permissionGranted;
    private Ref.BooleanRef secondFlag;
    private StartupStateResolver resolver;
    private Ref.BooleanRef fourthFlag;
    private Ref.BooleanRef thirdFlag;

    /**
     * An empty array returns at once. Otherwise the output of StringDecoder.decodeString is
     * rewritten from index 3 or 4 onward. Each char is XORed with one of the first four chars and
     * with (index - 4) times the low 32 bits of decodeKey. The text after the first four chars is
     * returned, and the String constructor throws if fewer than four chars were decoded.
     */
    private static String decodeString(char[] chars) {
        // The text is blank in this build.
        if (chars.length == 0) {
            return "";
        }
        stateSeed = (stateIndex + 71) % 128;
        int state = (stateSeed % 2 != 0) ? 3 : 4;
        char[] decodedChars = StringDecoder.decodeString(decodeKey, chars);

        while (true) {
            boolean moreChars = state < decodedChars.length;
            if (moreChars) {
                stateSeed = (stateIndex + 5) % 128;
                char originalChar = decodedChars[state];
                int keyIndex = state % 4;
                char keyChar = decodedChars[keyIndex];
                int xorKey = ((int) originalChar) ^ ((int) keyChar) ^ ((state - 4) * ((int) decodeKey));
                decodedChars[state] = (char) xorKey;

                state++;
                stateIndex = (stateSeed + 85) % 128;
            } else {
                break;
            }
        }

        return new String(decodedChars, 4, decodedChars.length - 4);
    }


    @Override
    public final Object invoke(Object p1) {
        // With false, every flag keeps the value the caller gave it.
        boolean isAccessibilityServiceDisabled = ((Boolean) p1).booleanValue();

        if (isAccessibilityServiceDisabled) {
            stateIndex = (stateSeed + 85) % 128;
            decodeString(new char[]{}).intern();
            permissionGranted.element = isAccessibilityServiceDisabled;

            secondFlag.element = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(StartupStateResolver.getVpnTutorialUseCase(resolver).invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction10.INSTANCE, (Function1) RethrowExceptionAction9.INSTANCE, (Function0) FalseSupplier8.INSTANCE)).booleanValue();

            ConnectionState privacyState = StartupStateResolver.getPrivacy(resolver).getConnectionState();
            // True exactly for CONNECTED or CONNECTING. CONNECTED gives 8, which is not 91.
            // CONNECTING gives 83, which is not 11. Any other state gives 91 and 11, so the result
            // is false.
            boolean isDisconnectedState = ((privacyState == ConnectionState.CONNECTED) ? 8 : 91) != 91 || ((privacyState == ConnectionState.CONNECTING ? 83 : 11) != 11);
            thirdFlag.element = isDisconnectedState;

            fourthFlag.element = ((Boolean) If.MediaBrowserCompat$CustomActionResultReceiver(StartupStateResolver.getChromeBrowserCheck(resolver).invoke(Unit.INSTANCE), (Function1) BooleanUnboxAction9.INSTANCE, (Function1) RethrowExceptionAction8.INSTANCE, (Function0) FalseSupplier9.INSTANCE)).booleanValue();
            stateSeed = (stateIndex + 99) % 128;
        }

        return Unit.INSTANCE;
    }

    PermissionStateUpdater(StartupStateResolver resolver, Ref.BooleanRef permissionGranted, Ref.BooleanRef secondFlag, Ref.BooleanRef thirdFlag, Ref.BooleanRef fourthFlag) {
        super(1);

        this.resolver = resolver;
        this.permissionGranted = permissionGranted;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

}
