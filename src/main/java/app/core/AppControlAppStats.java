/*
 * Immutable holder of three app-control counts, with value equality, hashing and a readable string
 * form.
 */
package app.core;

/**
 * App control statistics.
 */
public final class AppControlAppStats {

    /** @brief Number of "always allowed" installed apps. */
    public final int alwaysAllowedInstalledAppsCount;
    /** @brief Number of "default allowed" apps; always 2. */
    public final int defaultAllowedAppsCount = 2;
    /** @brief Number of time limited apps. */
    public final int timeLimitedAppsCount;

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public AppControlAppStats(
        int alwaysAllowedInstalledAppsCount,
        int timeLimitedAppsCount
    ) {
        this.alwaysAllowedInstalledAppsCount = alwaysAllowedInstalledAppsCount;
        this.timeLimitedAppsCount = timeLimitedAppsCount;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        // Equality compares only the two counts passed to the constructor; the default count is 2
        // in every instance, so leaving it out changes no result.
        if(!(object instanceof AppControlAppStats)) return false;
        final AppControlAppStats other = (AppControlAppStats) object;
        return this.alwaysAllowedInstalledAppsCount == other.alwaysAllowedInstalledAppsCount
            && this.timeLimitedAppsCount == other.timeLimitedAppsCount;
    }

    @Override
    public int hashCode() {
        // With counts 3 and 4, the result is 3*31+2=95, then 95*31+4=2949; large counts wrap
        // around in int arithmetic.
        int result = this.alwaysAllowedInstalledAppsCount;
        result = result * 31 + this.defaultAllowedAppsCount;
        result = result * 31 + this.timeLimitedAppsCount;
        return result;
    }

    @Override
    public String toString() {
        // For counts 3 and 4 this gives AppControlAppStats(alwaysAllowedInstalledAppsCount=3,
        // defaultAllowedAppsCount=2, timeLimitedAppsCount=4).
        final StringBuilder builder = new StringBuilder();
        builder.append("AppControlAppStats(");
        builder.append("alwaysAllowedInstalledAppsCount=").append(this.alwaysAllowedInstalledAppsCount);
        builder.append(", defaultAllowedAppsCount=").append(this.defaultAllowedAppsCount);
        builder.append(", timeLimitedAppsCount=").append(this.timeLimitedAppsCount);
        builder.append(')');
        return builder.toString();
    }
}
