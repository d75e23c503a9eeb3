/*
 * Holds a license quota and the number still available, compared and hashed by both counts.
 */
package app.core;

public final class LicenseInfo {
    final int quota;
    final int available;

    /**
     * Neither count is range-checked, so negative values or available above quota are stored as
     * given.
     */
    public LicenseInfo(int quota2, int available2) {
        this.quota = quota2;
        this.available = available2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LicenseInfo) {
                LicenseInfo otherInfo = (LicenseInfo) other;
                if (this.quota == otherInfo.quota) {
                    if (this.available == otherInfo.available) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, quota 5 with available 2 gives 5*31+2 = 157.
        return (this.quota * 31) + this.available;
    }

    @Override
    public final String toString() {
        return "LicenseInfo(quota=" + this.quota + ", available=" + this.available + ")";
    }
}
