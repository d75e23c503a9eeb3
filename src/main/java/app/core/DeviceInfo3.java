/*
 * Pairs a device type with its status as a value object. Equality and hashing cover both fields,
 * in the same order.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo3 {
    final FreaGroupData.Device.DeviceType deviceType;
    final DeviceStatus status;

    /**
     * Null arguments are rejected, so both fields are always set.
     */
    public DeviceInfo3(FreaGroupData.Device.DeviceType deviceType2, DeviceStatus status2) {
        Intrinsics.checkNotNullParameter(deviceType2, "deviceType");
        Intrinsics.checkNotNullParameter(status2, "status");
        this.deviceType = deviceType2;
        this.status = status2;
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance is equal; otherwise the other object must be a DeviceInfo3 with an equal
        // device type and an equal status.
        if (this != other) {
            if (other instanceof DeviceInfo3) {
                DeviceInfo3 otherInfo = (DeviceInfo3) other;
                if (Intrinsics.areEqual(this.deviceType, otherInfo.deviceType)) {
                    if (Intrinsics.areEqual(this.status, otherInfo.status)) {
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
        FreaGroupData.Device.DeviceType deviceType2 = this.deviceType;
        int i = deviceType2 != null ? deviceType2.hashCode() : 0;
        DeviceStatus status2 = this.status;
        // The type hash is multiplied by 31 and the status hash is added, so swapping which values
        // sit in which field changes the result.
        return (i * 31) + (status2 != null ? status2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label is DeviceInfo, not the class name.
        return "DeviceInfo(deviceType=" + this.deviceType + ", status=" + this.status + ")";
    }
}
