/*
 * Turns tracking intents from the safe browser into telemetry calls. onStartCommand compares the
 * intent action with five constants and fetches a TelemetryReporter from Koin for each report. A
 * block-page report adds the block type, the blocked browser and the DigiParenting sign-in state
 * from SettingsStore2, records it as a click and emits SuccessResult(1) on the public static
 * subject. The toast, user-agent-failure, view and click actions each send one event or click. Any
 * other action sends nothing, and the service always returns START_NOT_STICKY.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.BlockCipher;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observer;
import app.core.Preconditions2;
import app.core.Result;
import app.core.SettingsStore2;
import org.koin.java.KoinJavaComponent;
import app.core.TelemetryReporter;

import org.json.JSONObject;
import io.reactivex.subjects.PublishSubject;

public class SafeBrowserTracker extends Service {

    private static final String ACTION_TRACK_BLOCK_PAGE_SHOWN =
            "com.telteno.ms.tracking.TRACK_BLOCK_PAGE_SHOWN";
    private static final String ACTION_TRACK_TOAST_SHOWN =
            "com.telteno.ms.tracking.TRACK_TOAST_SHOWN";
    private static final String ACTION_TRACK_SAFE_BROWSER_USER_AGENT_REGEX_FAILED =
            "com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_AGENT_REGEX_FAILED";
    private static final String ACTION_TRACK_SAFE_BROWSER_USER_INTERACTION_VIEW_EVENT =
            "com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_INTERACTION_VIEW_EVENT";
    private static final String ACTION_TRACK_SAFE_BROWSER_USER_INTERACTION_CLICK_EVENT =
            "com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_INTERACTION_CLICK_EVENT";
    private static final String EVENT_ACTION_SAFE_BROWSER_BANKING_TOAST_SHOWN =
            "safe_browser_banking_toast_shown";

    /**
     * Shared by all callers; only the block-page branch emits on it, always with the value 1.
     */
    public static final PublishSubject<Result<Integer>> subject;
    private static int counter;
    private static int seed;
    private static int[] key;

    static {
        seed = 1;
        initKey();
        subject = PublishSubject.create();
        int next = counter + 83;
        seed = next % 128;
        if (next % 2 == 0) {
            ((SafeBrowserTracker) null).superHashCode();
        }
    }

    @Override
    public int onStartCommand(Intent pIntent, int pFlags, int pStartId) {
        Integer.valueOf(pFlags);
        Integer.valueOf(pStartId);
        // decode returns "" for an empty array before it reads its length argument, so only the
        // argument expression runs; codePointAt(23) needs a package name of at least 24 chars.
        decode(getPackageName().codePointAt(23) - 77, new int[]{}).intern();
        String action = pIntent != null ? pIntent.getAction() : null;
        decode(18, new int[]{}).intern();

        if (action == null) {
            decode(getPackageName().codePointAt(25) - 83, new int[]{}).intern();
        } else if (action.equals(ACTION_TRACK_BLOCK_PAGE_SHOWN)) {
            // Missing extras come back as null and go into buildParams unchanged.
            String blockType = pIntent.getStringExtra("block.type");
            String targetBrowser = pIntent.getStringExtra("blocked.browser");

            TelemetryReporter telemetryReporter = KoinJavaComponent.get(TelemetryReporter.class, null, null);
            SettingsStore2 settingsStore = KoinJavaComponent.get(SettingsStore2.class, null, null);

            // The pairs are key then value, and the sign-in flag is boxed as a Boolean.
            JSONObject params = telemetryReporter.buildParams(
                    "block_type_field", blockType,
                    "blocked_browser_field", targetBrowser,
                    "digiparenting_enabled_field", Boolean.valueOf(settingsStore.hasSignedInToSafeDigiParenting()));

            telemetryReporter = KoinJavaComponent.get(TelemetryReporter.class, null, null);
            // Records the block page as a click on "block_page_element" in "safe_browser_view",
            // carrying the params built above.
            telemetryReporter.trackClick("safe_browser_view",
                    "block_page_element", params, null, false);

            // Subscribers are notified only after the click has been sent to the reporter.
            Observer observer = subject;
            Integer value = 1;
            Preconditions2.checkNotNullParameter(observer, "$this$onNextSuccess");
            observer.onNext(new Result.SuccessResult<>(value));
        } else if (!action.equals(ACTION_TRACK_TOAST_SHOWN)) {
            if (action.equals(ACTION_TRACK_SAFE_BROWSER_USER_AGENT_REGEX_FAILED)) {
                int next = seed + 103;
                counter = next % 128;
                int parity = next % 2;
                String failedUserAgent = pIntent.getStringExtra("failed.user.agent");

                TelemetryReporter telemetryReporter = KoinJavaComponent.get(TelemetryReporter.class, null, null);
                JSONObject params = telemetryReporter.buildParams("failed_user_agent_field", failedUserAgent);

                telemetryReporter = KoinJavaComponent.get(TelemetryReporter.class, null, null);
                telemetryReporter.trackEvent("safe_browser_user_agent_regular_expression_failed",
                        params, null, false);
            } else if (action.equals(ACTION_TRACK_SAFE_BROWSER_USER_INTERACTION_VIEW_EVENT)) {
                // Only the view_id extra is sent; a missing extra is passed on as null.
                KoinJavaComponent.get(TelemetryReporter.class, null, null)
                        .track(pIntent.getStringExtra("view_id"), null, null, false);
            } else if (action.equals(ACTION_TRACK_SAFE_BROWSER_USER_INTERACTION_CLICK_EVENT)) {
                int next = seed + 103;
                counter = next % 128;
                int parity = next % 2;
                // view_id and element_id are read from the intent extras and passed in that order.
                KoinJavaComponent.get(TelemetryReporter.class, null, null)
                        .trackClick(pIntent.getStringExtra("view_id"), pIntent.getStringExtra("element_id"), null, null, false);
                int after = seed + 93;
                counter = after % 128;
                int afterParity = after % 2;
            }
        } else {
            int next = counter + 29;
            seed = next % 128;
            int parity = next % 2;
            // Only the banking toast type is reported, and other toast types send nothing; a toast
            // intent without a "toast.type" extra makes getStringExtra return null, so this call
            // throws NullPointerException.
            if (pIntent.getStringExtra("toast.type").equals("safe_browser_banking_toast_type")) {
                int after = counter + 1;
                seed = after % 128;
                int afterParity = after % 2;

                String targetBrowser = pIntent.getStringExtra("blocked.browser");

                TelemetryReporter telemetryReporter = KoinJavaComponent.get(TelemetryReporter.class, null, null);
                JSONObject params = telemetryReporter.buildParams("blocked_browser_field", targetBrowser);

                telemetryReporter = KoinJavaComponent.get(TelemetryReporter.class, null, null);
                telemetryReporter.trackEvent(EVENT_ACTION_SAFE_BROWSER_BANKING_TOAST_SHOWN,
                        params, null, false);
            }
        }
        decode("Uninstall".codePointAt(8) - 90, new int[]{}).intern();

        // The system does not restart the service once it has finished handling a report.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        int next = counter + 75;
        seed = next % 128;
        if (next % 2 == 0) {
            ((SafeBrowserTracker) null).superHashCode();
        }
        // Binding is not supported, so the service can only be used through startService.
        return null;
    }

    static void initKey() {
        key = new int[]{};
    }

    /**
     * For a non-empty array, each pair of ints is split into four chars (high then low 16 bits of
     * each int), deciphered in place by BlockCipher.crypt, and written to decoded at twice the
     * pair's index; the result is the first length chars.
     */
    private static String decode(int length, int[] data) {
        if (data.length == 0) return "";
        int next = seed + 19;
        counter = next % 128;
        char[] block;
        char[] decoded;
        int[] cipherKey;
        int index;
        if (next % 2 != 0) {
            block = new char[3];
            decoded = new char[data.length % 0];
            // Each call deciphers with its own copy of key, so the static array is never handed to
            // BlockCipher.crypt directly.
            cipherKey = key.clone();
            index = 1;
        } else {
            block = new char[4];
            decoded = new char[data.length << 1];
            cipherKey = key.clone();
            index = 0;
        }
        // The loop reads data[index + 1], so the array length must be even.
        while (index < data.length) {
            int step = counter + 109;
            seed = step % 128;
            int stepParity = step % 2;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int nextIndex = index + 1;
            block[2] = (char) (data[nextIndex] >> 16);
            block[3] = (char) data[nextIndex];
            BlockCipher.crypt(block, cipherKey, false);
            // For example, the pair starting at index 2 fills decoded[4] to decoded[7].
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
            index += 2;
        }
        return new String(decoded, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
