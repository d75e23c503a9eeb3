/*
 * Turns the settings' sub-profile flag into a stream of profile info results. initialize attaches
 * subProfileObserver to the settings' flag live data as a source of liveData; on each change the
 * observer picks SUB_USER for true or USER for false, pairs it with the user UUID the settings
 * hold at that moment, and posts a success result to liveData. onCleared detaches the observer
 * from that same flag live data before base cleanup. The observer reaches instance state through
 * the static getAppSettings and getProfileLiveData accessors.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ProfileSelectionViewModel extends BaseViewModel {
    private static char[] keyChars;
    private static int counter;
    private static int tempCounter;
    private final SettingsStore2 appSettings;
    private final Observer subProfileObserver;
    /**
     * Output stream fed by the observer, which reads it through getProfileLiveData.
     */
    final MediatorLiveData<Result<UserProfileInfo>> liveData = new MediatorLiveData<>();

    static {
        // Class-load setup that fills keyChars before any decodeString call.
        tempCounter = 1;
        initKeys();
        int i = counter + 13;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            ((ProfileSelectionViewModel) null).hashCode();
        }
    }

    /**
     * Read by the observer on every change, so the posted UUID is whatever the settings hold at
     * that moment.
     */
    public static final SettingsStore2 getAppSettings(ProfileSelectionViewModel profileSelectionViewModel) {
        int i = counter + 103;
        tempCounter = i % 128;
        SettingsStore2 appSettings = profileSelectionViewModel.appSettings;
        int i2 = counter + 63;
        tempCounter = i2 % 128;
        int i3 = i2 % 2;
        return appSettings;
    }

    /**
     * Both branches check the parameter and call decodeString with empty arrays, differing only in
     * the reverse flag; with fewer than four ints it returns before reading keyChars.
     * MediatorLiveData ignores a repeat addSource with the same source and observer, but throws if
     * that source is already paired with a different observer.
     */
    public final void initialize(Object obj) {
        int i = tempCounter + 97;
        counter = i % 128;
        String str;
        if ((i % 2 != 0 ? (char) 29 : '.') != '.') {
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            str = decodeString(true, new int[0], new byte[0]);
        } else {
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            try {
                str = decodeString(false, new int[0], new byte[0]);
            } catch (Exception e) {
                throw e;
            }
        }
        str.intern();
        this.liveData.addSource(this.appSettings.getSafeUserProfileChildLiveData(), this.subProfileObserver);
        int i2 = tempCounter + 117;
        counter = i2 % 128;
    }

    public ProfileSelectionViewModel(SettingsStore2 appSettings) {
        super();
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.appSettings = appSettings;
        final ProfileSelectionViewModel profileSelectionViewModel = this;
        // One observer per view model, bound to this instance through the captured
        // profileSelectionViewModel.
        this.subProfileObserver = new Observer() {
            private static int anonCounter;
            private static long anonKey = -7111501007353368987L;
            private static int anonTempCounter = 1;

            @Override
            public final void onChanged(Object obj) {
                int i = anonCounter + 113;
                anonTempCounter = i % 128;
                int i2 = i % 2;
                Boolean bool = (Boolean) obj;
                decodeChars(new char[0]).intern();
                MediatorLiveData profileLiveData = ProfileSelectionViewModel.getProfileLiveData(profileSelectionViewModel);
                // A null value fails this check before anything is posted, so the source must emit
                // non-null flags.
                Intrinsics.checkNotNullExpressionValue(bool, "subProfile");
                UserType accountType;
                // For example a flag of true posts SUB_USER with the current UUID, and false posts
                // USER.
                if (!bool.booleanValue()) {
                    accountType = UserType.USER;
                    int i3 = anonCounter + 23;
                    anonTempCounter = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    accountType = UserType.SUB_USER;
                }
                profileLiveData.postValue(new Result.SuccessResult(new UserProfileInfo(accountType, ProfileSelectionViewModel.getAppSettings(profileSelectionViewModel).getSafeUserUuid())));
            }

            // Decodes an obfuscated string; the first four chars are skipped
            private static String decodeChars(char[] cArr) {
                int i = anonCounter + 39;
                anonTempCounter = i % 128;
                int i2 = i % 2;
                char[] decodeChar = CharArrayTransformer.transform(anonKey, cArr);
                if (decodeChar.length < 4) return "";  // the text is blank in this build
                int i3 = anonTempCounter + 53;
                anonCounter = i3 % 128;
                int i4 = 4;
                while (i4 < decodeChar.length) {
                    int i5 = anonCounter + 65;
                    anonTempCounter = i5 % 128;
                    if (i5 % 2 == 0) {
                        decodeChar[i4] = (char) ((decodeChar[i4] | decodeChar[i4 + 5]) - ((i4 >>> 5) ^ anonKey));
                        i4 += 9;
                    } else {
                        // Each char from index 4 is XORed with key char i4 % 4 and with
                        // (i4-4)*anonKey cut to a char; at index 4 the second term is 0, so only
                        // element 0 applies.
                        decodeChar[i4] = (char) ((decodeChar[i4] ^ decodeChar[i4 % 4]) ^ ((i4 - 4) * anonKey));
                        i4++;
                    }
                }
                return new String(decodeChar, 4, decodeChar.length - 4);
            }
        };
    }

    @Override
    public final void onCleared() {
        int i = tempCounter + 45;
        counter = i % 128;
        boolean z = !(i % 2 == 0);
        // Detaches the observer from the flag live data it was attached to in initialize, before
        // base cleanup.
        this.appSettings.getSafeUserProfileChildLiveData().removeObserver(this.subProfileObserver);
        if (z) {
            super.onCleared();
            return;
        }
        super.onCleared();
    }

    /**
     * Static accessor the observer uses to reach liveData; both paths return the same object.
     */
    public static final MediatorLiveData<Result<UserProfileInfo>> getProfileLiveData(ProfileSelectionViewModel profileSelectionViewModel) {
        int i = tempCounter + 49;
        counter = i % 128;
        boolean z = i % 2 != 0;
        MediatorLiveData<Result<UserProfileInfo>> liveDataHolder = profileSelectionViewModel.liveData;
        if (!z) {
            return liveDataHolder;
        }
        try {
            return liveDataHolder;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a string from a slice of keyChars; bArr, if present, mixes in one bit per char, and z
     * reverses the result.
     */
    private static String decodeString(boolean z, int[] iArr, byte[] bArr) {
        char[] cArr;
        char[] cArr2;
        char[] cArr3;
        int i = tempCounter + 119;
        counter = i % 128;
        int i2 = i % 2;
        if (iArr.length < 4) return "";  // the text is blank in this build
        // iArr[0] is the start in keyChars, iArr[1] the slice length, iArr[2] a value subtracted
        // from each char when positive, iArr[3] a rotation count.
        int i3 = iArr[0];
        int i4 = iArr[1];
        int i5 = iArr[2];
        int i6 = iArr[3];
        char[] cArr4 = keyChars;
        char[] cArr5 = new char[i4];
        System.arraycopy(cArr4, i3, cArr5, 0, i4);
        // Each char becomes the slice char doubled, plus its bArr bit, minus the previous output
        // char: 'A' (65) with bit 1 first gives 131, and the next char then subtracts 131.
        if (bArr != null) {
            cArr = new char[i4];
            int i7 = 0;
            for (int i8 = 0; i8 < i4; i8++) {
                if (bArr[i8] == 1) {
                    cArr[i8] = (char) (((cArr5[i8] << 1) + 1) - i7);
                    int i9 = tempCounter + 17;
                    counter = i9 % 128;
                    int i10 = i9 % 2;
                } else {
                    cArr[i8] = (char) ((cArr5[i8] << 1) - i7);
                }
                i7 = cArr[i8];
            }
        } else {
            cArr = cArr5;
        }
        // On the even path the first i6 chars move to the end: length 5 with i6 of 2 turns abcde
        // into cdeab.
        if (!(i6 <= 0)) {
            int i11 = tempCounter + 57;
            counter = i11 % 128;
            if (i11 % 2 == 0) {
                cArr2 = new char[i4];
                System.arraycopy(cArr, 0, cArr2, 0, i4);
                int i12 = i4 - i6;
                System.arraycopy(cArr2, 0, cArr, i12, i6);
                System.arraycopy(cArr2, i6, cArr, 0, i12);
            } else {
                cArr2 = new char[i4];
                System.arraycopy(cArr, 1, cArr2, 1, i4);
                System.arraycopy(cArr2, 1, cArr, i4 << i6, i6);
                System.arraycopy(cArr2, i6, cArr, 0, i4 - i6);
            }
        }
        // Reverses the order, so cdeab becomes baedc.
        if (z) {
            cArr3 = new char[i4];
            int i17 = tempCounter + 47;
            counter = i17 % 128;
            int i18 = i17 % 2;
            int i13 = 0;
            while (i13 < i4) {
                cArr3[i13] = cArr[(i4 - i13) - 1];
                i13++;
                int i14 = tempCounter + 79;
                counter = i14 % 128;
                int i15 = i14 % 2;
            }
        } else {
            cArr3 = cArr;
        }
        // Subtracts iArr[2] from every char, so with 1 the char b becomes a.
        if (!(i5 <= 0)) {
            for (int i16 = 0; i16 < i4; i16++) {
                cArr3[i16] = (char) (cArr3[i16] - iArr[2]);
            }
        }
        return new String(cArr3);
    }

    /**
     * Sets the shared table that decodeString slices; runs from the static initializer.
     */
    static void initKeys() {
        keyChars = new char[]{};
    }

    /**
     * Pairs a log tag of at most 23 characters with an optional sub-tag.
     */
    public static final class LogTag {
        private String tag;
        private String subTag;

        private LogTag() {
        }

        public LogTag(String tag) {
            // Delegates with a null sub-tag, so the same null and length checks run.
            this(tag, null);
        }

        private LogTag(String tag, String subTag) {
            if (tag == null) {
                throw new NullPointerException("log tag cannot be null");
            }
            // tags are limited to 23 characters
            if (tag.length() > 23) {
                throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum",
                        tag, 23));
            }
            this.tag = tag;
            // A null and an empty sub-tag are both stored as null, so later reads see one form for
            // an absent sub-tag.
            if (subTag != null && subTag.length() > 0) {
                this.subTag = subTag;
                return;
            }
            this.subTag = null;
        }
    }
}
