/*
 * Applies an enable flag to the finder and then runs the Xiaomi instructions guard. execute
 * unboxes its argument as a Boolean, passes it to finder.setEnabled, then invokes the guard with
 * Unit.INSTANCE and returns Unit.INSTANCE. A static decoder, configured once by initKeys from the
 * static initializer, builds a string from a key table; execute interns that string and discards
 * it. Static counters are advanced mod 128 along the way.
 */
package app.core;

import android.widget.ExpandableListView;

import java.util.Set;

import kotlin.Unit;
import kotlin.Unit;

public final class XiaomiFinderInstructionsUseCase extends LiveTaskRunner {

    private static int keyOffset;
    private static int lastSequence = 1;

    /**
     * The key table, keyOffset and both switches are assigned only in initKeys. As a result,
     * switchBytes2 is true for every call and decodeString always takes its byte path.
     */
    private static char[] key;
    private static int currentSequence;
    private static boolean switchBytes1;
    private static boolean switchBytes2;

    private final FinderController2 finder;
    private final XiaomiInstructionsGuard showInstructionsUseCase;

    static {
        XiaomiFinderInstructionsUseCase.initKeys();
        int sequence = lastSequence + 3;
        currentSequence = sequence % 128;
        if (sequence % 2 != 0) {
            ((XiaomiFinderInstructionsUseCase) null).$super$hashCode();
        }
    }

    public XiaomiFinderInstructionsUseCase(FinderController2 finder, XiaomiInstructionsGuard showXiaomiFinderInstructionsIfNeededUseCase) {
        Preconditions2.read(finder, "finder");
        Preconditions2.read(showXiaomiFinderInstructionsIfNeededUseCase, "showXiaomiFinderInstructionsIfNeededUseCase");
        this.finder = finder;
        this.showInstructionsUseCase = showXiaomiFinderInstructionsIfNeededUseCase;
    }

    @Override
    public final Object execute(Object obj) {
        XiaomiFinderInstructionsUseCase.lastSequence = (XiaomiFinderInstructionsUseCase.currentSequence + 9) % 128;
        // Unboxing runs before the finder is touched: a null argument throws NullPointerException
        // and a non-Boolean argument throws ClassCastException.
        boolean enable = (Boolean) obj;

        decodeString(126 - ExpandableListView.getPackedPositionChild(0L), null,
                new byte[]{}, null).intern();

        // The finder's enabled state is set first, and only then is the instructions guard
        // invoked.
        this.finder.setEnabled(enable);
        this.showInstructionsUseCase.execute(Unit.INSTANCE);
        Unit unit = Unit.INSTANCE;
        XiaomiFinderInstructionsUseCase.lastSequence = (XiaomiFinderInstructionsUseCase.currentSequence + 103) % 128;

        return unit;
    }

    /**
     * Picks one of three paths from the static switches: keyBytes when switchBytes2 is set,
     * keyInts when switchBytes1 is clear, and keyChars otherwise. Each path reads its source array
     * from the end backwards. Each element, offset by num, indexes the key table, and the path
     * then adjusts the char found there by keyOffset.
     */
    private static String decodeString(int num, char[] keyChars, byte[] keyBytes, int[] keyInts) {
        char[] keyChars2 = XiaomiFinderInstructionsUseCase.key;
        final int reverseCount = XiaomiFinderInstructionsUseCase.keyOffset;
        boolean bl2 = XiaomiFinderInstructionsUseCase.switchBytes2;
        int i = 0;
        if (bl2) {
            XiaomiFinderInstructionsUseCase.currentSequence = (XiaomiFinderInstructionsUseCase.lastSequence + 91) % 128;
            final int byteCount = keyBytes.length;
            final char[] txtChar = new char[byteCount];
            while (i < byteCount) {
                // Example with 3 bytes: i = 0 reads keyBytes[2] and i = 2 reads keyBytes[0], so
                // the output follows the byte order in reverse.
                txtChar[i] = (char) (keyChars2[keyBytes[byteCount - 1 - i] + num] - reverseCount);
                ++i;
            }
            return new String(txtChar);
        }
        if (!XiaomiFinderInstructionsUseCase.switchBytes1) {
            final int txtLength = keyInts.length;
            char[] txtChar = new char[txtLength];
            while (i < txtLength) {
                int sequence = XiaomiFinderInstructionsUseCase.currentSequence + 123;
                XiaomiFinderInstructionsUseCase.lastSequence = sequence % 128;
                if (sequence % 2 == 0) {
                    txtChar[i] = (char) (keyChars2[keyInts[txtLength + 0 >>> i] / num] + reverseCount);
                    i += 101;
                    continue;
                }
                txtChar[i] = (char) (keyChars2[keyInts[txtLength - 1 - i] - num] - reverseCount);
                ++i;
            }
            String str = new String(txtChar);
            XiaomiFinderInstructionsUseCase.lastSequence = (XiaomiFinderInstructionsUseCase.currentSequence + 9) % 128;
            return str;
        }
        int sequence = XiaomiFinderInstructionsUseCase.currentSequence + 73;
        XiaomiFinderInstructionsUseCase.lastSequence = sequence % 128;
        final int txtLength;
        final char[] txtChar;
        int j;
        if (sequence % 2 == 0) {
            txtLength = keyChars.length;
            txtChar = new char[txtLength];
            j = 1;
        } else {
            txtLength = keyChars.length;
            txtChar = new char[txtLength];
            j = 0;
        }
        while (j < txtLength) {
            txtChar[j] = (char) (keyChars2[keyChars[txtLength - 1 - j] - num] - reverseCount);
            ++j;
        }
        return new String(txtChar);
    }

    private static void initKeys() {
        // keyOffset is subtracted from every table char that the byte path returns.
        XiaomiFinderInstructionsUseCase.keyOffset = 106;
        XiaomiFinderInstructionsUseCase.key = new char[]{};
        XiaomiFinderInstructionsUseCase.switchBytes1 = true;
        XiaomiFinderInstructionsUseCase.switchBytes2 = true;
    }

    private int $super$hashCode() {
        return super.hashCode();
    }
}
