/*
 * Maps a fixed set of JSON field names to small integer codes so a reader can turn the next
 * property name into a number. The static initializer rebuilds every name from a byte table with
 * decode, which walks the table from a start offset and takes a length and a first-character key,
 * and stores each name with its code in one shared map. Initialization must finish before write is
 * used. Lookups only read that map afterwards, and an unknown name yields -1.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import com.google.gson.stream.JsonReader;

/**
 * Implements CodeResolver through write, which maps a property name to its code.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class StringCodeTable implements CodeResolver {
    // Byte table that decode reads. It must be assigned before the first decode call, because
    // decode reads it through this field and not through a parameter.
    private static byte[] data;
    // Folded into several start offsets below, for example SEED >>> 2 = 53, SEED & 376 = 80, SEED
    // + 4 = 216, SEED | 546 = 758 and SEED | 777 = 989.
    public static final int SEED;
    // Name-to-code map filled once during class initialization. If two decoded names are equal,
    // HashMap keeps the code from the later put.
    private static final Map<String, Integer> codes;

    // static initializer
    static {
        // Every exception is routed through rethrow. A failure here leaves the class
        // uninitialized: the JVM wraps a non-Error exception in ExceptionInInitializerError, and
        // later use of the class fails.
        try {
            // 1140 bytes of encoded table data
            byte[] raw = new byte[1140];
            System.arraycopy("".getBytes("ISO-8859-1"), 0, raw, 0, 1140);
            data = raw;

            // seed constant
            SEED = 212;

            // build name → code map
            Map<String, Integer> map = new HashMap<>();
            byte[] d = data;

            // The first argument is a start offset into the table, the second a length and the
            // third a key for the first character. A short or byte argument widens to int at the
            // call, so a negative table byte stays negative.
            map.put(decode((short) d[4], (byte) d[2], (byte) (SEED >>> 2)), 92);

            d = data; map.put(decode((short) d[246], (byte) d[983], 48), 35);

            d = data; map.put(decode((short) -d[197], (byte) d[71], (byte) -d[18]), 94);

            d = data; map.put(decode((short) d[771], (byte) d[366], (byte) -d[11]), 105);

            d = data; map.put(decode(41, (byte) -d[18], (byte) -d[1]), 5);

            int key73 = d[246];
            // The key is ORed into the third argument. With key73 = 5, for example, 5 | 42 = 47.
            map.put(decode(73, (byte) key73, (byte) (key73 | 42)), 112);

            // The computed offset is 212 & 376 = 80, which lies between the literal offsets 73 and
            // 99 around it.
            d = data; map.put(decode((short) (SEED & 376), (byte) -d[23], 41), 71);

            d = data; map.put(decode(99, (byte) d[71], (byte) d[4]), 16);

            d = data; map.put(decode(105, (byte) d[2], (byte) d[424]), 110);

            d = data; map.put(decode((short) (d[0] + 1), (byte) d[65], (byte) (d[65] | 44)), 90);

            map.put(decode(114, (byte) data[210], 48), 103);

            d = data; map.put(decode(131, (byte) -d[3], (byte) -d[18]), 14);

            map.put(decode(143, (byte) data[65], 48), 96);

            d = data; map.put(decode(147, (byte) d[200], (byte) -d[11]), 54);

            d = data; map.put(decode(156, (byte) -d[35], (byte) -d[1]), 36);

            d = data; map.put(decode(182, (byte) d[505], (byte) -d[211]), 100);

            d = data; map.put(decode(195, (byte) d[200], (byte) d[424]), 37);

            d = data; map.put(decode(204, (byte) -d[3], (byte) (d[424] + 1)), 44);

            // The computed offset is 212 + 4 = 216.
            d = data; map.put(decode((short) (SEED + 4), (byte) -d[420], (byte) -d[15]), 88);

            d = data; map.put(decode(262, (byte) d[2], (byte) -d[984]), 61);

            d = data; map.put(decode(267, (byte) d[76], (byte) -d[984]), 108);

            map.put(decode(270, (byte) data[2], 48), 66);

            d = data; map.put(decode(275, (byte) -d[36], (byte) -d[11]), 84);

            d = data; map.put(decode(289, (byte) -d[13], (byte) -d[984]), 45);

            d = data; map.put(decode(305, (byte) d[2], (byte) -d[1]), 48);

            d = data; map.put(decode(310, (byte) d[505], (byte) -d[11]), 10);

            int key323 = d[139];
            map.put(decode(323, (byte) key323, (byte) (key323 | 38)), 52);

            d = data; map.put(decode(334, (byte) d[2], (byte) -d[1]), 46);

            d = data; map.put(decode(339, (byte) -d[3], (byte) -d[984]), 95);

            map.put(decode(351, (byte) data[2], 48), 80);

            d = data; map.put(decode(356, (byte) d[366], (byte) -d[984]), 40);

            map.put(decode(366, (byte) data[246], 48), 9);

            d = data; map.put(decode(373, (byte) d[76], (byte) -d[15]), 72);

            d = data; map.put(decode(376, (byte) -d[3], (byte) -d[15]), 83);

            map.put(decode(388, (byte) data[139], 42), 60);

            d = data; map.put(decode(399, (byte) d[366], (byte) -d[1]), 34);

            map.put(decode(409, (byte) data[200], 48), 53);

            d = data; map.put(decode(418, (byte) d[76], (byte) -d[1]), 64);

            d = data; map.put(decode(421, (byte) -d[36], (byte) -d[18]), 111);

            d = data; map.put(decode(435, (byte) d[71], (byte) -d[106]), 38);

            map.put(decode(441, (byte) data[21], 52), 4);

            int key449 = d[4];
            map.put(decode(449, (byte) key449, (byte) (key449 | 42)), 102);

            map.put(decode(451, (byte) data[2], 42), 106);

            d = data; map.put(decode(456, (byte) d[21], (byte) -d[211]), 101);

            d = data; map.put(decode(464, (byte) d[21], (byte) -d[106]), 3);

            d = data; map.put(decode(472, (byte) d[139], (byte) -d[984]), 79);

            d = data; map.put(decode(483, (byte) d[505], (byte) -d[984]), 28);

            d = data; map.put(decode(496, (byte) d[366], (byte) -d[106]), 82);

            d = data; map.put(decode(506, (byte) d[246], (byte) -d[211]), 77);

            d = data; map.put(decode(513, (byte) d[2], (byte) -d[11]), 8);

            d = data; map.put(decode(518, (byte) d[2], (byte) -d[211]), 39);

            map.put(decode(523, (byte) -data[23], 48), 15);

            d = data; map.put(decode(542, (byte) d[2], (byte) -d[211]), 42);

            d = data; map.put(decode(547, (byte) d[2], (byte) -d[211]), 33);

            d = data; map.put(decode(552, (byte) d[2], (byte) -d[211]), 56);

            d = data; map.put(decode(557, (byte) d[2], (byte) -d[211]), 113);

            d = data; map.put(decode(562, (byte) -d[13], (byte) -d[420]), 68);

            d = data; map.put(decode(578, (byte) d[21], (byte) -d[11]), 19);

            d = data; map.put(decode(586, (byte) d[2], (byte) -d[211]), 57);

            d = data; map.put(decode(591, (byte) d[2], (byte) -d[211]), 107);

            map.put(decode(596, (byte) -data[504], 48), 47);

            int key620 = d[246];
            map.put(decode(620, (byte) key620, (byte) (key620 | 42)), 7);

            d = data; map.put(decode(627, (byte) d[76], (byte) -d[1]), 43);

            d = data; map.put(decode(630, (byte) d[139], (byte) -d[211]), 51);

            d = data; map.put(decode(641, (byte) d[139], (byte) -d[1]), 98);

            d = data; map.put(decode(652, (byte) d[21], (byte) -d[18]), 23);

            d = data; map.put(decode(660, (byte) d[246], (byte) -d[15]), 1);

            d = data; map.put(decode(667, (byte) d[21], (byte) d[424]), 55);

            d = data; map.put(decode(675, (byte) d[76], (byte) -d[15]), 29);

            d = data; map.put(decode(678, (byte) d[139], (byte) -d[984]), 25);

            d = data; map.put(decode(689, (byte) d[366], (byte) -d[28]), 0);

            d = data; map.put(decode(699, (byte) -d[7], (byte) d[424]), 31);

            // Negating a byte widens it to int first. The cast back wraps, so -(-128) becomes
            // (byte) -128.
            byte key714 = (byte) -d[305];
            map.put(decode(714, key714, (byte) (key714 | 11)), 86);

            d = data; map.put(decode(752, (byte) d[71], (byte) -d[984]), 62);

            // The offset is 212 | 546 = 758, which lies between 752 and 763.
            d = data; map.put(decode((short) (SEED | 546), (byte) d[2], (byte) -d[11]), 87);

            d = data; map.put(decode(763, (byte) d[139], (byte) -d[28]), 50);

            d = data; map.put(decode(774, (byte) -d[36], (byte) -d[984]), 13);

            map.put(decode(788, (byte) data[71], 41), 109);

            map.put(decode(794, (byte) -data[144], 41), 41);

            map.put(decode(812, (byte) -data[13], 48), 24);

            int key828 = d[2];
            map.put(decode(828, (byte) key828, (byte) (key828 | 44)), 30);

            d = data; map.put(decode(833, (byte) d[71], (byte) -d[106]), 59);

            d = data; map.put(decode(839, (byte) d[76], (byte) -d[11]), 65);

            int key842 = d[2];
            map.put(decode(842, (byte) key842, (byte) (key842 | 44)), 63);

            d = data; map.put(decode(847, (byte) d[366], (byte) -d[11]), 26);

            d = data; map.put(decode(857, (byte) d[71], (byte) -d[18]), 69);

            byte key863 = (byte) -d[144];
            map.put(decode(863, key863, (byte) (key863 | 32)), 18);

            d = data; map.put(decode(881, (byte) d[65], (byte) -d[106]), 81);

            d = data; map.put(decode(885, (byte) d[2], (byte) -d[11]), 76);

            d = data; map.put(decode(890, (byte) d[71], (byte) -d[11]), 99);

            d = data; map.put(decode(896, (byte) d[21], (byte) d[4]), 22);

            d = data; map.put(decode(904, (byte) d[246], (byte) -d[1]), 75);

            d = data; map.put(decode(911, (byte) d[139], (byte) -d[18]), 27);

            d = data; map.put(decode(922, (byte) -d[3], (byte) -d[1]), 93);

            d = data; map.put(decode(934, (byte) d[2], (byte) -d[11]), 49);

            d = data; map.put(decode(939, (byte) d[210], (byte) d[771]), 73);

            d = data; map.put(decode(956, (byte) d[2], (byte) -d[15]), 67);

            d = data; map.put(decode(961, (byte) d[71], (byte) -d[28]), 104);

            d = data; map.put(decode(967, (byte) d[71], (byte) -d[11]), 70);

            d = data; map.put(decode(973, (byte) -d[13], (byte) -d[18]), 91);

            // The offset is 212 | 777 = 989, which lies between 973 and 995.
            map.put(decode((short) (SEED | 777), (byte) data[71], 42), 11);

            byte key995 = (byte) -d[11];
            map.put(decode(995, key995, (byte) (key995 | 15)), 85);

            d = data; map.put(decode(1029, (byte) d[4], (byte) -d[211]), 32);

            d = data; map.put(decode(1031, (byte) d[71], (byte) -d[211]), 58);

            d = data; map.put(decode(1037, (byte) -d[13], (byte) -d[984]), 78);

            int key1053 = d[4];
            map.put(decode(1053, (byte) key1053, (byte) (key1053 | 51)), 74);

            map.put(decode(1055, (byte) data[71], 48), 20);

            map.put(decode(1061, (byte) -data[13], 42), 6);

            d = data; map.put(decode(1077, (byte) d[65], (byte) d[424]), 17);

            d = data; map.put(decode(1081, (byte) d[76], (byte) -d[211]), 21);

            d = data; map.put(decode(1084, (byte) d[210], (byte) -d[211]), 12);

            map.put(decode(1101, (byte) -data[7], 42), 2);

            d = data; map.put(decode(1116, (byte) d[200], (byte) -d[984]), 89);

            d = data; map.put(decode(1125, (byte) d[139], (byte) -d[18]), 97);

            // assign
            codes = map;
        } catch (Throwable t) {
            // The throw keyword tells the compiler that this block never completes normally. The
            // final fields SEED and codes therefore count as definitely assigned, even though the
            // catch branch does not assign them.
            throw rethrow(t);
        }
    }

    @Override
    public final int write(JsonReader reader) throws IOException {
        // JsonReader.nextName expects the reader to sit on a property name inside an object and
        // throws otherwise. The name is consumed either way, so the caller must read or skip its
        // value next.
        String name = reader.nextName();
        Integer code = codes.get(name);
        // -1 marks a name that is not in the table, so a stored code should not be -1 if callers
        // are to tell the two cases apart.
        return code == null ? -1 : code;
    }

    /*────────────────────── decode helper & util ──────────────────────*/
    // Each next char is the previous one minus the next table byte minus 15.
    private static String decode(int startIdx, int length, int key) {
        // Table reading starts 4 bytes past startIdx. For a given size it reads bytes startIdx+4
        // through startIdx+length+5, and those must stay below the table's 1140 bytes.
        int j = startIdx + 4;
        byte[] src = data;
        // The output is always 3 characters longer than the length argument. A length below -3
        // throws NegativeArraySizeException, and a length of -3 fails on the first store.
        int size = length + 3;
        // The first character is key + 67, cut to a byte. With key 48, for example, it is 115.
        int v = key + 67;
        byte[] dst = new byte[size];
        int last = size - 1;
        int i = 0;
        if (src == null) {
            v = j - v - 15;
            j++;
        }
        while (true) {
            // The cast keeps only the low 8 bits, so the running value wraps modulo 256 when it is
            // stored.
            dst[i] = (byte) v;
            if (i == last) {
                // This two-argument constructor is String(byte[] ascii, int hibyte). With hibyte
                // 0, each byte b becomes the char b & 0xFF.
                return new String(dst, 0 /* ISO‑8859‑1 */);
            }
            i++;
            // Continuing the key 48 example, a table byte of 10 gives 115 - 10 - 15 = 90 for the
            // next character.
            v = v - src[j] - 15;
            j++;
        }
    }

    /* Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception passes
        // through without being declared. The cast is erased at runtime, so the original throwable
        // is the one thrown.
        throw (T) t;
    }
}
