package app.core;

/**
 * How often the scheduled device scan runs; interval is in days.
 */
public enum ScanFrequency {
    DAILY(1),
    WEEKLY(7),
    MONTHLY(30);

    public static final Companion Companion = new Companion();

    public final int interval;

    ScanFrequency(int interval) {
        this.interval = interval;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The frequency with the given interval in days; WEEKLY for any other value.
         */
        public final ScanFrequency create(int days) {
            for (ScanFrequency frequency : values()) {
                if (frequency.interval == days) {
                    return frequency;
                }
            }
            return WEEKLY;
        }
    }
}
