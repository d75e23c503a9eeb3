/*
 * Holds a duration in milliseconds, orders spans by that value and formats it as text.
 */
package app.core;

public final class TimeSpan implements Comparable {
    public long milliseconds;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // The cast means comparing against any other type throws ClassCastException.
        TimeSpan timeSpan = (TimeSpan) obj;
        long j = this.milliseconds;
        long j2 = timeSpan.milliseconds;
        if (j > j2) {
            return 1;
        }
        return j < j2 ? -1 : 0;
    }

    @Override
    public final String toString() {
        // There is no space before the unit, e.g. "TimeSpan = 500milliseconds".
        return "TimeSpan = " + Long.toString(this.milliseconds) + "milliseconds";
    }

    public TimeSpan() {
        this.milliseconds = 0L;
    }

    public TimeSpan(long j) {
        this.milliseconds = j;
    }

    /**
     * Ignores its argument; 86399000 ms is 86399 s, one day minus one second.
     */
    public TimeSpan(byte b) {
        this.milliseconds = 86399000L;
    }
}
