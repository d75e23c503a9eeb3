/*
 * Runs a provisioning reset as a task: execute takes a Kotlin Unit argument, hands it to
 * Preconditions2.checkParameter, calls the private decode helper, then asks the injected
 * ServiceStateSource to reset its state and returns Unit.INSTANCE. The static counters phase and
 * toggle are shared by every method in the class; each method adds a constant, keeps the sum
 * modulo 128 and looks at its parity. decode turns pairs of ints into chars through BlockCipher
 * using the static decodeKey, which the static initializer sets before any call. StatsSnapshot is
 * a nested holder for cache and bitmap statistics with a text form.
 */
package app.core;

import kotlin.Unit;

public final class ProvisioningAction extends LiveTaskRunner{
    // Counters for the opaque branch predicates.
    private static int phase = 1;
    private static int toggle;
    private static int[] decodeKey;
    /**
     * Set once in the constructor and used by execute to reset the provisioning state.
     */
    private final ServiceStateSource provisioning;

    @Override
    public final Object execute(Object obj) {
        // With toggle at 92 after class setup, i is 167, phase becomes 39 and z is false; the
        // modulo keeps every stored counter in 0..127.
        int i = toggle + 75;
        phase = i % 128;
        boolean z = i % 2 == 0;
        Unit value = (Unit) obj;
        Preconditions2.checkParameter(value, "parameters");
        // The array passed is empty, so decode returns at its first check and the thread-id based
        // length is never read; the interned result is not stored.
        decode(25 - (android.os.Process.myTid() >> 22), new int[]{}).intern();
        this.provisioning.resetState();
        Unit value2 = Unit.INSTANCE;
        int i2 = toggle + 7;
        phase = i2 % 128;
        int i3 = i2 % 2;
        return value2;
    }

    /**
     * The source goes through Preconditions2 before it is stored in the final field, and this is
     * the only assignment, so execute calls resetState on the instance passed here.
     */
    public ProvisioningAction(ServiceStateSource serviceStateSource) {
        Preconditions2.checkParameter(serviceStateSource, "provisioning");
        this.provisioning = serviceStateSource;
    }

    // Decodes an obfuscated string of the given length from packed char pairs.
    private static String decode(int length, int[] encoded) {
        char[] block;
        char[] decoded;
        int[] key;
        int i4 = toggle + 111;
        phase = i4 % 128;
        // the tables were blanked: nothing to decode
        if (encoded.length == 0) return "";
        // Both branches allocate a 4-char work block and a fresh key array; they differ only in
        // the size of the output array, picked by the counter's parity.
        if ((i4 % 2 == 0 ? '%' : '3') == '%') {
            block = new char[4];
            decoded = new char[encoded.length >>> 1];
            // clone gives each call its own key array, so whatever decryptBlock does to its key
            // argument does not reach the shared decodeKey.
            key = (int[]) decodeKey.clone();
        } else {
            block = new char[4];
            decoded = new char[encoded.length << 1];
            try {
                key = (int[]) decodeKey.clone();
            } catch (Exception e) {
                throw e;
            }
        }
        int i5 = 0;
        while (true) {
            // The loop ends once i5 reaches encoded.length; the string is then built from the
            // first length chars of decoded, so length must not exceed the chars produced.
            if ((i5 < encoded.length ? (char) 25 : (char) '1') != 25) {
                String str = new String(decoded, 0, length);
                int i6 = toggle + 63;
                phase = i6 % 128;
                if (i6 % 2 == 0) {
                    try {
                        Object obj = null;
                        obj.hashCode();
                        return str;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return str;
            }
            // Each int carries two chars, high 16 bits first, so two ints fill one 4-char block;
            // encoded must hold an even number of ints or encoded[i7] runs past the end. Example:
            // four ints give two blocks and eight chars.
            block[0] = (char) (encoded[i5] >> 16);
            block[1] = (char) encoded[i5];
            int i7 = i5 + 1;
            block[2] = (char) (encoded[i7] >> 16);
            block[3] = (char) encoded[i7];
            // The results are read back from block afterwards, so decryptBlock works on it in
            // place; the false flag is passed through unchanged.
            BlockCipher.decryptBlock(block, key, false);
            // Block n is written to decoded starting at i5 << 1, which is 4n because i5 advances
            // by two ints per block.
            decoded[i5 << 1] = (char) block[0];
            decoded[(i5 << 1) + 1] = (char) block[1];
            decoded[(i5 << 1) + 2] = (char) block[2];
            decoded[(i5 << 1) + 3] = (char) block[3];
            i5 = i7 + 1;
        }
    }

    /**
     * Called first in the static initializer, so decodeKey is non-null before decode can clone it.
     */
    static void initKey() {
        decodeKey = new int[]{};
    }

    static {
        initKey();
        try {
            // phase starts at 1, so toggle becomes 92 here; the empty if has no effect.
            int i = phase;
            int i2 = i + 91;
            toggle = i2 % 128;
            if (i2 % 2 == 0) {
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Holds cache size, hit and miss counts, and download and bitmap size totals and averages; no
     * method checks or derives any of them, so the averages are only what the caller passed in.
     */
    public static final class StatsSnapshot {
        public int maxSize;
        public int size;
        public long cacheHits;
        public long cacheMisses;
        public long totalDownloadSize;
        public long totalOriginalBitmapSize;
        public long totalTransformedBitmapSize;
        public long averageDownloadSize;
        public long averageOriginalBitmapSize;
        public long averageTransformedBitmapSize;
        public int downloadCount;
        public int originalBitmapCount;
        public int transformedBitmapCount;
        /**
         * Has no getter and is read only by toString.
         */
        private long timeStamp;

        /**
         * Leaves every field at zero and can be called only from inside ProvisioningAction.
         */
        private StatsSnapshot() {
        }

        public StatsSnapshot(int maxSize, int size, long cacheHits, long cacheMisses, long totalDownloadSize, long totalOriginalBitmapSize, long totalTransformedBitmapSize, long averageDownloadSize, long averageOriginalBitmapSize, long averageTransformedBitmapSize, int downloadCount, int originalBitmapCount, int transformedBitmapCount, long timeStamp) {
            this.maxSize = maxSize;
            this.size = size;
            this.cacheHits = cacheHits;
            this.cacheMisses = cacheMisses;
            this.totalDownloadSize = totalDownloadSize;
            this.totalOriginalBitmapSize = totalOriginalBitmapSize;
            this.totalTransformedBitmapSize = totalTransformedBitmapSize;
            this.averageDownloadSize = averageDownloadSize;
            this.averageOriginalBitmapSize = averageOriginalBitmapSize;
            this.averageTransformedBitmapSize = averageTransformedBitmapSize;
            this.downloadCount = downloadCount;
            this.originalBitmapCount = originalBitmapCount;
            this.transformedBitmapCount = transformedBitmapCount;
            this.timeStamp = timeStamp;
        }

        @Override
        public final String toString() {
            // Fields are printed in a fixed order that differs from the declaration order, for
            // example downloadCount comes right after cacheMisses; anything parsing this text
            // depends on that order.
            StringBuilder append = new StringBuilder().append("StatsSnapshot{maxSize=").append(this.maxSize);
            StringBuilder append2 = append.append(", size=").append(this.size);
            StringBuilder append3 = append2.append(", cacheHits=").append(this.cacheHits);
            StringBuilder append4 = append3.append(", cacheMisses=").append(this.cacheMisses);
            StringBuilder append5 = append4.append(", downloadCount=").append(this.downloadCount);
            StringBuilder append6 = append5.append(", totalDownloadSize=").append(this.totalDownloadSize);
            StringBuilder append7 = append6.append(", averageDownloadSize=").append(this.averageDownloadSize);
            StringBuilder append8 = append7.append(", totalOriginalBitmapSize=").append(this.totalOriginalBitmapSize);
            StringBuilder append9 = append8.append(", totalTransformedBitmapSize=").append(this.totalTransformedBitmapSize);
            StringBuilder append10 = append9.append(", averageOriginalBitmapSize=").append(this.averageOriginalBitmapSize);
            StringBuilder append11 = append10.append(", averageTransformedBitmapSize=").append(this.averageTransformedBitmapSize);
            StringBuilder append12 = append11.append(", originalBitmapCount=").append(this.originalBitmapCount);
            StringBuilder append13 = append12.append(", transformedBitmapCount=").append(this.transformedBitmapCount);
            StringBuilder append14 = append13.append(", timeStamp=").append(this.timeStamp);
            append14.append('}');
            return append14.toString();
        }
    }
}
