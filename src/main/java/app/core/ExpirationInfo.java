/*
 * Holds an activation status and an optional expiry date, and counts the whole days left until
 * that date. Both fields are public and can be reassigned after construction.
 */
package app.core;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ExpirationInfo {
    public ActivationStatus status;
    public Date expirationDate;

    public enum ActivationStatus {
        NotActivated,
        Valid,
        ExpiresSoon,
        ExpiresVerySoon,
        Expired,
        Undefined,
        Free,
        Trial;

        private static final ActivationStatus[] ALL_VALUES = new ActivationStatus[]{NotActivated, Valid, ExpiresSoon, ExpiresVerySoon, Expired, Undefined, Free, Trial};
    }

    /**
     * Stores a clone of a non-null date, so later changes to the caller's Date object do not reach
     * this instance. A null date is kept as null.
     */
    public ExpirationInfo(ActivationStatus status, Date expirationDate) {
        this.status = status;
        if (expirationDate == null) {
            this.expirationDate = expirationDate;
        } else {
            this.expirationDate = (Date) expirationDate.clone();
        }
    }

    public ExpirationInfo() {
        this.status = ActivationStatus.Undefined;
        this.expirationDate = null;
    }

    /**
     * Requires a non-null expirationDate. Returns -1 once now is past expiry. Otherwise the
     * milliseconds left convert to days with truncation, so 36 hours left gives 1 and under 24
     * hours gives 0.
     */
    public final long remainingDays() {
        long days;
        Date now = new Date(System.currentTimeMillis());
        if (now.getTime() > this.expirationDate.getTime()) {
            days = -1L;
        } else {
            Date date = new Date(Math.abs(this.expirationDate.getTime() - now.getTime()));
            days = TimeUnit.DAYS.convert(date.getTime(), TimeUnit.MILLISECONDS);
        }
        return days;
    }
}
