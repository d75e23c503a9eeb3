/*
 * Wraps a ScanStore so a task runner can fetch the current antivirus state, and defines a JSON
 * event wrapper. execute casts its argument to Unit, steps the shared static counters, calls
 * decode, then queries the store once and returns the ConnectionType it gives. UpstreamEvent
 * copies an event JSON, stamps it with a creation time and a random event_id, optionally merges
 * overrides, and lets callers check consent and required fields. decode rebuilds text from the
 * static chars table and updates sequenceA and sequenceB, which all instances share.
 */
package app.core;

import android.util.Log;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;

public final class AntiVirusCheck extends LiveTaskRunner {
    /**
     * Set once in the constructor and read on each execute call.
     */
    private final ScanStore antiVirus;
    /**
     * Set by initialize from the static block; decode copies a slice of it chosen by offset and
     * length.
     */
    private static char[] chars;
    private static int sequenceA = 1;
    private static int sequenceB = 0;

    /**
     * Creates a new use case with given {@link ScanStore}.
     */
    public AntiVirusCheck(ScanStore antiVirus) {
        Preconditions2.read(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    /**
     * Wrapper around {@link ScanStore#getAntiVirusState()} that has no parameters.
     *
     * @param parameters No parameters required.
     * @return {@link ConnectionType}, the networks scans may use.
     */
    @Override
    public final Object execute(Object parameters) {
        // sequenceB becomes (sequenceA + 43) mod 128, so with sequenceA at its start value 1 it
        // becomes 44.
        int next = sequenceA + 43;
        sequenceB = next % 128;
        int parity = next % 2;
        // The cast means an argument that is not a Unit fails with ClassCastException before the
        // store is queried.
        Preconditions2.read((Unit) parameters, "parameters");
        // With both arrays empty, decode takes its early exit and yields an empty string, which is
        // interned and then dropped.
        decode(false, new int[]{}, new byte[]{}).intern();
        // The result is returned exactly as the store gives it.
        ConnectionType state = this.antiVirus.getAntiVirusState();
        int nextStep = sequenceA + 3;
        sequenceB = nextStep % 128;
        int stepParity = nextStep % 2;
        return state;
    }

    /**
     * Called first in the static block, so chars exists before any decode call.
     */
    static void initialize() {
        chars = new char[]{};
    }

    static {
        initialize();
        try {
            // The branch body is empty, so only the update of sequenceB (to 74 when sequenceA is
            // 1) has any effect.
            int next = sequenceA + 73;
            sequenceB = next % 128;
            if ((next % 2 != 0 ? '\f' : '\'') != '\'') {
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Mutable holder for one event's JSON; getProductImprovement and isValid only read it, and
     * toString serialises it.
     */
    public static final class UpstreamEvent {
        public JSONObject json;

        private UpstreamEvent() {
        }

        public UpstreamEvent(JSONObject json) {
            this.json = json;
        }

        public UpstreamEvent(JSONObject event, JSONObject overrides) throws JSONException {
            // Building from the string form gives a separate object, so the puts below leave the
            // caller's event unchanged.
            this.json = new JSONObject(event.toString());
            JSONObject time = new JSONObject();
            // Replaces any time object the source event already had.
            time.put("create_timestamp", System.currentTimeMillis());
            this.json.put("time", time);
            // A new random id on each construction, so two events built from the same source
            // differ in event_id.
            this.json.put("event_id", UUID.randomUUID().toString());
            if (overrides != null) {
                // Overrides are copied the same way before being merged into this.json; the false
                // flag is passed straight through to the merge helper.
                com.telteno.browser.R.DataUri.Companion.mergeInto(new JSONObject(overrides.toString()), this.json, false);
            }
        }

        /**
         * Returns TRUE when consent.force_send is true; otherwise returns the product_improvement
         * flag. Returns null when there is no consent object or no flag. A consent or flag of the
         * wrong type throws JSONException, which is logged and yields null.
         */
        public final Boolean getProductImprovement() {
            try {
                if (this.json.has("consent")) {
                    JSONObject consent = this.json.getJSONObject("consent");
                    if (consent.optBoolean("force_send", false)) {
                        return Boolean.TRUE;
                    }
                    if (consent.has("product_improvement")) {
                        return Boolean.valueOf(consent.getBoolean("product_improvement"));
                    }
                    return null;
                }
            } catch (JSONException e) {
                UpstreamLog.error("Upstream.UpstreamEvent", e.toString());
                UpstreamLog.error("Upstream.UpstreamEvent", Log.getStackTraceString(e));
            }
            return null;
        }

        /**
         * Returns false at the first missing field, checked in this order: event_id, source,
         * format, tenant_id, type, time.create_timestamp, consent, application
         * name/version/package_name, then device fields down to operating_system kind and version.
         * Only presence is checked, not value types. A nested key holding a non-object throws
         * JSONException, which is logged and treated as invalid.
         */
        public final boolean isValid() {
            boolean hasVersion;
            try {
                if (!this.json.has("event_id")) {
                    return false;
                }
                if (!this.json.has("source")) {
                    return false;
                }
                if (!this.json.has("format")) {
                    return false;
                }
                if (!this.json.has("tenant_id")) {
                    return false;
                }
                if (!this.json.has("type")) {
                    return false;
                }
                if (!this.json.has("time")) {
                    return false;
                }
                if (!this.json.getJSONObject("time").has("create_timestamp")) {
                    return false;
                }
                if (!this.json.has("consent")) {
                    return false;
                }
                JSONObject consent = this.json.getJSONObject("consent");
                // Either field is enough, so a consent with force_send true and no
                // product_improvement passes.
                if (!consent.has("product_improvement") && !consent.optBoolean("force_send", false)) {
                    return false;
                }
                if (!this.json.has("application")) {
                    return false;
                }
                JSONObject application = this.json.getJSONObject("application");
                if (!application.has("name")) {
                    return false;
                }
                if (!application.has("version")) {
                    return false;
                }
                if (!application.has("package_name")) {
                    return false;
                }
                if (!this.json.has("device")) {
                    return false;
                }
                JSONObject device = this.json.getJSONObject("device");
                if (!device.has("device_id")) {
                    return false;
                }
                if (!device.has("manufacturer")) {
                    return false;
                }
                if (!device.has("model")) {
                    return false;
                }
                if (!device.has("language")) {
                    return false;
                }
                if (!device.has("display_resolution")) {
                    return false;
                }
                if (!device.has("operating_system")) {
                    return false;
                }
                JSONObject operatingSystem = device.getJSONObject("operating_system");
                if (!operatingSystem.has("kind")) {
                    return false;
                }
                hasVersion = operatingSystem.has("version");
            } catch (JSONException e) {
                UpstreamLog.error("Upstream.UpstreamEvent", e.toString());
                return false;
            }
            if (!hasVersion) {
                return false;
            }
            return true;
        }

        @Override
        public final String toString() {
            return this.json.toString();
        }
    }

    /**
     * Copies params[1] chars from chars starting at params[0], then in order optionally unpacks,
     * rotates, reverses and shifts them. When params is non-empty it needs at least four entries,
     * and a sixth when the multiply branch runs; otherwise the array access throws and the
     * exception propagates.
     */
    private static String decode(boolean reverse, int[] params, byte[] lowBits) {
        // The text is blank in this build.
        if ((params == null || params.length == 0) && (lowBits == null || lowBits.length == 0)) {
            return "";
        }
        try {
            int index = 0;
            // Layout of params: offset, length, shift amount, rotation count; params[5] is a
            // multiplier.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] result = new char[length];
            System.arraycopy(chars, offset, result, 0, length);
            if (lowBits != null) {
                char[] unpacked = new char[length];
                char previous = 0;
                for (int position = 0; position < length; position++) {
                    // Each char is doubled, plus one where lowBits holds 1, minus the previous
                    // unpacked char. For example, a stored 5 with bit 1 after a previous 3 gives
                    // 10 + 1 - 3 = 8.
                    if (lowBits[position] == 1) {
                        unpacked[position] = (char) (((result[position] << 1) + 1) - previous);
                    } else {
                        unpacked[position] = (char) ((result[position] << 1) - previous);
                        int next = sequenceA + 73;
                        sequenceB = next % 128;
                        int parity = next % 2;
                    }
                    previous = unpacked[position];
                }
                result = unpacked;
            }
            if (rotation > 0) {
                try {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // Moves the first rotation chars to the end: with length 5 and rotation 2,
                    // abcde becomes cdeab.
                    System.arraycopy(copy, 0, result, length - rotation, rotation);
                    System.arraycopy(copy, rotation, result, 0, length - rotation);
                } catch (Exception e) {
                    throw e;
                }
            }
            if (reverse) {
                int next = sequenceA + 35;
                sequenceB = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                for (int position = 0; position < length; position++) {
                    reversed[position] = result[(length - position) - 1];
                }
                result = reversed;
            }
            if (shift > 0) {
                int next = sequenceB + 49;
                sequenceA = next % 128;
                int parity = next % 2;
                while (index < length) {
                    int step = sequenceB + 99;
                    sequenceA = step % 128;
                    // sequenceB does not change inside this loop, so every pass takes the same
                    // branch. On the even branch each char is multiplied by params[5] and index
                    // jumps by 99, which ends the loop for strings shorter than 100. On the odd
                    // branch params[2] is subtracted and index advances by one.
                    if (step % 2 == 0) {
                        result[index] *= params[5];
                        index += 99;
                        continue;
                    }
                    result[index] -= params[2];
                    index++;
                }
            }
            return new String(result);
        } catch (Throwable th) {
            throw th;
        }
    }
}
