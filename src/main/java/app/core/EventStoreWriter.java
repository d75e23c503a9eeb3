/*
 * Task that checks its argument is a non-null kotlin Unit and then always reports true, whatever
 * configuration was passed to its constructor. Along the way it steps shared static counters
 * modulo 128 and runs a key-prefixed character decoder.
 */
package app.core;


import kotlin.Unit;

public final class EventStoreWriter extends LiveTaskRunner {

    public EventStoreWriter(ConfigSource buildConfiguration) {
        // The configuration is only null-checked and not kept.
        Preconditions2.requireNotNull(buildConfiguration, "buildConfiguration");
    }

    @Override
    public final Object execute(Object parameters) {
        sequenceA = (sequenceB + 99) % 128;
        Preconditions2.requireNotNull((Unit) parameters, "parameters");
        decode(new char[] {  }).intern();
        sequenceA = (sequenceB + 9) % 128;
        return true;
    }

    private static long xorKey;
    private static int sequenceA = 1;
    private static int sequenceB;

    static {
        initTables();
        int next = sequenceA + 19;
        sequenceB = next % 128;
        // Never taken with the initial counter value.
        if (next % 2 != 0) {
            int unused = 69 / 0;
        }
    }

    private static String decode(char[] encoded) {
        // An empty input yields an empty string before any counter changes.
        if (encoded.length == 0) return "";
        int next = sequenceA + 43;
        sequenceB = next % 128;
        int index = 0;
        char key;
        char[] chars;
        // On an even counter the first element is the key, and the output holds the remaining
        // elements, each XORed with its index times the key and with xorKey.
        if (next % 2 == 0) {
            key = encoded[0];
            chars = new char[encoded.length - 1];
            index = 1;
        } else {
            key = encoded[0];
            chars = new char[encoded.length + 1];
        }
        while (index < encoded.length) {
            sequenceA = (sequenceB + 29) % 128;
            chars[index - 1] = (char) (encoded[index] ^ index * key ^ xorKey);
            index++;
            sequenceB = (sequenceA + 7) % 128;
        }
        String decoded = new String(chars);
        sequenceB = (sequenceA + 35) % 128;
        return decoded;
    }

    static void initTables() {
        xorKey = 4303647055402774646L;
    }

}
