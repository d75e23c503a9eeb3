/*
 * Builds, once at class load, a table of 114 strings decoded from a fixed byte table, and supplies
 * them as JSON property names. The static initializer sets the byte table and seed first, then
 * calls decode many times. Each call takes a starting value, a start point and a length, drawn
 * from table bytes, constants or the seed, and stores the result in a chosen slot. write then
 * looks a slot up by position and passes it to a Gson JsonWriter as the next name. Any failure
 * while loading is rethrown unchanged, so the class fails to initialize rather than leaving its
 * strings unset.
 */
package app.core;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;

final public class StringTable implements Callback {
    /**
     * Fixed at 129 (0x81) in the initializer; some calls OR it with a constant to get an offset,
     * for example 129 | 0x372 = 1011.
     */
    public static final int seed;
    /**
     * Shared byte table that decode reads through this field; it is not final, so it must be
     * assigned before the first decode call.
     */
    private static byte[] encoded;
    /**
     * Slots 0 to 113, read by write; they are filled only inside the static initializer.
     */
    private static final String[] strings;

    static {
        // A checked exception from getBytes, or any unchecked one from the decoding below, is
        // caught and rethrown at the end of this block.
        try {
            // The table holds 1140 bytes; every read in decode, starting just after index 1128 -
            // offset and running count + 2 bytes, must stay inside it.
            byte[] _raw = new byte[1140];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, _raw, 0, 1140);
            // Assigned before any decode call, since decode reads the table only through this
            // field.
            encoded = _raw;
            seed = 129;
            // The calls below fill slots in no index order; only the slot index matters to write.
            String[] _strings = new String[114];
            // Where a table byte is ORed with a constant, a negative byte is sign-extended to int
            // first, so the result is negative and the cast to short keeps it negative.
            _strings[109] = decode(encoded[4], (short) (encoded[4] | 0x465), encoded[3]);
            _strings[0] = decode(encoded[246], 1120, encoded[983]);
            // Negating a byte promotes it to int before the cast back; -(-128) is 128 as an int
            // and becomes -128 again after the cast.
            _strings[52] = decode((byte) -encoded[32], 1100, encoded[71]);
            _strings[69] = decode(encoded[320], 1094, encoded[366]);
            _strings[111] = decode(encoded[530], (short) (encoded[530] | 0x428), (byte) -encoded[18]);
            _strings[77] = decode(encoded[21], 1052, encoded[246]);
            _strings[104] = decode((byte) -encoded[36], 1045, (byte) -encoded[23]);
            _strings[25] = decode((byte) 0x35, 1026, encoded[71]);
            _strings[79] = decode(encoded[3], 1020, encoded[3]);
            _strings[87] = decode(encoded[200], (short) (encoded[200] | 0x3f0), encoded[65]);
            // With seed 129, 129 | 0x372 gives an offset of 1011, so decode starts from table
            // index 1128 - 1011 = 117.
            _strings[21] = decode(encoded[246], (short) (seed | 0x372), encoded[210]);
            _strings[83] = decode((byte) -encoded[32], 994, (byte) -encoded[14]);
            _strings[26] = decode(encoded[246], 982, encoded[65]);
            _strings[46] = decode(encoded[320], 978, encoded[200]);
            _strings[100] = decode(encoded[530], (short) (seed | 0x348), (byte) -encoded[35]);
            _strings[12] = decode(encoded[71], (short) (encoded[71] | 0x3ab), encoded[505]);
            _strings[23] = decode(encoded[3], 930, encoded[200]);
            _strings[16] = decode(encoded[65], (short) (seed | 0x318), (byte) -encoded[14]);
            _strings[82] = decode(encoded[983], (short) (seed | 0x30c), (byte) -encoded[420]);
            _strings[4] = decode(encoded[366], (short) (encoded[366] | 0x357), encoded[3]);
            _strings[98] = decode(encoded[366], (short) (encoded[366] | 0x352), encoded[76]);
            _strings[103] = decode(encoded[246], (short) (encoded[246] | 0x352), encoded[3]);
            _strings[96] = decode(encoded[320], 850, (byte) -encoded[36]);
            _strings[34] = decode(encoded[366], 836, (byte) -encoded[13]);
            _strings[62] = decode(encoded[530], (short) (encoded[530] | 0x320), encoded[3]);
            _strings[3] = decode(encoded[320], 815, encoded[505]);
            _strings[13] = decode(encoded[21], 802, encoded[139]);
            _strings[71] = decode(encoded[530], (short) (encoded[530] | 0x303), encoded[3]);
            _strings[48] = decode(encoded[366], 786, (byte) -encoded[14]);
            _strings[67] = decode(encoded[246], 774, encoded[3]);
            _strings[38] = decode(encoded[366], 769, encoded[366]);
            _strings[6] = decode(encoded[246], (short) (encoded[246] | 0x2f2), encoded[246]);
            _strings[95] = decode(encoded[983], 752, encoded[76]);
            _strings[15] = decode(encoded[983], (short) (seed | 0x26c), (byte) -encoded[14]);
            _strings[102] = decode(encoded[505], (short) (seed | 0x260), encoded[139]);
            _strings[33] = decode(encoded[530], (short) (encoded[530] | 0x2c2), encoded[366]);
            _strings[84] = decode(encoded[246], 716, encoded[200]);
            _strings[30] = decode(encoded[530], (short) (seed | 0x242), encoded[76]);
            _strings[97] = decode((byte) -encoded[32], 704, (byte) -encoded[36]);
            _strings[7] = decode((byte) -encoded[114], 690, encoded[71]);
            _strings[112] = decode(encoded[76], 684, encoded[21]);
            _strings[107] = decode(encoded[505], 676, encoded[4]);
            _strings[89] = decode(encoded[505], 674, encoded[3]);
            _strings[27] = decode(encoded[71], (short) (encoded[71] | 0x299), encoded[21]);
            _strings[76] = decode((byte) -encoded[114], (short) (seed | 0x214), encoded[21]);
            _strings[42] = decode(encoded[366], (short) (encoded[366] | 0x285), encoded[139]);
            _strings[31] = decode(encoded[366], 642, encoded[505]);
            _strings[106] = decode((byte) -encoded[114], 629, encoded[366]);
            _strings[50] = decode(encoded[71], 619, encoded[246]);
            _strings[110] = decode(encoded[320], 612, encoded[3]);
            _strings[37] = decode(encoded[71], (short) (encoded[71] | 0x25b), encoded[3]);
            _strings[68] = decode(encoded[246], 602, (byte) -encoded[23]);
            _strings[5] = decode(encoded[71], (short) (encoded[71] | 0x243), encoded[3]);
            _strings[14] = decode(encoded[71], 578, encoded[3]);
            _strings[22] = decode(encoded[71], (short) (encoded[71] | 0x239), encoded[3]);
            _strings[99] = decode(encoded[71], 568, encoded[3]);
            _strings[2] = decode(encoded[139], 563, (byte) -encoded[13]);
            _strings[59] = decode(encoded[320], 547, encoded[21]);
            _strings[53] = decode(encoded[71], 539, encoded[3]);
            _strings[91] = decode(encoded[71], (short) (encoded[71] | 0x212), encoded[3]);
            _strings[70] = decode(encoded[246], 529, (byte) -encoded[504]);
            _strings[47] = decode(encoded[21], (short) (seed | 0x178), encoded[246]);
            _strings[57] = decode(encoded[530], 498, encoded[76]);
            _strings[36] = decode(encoded[71], (short) (encoded[71] | 0x1eb), encoded[139]);
            _strings[73] = decode(encoded[530], 484, encoded[139]);
            _strings[75] = decode((byte) -encoded[32], (short) (seed | 0x158), encoded[21]);
            _strings[88] = decode(encoded[983], (short) (seed | 0x150), encoded[246]);
            _strings[105] = decode(encoded[3], 458, encoded[21]);
            _strings[24] = decode(encoded[983], 450, encoded[76]);
            _strings[101] = decode(encoded[366], (short) (encoded[366] | 0x1b7), encoded[139]);
            _strings[90] = decode((byte) -encoded[144], (short) ((byte) -encoded[144] | 0x1a4), encoded[366]);
            _strings[56] = decode(encoded[3], 426, (byte) -encoded[7]);
            _strings[92] = decode(encoded[21], (short) (seed | 0x11a), (byte) -encoded[305]);
            _strings[39] = decode(encoded[366], 373, encoded[71]);
            _strings[35] = decode(encoded[320], 367, encoded[3]);
            _strings[45] = decode((byte) -encoded[144], 362, encoded[139]);
            _strings[20] = decode(encoded[366], (short) (encoded[366] | 0x157), (byte) -encoded[36]);
            _strings[17] = decode((byte) -encoded[36], 337, encoded[71]);
            _strings[63] = decode((byte) -encoded[36], 331, (byte) -encoded[144]);
            _strings[51] = decode(encoded[246], 313, (byte) -encoded[13]);
            _strings[78] = decode(encoded[21], 297, encoded[3]);
            _strings[113] = decode((byte) -encoded[114], 292, encoded[71]);
            _strings[29] = decode(encoded[320], 286, encoded[76]);
            _strings[44] = decode(encoded[21], 283, encoded[3]);
            _strings[43] = decode(encoded[320], 278, encoded[366]);
            _strings[49] = decode((byte) -encoded[32], 268, encoded[71]);
            _strings[40] = decode(encoded[246], 262, (byte) -encoded[144]);
            _strings[80] = decode((byte) -encoded[114], 244, encoded[65]);
            _strings[61] = decode(encoded[320], 240, encoded[3]);
            _strings[8] = decode(encoded[320], (short) (seed | 0x6a), encoded[71]);
            _strings[32] = decode((byte) 0x35, (short) (seed | 0x64), encoded[21]);
            _strings[54] = decode(encoded[530], (short) (encoded[530] | 0xc9), encoded[246]);
            _strings[64] = decode((byte) -encoded[32], 214, encoded[139]);
            _strings[1] = decode(encoded[530], (short) (seed | 0x4a), (byte) -encoded[14]);
            _strings[11] = decode(encoded[320], (short) (encoded[320] | 0xaa), encoded[3]);
            _strings[65] = decode((byte) -encoded[504], 186, encoded[210]);
            _strings[94] = decode(encoded[983], (short) (seed | 0x28), encoded[3]);
            _strings[41] = decode((byte) -encoded[144], 164, encoded[71]);
            _strings[18] = decode(encoded[320], 158, encoded[71]);
            _strings[86] = decode((byte) -encoded[32], 152, (byte) -encoded[13]);
            _strings[10] = decode(encoded[505], 136, encoded[71]);
            // seed + 1 gives an offset of 130, so the start index is 1128 - 130 = 998.
            _strings[55] = decode(encoded[21], (short) (seed + 1), (byte) -encoded[11]);
            _strings[74] = decode(encoded[71], 96, encoded[4]);
            _strings[66] = decode(encoded[71], (short) (encoded[71] | 0x5a), encoded[71]);
            _strings[28] = decode(encoded[366], (short) (encoded[366] | 0x50), (byte) -encoded[13]);
            _strings[108] = decode(encoded[65], 72, encoded[4]);
            _strings[9] = decode(encoded[246], 70, encoded[71]);
            // Both the offset and the count here come from table bytes rather than constants.
            _strings[72] = decode(encoded[505], (short) encoded[525], (byte) -encoded[13]);
            _strings[58] = decode(encoded[3], 48, encoded[65]);
            _strings[81] = decode(encoded[71], (short) -encoded[420], encoded[76]);
            _strings[85] = decode(encoded[71], 41, encoded[210]);
            _strings[93] = decode(encoded[505], (short) -encoded[35], (byte) -encoded[7]);
            _strings[19] = decode(encoded[366], (short) encoded[139], encoded[200]);
            _strings[60] = decode((byte) -encoded[32], (short) encoded[4], encoded[139]);
            // Published to the final field only after every call above has returned, so a failure
            // never exposes a partly filled table.
            strings = _strings;
        } catch (Throwable thrown) {
            // Writing throw before rethrow tells the compiler the block ends here, which keeps the
            // final fields definitely assigned on the normal path. The original throwable escapes,
            // and the JVM reports a non-Error one as an ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    // Each output byte is the previous one minus the next table byte minus 15.
    private static String decode(byte key, int offset, short count) {
        // The key fixes the first output byte: key 5 gives 115, key -5 gives 125.
        int _x = 120 - key;
        // offset counts back from 1128, and the first table byte used is the one after this index;
        // offset 1120 starts reading at index 9.
        int index = 1128 - offset;
        // The output length is count + 3, and after the decrement below count is the last buffer
        // index. For example, count 2 gives 5 bytes and reads 4 table bytes, 9 to 12 in the
        // example above. A count below -2 makes the length negative, and the allocation throws.
        count += 3;
        byte[] data = encoded;
        byte[] buffer = new byte[count];
        --count;
        int i;
        if (data == null) {
            _x = index - count - 15;
            i = 0;
        } else {
            i = 0;
        }

        while (true) {
            // The current value is stored before the table is read, so the first output byte comes
            // from the key alone.
            buffer[i] = (byte) _x;
            // The loop stops right after writing the last slot, so no table byte beyond the final
            // one needed is read.
            if (i == count) {
                // The hibyte constructor with 0 maps each byte to the char with the same unsigned
                // value, 0 to 255, with no charset lookup.
                return new String(buffer, 0);
            }

            ++index;
            byte next = data[index];
            ++i;
            // The arithmetic is done in int, and only the low eight bits survive the store into
            // the buffer, so the running value wraps modulo 256.
            _x = _x - next - 15;
        }
    }

    @Override
    public final void write(JsonWriter json, int position) throws IOException {
        // position must be 0 to 113, or the array access throws ArrayIndexOutOfBoundsException.
        // The chosen string becomes the next property name, so the caller must write a value
        // before another name.
        json.name(strings[position]);
    }

    /**
     * T is erased, so the cast does nothing at run time and x is thrown unchanged even when it is
     * a checked exception. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
        throw (T) x;
    }
}
