/*
 * Immutable value holding three counters: VPN bytes, browsing protection count and tracking
 * protection count. It is compared and hashed field by field.
 */
package app.core;

public final class PrivacyStatistics {
    public final long vpnBytesCount;
    public final long browsingProtectionCount;
    public final long trackingProtectionCount;

    public PrivacyStatistics(long vpnBytesCount, long browsingProtectionCount, long trackingProtectionCount) {
        this.vpnBytesCount = vpnBytesCount;
        this.browsingProtectionCount = browsingProtectionCount;
        this.trackingProtectionCount = trackingProtectionCount;
    }

    /**
     * Folds each long into an int by XORing its upper and lower 32 bits, so 1L<<32 folds to 1. It
     * then combines the three folded values as (a*31 + b)*31 + c.
     */
    @Override
    public final int hashCode() {
        long value = this.vpnBytesCount;
        int result = (int) (value ^ value >>> 32);
        value = this.browsingProtectionCount;
        result = (result * 31 + (int) (value ^ value >>> 32)) * 31;
        value = this.trackingProtectionCount;
        return result + (int) (value >>> 32 ^ value);
    }

    /**
     * Equal only when all three counters match exactly. This is consistent with hashCode, which
     * uses the same three fields.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrivacyStatistics) {
                PrivacyStatistics that = (PrivacyStatistics) other;
                if (this.vpnBytesCount == that.vpnBytesCount && this.browsingProtectionCount == that.browsingProtectionCount && this.trackingProtectionCount == that.trackingProtectionCount) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        return "PrivacyStatisticsStatus(vpnBytesCount=" + this.vpnBytesCount + ", browsingProtectionCount=" + this.browsingProtectionCount + ", trackingProtectionCount=" + this.trackingProtectionCount + ")";
    }
}
