/*
 * Three connection kinds, each carrying an int code from 0 to 2, with a factory that maps a code
 * back to its constant.
 */
package app.core;

public enum ConnectionType {
    CONNECTED(0),
    UNMETERED(1),
    METERED(2);

    public static final Factory FACTORY = new Factory();

    public final int value;

    ConnectionType(int value) {
        this.value = value;
    }

    public static final class Factory {
        private Factory() {}

        public static ConnectionType fromValue(int value) {
            if (value == CONNECTED.value) {
                return CONNECTED;
            } else if (value == UNMETERED.value) {
                return UNMETERED;
            } else if (value == METERED.value) {
                return METERED;
            } else {
                // Unknown codes raise AssertionError when BuildFlags.DEBUG is set; otherwise a
                // code such as 5 maps to UNMETERED.
                if (BuildFlags.DEBUG) {
                    throw new AssertionError("Unknown string " + value);
                } else {
                    return UNMETERED;
                }
            }
        }
    }
}
