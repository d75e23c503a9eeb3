/*
 * Maps each ProfileType ordinal to a case number for switch statements: MEMBER becomes 1, CHILD
 * becomes 2, and every other type stays 0.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

final public class ProfileTypeMap {
    public static final int[] $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType = new int[FreaGroupData.MyUuids.ProfileType.values().length];

    static {
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType[FreaGroupData.MyUuids.ProfileType.MEMBER.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType[FreaGroupData.MyUuids.ProfileType.CHILD.ordinal()] = 2;
    }
}
