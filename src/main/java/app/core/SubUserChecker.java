/*
 * Decides whether the current user counts as a sub-user and returns that as a Boolean. execute
 * first calls decode with an empty byte array, then asks getCurrentUserProfileUseCase for a
 * Result. That Result is examined only when the APP_CONTROL feature is enabled. It is passed with
 * three lambdas: RoleAccessor maps a profile to its accountType, RoleRethrower rethrows a failure,
 * and UnknownRoleSupplier gives UNKNOWN. decode builds each char by reading the static table at a
 * shifted index and subtracting mask.
 */
package app.core;

import android.text.TextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubUserChecker extends LiveTaskRunner {

    // Decoder state and control-flow counters.
    private static boolean useMask;
    /**
     * Subtracted from every char decode reads from the table; initTable sets it.
     */
    private static int mask;
    private static int flowState = 1;
    private static boolean useKey;
    /**
     * Lookup table for decode; each source value, shifted by i, selects one entry.
     */
    private static char[] table;
    private static int flowCounter;

    private final SettingsUserTypeTask getCurrentUserProfileUseCase;
    private final ConfigSource buildConfiguration;

    static {
        // flowState starts at 1, so i is 96. That is even, so the flag is 0 and the block calling
        // superHashCode on null is skipped.
        initTable();
        int i = flowState + 95;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((SubUserChecker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public SubUserChecker(SettingsUserTypeTask getCurrentUserProfileUseCase, ConfigSource buildConfig) {
        Preconditions2.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Preconditions2.checkNotNullParameter(buildConfig, "buildConfiguration");
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.buildConfiguration = buildConfig;
    }

    // Decodes an embedded string from one of the three sources.
    private static String decode(int i, char[] originalChars, byte[] bytes, int[] originalInts) {
        char[] obfuscatedTable;
        int tableShift;
        int index;
        int keyFlag;
        try {
            // The static fields are copied to locals once, so the loops below use one consistent
            // table, mask and flag.
            obfuscatedTable = table;
            tableShift = mask;
            boolean isCharType = useKey;
            index = 0;
            keyFlag = isCharType ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }

        // initTable sets useKey to true, so this byte path is the one taken. The char and int
        // paths below run only if useKey is false.
        if (keyFlag != 0) {
            int resultLength = bytes.length;
            char[] chars = new char[resultLength];
            int step = flowCounter + 83;
            flowState = step % 128;
            int parity = step % 2;
            for (int j = 0; (j < resultLength ? 0 : 1) == 0; j++) {
                int loopStep = flowCounter + 1;
                flowState = loopStep % 128;
                int loopParity = loopStep % 2;
                // Reads bytes from last to first and adds i before the table lookup. For example,
                // with 3 bytes, chars[0] comes from bytes[2] + i. An empty byte array skips the
                // loop and gives an empty string.
                chars[j] = (char) (obfuscatedTable[bytes[(resultLength - 1) - j] + i] - tableShift);
            }
            return new String(chars);
        }

        // The char path runs when useMask is true. Otherwise the int path at the end runs.
        if ((useMask ? 14 : 34) != 34) {
            int step = flowState + 63;
            flowCounter = step % 128;
            int resultLength;
            char[] chars;
            // On an even step, index stays 0 and every char is filled. On an odd step, index
            // starts at 1 and chars[0] stays '\0'.
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                resultLength = originalChars.length;
                chars = new char[resultLength];
            } else {
                resultLength = originalChars.length;
                chars = new char[resultLength];
                index = 1;
            }

            for (; index < resultLength; index++) {
                // Same reversed walk as the byte path, except i is subtracted from the source
                // value instead of added.
                chars[index] = (char) (obfuscatedTable[originalChars[(resultLength - 1) - index] - i] - tableShift);
            }
            return new String(chars);
        }

        // The int path reads originalInts with the same reversed walk and the same i subtraction.
        int resultLength = originalInts.length;
        char[] chars = new char[resultLength];
        for (; index < resultLength; index++) {
            chars[index] = (char) (obfuscatedTable[originalInts[(resultLength - 1) - index] - i] - tableShift);
        }
        return new String(chars);
    }

    static void initTable() {
        // Static setup run once in the static block: it sets mask and an empty table, and turns on
        // both path flags.
        mask = 0xFE;
        table = new char[]{};
        useMask = true;
        useKey = true;
    }

    @Override
    public final Object execute(Object obj) {
        int step = flowState + 13;
        flowCounter = step % 128;
        int parity = step % 2;
        // Casting to Unit rejects any other argument type before the null check runs.
        Preconditions2.checkNotNullParameter((Unit) obj, "parameters");
        boolean isSubUser = false;
        // The empty byte array makes decode return an empty string whatever i is, and the interned
        // result is not kept.
        decode(TextUtils.getCapsMode("", 0, 0) + 127, null, new byte[]{}, null).intern();
        // The profile is fetched even when the feature check below is false. In that case the
        // result is ignored and false is returned.
        Result result = getCurrentUserProfileUseCase.invoke(Unit.INSTANCE);
        if ((this.buildConfiguration.isFeatureEnabled(ProtectionModule.APP_CONTROL) ? 26 : 51) != 51) {
            int step2 = flowState + 125;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
            // True only when the folded result is exactly SUB_USER. An UNKNOWN fallback or any
            // other role leaves isSubUser false.
            if (((UserType) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
                    (Function1) RoleAccessor.INSTANCE,
                    (Function1) RoleRethrower.INSTANCE,
                    (Function0) UnknownRoleSupplier.INSTANCE) == UserType.SUB_USER ? 1 : 0) == 1) {
                isSubUser = true;
            }
        }
        // Autoboxed to Boolean, since execute returns Object.
        return isSubUser;
    }


    /**
     * Returns the identity-based hashCode inherited from the superclass; its only caller is the
     * skipped branch in the static block.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
