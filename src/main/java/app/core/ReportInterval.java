/*
 * Report periods stored as day counts of 1, 7 and 30, with a factory that turns a day count back
 * into a period.
 */
package app.core;

public enum ReportInterval {
    DAILY(1),
    WEEKLY(7),
    MONTHLY(30);

    public static final Factory FACTORY = new Factory();
    ReportInterval(int days) {
        this.days = days;
    }

    public final int days;

    public static final class Factory {
        private Factory() {
        }

        public static ReportInterval fromDays(int days) {
            if (days == DAILY.days) {
                return ReportInterval.DAILY;
            }
            if (days == WEEKLY.days) {
                return ReportInterval.WEEKLY;
            }
            if (days == MONTHLY.days) {
                return ReportInterval.MONTHLY;
            }

            // Any other count, such as 14 or 0, falls back to WEEKLY instead of failing.
            return ReportInterval.WEEKLY;
        }
    }
}
