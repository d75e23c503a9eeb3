/*
 * Returns the ScanStore's current queue item as this runner's integer result. execute checks the
 * parameter and builds a string that is interned and discarded. It then returns
 * antiVirus.queueItem() unchanged on either counter branch. EventAdapter lets an EventProcessor
 * stand in as an RxJava Function. The static decode looks each encoded value up in the table
 * array, reading from the end, in byte, char or int mode selected by flags. clinit2 sets those
 * flags before any call.
 */
package app.core;

import android.widget.ExpandableListView;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class AntiVirusVersionAction extends LiveTaskRunner<Unit, Integer> {
    static void clinit2() {
        offsetKey = 250;
        table = new char[]{};
        useChars = true;
        useBytes = true;
    }

    /**
     * apply casts every input to EventProcessor.Input, so a stream carrying another type fails
     * with ClassCastException.
     */
    public static final class EventAdapter implements Function {
        private EventProcessor processor;
        
        private EventAdapter() {
        }
        
        public EventAdapter(final EventProcessor processor) {
            this.processor = processor;
        }
        
        @Override
        public final Object apply(final Object input) {
            return this.processor.process((EventProcessor.Input) input);
        }
    }

    private final ScanStore antiVirus;

    public AntiVirusVersionAction(final ScanStore antiVirus) {
        super();
        Preconditions2.checkNotNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    @Override
    public final Integer execute(final Unit unit) {
        int counter = counterA + 17;
        counterB = counter % 128;
        String string;
        if (counter % 2 != 0) {
            Preconditions2.checkNotNullParameter(unit, "parameters");
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // The packed position's sign, as -1, 0 or 1, is multiplied by 122 here, while the
            // other branch subtracts it from 127. Either value only feeds the discarded string.
            string = decode((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) * 122, null, new byte[]{}, null);
        } else {
            Preconditions2.checkNotNullParameter(unit, "parameters");
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            string = decode(127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), null, new byte[]{}, null);
        }
        string.intern();
        // Whatever the store reports is returned as is; the counter check below picks between two
        // identical returns.
        Integer queueItem = this.antiVirus.queueItem();
        int next = counterA + 69;
        counterB = next % 128;
        if (next % 2 != 0) {
            return queueItem;
        }
        return queueItem;
    }
    
    // Looks up each encoded value, read from the end, in the character table.
    private static String decode(final int keyDiff, char[] chars, final byte[] bytes, final int[] ints) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0) && (bytes == null || bytes.length == 0) && (ints == null || ints.length == 0)) {
            return "";
        }
        int counter = counterA + 51;
        counterB = counter % 128;
        int parity = counter % 2;
        int index = 0;
        char[] alphabet;
        int key;
        boolean byteMode;
        // Both branches load the same three statics, so the parity does not change the table, key
        // or mode.
        if (parity != 0) {
            alphabet = table;
            key = offsetKey;
            byteMode = useBytes;
        } else {
            alphabet = table;
            key = offsetKey;
            byteMode = useBytes;
        }
        // Byte mode wins when useBytes is set, then char mode, and ints are used only when both
        // flags are false.
        if (byteMode) {
            int byteCounter = counterB + 123;
            counterA = byteCounter % 128;
            int byteParity = byteCounter % 2;
            int length = bytes.length;
            char[] out = new char[length];
            int position = 0;
            while (position < length) {
                int stepCounter = counterB + 39;
                counterA = stepCounter % 128;
                int step = stepCounter % 2 == 0 ? 1 : 0;
                if (step != 1) {
                    out[position] = (char) (alphabet[bytes[length - 1 - position] + keyDiff] - key);
                    position++;
                    continue;
                }
                out[position] = (char) (alphabet[bytes[length + 1 - position] % keyDiff] * key);
                position += 44;
            }
            return new String(out);
        }
        if (useChars) {
            int charCounter = counterB + 115;
            counterA = charCounter % 128;
            int length = chars.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                int stepCounter = counterB + 103;
                counterA = stepCounter % 128;
                int stepParity = stepCounter % 2;
                out[index] = (char) (alphabet[chars[length - 1 - index] - keyDiff] - key);
            }
            return new String(out);
        }
        int length = ints.length;
        char[] out = new char[length];
        int intCounter = counterA + 23;
        counterB = intCounter % 128;
        int intParity = intCounter % 2;
        while (index < length) {
            int stepCounter = counterA + 29;
            counterB = stepCounter % 128;
            int stepParity = stepCounter % 2;
            out[index] = (char) (alphabet[ints[length - 1 - index] - keyDiff] - key);
            index++;
        }
        return new String(out);
    }

    /**
     * Subtracted from every table character looked up, with the char cast wrapping.
     */
    private static int offsetKey;
    private static char[] table;
    private static boolean useChars;
    private static boolean useBytes;

    private static int counterA;
    private static int counterB;
    static {
        // clinit2 runs inside the static initializer, so the table, key and mode flags exist
        // before execute can call decode.
        counterA = 1;
        clinit2();
        int counter = counterB + 81;
        counterA = counter % 128;
        int parity = counter % 2;
    }
}
