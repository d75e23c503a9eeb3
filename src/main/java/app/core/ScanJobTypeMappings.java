/*
 * Maps FsmsScanJobType ordinals to case numbers 1 to 3 for the three listed types. Every other
 * type stays at the array default of 0.
 */
package app.core;

import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;

public final class ScanJobTypeMappings {
    public static final int[] scanJobTypeIndex = new int[FsmsScanJobType.values().length];

    static {
        scanJobTypeIndex[FsmsScanJobType.FULL_SYSTEM_SCAN.ordinal()] = 1;
        scanJobTypeIndex[FsmsScanJobType.BOOT_SCAN.ordinal()] = 2;
        scanJobTypeIndex[FsmsScanJobType.FILE_PATH_SCAN.ordinal()] = 3;
    }
}
