/*
 * Handles an updater status value for ProvisioningStateObserver. When the value is 1 it reports
 * scan telemetry and refreshes notifications. If an update is allowed and a push token is present,
 * it sends that token as the client id. It then refreshes purchases. Any other value only returns
 * Unit. The static slot and nextSlot counters are stepped modulo 128 on each call and shared with
 * decode, but none of the effects above depends on them.
 */
package app.core;

import android.view.View;
import android.widget.ExpandableListView;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StateChangeListener$1 extends Lambda implements Function1 {
    private static int charShift = 284;
    private static int nextSlot;
    private static int slot = 1;
    private static char[] charTable = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private StateChangeListener listener;


    StateChangeListener$1(StateChangeListener stateChangeListener) {
        super(1);
        this.listener = stateChangeListener;
    }

    @Override
    public final Object invoke(Object obj) {
        // The status arrives as a Number; any value other than 1 skips every step in the block
        // below.
        int intValue = ((Number) obj).intValue();
        if (intValue == 1) {
            // The string built by decode is interned and then discarded; none of the following
            // steps uses it.
            decode(127 - ExpandableListView.getPackedPositionGroup(0L), null, new byte[]{}, null).intern();
            // Telemetry gets the scan count and last scan time as read from the scan store at this
            // moment, before notifications are refreshed.
            ProvisioningStateObserver.getTelemetryReporter(this.listener.owner)
                    .report(ProvisioningStateObserver.getScanStore(this.listener.owner).getScanCount(),
                            ProvisioningStateObserver.getScanStore(this.listener.owner).getLastScanTime());
            ProvisioningStateObserver.getNotificationController(this.listener.owner).refresh();
            // The client id is only sent when the service-state source reports that an update can
            // be made.
            if (ProvisioningStateObserver.getServiceStateSource(this.listener.owner).canUpdate()) {
                int i = slot + 45;
                nextSlot = i % 128;
                boolean tokenEmpty = true;
                tokenCheck:
                {
                    CharSequence token;
                    // Both branches read the push token the same way, so the counter's parity does
                    // not change the outcome; a null token leaves tokenEmpty true.
                    if (i % 2 == 0) {
                        token = (CharSequence) ProvisioningStateObserver.getProtectionSettings(this.listener.owner).getPushToken();
                        if (token == null) {
                            break tokenCheck;
                        }
                    } else {
                        token = (CharSequence) ProvisioningStateObserver.getProtectionSettings(this.listener.owner).getPushToken();
                        if (token == null) {
                            break tokenCheck;
                        }
                    }
                    // An empty token is treated like a null one, so sendClientId is reached only
                    // after a check found a token of length one or more.
                    if (token.length() != 0) {
                        tokenEmpty = false;
                    }
                }
                if (!tokenEmpty) {
                    int i2 = slot + 49;
                    nextSlot = i2 % 128;
                    decode(127 - View.combineMeasuredStates(0, 0), null, new byte[]{}, null).intern();
                    ProvisioningStateObserver.getServiceStateSource(this.listener.owner).sendClientId(ProvisioningStateObserver.getProtectionSettings(this.listener.owner).getPushToken());
                }
            }
            // Purchases are refreshed for status 1 whether or not a client id was sent.
            ProvisioningStateObserver.getPermissionListener(this.listener.owner).refreshPurchases();
        }
        Unit unit = Unit.INSTANCE;
        // This counter step runs for every status value, including values other than 1.
        int i5 = nextSlot + 125;
        slot = i5 % 128;
        return unit;
    }

    /**
     * Builds a string by walking the chosen input array from its last element to its first. Each
     * value is shifted by offset, looked up in charTable, and then reduced by charShift. With
     * useBytes set, bytes is read with the offset added. Otherwise, useChars picks chars over
     * ints, and the offset is subtracted.
     */
    private static String decode(int offset, char[] chars, byte[] bytes, int[] ints) {
        int i3 = slot + 111;
        nextSlot = i3 % 128;
        char[] table = charTable;
        int shift = charShift;
        int index = 0;
        if (!useBytes) {
            if (useChars) {
                int i4 = nextSlot + 17;
                slot = i4 % 128;
                int length = chars.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                }
                return new String(result);
            }
            int length = ints.length;
            char[] result = new char[length];
            int i5 = nextSlot + 9;
            slot = i5 % 128;
            for (; index < length; index++) {
                result[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        }
        int length = bytes.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
        }
        return new String(result);
    }
}
