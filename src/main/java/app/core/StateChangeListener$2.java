/*
 * Handles a failed updater status: it takes the exception, checks it, reads its message and builds
 * a string with decode, then returns Unit without passing anything on. One shared instance is
 * created in the static initializer.
 */
package app.core;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StateChangeListener$2 extends Lambda implements Function1 {
    private static char valueChar;
    private static int nextSlot;
    private static long valueLong;
    private static int valueInt;
    public static final StateChangeListener$2 INSTANCE;
    private static int slot;

    static {
        slot = 1;
        // initValues runs before INSTANCE is created, so the values that decode mixes in are set
        // before any invoke can reach it.
        initValues();
        INSTANCE = new StateChangeListener$2();
        int i = nextSlot + 87;
        slot = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    StateChangeListener$2() {
        super(1);
    }

    static void initValues() {
        valueChar = '\0';
        valueLong = -126550669096544415L;
        valueInt = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = slot + 69;
        nextSlot = i % 128;
        // The argument is cast to Exception; its message is read but not kept.
        Throwable exc = (Exception) obj;
        Preconditions2.checkParameter(exc, "");
        exc.getMessage();
        // The decoded string is interned and dropped; the call does not change the returned value.
        decode((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                new char[]{}, AndroidCharacter.getMirror('0') - 48,
                new char[]{},
                new char[]{}).intern();
        Unit unit = Unit.INSTANCE;
        int i2 = nextSlot + 99;
        slot = i2 % 128;
        if (i2 % 2 == 0) {
            ((StateChangeListener$2) null).superHashCode();
            return unit;
        }
        return unit;
    }

    private static String decode(char key, char[] seed, int adjust, char[] state, char[] input) {
        // An empty input returns at once, before the state and seed arrays are cloned or indexed.
        if (input.length == 0) return "";
        // Working on copies leaves the caller's arrays untouched while stateCopy and seedCopy are
        // changed below.
        char[] stateCopy = state.clone();
        char[] seedCopy = seed.clone();
        int index = 0;
        stateCopy[0] = (char) (key ^ stateCopy[0]);
        seedCopy[2] += (char) adjust;
        int length = input.length;
        char[] result = new char[length];
        int i = nextSlot + 29;
        slot = i % 128;
        while (true) {
            if (index >= length) {
                return new String(result);
            }
            // KeyStream.next advances the copied state for each position. Each output char is the
            // input char XORed with the state slot at (index + 3) % 4 and with valueLong, valueInt
            // and valueChar, then narrowed to a char. For index 0 that slot is 3.
            KeyStream.next(stateCopy, seedCopy, index);
            result[index] = (char) (int) (input[index] ^ stateCopy[(index + 3) % 4] ^ valueLong ^ valueInt
                    ^ valueChar);
            index++;
            i = slot + 87;
            nextSlot = i % 128;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
