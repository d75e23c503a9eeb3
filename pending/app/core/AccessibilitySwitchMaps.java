package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

public final class AccessibilitySwitchMaps {
    public static final int[] $SwitchMap$app$core$DeviceMenu$Option = new int[DeviceMenu.Option.values().length];
    public static final int[] $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Device$DeviceStatus;

    static {
        $SwitchMap$app$core$DeviceMenu$Option[DeviceMenu.Option.ADD_DEVICE.ordinal()] = 1;
        $SwitchMap$app$core$DeviceMenu$Option[DeviceMenu.Option.PROTECT_MORE.ordinal()] = 2;
        $SwitchMap$app$core$DeviceMenu$Option[DeviceMenu.Option.VIEW_SUBSCRIPTION.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Device$DeviceStatus = new int[FreaGroupData.Device.DeviceStatus.values().length];
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Device$DeviceStatus[FreaGroupData.Device.DeviceStatus.ACTIVATED.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Device$DeviceStatus[FreaGroupData.Device.DeviceStatus.SUSPENDED.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Device$DeviceStatus[FreaGroupData.Device.DeviceStatus.EXPIRED.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Device$DeviceStatus[FreaGroupData.Device.DeviceStatus.PROVISIONED.ordinal()] = 4;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Device$DeviceStatus[FreaGroupData.Device.DeviceStatus.UNKNOWN.ordinal()] = 5;
    }
}
