/*
 * Immutable value pairing an activity name with a display label; the constructor rejects a null
 * for either, and equals, hashCode and toString all use both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserPackageInfo {

    public final String activityName;
    private final CharSequence packageLabel;

    public BrowserPackageInfo(final String activityName, final CharSequence packageLabel) {
        Intrinsics.checkParameterIsNotNull(activityName, "activityName");
        Intrinsics.checkParameterIsNotNull(packageLabel, "packageLabel");
        this.activityName = activityName;
        this.packageLabel = packageLabel;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BrowserPackageInfo)) {
            return false;
        } else {
            BrowserPackageInfo other = (BrowserPackageInfo) o;

            // The label is compared with equals, so labels of different CharSequence types with
            // the same text, such as a String and a styled span, can compare unequal.
            return Intrinsics.areEqual(activityName, other.activityName)
                    && Intrinsics.areEqual(packageLabel, other.packageLabel);
        }
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31 * activityName hash + label hash, which stays
        // consistent with equals.
        int result = activityName != null ? activityName.hashCode() : 0;
        result = 31 * result + (packageLabel != null ? packageLabel.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "BrowserPackageInfo(activityName=" + activityName + ", packageLabel=" + packageLabel + ')';
    }

}
