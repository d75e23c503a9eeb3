/*
 * Keeps at most one `ErrorObserver` subscribed to the privacy repository's error stream. `execute`
 * disposes the current observer if it is still live, then creates a new one bound to this
 * presenter and registers it. `onCleared` disposes the current observer. `handleError` maps a
 * `VpnError` to a navigation target and screen, builds a pending intent, navigates, and shows
 * notification 17. Static decoder settings and two sequence counters are shared by every method.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.KeyEvent;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import kotlin.Unit;

public final class VpnErrorPresenter extends RequestProcessor {
    private static boolean useCharKeys;
    private static int keyShift;
    private static char[] charKeys;
    /**
     * Because `initDecoder` sets this flag and `decodeString` checks it first, the byte branch is
     * taken ahead of the character branch.
     */
    private static boolean useByteKeys;
    private static int sequence = 1;
    private static int savedSequence;
    /**
     * Null until the first `execute` call.
     */
    private io.reactivex.observers.DisposableObserver<Result<VpnError>> observer;
    private final PrivacyRepository privacyState;
    private final NavigateManuallyUseCase navigateManuallyUseCase;
    private final NotificationController notifications;
    private final NavigationLauncher deepLinkCreator;

    static {
        initDecoder();
        int step = sequence + 1;
        // Stays between 0 and 127 because of the modulo.
        savedSequence = step % 128;
    }

    @Override
    public final void execute(Object parameters) {
        Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
        // The decoded text is interned and then discarded.
        decodeString((android.os.Process.myTid() >> 22) + 127, null, new byte[]{}, null).intern();
        io.reactivex.observers.DisposableObserver<Result<VpnError>> errorObserver = observer;
        // Disposes an existing observer only if it is not already disposed. A null field skips
        // this step.
        if (errorObserver == null || !errorObserver.isDisposed()) {
            io.reactivex.observers.DisposableObserver<Result<VpnError>> current = observer;
            if (current != null) {
                int step = savedSequence + 45;
                sequence = step % 128;
                int parity = step % 2;
                current.dispose();
            }
        }
        io.reactivex.observers.DisposableObserver created = new ErrorObserver(this);
        observer = created;
        // `new` never returns null, so registration always happens.
        if (created != null) {
            int step = sequence + 1;
            savedSequence = step % 128;
            int parity = step % 2;
            // The previous observer is disposed before the new one subscribes, so two observers
            // are never active at the same time.
            privacyState.observeError(created);
            int step2 = savedSequence + 41;
            sequence = step2 % 128;
            int parity2 = step2 % 2;
        }
    }

    public VpnErrorPresenter(PrivacyRepository privacyState, NavigateManuallyUseCase navigateManuallyUseCase, NotificationController notificationController, NavigationLauncher deepLinkCreator) {
        super();
        // Each dependency is checked for null before any field is assigned.
        Preconditions2.checkNotNullParameter(privacyState, "privacy");
        Preconditions2.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Preconditions2.checkNotNullParameter(notificationController, "notifications");
        Preconditions2.checkNotNullParameter(deepLinkCreator, "deepLinkCreator");
        this.privacyState = privacyState;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        notifications = notificationController;
        this.deepLinkCreator = deepLinkCreator;
    }

    @Override
    public final void onCleared() {
        decodeString(127 - KeyEvent.keyCodeFromString(""), null, new byte[]{}, null).intern();
        io.reactivex.observers.DisposableObserver<Result<VpnError>> observer2 = observer;
        if (observer2 != null) {
            int step = savedSequence + 33;
            sequence = step % 128;
            boolean even = step % 2 == 0;
            // The field keeps the disposed observer. A later `execute` sees `isDisposed()` as true
            // and skips disposing it again.
            observer2.dispose();
            int step2 = savedSequence + 53;
            sequence = step2 % 128;
            int parity2 = step2 % 2;
        }
    }

    public static final void handleError(VpnErrorPresenter vpnErrorPresenter, VpnError vpnError) {
        decodeString(TextUtils.lastIndexOf("", '0') + 128, null, new byte[]{}, null).intern();
        PendingIntent intent = null;
        Bundle params = new Bundle();
        // This flag is set in every case, including the default case.
        params.putBoolean("intent_extra_execute_advance_to_next_launch_target_first", true);
        // A null `vpnError` makes the enum switch throw `NullPointerException`.
        switch (vpnError) {
            case BLOCKED_BY_ALWAYS_ON_VPN_APP:
                // The two specific cases do not put an error code in the bundle.
                intent = vpnErrorPresenter.deepLinkCreator.pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE, params);
                vpnErrorPresenter.navigateManuallyUseCase.invoke(new ScreenParams(ScreenView.ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE));
                break;
            case CANNOT_CREATE_INTERFACE:
                intent = vpnErrorPresenter.deepLinkCreator.pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ERROR_RESTART_NEEDED, params);
                vpnErrorPresenter.navigateManuallyUseCase.invoke(new ScreenParams(ScreenView.ERROR_RESTART_NEEDED));
                break;
            case BAD_PARAMETER:
            case INVALID_TOKEN:
            case REQUEST_FAILED:
            case REQUEST_IGNORED:
            case TOKEN_AGAIN:
            case UNKNOWN:
            case FAILED_TO_ENABLE_VPN:
            case VPN_SUBSCRIPTION_DISABLED:
                // In the generic cases, the bundle also carries the error's `value` string, and
                // the screen parameters reuse the same bundle.
                params.putString("error_code_id", vpnError.value);
                intent = vpnErrorPresenter.deepLinkCreator.pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ERROR_GENERIC_VPN, params);
                vpnErrorPresenter.navigateManuallyUseCase.invoke(new ScreenParams(ScreenView.ERROR_GENERIC_VPN, params));
                break;
            default:
                // Any other error leaves `intent` null but still reaches the notification below.
                int step = savedSequence + 105;
                sequence = step % 128;
                int parity = step % 2;
                break;
        }
        // Runs in every case, so a notification with id 17 appears even when `intent` is null.
        vpnErrorPresenter.notifications.show(17, intent, new Object[0]);
        int step = sequence + 25;
        savedSequence = step % 128;
        if (step % 2 == 0) {
            return;
        }
    }

    // Decodes a string from the static key table; which source array is read depends on the decoder flags.
    private static String decodeString(int offset, char[] subTmp, byte[] tmp, int[] tmp2) {
        int start = sequence + 15;
        savedSequence = start % 128;
        int startParity = start % 2;
        // Every branch indexes this table and subtracts `keyShift`. The branches differ only in
        // which input array they read and whether `offset` is added or subtracted.
        char[] strChars = charKeys;
        int shift = keyShift;
        boolean useBytes = useByteKeys;
        int i = 0;
        if (useBytes) {
            int step = savedSequence + 23;
            sequence = step % 128;
            int parity = step % 2;
            int length = tmp.length;
            char[] byteChars = new char[length];
            int step2 = savedSequence + 125;
            sequence = step2 % 128;
            int parity2 = step2 % 2;
            while (i < length) {
                int loopStep = savedSequence + 25;
                sequence = loopStep % 128;
                if (loopStep % 2 == 0) {
                    byteChars[i] = (char) (strChars[tmp[length >>> 1 >> i] >>> offset] >> shift);
                    i += 2;
                    continue;
                }
                // Reads the input in reverse. With length 3, output 0 uses `tmp[2]` and output 2
                // uses `tmp[0]`, each plus `offset` as an index into `charKeys`.
                byteChars[i] = (char) (strChars[tmp[length - 1 - i] + offset] - shift);
                i++;
            }
            return new String(byteChars);
        }
        // Reached only when the byte flag is false. In that case `subTmp` must be non-null.
        if (useCharKeys) {
            int length = subTmp.length;
            char[] subChars = new char[length];
            for (int j = 0; j < length; j++) {
                // Same reversed walk as the byte branch, but `offset` is subtracted from the
                // index.
                subChars[j] = (char) (strChars[subTmp[length - 1 - j] - offset] - shift);
            }
            String debug = new String(subChars);
            int step = sequence + 107;
            savedSequence = step % 128;
            if (step % 2 != 0) {
                return debug;
            }
            return debug;
        }
        // The fallback branch needs a non-null `tmp2`.
        int length = tmp2.length;
        char[] dataChars = new char[length];
        for (; i < length; i++) {
            dataChars[i] = (char) (strChars[tmp2[length - 1 - i] - offset] - shift);
        }
        String debug = new String(dataChars);
        int step = sequence + 81;
        savedSequence = step % 128;
        if (step % 2 != 0) {
            return debug;
        }
        return debug;
    }

    static void initDecoder() {
        // Sets both flags to true, so the byte branch of `decodeString` is taken as long as these
        // values hold.
        keyShift = 28;
        charKeys = new char[]{};
        useCharKeys = true;
        useByteKeys = true;
    }
}
