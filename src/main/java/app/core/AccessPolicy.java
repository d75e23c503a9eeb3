/*
 * Lists four access policies, each carrying an integer code from -1 to 2, and maps codes back to
 * policies. A static block fills the BY_CODE HashMap from values() once the constants exist, so
 * getByCode and byCode return that same map. A lookup of a code with no policy, say 5, yields
 * null.
 */
package app.core;

import java.util.HashMap;

public enum AccessPolicy {
    BasedOnCategory(-1),
    BlockAlways(0),
    AllowAlways(1),
    AllowWithTimeLimits(2);

    private static final AccessPolicy[] ENTRIES = {AccessPolicy.BasedOnCategory, AccessPolicy.BlockAlways,
            AccessPolicy.AllowAlways, AccessPolicy.AllowWithTimeLimits};
    public static final Companion Companion = new Companion((byte) 0);
    private static final HashMap<Integer, AccessPolicy> BY_CODE = new HashMap<>();
    public final int code;
    /** The same code under the name AppDatabaseHelper reads. */
    public final int value;

    static {
        AccessPolicy[] policies = values();
        for (AccessPolicy accessPolicy : policies) {
            // Every code is distinct, so no entry overwrites another; BasedOnCategory, for
            // example, is stored under key -1.
            BY_CODE.put(Integer.valueOf(accessPolicy.code), accessPolicy);
        }
    }

    AccessPolicy(int code) {
        this.code = code;
        this.value = code;
    }

    public static final HashMap getByCode() {
        return BY_CODE;
    }

    /** The policy stored under each code (ApplicationControlStore reads the stored codes with it). */
    public static final HashMap<Integer, AccessPolicy> byCode() {
        return BY_CODE;
    }

    /**
     * Holds no state; the byte constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
