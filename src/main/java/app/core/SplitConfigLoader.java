/*
 * Loads the product list by handing a single ProductListObserver to the PermissionListener given
 * at construction; that observer posts delivered lists into this loader's inherited
 * MediatorLiveData, reached through getLiveData. The class also rebuilds strings from a static
 * character table through decode. The static initializer fills that table before any decode call,
 * and the methods share the counters stateA and stateB.
 */
package app.core;


import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class SplitConfigLoader extends RequestProcessor {

    // Rebuilds a string from a slice of the character table.
    private static String decode(boolean reverse, int[] params, byte[] bits) {
        // An empty params array returns at once. Otherwise params needs four entries (start,
        // length, shift, rotation), and charTable must hold start+length characters, or array
        // access throws.
        if (params.length == 0) return "";
        int i = stateA + 125;
        stateB = i % 128;
        int i1 = i % 2;
        int index = 0;
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = charTable;
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        // With bits, each output is twice the table character, plus its bit, minus the previous
        // output; for example, 'A' (65) with bit 1 and previous 0 gives 131. bits must be at least
        // length long.
        if (bits != null) {
            char[] doubled = new char[length];
            char previous = '\0';
            for (int j = 0; j < length; j++) {
                if (bits[j] == 1) {
                    doubled[j] = (char) ((chars[j] << 1) + 1 - previous);
                } else {
                    doubled[j] = (char) ((chars[j] << 1) - previous);
                }
                previous = doubled[j];
            }
            chars = doubled;
        }
        // Rotates left by rotation; for example, with length 5 and rotation 2, abcde becomes
        // cdeab.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, chars, tail, rotation);
            System.arraycopy(copy, rotation, chars, 0, tail);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int j = 0; j < length; j++) {
                int k = stateB + 7;
                stateA = k % 128;
                int k1 = k % 2;
                reversed[j] = chars[length - j - 1];
            }
            chars = reversed;
        }
        // Subtracts shift from every character, after any doubling, rotation and reversal.
        if (shift > 0) {
            int k = stateA + 61;
            stateB = k % 128;
            int k1 = k % 2;
            for (; index < length; index++) {
                chars[index] -= params[2];
            }
        }
        return new String(chars);
    }

    /**
     * Must run before decode, which copies from charTable; the static initializer calls it when
     * the class loads.
     */
    static void initCharTable() {
        char[] table = new char[]{};
        charTable = table;
    }

    private static char[] charTable;
    private static int stateA = 1;
    private static int stateB = 0;

    static {
        initCharTable();
        int i = stateA + 9;
        stateB = i % 128;
        int i1 = i % 2;
    }

    private final ProductListObserver observer;
    private final PermissionListener permissionListener;

    public SplitConfigLoader(PermissionListener inAppPurchase) {
        super();
        Preconditions2.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.permissionListener = inAppPurchase;
        // The observer is created once with this loader, so every execute call hands on the same
        // instance.
        this.observer = new ProductListObserver(this);
    }

    /**
     * Static accessor that ProductListObserver uses to reach the inherited liveData. The counter
     * updates do not change what it returns.
     */
    public static final MediatorLiveData getLiveData(SplitConfigLoader loader) {
        int i = stateA + 5;
        stateB = i % 128;
        int i2 = i % 2;
        int neededValues = 0;
        boolean neededValues1 = i2 != 0;
        MediatorLiveData liveData = loader.liveData;
        if (neededValues1) {
        }
        int i3 = stateB + 33;
        stateA = i3 % 128;
        boolean neededValues2 = i3 % 2 == 0;
        MediatorLiveData result = liveData;
        if (neededValues2) {
        }
        return result;
    }

    @Override
    public final void execute(Object parameters) {
        int i2 = stateB + 13;
        stateA = i2 % 128;
        String decoded;
        if (i2 % 2 != 0) {
            // A parameter that is not a Unit throws ClassCastException before the null check.
            Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
            decoded = decode(false, new int[]{}, new byte[]{});
        } else {
            Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
            decoded = decode(false, new int[]{}, new byte[]{});
        }
        decoded.intern();
        // Any product list delivered to this observer's onNext is posted to this loader's live
        // data.
        this.permissionListener.observeProducts(this.observer);
    }
}
