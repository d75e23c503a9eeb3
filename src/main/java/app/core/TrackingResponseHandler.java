/*
 * Receives batches of protection-log data as JSON and keeps per-host totals of tracking and unsafe
 * events. Each processResponse call clears its two instance maps and seeds them from any
 * TrackingStatisticsStatus already stored in PrivacySettings. It then merges trackingBlocks and
 * trackingCookies into the tracking map and unsafeBlocks into the unsafe map through
 * accumulateCounts. It writes a new status back only when either map has entries. Every method
 * rewrites the static counters flowCounter and flowMirror, and initKeys fills decode's xor fields
 * during static initialization. When no exception is thrown, processResponse and allowNextBatch
 * return true.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.vpn.sdk.FSVpn;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingResponseHandler implements FSVpn.ProtectionLogDataCallback {

    // Key material for the string decoder.
    private static int xorMask;
    /**
     * Combined by xor with xorKey and xorMask for each decoded char.
     */
    private static char xorChar;
    // Counters that steer the opaque branches below.
    private static int flowCounter = 1;
    /**
     * Only its low 16 bits matter, because each decoded value is cast to char.
     */
    private static long xorKey;
    private static int flowMirror;

    private final PrivacySettings settings;
    /**
     * Host-to-count totals that are rebuilt on each call; unsafeCounts holds the same shape for
     * unsafe sites.
     */
    private final HashMap<String, Integer> trackingCounts;
    private final HashMap<String, Integer> unsafeCounts;

    static {
        initKeys();
        // Starting from flowCounter 1, step is 98, so flowMirror becomes 98; the step is even, so
        // the branch is skipped.
        int step = flowCounter + 97;
        flowMirror = step % 128;
        if (step % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    /**
     * The tracking argument is checked for null but not kept.
     */
    public TrackingResponseHandler(TelemetryReporter tracking, PrivacySettings settings) {
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.settings = settings;
        trackingCounts = new HashMap<>();
        unsafeCounts = new HashMap<>();
    }

    @Override
    public boolean processResponse(JSONObject data) {
        Preconditions2.checkNotNullParameter(data, "data");
        // Every char array is empty, so decode returns "" and the sign arithmetic in the arguments
        // has no effect.
        decode(TypedValue.complexToFloat(0) > 0.0f
                ? (char) 1
                : TypedValue.complexToFloat(0) == 0.0f
                ? (char) 0
                : (char) 65535, new char[]{}, (SystemClock.elapsedRealtime() < 0 ? -1 : (SystemClock.elapsedRealtime() == 0 ? 0 : 1)) - 1, new char[]{}, new char[]{}).intern();

        // Clearing first keeps counts from an earlier call from being added twice on top of the
        // reloaded stored totals.
        trackingCounts.clear();
        unsafeCounts.clear();

        // If the lookup yields null, the totals start from empty maps.
        TrackingStatisticsStatus trackingBlocks = settings.get(PrivacySettings.PrivacyKey.TRACKING_STATISTICS_STATUS, TrackingStatisticsStatus.class);
        if (trackingBlocks != null) {
            int step = flowCounter + 119;
            flowMirror = step % 128;
            // Both branches copy the stored tracking and unsafe site maps.
            if (step % 2 == 0) {
                trackingCounts.putAll((Map) trackingBlocks.trackingSites);
                unsafeCounts.putAll((Map) trackingBlocks.unsafeSites);
            } else {
                trackingCounts.putAll((Map) trackingBlocks.trackingSites);
                unsafeCounts.putAll((Map) trackingBlocks.unsafeSites);
                ((TrackingResponseHandler) null).superHashCode();
            }
        }

        // Cookies and blocks both feed trackingCounts, so a host found under both keys gets their
        // sum. A missing key gives null from optJSONObject, which accumulateCounts skips.
        accumulateCounts(data.optJSONObject("trackingBlocks"), trackingCounts);
        accumulateCounts(data.optJSONObject("trackingCookies"), trackingCounts);
        accumulateCounts(data.optJSONObject("unsafeBlocks"), unsafeCounts);

        // If the stored state and the batch are both empty, nothing is written.
        if (trackingCounts.size() > 0 || unsafeCounts.size() > 0) {
            trackingCounts.size();
            decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{}, android.os.Process.myPid() >> 22, new char[]{}, new char[]{}).intern();
            unsafeCounts.size();
            decode((char) (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, android.os.Process.myTid() >> 22, new char[]{}, new char[]{}).intern();

            settings.put(PrivacySettings.PrivacyKey.TRACKING_STATISTICS_STATUS, new TrackingStatisticsStatus(trackingCounts, unsafeCounts), TrackingStatisticsStatus.class);
        }
        int step = flowMirror + 125;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((TrackingResponseHandler) null).superHashCode();
        }
        return true;
    }

    @Override
    public void onError(String error) {
        // The message is decoded from empty arrays and interned; apart from that, only the
        // counters change.
        int step = flowMirror + 89;
        flowCounter = step % 128;
        String message;
        if (step % 2 == 0) {
            Preconditions2.checkNotNullParameter(error, "error");
            message = decode((char) Color.alpha(0), new char[]{}, View.combineMeasuredStates(0, 1), new char[]{}, new char[]{});
        } else {
            Preconditions2.checkNotNullParameter(error, "error");
            message = decode((char) Color.alpha(0), new char[]{}, View.combineMeasuredStates(0, 0), new char[]{}, new char[]{});
        }
        message.intern();
        int next = flowCounter + 33;
        flowMirror = next % 128;
    }

    @Override
    public boolean allowNextBatch() {
        // Only the counters change; the batch is always allowed.
        int step = flowMirror + 7;
        flowCounter = step % 128;
        int next = flowMirror + 9;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    // Adds the first count of every event type per host into the map.
    private static void accumulateCounts(JSONObject data, HashMap<String, Integer> map) {
        try {
            // A null section, such as one missing from the response, adds nothing.
            if (data == null) {
                int step = flowMirror + 29;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    ((TrackingResponseHandler) null).superHashCode();
                }
                return;
            }
            Iterator<String> hostsIterator = data.keys();
            Preconditions2.checkNotNullExpression(hostsIterator, "data.keys()");

            while (hostsIterator.hasNext()) {
                String host = hostsIterator.next();
                Object hostData = data.opt(host);
                // Host entries that are not objects are skipped.
                if (!(hostData instanceof JSONObject)) {
                    continue;
                }

                JSONObject hostObject = (JSONObject) hostData;
                Iterator<String> typesIterator = hostObject.keys();
                Preconditions2.checkNotNullExpression(typesIterator, "host.keys()");

                while (typesIterator.hasNext()) {
                    int step = flowCounter + 95;
                    flowMirror = step % 128;
                    String eventType = typesIterator.next();
                    Object value = hostObject.opt(eventType);
                    // Event types whose value is not an array are skipped, and only index 0 of
                    // each array is read.
                    if (!(value instanceof JSONArray)) {
                        continue;
                    }

                    JSONArray valueArray = (JSONArray) value;
                    // getInt throws JSONException if the array is empty or its first element is
                    // not a number; that exception leaves through sneakyThrow.
                    int eventCount = valueArray.getInt(0);
                    // Counts of zero or below are ignored, so they never create a host entry.
                    if (eventCount > 0) {
                        // A new host takes the count as it is; on the addition path a stored 3
                        // plus a new 2 becomes 5.
                        if (!map.containsKey(host)) {
                            map.put(host, eventCount);
                        } else {
                            int branch = flowMirror + 91;
                            flowCounter = branch % 128;
                            Map<String, Integer> countMap = map;
                            Preconditions2.checkNotNullReceiver(countMap, "$this$getValue");
                            int total;
                            if (branch % 2 == 0) {
                                total = ((Number) kotlin.collections.MapsKt.getValue(countMap, host)).intValue() * eventCount;
                            } else {
                                total = ((Number) kotlin.collections.MapsKt.getValue(countMap, host)).intValue() + eventCount;
                            }
                            countMap.put(host, total);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Rethrows the checked JSONException unwrapped, so processResponse needs no throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    // Decodes an obfuscated string with the key stream.
    private static String decode(char literal, char[] object, int method, char[] source, char[] routine) {
        // With an empty routine the method returns before it clones, so the other arrays may be
        // empty.
        if (routine.length == 0) return "";
        int start = flowMirror + 9;
        flowCounter = start % 128;
        // Working on clones leaves the caller's arrays unchanged. source needs at least four chars
        // and object at least three.
        char[] key = source.clone();
        char[] state = object.clone();
        key[0] = (char) (literal ^ key[0]);
        state[2] += (char) method;
        int length = routine.length;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            int step = flowMirror + 57;
            flowCounter = step % 128;
            // Called before each char is mixed, so the key slot used depends on index.
            KeyStream.advance(key, state, index);
            long mixed = routine[index] ^ key[(index + 3) % 4];
            // For index 0, the char is mixed with key slot 3, then with the three xor fields, and
            // is cut to 16 bits.
            decoded[index] = (char) (int) (mixed ^ xorKey ^ xorMask ^ xorChar);
        }
        String result = new String(decoded);
        int end = flowCounter + 117;
        flowMirror = end % 128;
        if (end % 2 != 0) {
            ((TrackingResponseHandler) null).superHashCode();
        }
        return result;
    }

    /**
     * Runs from the static initializer before any decode call.
     */
    static void initKeys() {
        xorChar = '\0';
        xorKey = -6659946747575404110L;
        xorMask = 0;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
