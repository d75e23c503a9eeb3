/*
 * Snapshot of a subscription: an expiry date, remaining seconds, a validUntil long and three
 * flags. Only enabled and initialized are public; the rest are private and appear only through
 * equals, hashCode and toString, which all cover the same six fields.
 */
package app.core;

import java.util.Date;

public final class PrivacySubscriptionStatus {
    public final boolean enabled;
    /**
     * Date is mutable and is kept as the reference passed in, so changes made to it elsewhere
     * alter equals and hashCode.
     */
    private final Date expiryDate;
    public final boolean initialized;
    private final long secondsLeft;
    private final boolean syncedWithServer;
    private final long validUntil;

    public PrivacySubscriptionStatus(Date expiryDate, long secondsLeft, long validUntil, boolean enabled, boolean initialized, boolean syncedWithServer) {
        Preconditions2.checkNotNull(expiryDate, "expiryDate");
        this.expiryDate = expiryDate;
        this.secondsLeft = secondsLeft;
        this.validUntil = validUntil;
        this.enabled = enabled;
        this.initialized = initialized;
        this.syncedWithServer = syncedWithServer;
    }

    @Override
    public final int hashCode() {
        Date date = this.expiryDate;
        int dateHash = date != null ? date.hashCode() : 0;
        // Longs are folded to int by XORing the high 32 bits into the low ones, e.g. secondsLeft 5
        // contributes 5; the date hash is weighted by 31 first.
        int hash = dateHash * 0x1F + (int)(this.secondsLeft ^ this.secondsLeft >>> 32);
        int validUntilHash = (int)(this.validUntil ^ this.validUntil >>> 32);
        boolean isEnabled = this.enabled;
        // syncedHash starts at 1 and drops to 0 below when not synced, the same 1/0 mapping used
        // for the other two flags.
        int syncedHash = 1;
        int enabledHash = isEnabled ? 1 : 0;
        int initializedHash = this.initialized ? 1 : 0;
        if (!this.syncedWithServer) {
            syncedHash = 0;
        }
        // Each further field multiplies the running total by 31 before being added, in the same
        // order equals checks them.
        return (((hash * 0x1F + validUntilHash) * 0x1F + enabledHash) * 0x1F + initializedHash) * 0x1F + syncedHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrivacySubscriptionStatus) {
                if (!Preconditions2.areEqual(this.expiryDate, ((PrivacySubscriptionStatus)obj).expiryDate) || this.secondsLeft != ((PrivacySubscriptionStatus)obj).secondsLeft || this.validUntil != ((PrivacySubscriptionStatus)obj).validUntil || this.enabled != ((PrivacySubscriptionStatus)obj).enabled || this.initialized != ((PrivacySubscriptionStatus)obj).initialized || this.syncedWithServer != ((PrivacySubscriptionStatus)obj).syncedWithServer) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "PrivacySubscriptionStatus(expiryDate=" + this.expiryDate + ", secondsLeft=" + this.secondsLeft + ", validUntil=" + this.validUntil + ", enabled=" + this.enabled + ", initialized=" + this.initialized + ", syncedWithServer=" + this.syncedWithServer + ")";
    }
}
