/*
 * Listens to the VPN SDK's status callbacks and republishes them in the app's own types.
 * Connection state and subscription status go out as Result.SuccessResult values on two
 * BehaviorSubjects, traffic and blocking counts go to a LiveData of PrivacyStatistics, and enable
 * and disable changes become telemetry events. The last byte count and blocked counts are kept in
 * fields, so a callback that reports only part of the statistics can still publish all three
 * numbers. Static counter fields are shared by every instance and are rewritten on each callback,
 * and one parity check based on them changes how connection ordinals map to states.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

import java.util.Date;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStatusTracker implements FSVpn.StatusListener {
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so late observers still
     * see the current connection and subscription state.
     */
    private final BehaviorSubject<Result<ConnectionState>> vpnStatus;
    private final BehaviorSubject<Result<PrivacySubscriptionStatus>> subscriptionStatus;
    private final MutableLiveData<PrivacyStatistics> privacyStatistics;
    private final TelemetryReporter tracking;

    /**
     * These start at 0 and hold the last values passed to publishCounts, which fill in whichever
     * counts a callback does not carry.
     */
    private long byteCount;
    private long browsingBlocked;
    private long trackingBlocked;

    private static int counter;
    private static int counterB;
    /**
     * initCipher sets this to an empty array, so decode can only copy a zero-length slice from it.
     */
    private static char[] cipherText;

    static final void initCipher() {
        cipherText = new char[0];
    }

    static {
        counter = 1;
        initCipher();
        // Since counter is first set to 1, counterB starts at 22.
        counterB = (counter + 21) % 128;
    }

    public VpnStatusTracker(TelemetryReporter tracking,
                            BehaviorSubject<Result<ConnectionState>> vpnStatusBehaviorSubject,
                            BehaviorSubject<Result<PrivacySubscriptionStatus>> subscriptionStatusBehaviorSubject,
                            MutableLiveData<PrivacyStatistics> privacyStatisticsStatus) {
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(vpnStatusBehaviorSubject, "vpnStatusBehaviorSubject");
        Intrinsics.checkNotNullParameter(subscriptionStatusBehaviorSubject, "subscriptionStatusBehaviorSubject");
        Intrinsics.checkNotNullParameter(privacyStatisticsStatus, "privacyStatisticsStatus");
        this.tracking = tracking;
        this.vpnStatus = vpnStatusBehaviorSubject;
        this.subscriptionStatus = subscriptionStatusBehaviorSubject;
        this.privacyStatistics = privacyStatisticsStatus;
    }

    @Override
    public final void onVpnConnectionStatusChange(FSVpn.VpnConnectionStatus status) {
        counterB = (counter + 15) % 128;
        int i = counterB % 2;
        Intrinsics.checkNotNullParameter(status, "status");
        decode(false, new int[]{}, new byte[]{}).intern();
        // The mapping relies on the declaration order of the SDK's connection status enum: ordinal
        // 4 is CONNECTED and ordinal 1 is DISCONNECTED.
        int ordinal = status.ordinal();
        ConnectionState connectionState;
        if (ordinal == 4) {
            connectionState = ConnectionState.CONNECTED;
        } else if (ordinal == 1) {
            connectionState = ConnectionState.DISCONNECTED;
        } else {
            counter = (counterB + 63) % 128;
            // The ordinal treated as connecting depends on the counter parity
            boolean connecting = counter % 2 == 0 ? ordinal == 0 : ordinal == 3;
            if (connecting) {
                connectionState = ConnectionState.CONNECTING;
            } else if (ordinal == 0) {
                connectionState = ConnectionState.UNKNOWN;
            } else if (ordinal == 2) {
                // Ordinal 2 maps to NO_NETWORK in either parity, and any ordinal not handled above
                // maps to UNKNOWN.
                connectionState = ConnectionState.NO_NETWORK;
            } else {
                counterB = (counter + 15) % 128;
                decode(false, new int[]{}, new byte[]{}).intern();
                connectionState = ConnectionState.UNKNOWN;
            }
        }
        Subject subject = (Subject) vpnStatus;
        Intrinsics.checkNotNullParameter(subject, "$this$onNextSuccess");
        subject.onNext(new Result.SuccessResult<>(connectionState));
    }

    @Override
    public final void onVpnByteCountChange(long bytes) {
        counter = (counterB + 79) % 128;
        int i = counter % 2;
        // Only the byte count is new here; the two blocked counts are the values stored by the
        // last publishCounts call.
        publishCounts(bytes, browsingBlocked, trackingBlocked);
        decode(false, new int[]{}, new byte[]{}).intern();
        counter = (counterB + 21) % 128;
        int i1 = counter % 2;
    }

    @Override
    public final void onSubscriptionStatusChange(FSVpn.SubscriptionStatus status) {
        Intrinsics.checkNotNullParameter(status, "subscriptionStatus");
        status.getExpiryDate();
        status.getSecondsLeft();
        status.getValidUntil();
        status.isEnabled();
        status.isInitialized();
        status.isSyncedWithServer();
        decode(false, new int[]{}, new byte[]{}).intern();
        Subject subject = (Subject) subscriptionStatus;
        Date expiryDate = status.getExpiryDate();
        // Throws if the SDK reports a null expiry date, before anything is published.
        Intrinsics.checkNotNullExpressionValue(expiryDate, "subscriptionStatus.expiryDate");
        long secondsLeft = status.getSecondsLeft();
        long validUntil = status.getValidUntil();
        boolean isEnabled = status.isEnabled();
        boolean isInitialized = status.isInitialized();
        boolean isSyncedWithServer = status.isSyncedWithServer();
        // The six values are copied one to one into the app's status type, which is then emitted
        // as a success result.
        PrivacySubscriptionStatus privacySubscriptionStatus = new PrivacySubscriptionStatus(expiryDate, secondsLeft, validUntil, isEnabled, isInitialized, isSyncedWithServer);
        Intrinsics.checkNotNullParameter(subject, "$this$onNextSuccess");
        subject.onNext(new Result.SuccessResult<>(privacySubscriptionStatus));
        counter = (counterB + 15) % 128;
        int i1 = counter % 2;
    }

    @Override
    public final void onProtectionFeatureStatisticsChange(FSVpn.ProtectionFeatureStatistics featureStatistics) {
        counterB = (counter + 45) % 128;
        int i = counterB % 2;
        Intrinsics.checkNotNullParameter(featureStatistics, "featureStatistics");
        // Keeps the previous byte count and replaces both blocked counts with the SDK's new
        // values.
        publishCounts(byteCount, featureStatistics.getBrowsingProtectionBlockedCount(), featureStatistics.getTrackingProtectionBlockedCount());
        featureStatistics.getBrowsingProtectionBlockedCount();
        featureStatistics.getTrackingProtectionBlockedCount();
        decode(false, new int[]{}, new byte[]{}).intern();
        counter = (counterB + 89) % 128;
        if (counter % 2 == 0) {
            int i1 = 60 / 0;
        }
    }

    @Override // com.telteno.vpn.sdk.FSVpn.StatusListener
    public final void onVpnEnabledStatusChange(boolean enabled) {
        counter = (counterB + 59) % 128;
        int i = counter % 2;
        decode(false, new int[]{}, new byte[]{}).intern();
        // The enabled flag is sent under the "vpn_activated" key of the event named
        // "vpn_toggled_by_sdk_event".
        JSONObject event = tracking.buildEvent("vpn_activated", Boolean.valueOf(enabled));
        tracking.trackEvent("vpn_toggled_by_sdk_event", event, null, false);
        counterB = (counter + 123) % 128;
        if (counterB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Stores all three values before emitting them, so later partial callbacks can reuse them;
     * LiveData.setValue must run on the main thread.
     */
    public final void publishCounts(long byteTotal, long browsingCount, long trackingCount) {
        this.byteCount = byteTotal;
        this.browsingBlocked = browsingCount;
        this.trackingBlocked = trackingCount;
        privacyStatistics.setValue(new PrivacyStatistics(byteTotal, browsingCount, trackingCount));
        counter = (counterB + 65) % 128;
        if (counter % 2 == 0) {
            ((VpnStatusTracker) null).baseHashCode();
        }
    }

    // Rebuilds a string from a slice of the packed character table
    private static String decode(boolean reverse, int[] params, byte[] flags) {
        int index = 0;
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars;
        try {
            chars = new char[length];
            System.arraycopy(cipherText, offset, chars, 0, length);
        } catch (Exception e) {
            throw e;
        }
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            // Each char is doubled, gets the flag bit added, and then has the previous decoded
            // char subtracted. Example: chars {3, 5} with flags {0, 1} give 6 - 0 = 6 and then 11
            // - 6 = 5. The flags array must be at least length long.
            for (int i = 0; i < length; i++) {
                try {
                    counter = (counterB + 91) % 128;
                    int parity = counter % 2;
                } catch (Exception e) {
                    throw e;
                }
                if (!(flags[i] == 1)) {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                } else {
                    decoded[i] = (char) (((chars[i] << 1) + 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // A rotation larger than length makes split negative, and arraycopy then throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[(length - i) - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            // counter does not change inside this loop, so every pass takes the same branch:
            // either subtract params[2] from each char, or subtract params[3] from the chars at
            // index 0, 117, 234 and so on.
            while (index < length) {
                int next = counter + 77;
                counterB = next % 128;
                if (next % 2 != 0) {
                    chars[index] = (char) (chars[index] - params[3]);
                    index += 117;
                    continue;
                }
                chars[index] = (char) (chars[index] - params[2]);
                index++;
            }
        }
        return new String(chars);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
