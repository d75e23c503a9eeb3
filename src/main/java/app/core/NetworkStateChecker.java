/*
 * Reports network state through the TimeLimitControl interface using Android's
 * ConnectivityManager, and holds an enabled flag that enable and disable set under the object's
 * lock. networkType reduces the active network to 0, 1 or 4, and checkStatus maps that code and a
 * requested type number to 0, 1 or 2, reading NetworkConfig in one case. Static counters stateA
 * and stateB are stepped throughout, and their parity picks some branches.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateChecker implements TimeLimitControl {
    // Rolling counters updated on nearly every call.
    private static int stateA = 1;
    private static int stateB;
    private static char[] encodedChars = {};
    private final Context context;
    private final NetworkConfig networkConfig;
    /**
     * Guarded by this object's monitor; isEnabled reads it inside the same lock, so a change made
     * on one thread is seen by the others.
     */
    private boolean enabled = false;

    public NetworkStateChecker(Context context) {
        this.context = context;
        this.networkConfig = new NetworkConfig(this.context);
    }

    @Override
    public final void enable() {
        synchronized (this) {
            decode(true, new int[]{}, new byte[]{}).intern();
            this.enabled = true;
        }
    }

    @Override
    public final void disable() {
        synchronized (this) {
            decode(true, new int[]{}, new byte[]{}).intern();
            this.enabled = false;
        }
    }

    @Override
    public final boolean isEnabled() {
        boolean result;
        synchronized (this) {
            result = this.enabled;
        }
        return result;
    }

    @Override
    public final int networkType() {
        int i = stateB + 45;
        stateA = i % 128;
        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // No active network, or one neither connected nor connecting, yields 0; a connected or
        // connecting one yields 4 when roaming and 1 otherwise.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            int i3 = stateA + 67;
            stateB = i3 % 128;
            networkInfo.getTypeName();
            Integer.valueOf(networkInfo.getType());
            decode(true, new int[]{}, new byte[]{}).intern();
            if (networkInfo.isRoaming()) {
                int i5 = stateB + 81;
                stateA = i5 % 128;
                decode(true, new int[]{}, new byte[]{}).intern();
                return 4;
            }
            return 1;
        }
        decode(true, new int[]{}, new byte[]{}).intern();
        return 0;
    }

    @Override
    public final boolean isMetered() {
        int i = stateB + 121;
        stateA = i % 128;
        int i2 = i % 2;
        boolean isActiveNetworkMetered = ((ConnectivityManager) this.context.getSystemService("connectivity")).isActiveNetworkMetered();
        int i3 = stateB + 3;
        stateA = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return isActiveNetworkMetered;
        }
        int i4 = 74 / 0;
        return isActiveNetworkMetered;
    }

    @Override
    public final boolean isConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        // Stays false when there is no active network; unlike networkType, a network that is only
        // connecting also counts as not connected here.
        boolean isConnected = false;
        if (activeNetworkInfo != null) {
            int i = stateB + 39;
            stateA = i % 128;
            if (activeNetworkInfo.isConnected()) {
                isConnected = true;
                int i2 = stateB + 37;
                stateA = i2 % 128;
            }
        }
        int i3 = stateA + 71;
        stateB = i3 % 128;
        return isConnected;
    }

    @Override
    public final int checkStatus(int networkTypeRequested) {
        int networkType = networkType();
        boolean mobileBusy = false;
        // Only a request of 104 inspects the mobile network (type 0 in getNetworkInfo); mobileBusy
        // ends true only when it is connected or connecting and both counter parity checks come
        // out even, and then 2 is returned at once.
        if (networkTypeRequested == 104) {
            NetworkInfo mobileInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getNetworkInfo(0);
            boolean mobileConnected = false;
            if (mobileInfo != null) {
                int i = stateA + 71;
                stateB = i % 128;
                if (mobileInfo.isConnectedOrConnecting()) {
                    int i2 = stateA + 47;
                    stateB = i2 % 128;
                    mobileConnected = i2 % 2 == 0;
                }
            }
            if (mobileConnected) {
                int i3 = stateA + 69;
                stateB = i3 % 128;
                mobileBusy = i3 % 2 == 0;
            }
        }
        if (mobileBusy) {
            return 2;
        }
        // Codes 0 and 1 from networkType are returned unchanged whatever was requested; any code
        // other than 0, 1 or 4 gives 0.
        if (networkType == 0) {
            return networkType;
        }
        if (networkType == 1) {
            int i4 = stateB + 61;
            stateA = i4 % 128;
            return networkType;
        }
        if (networkType != 4) {
            return 0;
        }
        // Roaming case: requests 101, 103, 104 and 105 give 1, 102 depends on the configured
        // operator scope, and any other request gives 0.
        switch (networkTypeRequested) {
            case 101:
            case 103:
            case 104:
            case 105:
                return 1;
            case 102:
                // The stored NETWORK_TO_USE integer is used as an ordinal into
                // OperatorScope.values(); ALL_OPERATORS gives 1, any other scope 2.
                if (OperatorScope.values()[this.networkConfig.getInt(NetworkConfig.NetworkType.NETWORK_TO_USE)] == OperatorScope.ALL_OPERATORS) {
                    return 1;
                }
                return 2;
            default:
                return 0;
        }
    }

    // Rebuilds a string from a slice of encodedChars described by spec.
    private static String decode(boolean reverse, int[] spec, byte[] bits) {
        // Every call in this class passes an empty spec, so it returns here without reading
        // encodedChars; otherwise spec holds offset, length, delta and rotation in that order.
        if (spec.length == 0) return "";
        int offset = spec[0];
        int length = spec[1];
        int delta = spec[2];
        int rotation = spec[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, offset, chars, 0, length);
        if (!(bits == null)) {
            char[] decoded = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    // Each output char is twice the input plus its bit, minus the previous output:
                    // inputs 3 and 5 with bits 1 and 0 give 7, then 10 - 7 = 3.
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        if (!(rotation <= 0)) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by rotation places: for length 5 and rotation 2, split is 3, so abcde
            // becomes cdeab.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            int i7 = stateA + 43;
            stateB = i7 % 128;
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                int i8 = stateA + 39;
                stateB = i8 % 128;
                if (i8 % 2 != 0) {
                    reversed[index] = chars[(length + index) * 1];
                    index += 114;
                } else {
                    // On the parity-even step each position takes its mirror, so the array is
                    // reversed one index at a time.
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
            }
            chars = reversed;
        }
        if (!(delta > 0)) {
            return new String(chars);
        }
        int index = 0;
        while (true) {
            if (!(index < length)) {
                return new String(chars);
            }
            int i11 = stateB + 71;
            stateA = i11 % 128;
            if (!(i11 % 2 == 0)) {
                // On the parity-odd step delta is subtracted from the char and the index moves by
                // one.
                chars[index] = (char) (chars[index] - spec[2]);
                index++;
            } else {
                chars[index] = (char) (chars[index] >>> spec[3]);
                index += 69;
            }
        }
    }
}
