package app.core;

/**
 * The token service's APIs a client asks for.
 */
public final class DoormanApis {

    private DoormanApis() {
    }

    /** One requested API: its name and version (request_apis{name:{version}}). */
    public static final class TextCount {
        public final String name;
        public final int version;

        public TextCount(String name, int version) {
            this.name = name;
            this.version = version;
        }
    }
}
