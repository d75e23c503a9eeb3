/*
 * Immutable record of time-limit figures: remaining time and its percentage, bed-time state,
 * weekday, weekend and today's bed-time ranges and daily limits, and a LimitType for the remaining
 * time. It only holds values handed to the constructor and derives none of them. Equality, hashing
 * and the text form cover all thirteen fields in declaration order, so a new field must be added
 * to all three.
 */
package app.core;

public final class TimeStats {
    /**
     * A plain int, so it can never be null and adds its own value to the hash.
     */
    public final int timeRemainingInMilliseconds;

    public final float remainingTimeTodayPercentage;

    /** Is it bed time now. */
    public final boolean isBedTime;

    public final boolean isBedTimeEndingToday;

    /** How many milliseconds are left until bed time starts. */
    public final int millisecondsToBedTime;

    /**
     * The weekday and weekend bed times and limits are object types with no constructor check, so
     * any of them may be null; equals and hashCode guard for that.
     */
    public final TimeRange weekdayBedTime;

    /**
     * Boxed, so it can be null; null and a limit of 0 both add 0 to the hash.
     */
    public final Integer weekdayDailyLimit;

    public final TimeRange weekendBedTime;

    public final Integer weekendDailyLimit;

    /**
     * todayBedTime is also unchecked and may be null, while todayDailyLimits is a plain int that
     * is always present, and the constructor does not tie todayDailyLimitsEnabled to it.
     */
    public final TimeRange todayBedTime;

    public final int todayDailyLimits;

    /** Are there any daily limits for today. */
    public final boolean todayDailyLimitsEnabled;

    public final LimitType timeRemainingType;

    public TimeStats(int timeRemainingInMilliseconds,
                     float remainingTimeTodayPercentage,
                     boolean isBedTime,
                     boolean isBedTimeEndingToday,
                     int millisecondsToBedTime,
                     TimeRange weekdayBedTime,
                     Integer weekdayDailyLimit,
                     TimeRange weekendBedTime,
                     Integer weekendDailyLimit,
                     TimeRange todayBedTime,
                     int todayDailyLimits,
                     boolean todayDailyLimitsEnabled,
                     LimitType timeRemainingType) {
        // Only timeRemainingType is checked; the numbers are stored with no range check, so
        // negative values pass through unchanged.
        Preconditions2.requireNotNull(timeRemainingType, "timeRemainingType");

        this.timeRemainingInMilliseconds = timeRemainingInMilliseconds;
        this.remainingTimeTodayPercentage = remainingTimeTodayPercentage;
        this.isBedTime = isBedTime;
        this.isBedTimeEndingToday = isBedTimeEndingToday;
        this.millisecondsToBedTime = millisecondsToBedTime;
        this.weekdayBedTime = weekdayBedTime;
        this.weekdayDailyLimit = weekdayDailyLimit;
        this.weekendBedTime = weekendBedTime;
        this.weekendDailyLimit = weekendDailyLimit;
        this.todayBedTime = todayBedTime;
        this.todayDailyLimits = todayDailyLimits;
        this.todayDailyLimitsEnabled = todayDailyLimitsEnabled;
        this.timeRemainingType = timeRemainingType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof TimeStats) {
            TimeStats other = (TimeStats) obj;
            // Float.compare makes a NaN percentage equal to itself and treats 0.0f and -0.0f as
            // different, which matches floatToIntBits in hashCode.
            return timeRemainingInMilliseconds == other.timeRemainingInMilliseconds
                    && Float.compare(remainingTimeTodayPercentage,
                        other.remainingTimeTodayPercentage) == 0
                    && isBedTime == other.isBedTime
                    && isBedTimeEndingToday == other.isBedTimeEndingToday
                    && millisecondsToBedTime == other.millisecondsToBedTime
                    && Preconditions2.areEqual(weekdayBedTime, other.weekdayBedTime)
                    && Preconditions2.areEqual(weekdayDailyLimit, other.weekdayDailyLimit)
                    && Preconditions2.areEqual(weekendBedTime, other.weekendBedTime)
                    && Preconditions2.areEqual(weekendDailyLimit, other.weekendDailyLimit)
                    && Preconditions2.areEqual(todayBedTime, other.todayBedTime)
                    && (todayDailyLimits == other.todayDailyLimits)
                    && (todayDailyLimitsEnabled == other.todayDailyLimitsEnabled)
                    && Preconditions2.areEqual(timeRemainingType, other.timeRemainingType);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field, with int overflow wrapping; nested
        // TimeRange values add their own hash, for example 69 for (2, 7).
        int hash = (timeRemainingInMilliseconds);
        hash = hash * 31 + (Float.floatToIntBits(remainingTimeTodayPercentage));
        hash = hash * 31 + (isBedTime ? 1 : 0);
        hash = hash * 31 + (isBedTimeEndingToday ? 1 : 0);
        hash = hash * 31 + (millisecondsToBedTime);
        hash = hash * 31 + (weekdayBedTime != null ? weekdayBedTime.hashCode() : 0);
        hash = hash * 31 + (weekdayDailyLimit != null ? weekdayDailyLimit.hashCode() : 0);
        hash = hash * 31 + (weekendBedTime != null ? weekendBedTime.hashCode() : 0);
        hash = hash * 31 + (weekendDailyLimit != null ? weekendDailyLimit.hashCode() : 0);
        hash = hash * 31 + (todayBedTime != null ? todayBedTime.hashCode() : 0);
        hash = hash * 31 + (todayDailyLimits);
        hash = hash * 31 + (todayDailyLimitsEnabled ? 1 : 0);
        hash = hash * 31 + (timeRemainingType != null ? timeRemainingType.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        return "AppControlTimeStats(timeRemainingInMilliseconds=" + timeRemainingInMilliseconds
                + ", remainingTimeTodayPercentage=" + remainingTimeTodayPercentage
                + ", isBedTime=" + isBedTime
                + ", isBedTimeEndingToday=" + isBedTimeEndingToday
                + ", millisecondsToBedTime=" + millisecondsToBedTime
                + ", weekdayBedTime=" + weekdayBedTime
                + ", weekdayDailyLimit=" + weekdayDailyLimit
                + ", weekendBedTime=" + weekendBedTime
                + ", weekendDailyLimit=" + weekendDailyLimit
                + ", todayBedTime=" + todayBedTime
                + ", todayDailyLimits=" + todayDailyLimits
                + ", todayDailyLimitsEnabled=" + todayDailyLimitsEnabled
                + ", timeRemainingType=" + timeRemainingType + ")";
    }
}
