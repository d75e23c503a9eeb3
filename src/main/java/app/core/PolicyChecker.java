package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

/** Reads the remote settings (cosmos merged values) for app control's time rules. */
final class PolicyChecker {
    private PolicyChecker() {
    }

    /**
     * Whether the remote settings switched the time rules (bed time, daily limits) off: then
     * AppControlController shows no time stats. Unknown settings (not fetched yet) suspend nothing.
     */
    static boolean isSuspended(CosmosMergedValues values) {
        return values != null && values.common != null && values.common.time != null && !values.common.time.enabled;
    }
}
