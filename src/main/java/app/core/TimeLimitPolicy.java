package app.core;

import com.telteno.ucf.appcontrol.InvalidParameterException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The time limit policy for a specified day
 *
 * @property day The day this policy applies for
 * @property timeRanges The defined time ranges during the day, sorted by start time
 * @property dailyLimit The daily time limit in milliseconds. Maximum is a day (24 * 60 * 60 * 1000)
 * @property adHocTime The measured ad-hoc usage in milliseconds
 * @property enabled True, if time limits are enabled in this day
 * @constructor Constructs a TimeLimitPolicy
 * @throws InvalidParameterException If the ranges are not sorted, if ranges are overlapping, if ad-hoc time limit is not within normal limits or if daily time is more than allowed
 */

public final class TimeLimitPolicy {
    public ArrayList<TimeRange2> timeRanges;
    public int dailyLimit;
    public int day;
    public boolean enabled;

    private static void validateRanges(ArrayList<TimeRange2> timeRanges) {
        try {
            int max = -1;
            int maxStop = -1;

            for (TimeRange2 it : timeRanges) {
                if (max > it.start) {
                    throw new InvalidParameterException("TimeLimits are not sorted");
                } else if (max != it.start) {
                    if (maxStop < it.start) {
                        max = it.start;
                        maxStop = it.end;
                    } else throw new InvalidParameterException("Overlapping timelimits");
                } else throw new InvalidParameterException("Overlapping timelimits");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public int adHocTime;

    final class TimeLimitComparator implements Comparator {
        @Override
        public final int compare(Object lhs, Object rhs) {
            int i = (Integer.valueOf(((TimeRange2) lhs).start)
                    .compareTo(Integer.valueOf(((TimeRange2) rhs).start)));
            return i;
        }
    }

    public TimeLimitPolicy(int day) {
        this(day, null, 86400000, false, 0);
    }

    public TimeLimitPolicy(int day, ArrayList<TimeRange2> timeRanges, int dailyLimit, boolean enabled, int adHocTime) {
        try {
            boolean valid;
            if (day != 2 && day != 3 && day != 4 && day != 5 && day != 6 && day != 7 && day != 1) {
                valid = false;
            } else {
                valid = true;
            }

            if (!valid) {
                throw new InvalidParameterException("Invalid parameter: Day");
            } else {
                this.day = day;
                this.setTimeRanges(timeRanges);
                this.setDailyLimit(dailyLimit);
                this.enabled = enabled;
                if (adHocTime < 0 || adHocTime > 86400000) {
                    valid = false;
                }

                if (!valid) {
                    throw new InvalidParameterException("Invalid parameter: AdHocTime");
                } else {
                    this.adHocTime = adHocTime;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public final void setTimeRanges(ArrayList<TimeRange2> timeRanges) throws InvalidParameterException {
        if (timeRanges != null) {
            Collections.sort(timeRanges, new TimeLimitComparator());
            validateRanges(timeRanges);
            this.timeRanges = timeRanges;
        } else {
            this.timeRanges = new ArrayList();
        }

    }

    public final void setDailyLimit(int dailyLimit) throws InvalidParameterException {
        try {
            boolean valid;
            if (dailyLimit >= 0 && dailyLimit <= 86400000) {
                valid = true;
            } else {
                valid = false;
            }

            if (!valid) {
                throw new InvalidParameterException("Invalid parameter: DailyLimit");
            } else {
                this.dailyLimit = dailyLimit;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
