/*
 * Lookup tables that turn enum constants into dense case numbers for switch statements. Each array
 * is indexed by a constant's ordinal and holds the 1-based case number assigned in the static
 * block. Sizing each array by values().length gives every constant a slot, and constants not
 * listed keep the default 0. For example, ProfileType.CHILD's slot holds 2, and any ProfileType
 * other than MEMBER or CHILD reads 0.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

public final class EnumOrdinalMaps {
    public static final int[] $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType = new int[FreaGroupData.MyUuids.ProfileType.values().length];
    /**
     * Despite its name, this table is sized and indexed by NavigationLauncher.NavigationTarget.
     */
    public static final int[] $SwitchMap$app$core$Navigation$Target;

    static {
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType[FreaGroupData.MyUuids.ProfileType.MEMBER.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType[FreaGroupData.MyUuids.ProfileType.CHILD.ordinal()] = 2;
        // The array is created inside the static block, before any of its fourteen slots are
        // filled. Numbers follow the listed order, from TARGET_ANTIVIRUS_INFECTION_DETAILS as 1 to
        // TARGET_IN_APP_PUSH_MESSAGE as 14.
        $SwitchMap$app$core$Navigation$Target = new int[NavigationLauncher.NavigationTarget.values().length];
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_INFECTION_DETAILS.ordinal()] = 1;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_RESULTS_VIEW.ordinal()] = 2;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_SCAN_VIEW.ordinal()] = 3;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_PERMISSION_VIEW.ordinal()] = 4;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_FAMILY_RULES_VIEW.ordinal()] = 5;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_ERROR_GENERIC_VPN.ordinal()] = 6;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_ERROR_RESTART_NEEDED.ordinal()] = 7;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE.ordinal()] = 8;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_ERROR_BACKGROUND_RESTRICTED.ordinal()] = 9;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_SUBSCRIPTION_VIEW.ordinal()] = 10;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_SUBSCRIPTION_VIEW_FROM_EXPIRATION_NOTIF.ordinal()] = 11;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_FINDER_VIEW.ordinal()] = 12;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_PRIVACY_VIEW.ordinal()] = 13;
        $SwitchMap$app$core$Navigation$Target[NavigationLauncher.NavigationTarget.TARGET_IN_APP_PUSH_MESSAGE.ordinal()] = 14;
    }
}
