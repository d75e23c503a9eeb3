/*
 * Holds a single shared marker instance, built through the public byte constructor that forwards
 * to the private one.
 */
package app.core;

public final class ConstantsHolder {
    public static final ConstructorMarker MARKER = new ConstructorMarker((byte) 0);

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
