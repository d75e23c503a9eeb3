/*
 * Immutable pair of int start and end times, with equality, hash and text forms built from both
 * values.
 */
package app.core;

public final class TimeRange {
    public final int startTime;

    public final int endTime;

    /**
     * No check relates the two values, so a start later than the end is accepted as is.
     */
    public TimeRange(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof TimeRange) {
            TimeRange other = (TimeRange) obj;
            return (startTime == other.startTime) && (endTime == other.endTime);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = startTime;
        // For example (2, 7) hashes to 2*31+7 = 69.
        hash = hash * 31 + endTime;
        return hash;
    }

    @Override
    public final String toString() {
        return "BedTimeRange(startTime=" + startTime + ", endTime=" + endTime + ")";
    }
}
