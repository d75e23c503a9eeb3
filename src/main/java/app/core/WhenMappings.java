package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

/**
 * Case tables of ProtectionController2's switches (by ordinal).
 * serviceStateCases: 1-4 give ProtectionLevel FULL, 5-6 FREE, 7 NONE. A paid, trial or resigned
 * (still paid) licence is FULL; the free tier and a device not yet provisioned (Undefined) are FREE,
 * which switches the entitled features off but keeps the services running; an expired licence is
 * NONE, which switches everything off.
 * protectionLevelCases: NONE 1, FREE 2, FULL 3.
 */
final class WhenMappings {
    static final int[] serviceStateCases = new int[ServiceState.values().length];
    static final int[] protectionLevelCases = new int[ProtectionController2.ProtectionLevel.values().length];

    static {
        serviceStateCases[ServiceState.Valid.ordinal()] = 1;
        serviceStateCases[ServiceState.Trial.ordinal()] = 2;
        serviceStateCases[ServiceState.Subscribed.ordinal()] = 3;
        serviceStateCases[ServiceState.Resigned.ordinal()] = 4;
        serviceStateCases[ServiceState.Free.ordinal()] = 5;
        serviceStateCases[ServiceState.Undefined.ordinal()] = 6;
        serviceStateCases[ServiceState.Expired.ordinal()] = 7;
        protectionLevelCases[ProtectionController2.ProtectionLevel.NONE.ordinal()] = 1;
        protectionLevelCases[ProtectionController2.ProtectionLevel.FREE.ordinal()] = 2;
        protectionLevelCases[ProtectionController2.ProtectionLevel.FULL.ordinal()] = 3;
    }

    private WhenMappings() {
    }
}
