package app.core;

import java.util.List;

/**
 * One person of the user's group as the subscription and people screens show it: name, avatar
 * and the person's devices with their health.
 */
public final class MemberItem {
    public final String personUuid;
    public final String name;
    public final String avatarUrl;
    public final List<DeviceInfo3> devices;

    public MemberItem(String personUuid, String name, String avatarUrl, List<DeviceInfo3> devices) {
        Preconditions2.checkNotNullParameter(avatarUrl, "avatarUrl");
        Preconditions2.checkNotNullParameter(devices, "devices");
        this.personUuid = personUuid;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.devices = devices;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberItem)) {
            return false;
        }
        MemberItem item = (MemberItem) other;
        return Preconditions2.areEqual(this.personUuid, item.personUuid) && Preconditions2.areEqual(this.name, item.name)
                && this.avatarUrl.equals(item.avatarUrl) && this.devices.equals(item.devices);
    }

    @Override
    public final int hashCode() {
        int result = this.personUuid != null ? this.personUuid.hashCode() : 0;
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + this.avatarUrl.hashCode();
        return result * 31 + this.devices.hashCode();
    }

    @Override
    public final String toString() {
        return "MemberItem(personUuid=" + this.personUuid + ", name=" + this.name + ", avatarUrl=" + this.avatarUrl + ", devices=" + this.devices + ")";
    }
}
