package app.core;

import java.util.Objects;

public final class PackageEventInfo {
    public final String packageName;
    public final PackageEvent packageModificationAction;

    public PackageEventInfo(String packageName, PackageEvent packageModificationAction) {
        this.packageName = packageName;
        this.packageModificationAction = packageModificationAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageEventInfo)) {
            return false;
        }
        PackageEventInfo info = (PackageEventInfo) other;
        return Objects.equals(packageName, info.packageName)
                && Objects.equals(packageModificationAction, info.packageModificationAction);
    }

    @Override
    public final int hashCode() {
        int result = packageName != null ? packageName.hashCode() : 0;
        return result * 31 + (packageModificationAction != null ? packageModificationAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PackageModifierEvent(packageName=" + packageName
                + ", packageModificationAction=" + packageModificationAction + ")";
    }
}
