/*
 * Publishes the device's network type to the screens as a stream of success results. execute posts
 * the current type read from networkStatus into the inherited state live data, then registers
 * tickListener with the scheduler so each later tick posts its integer as a new result. onCleared
 * unregisters that same listener instance. The listener reaches the state through the static
 * getLiveData accessor, and the static counters are shared across instances and stepped modulo 128
 * as methods run.
 */
package app.core;

import android.view.View;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateProvider extends BaseViewModel {
    /**
     * Four key chars set by initKeys and passed to Cipher2.decrypt in the order keyD, keyA, keyC,
     * keyB.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static int counter;
    private static char keyD;
    private static int tempCounter;
    private final Scheduler networkStateChangeNotifier;
    private final TimeLimitControl networkStatus;
    private final TickListener tickListener;

    static {
        // Runs once at class load, so the keys are in place before any decodeString call reads
        // them.
        tempCounter = 1;
        initKeys();
        int i = counter + 33;
        tempCounter = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void execute(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        decodeString(new char[0]).intern();
        // Posts the current type before subscribing, so observers get a value even if no tick ever
        // arrives; postValue allows this call off the main thread.
        this.state.postValue(new Result.SuccessResult(Integer.valueOf(this.networkStatus.networkType())));
        // Registers the listener held in the field, the same instance onCleared later passes to
        // removeListener.
        this.networkStateChangeNotifier.addListener(this.tickListener);
        int i = tempCounter + 15;
        counter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Rejects null dependencies first, then builds one listener per instance that writes into this
     * provider's state.
     */
    public NetworkStateProvider(Scheduler networkStateChangeNotifier, TimeLimitControl networkStatus) {
        super();
        Intrinsics.checkNotNullParameter(networkStateChangeNotifier, "networkStateChangeNotifier");
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        this.networkStateChangeNotifier = networkStateChangeNotifier;
        this.networkStatus = networkStatus;
        this.tickListener = new TickListener() {
            private static int tickOffset = 66;
            private static int tickCounter = 1;
            private static int tickCounterAlt;
            private static char[] tickChars = {};
            private static boolean tickFlagA = true;
            private static boolean tickFlagB = true;

            // Receives a tick value and posts it as a new success result through getLiveData.
            @Override
            public final void onTick(int i) {
                // getMode(0) is 0, so the offset is 127; with an empty byte array the byte branch
                // loops zero times and returns an empty string.
                decode(127 - View.MeasureSpec.getMode(0), null, new byte[0], null).intern();
                NetworkStateProvider.getLiveData(NetworkStateProvider.this).postValue(new Result.SuccessResult(Integer.valueOf(i)));
                int i2 = tickCounter + 87;
                tickCounterAlt = i2 % 128;
                int i3 = i2 % 2;
            }

            // Decodes a string from the lookup table, using the byte, char or int indices
            private static String decode(int i, char[] cArr, byte[] bArr, int[] iArr) {
                int i2 = tickCounterAlt + 45;
                tickCounter = i2 % 128;
                char[] chars = tickChars;
                int shift = tickOffset;
                // tickFlagA and tickFlagB start true and are never reassigned here, so the byte
                // branch is the one taken.
                boolean useBytes = tickFlagB;
                if (useBytes) {
                    int length = bArr.length;
                    char[] cArr2 = new char[length];
                    int i3 = 0;
                    // Output slot i3 is filled from input slot length-1-i3, so the result comes
                    // out in reverse order; each byte plus i indexes tickChars, then tickOffset is
                    // subtracted.
                    while (i3 < length) {
                        int i4 = tickCounterAlt + 79;
                        tickCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            cArr2[i3] = (char) (chars[bArr[(length - 1) - i3] + i] - shift);
                            i3++;
                        } else {
                            cArr2[i3] = (char) (chars[bArr[length / 0 << i3] - i] >>> shift);
                            i3 += 127;
                        }
                    }
                    return new String(cArr2);
                }
                // The char and int branches use the same reversed lookup but subtract i from each
                // index instead of adding it.
                if (tickFlagA) {
                    int length = cArr.length;
                    char[] cArr3 = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        int i5 = tickCounterAlt + 73;
                        tickCounter = i5 % 128;
                        int i6 = i5 % 2;
                        cArr3[i4] = (char) (chars[cArr[(length - 1) - i4] - i] - shift);
                    }
                    String str = new String(cArr3);
                    int i7 = tickCounter + 3;
                    tickCounterAlt = i7 % 128;
                    if (i7 % 2 != 0) {
                        Object obj = null;
                        obj.hashCode();
                    }
                    return str;
                }
                int length = iArr.length;
                char[] cArr4 = new char[length];
                for (int i8 = 0; i8 < length; i8++) {
                    cArr4[i8] = (char) (chars[iArr[(length - 1) - i8] - i] - shift);
                }
                return new String(cArr4);
            }
        };
    }

    @Override
    public final void onCleared() {
        int i = tempCounter + 107;
        counter = i % 128;
        int i2 = i % 2;
        // Unregisters before base cleanup so the scheduler stops posting into a cleared provider.
        this.networkStateChangeNotifier.removeListener(this.tickListener);
        super.onCleared();
        int i3 = counter + 53;
        tempCounter = i3 % 128;
        if ((i3 % 2 == 0 ? false : true) != false) {
            return;
        }
    }

    /**
     * Static accessor used by the listener; both branches return the same state object.
     */
    public static final MediatorLiveData<Result<Integer>> getLiveData(NetworkStateProvider provider) {
        int i = tempCounter + 9;
        counter = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            return provider.state;
        }
        MediatorLiveData<Result<Integer>> liveDataHolder = provider.state;
        try {
            return liveDataHolder;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decrypts the input two chars at a time with Cipher2 and the four key chars; an empty array
     * returns before any decryption, and input length must be even because each step reads i2 and
     * i2+1.
     */
    private static String decodeString(char[] cArr) {
        int i = tempCounter + 1;
        counter = i % 128;
        char[] cArr2;
        char[] cArr7;
        if (cArr.length == 0) {
            return "";
        }
        if (i % 2 != 0) {
            cArr2 = new char[cArr.length];
            cArr7 = new char[5];
        } else {
            cArr2 = new char[cArr.length];
            cArr7 = new char[2];
        }
        for (int i2 = 0; i2 < cArr.length; i2 += 2) {
            cArr7[0] = cArr[i2];
            cArr7[1] = cArr[i2 + 1];
            Cipher2.decrypt(cArr7, keyD, keyA, keyC, keyB);
            cArr2[i2 + 0] = cArr7[0];
            cArr2[i2 + 1] = cArr7[1];
        }
        // the first decoded char holds the length of the string
        String str = new String(cArr2, 1, cArr2[0]);
        int i3 = counter + 33;
        tempCounter = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 0 : 1) != 1) {
            return str;
        }
        try {
            ((NetworkStateProvider) null).hashCode();
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the four key chars; called from the static initializer.
     */
    static void initKeys() {
        keyD = (char) 3257;
        keyA = (char) 34850;
        keyC = (char) 45477;
        keyB = (char) 52069;
    }
}
