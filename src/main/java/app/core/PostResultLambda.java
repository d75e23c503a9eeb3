/*
 * Carries a state from BackgroundRestrictionObserver into its view model. invoke checks that the
 * argument is non-null, casts it to BackgroundRestrictionState, sets it as the value of
 * observer.viewModel.backgroundRestrictionState and returns Unit. The instance is built with arity
 * 1 for the Function1 contract and keeps the observer it was created for. decryptText turns a
 * slice of encodedChars into a string in up to four steps, and each pass also rewrites the static
 * counter and sequence.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PostResultLambda extends Lambda implements Function1 {
    private static int sequence;
    private static int counter = 1;
    private static char[] encodedChars = {};
    /**
     * Assigned once in the constructor; invoke reaches the mediator through it.
     */
    private BackgroundRestrictionObserver observer;

    @Override
    public final Object invoke(Object state) {
        int i = counter + 5;
        sequence = i % 128;
        boolean even = i % 2 == 0;
        BackgroundRestrictionState backgroundRestrictionState = (BackgroundRestrictionState) state;
        Preconditions2.checkNotNullParameter(backgroundRestrictionState, "");
        (!even ? decryptText(false, new int[]{}, new byte[]{}) : decryptText(true, new int[]{}, new byte[]{})).intern();
        // LiveData.setValue must run on the main thread, so invoke must be called there.
        this.observer.viewModel.backgroundRestrictionState.setValue(backgroundRestrictionState);
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string from the encoded char table.
    private static String decryptText(boolean reverse, int[] keys, byte[] flags) {
        // keys holds start, length, delta and rotation at indices 0 to 3, and index 5 is read in
        // one branch of the delta step; an empty array returns "" before any of them is read.
        if (keys.length == 0) return "";
        try {
            int start = keys[0];
            int length = keys[1];
            int delta = keys[2];
            int rotation = keys[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                char last = 0;
                // When flags is given, each char is rebuilt from its table value and the
                // previously decoded char held in last, so every output char depends on the one
                // before it.
                for (int index = 0; !(index >= length); index++) {
                    int step = counter + 51;
                    sequence = step % 128;
                    boolean odd = step % 2 != 0;
                    if (odd ? flags[index] == 1 : flags[index] == 1) {
                        int inner = sequence + 33;
                        counter = inner % 128;
                        boolean innerOdd = inner % 2 != 0;
                        if (!innerOdd) {
                            decoded[index] = (char) (((chars[index] >> 0) + 1) % last);
                        } else {
                            decoded[index] = (char) (((chars[index] << 1) + 1) - last);
                        }
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - last);
                    }
                    last = decoded[index];
                }
                int afterLoop = counter + 35;
                sequence = afterLoop % 128;
                int parity = afterLoop % 2;
                chars = decoded;
            }
            if (rotation > 0) {
                int step = sequence + 93;
                counter = step % 128;
                if ((step % 2 != 0 ? 'E' : 'X') != 'E') {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 1, chars, length * rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length >>> rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // A left rotation by rotation places: with length 5 and rotation 2, copy[0..1]
                    // moves to the end and copy[2..4] to the front, so abcde becomes cdeab.
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
            }
            // Reversal runs after rotation, so cdeab from the example above becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (int index = 0; !(index >= length); index++) {
                    reversed[index] = chars[(length - index) - 1];
                }
                chars = reversed;
            }
            // A positive delta is applied next: on one counter parity delta is subtracted from the
            // char and index advances by one, on the other the char is shifted right by keys[5]
            // and index jumps by 30.
            if ((delta > 0 ? 'L' : (char) 19) != 19) {
                int index = 0;
                while (!(index >= length)) {
                    int step = counter + 121;
                    sequence = step % 128;
                    if ((step % 2 != 0 ? (char) 30 : 'C') != 'C') {
                        chars[index] = (char) (chars[index] >> keys[5]);
                        index += 30;
                    } else {
                        chars[index] = (char) (chars[index] - keys[2]);
                        index++;
                    }
                }
            }
            return new String(chars);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    PostResultLambda(BackgroundRestrictionObserver backgroundRestrictionObserver) {
        // Arity 1 matches the single state argument of invoke.
        super(1);
        try {
            this.observer = backgroundRestrictionObserver;
        } catch (Exception e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged without a throws clause.
        throw (T) thrown;
    }
}
