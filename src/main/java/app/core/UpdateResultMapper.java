/*
 * Maps a Result carrying a Boolean to that Boolean, or to null when it is not a success, and logs
 * error results with their text after a fixed message. invoke passes its argument to convert. The
 * log tag comes from unscramble, which stirs copied key characters with CharMixer.mix and combines
 * them with the encoded ones using xor and the static mask, offset and xorKey set in initKeys.
 * Static counter and state fields are advanced modulo 128 throughout, and their parity picks
 * between branches.
 */
package app.core;

import android.graphics.Color;
import android.widget.ExpandableListView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UpdateResultMapper extends Lambda implements Function1 {
    private static long mask;
    private static char xorKey;
    private static int state;
    private static int offset;
    public static final UpdateResultMapper INSTANCE;
    private static int counter;

    static {
        counter = 1;
        initKeys();
        INSTANCE = new UpdateResultMapper();
        int next = state + 31;
        counter = next % 128;
        if (next % 2 == 0) {
        }
    }

    @Override
    public final Object invoke(Object object) {
        int next = counter + 37;
        state = next % 128;
        // The cast is unchecked, so an argument that is not a Result throws ClassCastException.
        Boolean value = convert((Result) object);
        next = state + 71;
        counter = next % 128;
        return value;
    }

    private static Boolean convert(Result<Boolean> result) {
        int next = counter + 105;
        state = next % 128;
        Boolean value = null;
        boolean success;
        if (next % 2 != 0) {
            success = result instanceof Result.SuccessResult;
        } else {
            success = result instanceof Result.SuccessResult;
        }
        if (!success) {
            if (result instanceof Result.ErrorResult) {
                StringBuilder stringBuilder = new StringBuilder().append("Error updating current site: ").append(result);
                // Color.red(0) takes the red byte of color 0, which is zero. All three arrays
                // passed are empty, so unscramble returns the empty string at its first check.
                char seed = (char) Color.red(0);
                char[] mixState = {};
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Logger2.log("",
                        unscramble(seed, mixState, packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                        new char[]{},
                        new char[]{}).intern(), stringBuilder.toString(), true);
                next = counter + 61;
                state = next % 128;
            }
            return value;
        }
        // Data that is not a Boolean throws ClassCastException here; null data yields null.
        value = (Boolean) ((Result.SuccessResult) result).data;
        next = state + 107;
        counter = next % 128;
        return value;
    }

    // Decodes a string by mixing the key characters and xor-ing them with the encoded ones.
    private static String unscramble(char seed, char[] mixState, int shift, char[] keyChars, char[] encoded) {
        // The text is blank in this build.
        if (mixState.length == 0 || keyChars.length == 0 || encoded.length == 0) {
            return "";
        }
        int next = state + 61;
        counter = next % 128;
        // Array clones are copies, so the seed, the shift and mix change only these local arrays,
        // never the caller's.
        char[] key = (char[]) keyChars.clone();
        char[] mixed = (char[]) mixState.clone();
        key[0] = (char) (seed ^ key[0]);
        // mixState must hold at least three chars, since the shift is added at index 2.
        mixed[2] += (char) shift;
        int length = encoded.length;
        char[] decoded = new char[length];
        next = counter + 27;
        state = next % 128;
        int index = 0;
        while (index < length) {
            next = counter + 75;
            state = next % 128;
            if (next % 2 != 0) {
                CharMixer.mix(key, mixed, index);
                decoded[index] = (char) (int) (((encoded[index] | key[index >> 5 >> 4]) % mask ^ offset)
                        - xorKey);
                index += 6;
                continue;
            }
            CharMixer.mix(key, mixed, index);
            // key[(index + 3) % 4] reaches index 3 on the first step, so key needs at least four
            // chars. With mask and offset at zero, only the key char and xorKey change each value.
            decoded[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4] ^ mask ^ offset
                    ^ xorKey);
            index++;
        }
        return new String(decoded);
    }

    UpdateResultMapper() {
        super(1);
    }

    static void initKeys() {
        xorKey = '\ud33d';
        // mask and offset start at zero, so neither alters the xor in unscramble.
        mask = 0L;
        offset = 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
