/*
 * Runs a deactivation request as a task. execute checks that its argument is a Unit, calls
 * requestDeactivation on the injected PurchaseController2 and produces Unit.INSTANCE as its
 * result. It carries its own decode routine and static keys, which initKeys sets in the static
 * block before any call. The only decode call passes an empty array and returns at once.
 */
package app.core;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;
import kotlin.Unit;

public final class UninstallController extends LiveTaskRunner {

    /**
     * Required non-null by the constructor; every execute call sends its deactivation request to
     * this instance.
     */
    private final PurchaseController2 uninstallHelper;

    // Round-robin state driving the guard branches.
    private static int guardCounter = 1;
    private static int guardMirror;

    static {
        try {
            // Keys are set before any instance exists, so decode never sees them uninitialised.
            initKeys();
        } catch (Exception e) {
            throw e;
        }
        int next = guardCounter + 81;
        guardMirror = next % 128;
        if ((next % 2 != 0 ? 53 : 45) == 53) {
            try {
                ((UninstallController) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // app.core.LiveTaskRunner
    public final Object execute(Object obj) {
        // Nothing here prevents repeat calls, so each execute sends another deactivation request.
        int next = guardCounter + 3;
        guardMirror = next % 128;
        int parity = next % 2;
        Preconditions2.checkParameter((Unit) obj, "parameters");
        // The seed and shift are computed from platform calls, but the empty input makes decode
        // return before it uses them.
        decode((char) (-1 - ImageFormat.getBitsPerPixel(0)), new char[0], ViewConfiguration.getWindowTouchSlop() >> 8, new char[0], new char[0]).intern();
        this.uninstallHelper.requestDeactivation();
        Unit unit = Unit.INSTANCE;
        int after = guardCounter + 73;
        guardMirror = after % 128;
        if ((after % 2 != 0 ? 43 : 45) != 43) {
            return unit;
        }
        try {
            ((UninstallController) null).superHashCode();
            return unit;
        } catch (Throwable e) {
            throw e;
        }
    }

    public UninstallController(PurchaseController2 uninstallHelper) {
        // Rejects a null helper at construction, so execute can call it without a check.
        Preconditions2.checkParameter(uninstallHelper, "uninstallHelper");
        this.uninstallHelper = uninstallHelper;
    }

    /**
     * initKeys gives charKey a value and sets longKey and intKey to 0.
     */
    private static char charKey;
    private static long longKey;
    private static int intKey;

    // Decodes an encoded string constant.
    private static String decode(char seed, char[] keyState, int shift, char[] initial, char[] encoded) {
        if (encoded.length == 0) return ""; // the text is blank in this build
        try {
            int next = guardCounter + 113;
            guardMirror = next % 128;
            int parity = next % 2;
            char[] mixA;
            char[] mixB;
            int length;
            char[] decoded;
            int index;
            Exception failure;
            try {
                // Works on clones, so the caller's initial and keyState arrays are left as they
                // were.
                mixA = (char[]) initial.clone();
                mixB = (char[]) keyState.clone();
                mixA[0] = (char) (seed ^ mixA[0]);
                mixB[2] += (char) shift;
                length = encoded.length;
                decoded = new char[length];
                index = 0;
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            while (true) {
                // The 91/70 test is true only while index < length; once every char is written,
                // the string is built and returned.
                if ((index < length ? 91 : 70) != 91) {
                    String text = new String(decoded);
                    int after = guardCounter + 3;
                    guardMirror = after % 128;
                    int afterParity = after % 2;
                    return text;
                }
                int turn = guardMirror + 105;
                guardCounter = turn % 128;
                if ((turn % 2 == 0 ? 1 : 0) != 1) {
                    try {
                        CharMixer.mix(mixA, mixB, index);
                        // With longKey and intKey at 0, each output char is encoded[index] ^
                        // mixA[(index + 3) % 4] ^ charKey.
                        decoded[index] = (char) (int) (encoded[index] ^ mixA[(index + 3) % 4] ^ longKey ^ intKey
                                ^ charKey);
                        index++;
                    } catch (Exception e) {
                        // A failure while mixing leaves the loop and is rethrown after it through
                        // the catch-all that calls rethrow.
                        failure = e;
                        break;
                    }
                } else {
                    CharMixer.mix(mixA, mixB, index);
                    decoded[index] = (char) (int) ((encoded[index] ^ mixA[index / 5 * 2]) / longKey * intKey
                            + charKey);
                    index += 61;
                }
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs once from the static block, before execute or decode can be called.
     */
    static void initKeys() {
        charKey = '\u0959';
        longKey = 0L;
        intKey = 0;
    }

    /**
     * Lets checked exceptions from decode propagate unchanged without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
