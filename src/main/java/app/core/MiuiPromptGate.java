/*
 * Decides whether a one-time prompt should be offered. execute runs three injected use cases, and
 * the R.If helper turns each result into a boolean using three handlers: a success mapper, a
 * failure handler that rethrows, and a handler that yields false. The answer is true only when all
 * three checks hold and appSettings reports the instructions as not yet shown. The nested
 * ProfileConfigMerger overlays optional override values onto an existing ProfileConfig. The XOR
 * key and the counters are static, so all instances share them, and the static initializer sets
 * the key before any decode.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MiuiPromptGate extends LiveTaskRunner {
    /**
     * Set by initKey from the static initializer and read by decodeString as the key term of every
     * XOR.
     */
    private static long decodeKey;

    /**
     * Shared by every instance and by decodeString; each write stores a sum reduced modulo 128, so
     * the values stay within 0..127.
     */
    private static int counter = 1;
    private static int nextCounter = 0;

    private final SettingsStore2 appSettings;
    private final XiaomiDeviceChecker isXiaomiDeviceUseCase;
    private final ContextStateTask isMiuiDeviceUseCase;
    private final SettingsUserTypeTask getCurrentUserProfileUseCase;

    static {
        initKey();
        int i1 = counter + 89;
        nextCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object execute(Object unit) {
        int i = (nextCounter + 111) % 128;
        counter = i;
        int i1 = i % 2;
        // A null argument is rejected here, before any use case runs; the Unit value is not used
        // after this check.
        Intrinsics.checkNotNullParameter((Unit) unit, "parameters");
        // An empty array returns at the length check, so this call neither reads decodeKey nor
        // updates the counters.
        decodeString(new char[]{}).intern();
        // All three use cases are invoked before any result is tested, so a failure that reaches
        // XiaomiFailure is rethrown out of execute even when another check would have come back
        // false.
        boolean isXiaomi = ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.isXiaomiDeviceUseCase.invoke(Unit.INSTANCE), (Function1) XiaomiFlag.INSTANCE, (Function1) XiaomiFailure.INSTANCE, (Function0) XiaomiFallback.INSTANCE)).booleanValue();
        boolean isMiui = ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.isMiuiDeviceUseCase.invoke(Unit.INSTANCE), (Function1) MiuiFlag.INSTANCE, (Function1) MiuiFailure.INSTANCE, (Function0) MiuiFallback.INSTANCE)).booleanValue();
        // Here the success value is a UserProfileInfo rather than a Boolean, and SubUserCheck
        // reduces it to whether the account is a sub-user.
        boolean isSubUser = ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(this.getCurrentUserProfileUseCase.invoke(Unit.INSTANCE), (Function1) SubUserCheck.INSTANCE, (Function1) ProfileFailure.INSTANCE, (Function0) ProfileFallback.INSTANCE)).booleanValue();
        boolean result;
        // Worked case: with all three checks true and the shown flag false, the result is true; if
        // any one check is false, the result is false and appSettings is never read.
        if (isXiaomi && isMiui && isSubUser) {
            int i2 = counter + 67;
            nextCounter = i2 % 128;
            if (i2 % 2 != 0) {
                boolean shown = this.appSettings.isXiaomiFamilyRulesOrFinderInstructionsShownToUser();
                ((MiuiPromptGate) null).superHashCode();
                result = !shown;
            } else {
                result = !this.appSettings.isXiaomiFamilyRulesOrFinderInstructionsShownToUser();
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Yields true only when accountType equals UserType.SUB_USER; a null profile fails the
     * null-check with an exception instead of yielding false.
     */
    static final class SubUserCheck extends Lambda implements Function1 {
        public static final SubUserCheck INSTANCE = new SubUserCheck();

        SubUserCheck() {
            super(1);
        }

        @Override
        public final Object invoke(Object o1) {
            UserProfileInfo userProfile = (UserProfileInfo) o1;
            Intrinsics.checkNotNullParameter(userProfile, "");
            return userProfile.accountType == UserType.SUB_USER;
        }
    }

    /**
     * Success mapper for a result that is already a Boolean: it casts and unboxes the value, so
     * any other type fails with ClassCastException.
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
     * Passes the received exception to sneakyThrow unchanged, so a checked exception escapes
     * execute without a throws clause; a null argument fails the null-check first.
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
     * Takes no input and yields Boolean.FALSE, so this path counts as a failed device check rather
     * than an error.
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
     * Applies the same cast-and-unbox as XiaomiFlag to the isMiuiDeviceUseCase result.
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
     * Rethrows the failure of getCurrentUserProfileUseCase; a failed profile lookup therefore
     * throws rather than counting as "not a sub-user".
     */
    static final class ProfileFailure extends Lambda implements Function1 {
        public static final ProfileFailure INSTANCE = new ProfileFailure();

        ProfileFailure() {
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
     * Yields false, so this path counts as "not a sub-user".
     */
    static final class ProfileFallback extends Lambda implements Function0 {
        public static final ProfileFallback INSTANCE = new ProfileFallback();

        ProfileFallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Boolean.FALSE;
        }
    }

    /**
     * All four null-checks run before any field is assigned; a null argument throws with that
     * parameter's name in the message.
     */
    public MiuiPromptGate(SettingsStore2 appSettings, XiaomiDeviceChecker isXiaomiDeviceUseCase, ContextStateTask isMiuiDeviceUseCase, SettingsUserTypeTask getCurrentUserProfileUseCase) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(isXiaomiDeviceUseCase, "isXiaomiDeviceUseCase");
        Intrinsics.checkNotNullParameter(isMiuiDeviceUseCase, "isMiuiDeviceUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.appSettings = appSettings;
        this.isXiaomiDeviceUseCase = isXiaomiDeviceUseCase;
        this.isMiuiDeviceUseCase = isMiuiDeviceUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
    }

    // XORs each char with its index times the first char and the static key.
    private static String decodeString(char[] b) {
        // Guards the b[0] read below, which would otherwise throw ArrayIndexOutOfBoundsException
        // on an empty array.
        if (b.length == 0) return "";
        int i0 = counter + 95;
        nextCounter = i0 % 128;
        int i1 = i0 % 2;
        StringBuilder sb = new StringBuilder();
        long j = decodeKey;
        // The first element only seeds the per-index mask and is not emitted, so a three-element
        // array yields two chars, masked with 1*c and 2*c. Each mask is widened to long for the
        // XOR with j, and the char cast keeps only its low 16 bits.
        char c = b[0];
        for (int i = 1; i < b.length; i++) {
            sb.append((char) (b[i] ^ ((i * c) ^ j)));
        }
        String s = sb.toString();
        int i2 = counter + 85;
        nextCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((MiuiPromptGate) null).superHashCode();
        }
        return s;
    }

    /**
     * Only the static initializer calls this, so decodeKey is set before execute or decodeString
     * can run.
     */
    static void initKey() {
        decodeKey = -851418732441487072L;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Nullable overrides (code, timeoutMillis, startTime, items, tags) fall back to the input's
     * values when they are null, while flags and mode always come from the merger.
     */
    public static final class ProfileConfigMerger implements SessionStateTransformer {
        private Integer code;
        private Long startTime;
        private Long timeoutMillis;
        private List tags;
        private List items;
        private int mode;
        private int flags;

        private ProfileConfigMerger() {
        }

        /**
         * The argument order differs from the field declarations: flags comes before mode, and
         * timeoutMillis before startTime.
         */
        ProfileConfigMerger(Integer num, int i, int i2, Long j, Long j2, List list, List list2) {
            this.code = num;
            this.flags = i;
            this.mode = i2;
            this.timeoutMillis = j;
            this.startTime = j2;
            this.items = list;
            this.tags = list2;
        }

        @Override
        public final ProfileConfig transform(ProfileConfig profileConfig) {
            int code;
            List list;
            List list2;
            // A null input is replaced by a config of zeros and empty lists, so every fallback
            // below reads defaults; for example, a null code override then yields code 0.
            if (profileConfig == null) {
                profileConfig = ProfileConfig.create(0, 0, 0, 0L, 0L, new ArrayList(), new ArrayList());
            }
            Integer num = this.code;
            if (num == null) {
                code = profileConfig.getCode();
            } else {
                code = num.intValue();
            }
            int i = this.flags;
            int i2 = this.mode;
            Long valueOf = this.timeoutMillis;
            // Example: a timeoutMillis override of 5000 wins over an input value of 1000, and a
            // null override keeps 1000.
            long longValue = valueOf != null ? valueOf.longValue() : profileConfig.getTimeoutMillis();
            Long valueOf2 = this.startTime;
            long longValue2 = valueOf2 != null ? valueOf2.longValue() : profileConfig.getStartTime();
            // A non-null override list is passed on as the same reference, while the input's list
            // is copied into a new ArrayList. Later changes to the input's list therefore do not
            // reach the result, but every config this merger produces shares the override list.
            List list3 = this.items;
            if (list3 != null) {
                list = list3;
            } else if (profileConfig.getItems() != null) {
                list = new ArrayList(profileConfig.getItems());
            } else {
                list = new ArrayList();
            }
            List list4 = this.tags;
            if (list4 != null) {
                list2 = list4;
            } else if (profileConfig.getTags() != null) {
                list2 = new ArrayList(profileConfig.getTags());
            } else {
                list2 = new ArrayList();
            }
            // Because flags and mode are taken from the merger even when the input had other
            // values, this transform always replaces them.
            return ProfileConfig.create(code, i, i2, longValue, longValue2, list, list2);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
