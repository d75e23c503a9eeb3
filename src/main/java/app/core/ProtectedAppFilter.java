package app.core;

/**
 * Holds the pieces of a file-type signature (PackageChangeMonitor.PackageInfo2.chunks).
 */
public final class ProtectedAppFilter {

    private ProtectedAppFilter() {
    }

    /**
     * Bytes expected at an offset of the file; with pointer set, the offset holds a little-endian
     * pointer to where the bytes are.
     */
    public static final class Chunk {
        public final boolean pointer;
        public final int offset;
        public final byte[] bytes;

        public Chunk(boolean pointer, int offset, byte[] bytes) {
            this.pointer = pointer;
            this.offset = offset;
            this.bytes = bytes;
        }
    }
}
