/*
 * Compares the subscription expiry date held by the group controller with the one held by the
 * service state and reports a telemetry error when they differ. execute reads both current
 * LiveData values once, does nothing when either is absent, and normalizes both dates through
 * DateNormalizer before comparing their strings. Statuses are attached to the event but do not
 * trigger it. The decode helper turns a slice of the shared character table into text; with the
 * empty arguments passed here it returns an empty string.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import java.util.Set;

import org.json.JSONObject;
import kotlin.Unit;

public final class SubscriptionInfoChecker extends LiveTaskRunner {
    private static int counterA = 1;
    private static char[] chars;
    private static int counterB;
    private final FreaGroupController freaController;
    private final ServiceStateSource serviceState;
    private final TelemetryReporter telemetry;

    static {
        // initChars must run before decode reads the chars table.
        initChars();
        int next = counterA + 107;
        counterB = next % 128;
        if (next % 2 != 0) {
        }
    }

    public SubscriptionInfoChecker(FreaGroupController freaController, ServiceStateSource serviceState, TelemetryReporter telemetry) {
        Preconditions2.checkNotNull(freaController, "frea");
        Preconditions2.checkNotNull(serviceState, "provisioning");
        Preconditions2.checkNotNull(telemetry, "tracking");
        this.freaController = freaController;
        this.serviceState = serviceState;
        this.telemetry = telemetry;
    }

    @Override
    public final Object execute(Object obj) {
        // The argument must be a non-null Unit; it carries no data.
        Preconditions2.checkNotNull((Unit) obj, "parameters");
        decode(true, new int[]{}, new byte[]{}).intern();
        Object value = this.freaController.groupData().getValue();
        if (value != null) {
            int next = counterB + 65;
            counterA = next % 128;
            int parity = next % 2;
        }
        // A null group value reaches the early return below rather than failing the cast.
        FreaGroupData groupData = (FreaGroupData) value;
        ExpirationInfo expirationInfo = (ExpirationInfo) this.serviceState.getExpirationInfoLiveData().getValue();
        if (groupData == null || expirationInfo == null) {
            return Unit.INSTANCE;
        }
        FreaGroupData.SecuritySubscription securitySubscription = groupData.getSecuritySubscription();
        // A missing subscription passes null to DateNormalizer, so both sides go through the same
        // normalization before being compared as strings.
        String freaExpiry = DateNormalizer.normalize(securitySubscription != null ? securitySubscription.getExpiryDate() : null).toString();
        String mspExpiry = DateNormalizer.normalize(expirationInfo.expirationDate).toString();
        FreaGroupData.SecuritySubscription securitySubscription2 = groupData.getSecuritySubscription();
        FreaGroupData.SecuritySubscription.LicenseStatus status;
        if (securitySubscription2 == null) {
            int next = counterB + 57;
            counterA = next % 128;
            int parity = next % 2;
            status = null;
        } else {
            status = securitySubscription2.getStatus();
        }
        // String.valueOf turns a null status into the text "null" rather than throwing.
        String freaStatus = String.valueOf(status);
        String mspStatus = expirationInfo.status.toString();
        // Only the expiry dates decide; equal dates with different statuses send no event.
        if (!(Preconditions2.areEqual((Object) mspExpiry, (Object) freaExpiry))) {
            // The event carries four name/value pairs: both expiry dates and both statuses, all as
            // strings.
            JSONObject eventValue = this.telemetry.createEvent("msp_subscription_expiration_date", mspExpiry, "frea_subscription_expiration_date", freaExpiry, "msp_subscription_status", mspStatus, "frea_subscription_status", freaStatus);
            this.telemetry.track("frea_msp_inconsistent_subscription_info_error", eventValue, null, false);
            decode(true, new int[]{}, new byte[]{}).intern();
        }
        return Unit.INSTANCE;
    }

    // Rebuilds a string from a slice of the character table: optional bit expansion, rotation, reversal and shift.
    private static String decode(boolean reverse, int[] spec, byte[] bits) {
        // The table is blank in this build.
        if (spec.length == 0) return "";
        int start = 0;
        // spec holds offset, length, shift and rotate in that order; offset + length must lie
        // within chars.
        int offset = spec[0];
        int length = spec[1];
        int shift = spec[2];
        int rotate = spec[3];
        char[] table = chars;
        char[] result = new char[length];
        System.arraycopy(table, offset, result, 0, length);
        if (bits != null) {
            char[] expanded = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                int next = counterB + 59;
                counterA = next % 128;
                if (bits[i] == 1) {
                    // Each char is doubled, the bit is added and the previous output is
                    // subtracted; for result [3,5] with bits [1,0] this gives 7 - 0 = 7, then 10 -
                    // 7 = 3. bits must have at least length entries when not null.
                    expanded[i] = (char) (((result[i] << 1) + 1) - previous);
                    int after = counterA + 29;
                    counterB = after % 128;
                    int parity = after % 2;
                } else {
                    expanded[i] = (char) ((result[i] << 1) - previous);
                }
                previous = expanded[i];
            }
            result = expanded;
        }
        if (rotate > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            // Rotates left by rotate places, moving the first rotate chars to the end.
            System.arraycopy(copy, 0, result, length - rotate, rotate);
            System.arraycopy(copy, rotate, result, 0, length - rotate);
        }
        if (reverse) {
            int next = counterA + 111;
            counterB = next % 128;
            int parity = next % 2;
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }
        if (shift > 0) {
            int next = counterA + 61;
            counterB = next % 128;
            // When the counter sum is odd the shift starts at index 1, leaving the first char
            // unshifted.
            if (next % 2 != 0) {
                start = 1;
            }
            while (start < length) {
                // spec[2] is the same value as shift, subtracted from each char from start onward.
                result[start] = (char) (result[start] - spec[2]);
                start++;
                int after = counterA + 93;
                counterB = after % 128;
                int parity = after % 2;
            }
        }
        return new String(result);
    }

    static void initChars() {
        chars = new char[]{};
    }
}
