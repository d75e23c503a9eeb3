/*
 * Runs an invisible activity that asks the user for VPN permission through VpnService.prepare and
 * reports the outcome to the ResultReceiver that start passes in, together with a "duration"
 * value. If the screen is locked, the request waits for a USER_PRESENT broadcast. The codes sent
 * are -1 when permission is granted, 0 when it is refused or the request fails, and 2 when the
 * dialog closes within 400 of its first launch on API 24 and above. Only one instance is tracked,
 * and the newest one finishes the previous one.
 */
package com.telteno.vpn.core.openvpn;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.core.R;
import app.core.AppLogger;
import app.core.ElapsedTime;
import app.core.VpnApplication;
import app.core.VpnStateMachine;
import app.core.VpnServiceApi;

public class VpnConsentActivity extends Activity implements VpnStateMachine.StateCallback {
    /**
     * Points at the newest instance; onDestroy clears it only when it still points at the activity
     * being destroyed.
     */
    private static VpnConsentActivity instance;
    /**
     * True while the system consent dialog launched here is outstanding; it stops a second launch
     * unless retry is set.
     */
    private boolean consentLaunched;
    /**
     * Zero until the first launch; later retries keep the first time, so the 400 check is measured
     * from that launch.
     */
    private long consentStartTime;
    /**
     * True between onPause and onStop, for example while the consent dialog covers this activity;
     * it decides whether a pre-API 24 refusal is retried.
     */
    private boolean paused;
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this flag guards the call in onDestroy.
     */
    private boolean receiverRegistered;
    /**
     * Set to null after the first send, so each caller gets at most one result.
     */
    private ResultReceiver resultReceiver;
    private long startTime;
    /**
     * On unlock it requests consent once, then unregisters itself and clears the flag so onDestroy
     * does not unregister it again.
     */
    private BroadcastReceiver userPresentReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                char[] encoded = "".toCharArray();
                char[] decoded = new char[encoded.length];
                char[] pair = new char[2];
                // Decodes the log tag two characters at a time; the first decoded character holds its length.
                int i = 0;
                while (i < encoded.length) {
                    pair[0] = encoded[i];
                    int next = i + 1;
                    pair[1] = encoded[next];
                    R.If.read(pair, '\u5c3f', '\u1b86', '\u88d2', '\ua35e');
                    decoded[i] = pair[0];
                    decoded[next] = pair[1];
                    i += 2;
                }
                String tag = decoded.length == 0 ? "" : new String(decoded, 1, decoded[0]);
                AppLogger.logInfo(tag.intern(), "user_present");
                VpnConsentActivity.this.requestConsent(false);
                VpnConsentActivity.this.unregisterReceiver(this);
                VpnConsentActivity.this.receiverRegistered = false;
            }
        }
    };
    private static char[] ArraysUtil = {};
    private static int readCounter = 1;
    private static int writeCounter = 0;

    // Decodes an obfuscated string through the lookup table.
    private static String decode(String encoded, String extra) {
        try {
            if (extra != null) {
                readCounter = (writeCounter + 25) % 128;
            }
            byte[] bytes = encoded.getBytes("ISO-8859-1");
            char[] table = ArraysUtil;
            readCounter = (writeCounter + 49) % 128;
            char[] chars = new char[bytes.length];
            int i = 0;
            while (i < bytes.length) {
                chars[i] = (char) (table[bytes[(bytes.length - 1) - i] + Byte.MAX_VALUE] - 277);
                i++;
            }
            return new String(chars);
        } catch (Throwable th) {
            // Lets checked exceptions such as UnsupportedEncodingException leave the method
            // without a throws clause.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is erased at runtime, so th is rethrown unchanged.
        throw (T) th;
    }

    public static void start(Context context, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, VpnConsentActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ResultReceiver", resultReceiver);
        context.startActivity(intent);
        readCounter = (writeCounter + 73) % 128;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        AppLogger.logDebug(decode("", null).intern(), "onCreate " + this);
        super.onCreate(bundle);
        // The activity only hosts the system dialog and is never shown itself.
        setVisible(false);
        VpnConsentActivity vpnConsentActivity = instance;
        if (vpnConsentActivity != null) {
            int i = writeCounter + 73;
            readCounter = i % 128;
            vpnConsentActivity.finishActivity(i % 2 == 0 ? 22194 : 1313);
            // finish only schedules destruction; by the time the old instance's onDestroy runs,
            // instance already points here, so that onDestroy sends the old receiver no result.
            vpnConsentActivity.finish();
        }
        instance = this;
        // May be null if the caller passed none; finishWithResult then sends nothing.
        this.resultReceiver = (ResultReceiver) getIntent().getParcelableExtra("ResultReceiver");
        this.startTime = ElapsedTime.now();
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService("keyguard");
        if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
            // Ask for consent only once the device is unlocked.
            registerReceiver(this.userPresentReceiver, new IntentFilter("android.intent.action.USER_PRESENT"));
            this.receiverRegistered = true;
        } else {
            requestConsent(false);
            readCounter = (writeCounter + 45) % 128;
        }
        // Lets onVpnEnabledChanged finish this activity when the VPN is turned off; onDestroy
        // removes the callback.
        VpnApplication.getStateMachine().addStateCallback(this);
        AppLogger.logDebug(decode("", null).intern(), "onCreate done");
        int i = readCounter + 25;
        writeCounter = i % 128;
        if (i % 2 != 0) {
            ((VpnConsentActivity) null).superHashCode();
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        AppLogger.logDebug(decode("", null).intern(), "onDestroy " + this);
        super.onDestroy();
        VpnApplication.getStateMachine().removeStateCallback(this);
        // Only the instance that is still current sends a result from onDestroy, and only if none
        // was sent before.
        if (this == instance) {
            int i = writeCounter + 51;
            readCounter = i % 128;
            instance = null;
            finishWithResult(i % 2 == 0 ? 5 : 3);
            writeCounter = (readCounter + 71) % 128;
        }
        // Still registered only if the device was never unlocked while this activity lived.
        if (this.receiverRegistered) {
            writeCounter = (readCounter + 107) % 128;
            unregisterReceiver(this.userPresentReceiver);
        }
    }

    @Override // android.app.Activity
    protected void onStop() {
        AppLogger.logDebug(decode("", null).intern(), "onStop " + this);
        super.onStop();
        this.paused = false;
        int i = writeCounter + 109;
        readCounter = i % 128;
        if (i % 2 == 0) {
            ((VpnConsentActivity) null).superHashCode();
        }
    }

    @Override // android.app.Activity
    protected void onPause() {
        AppLogger.logDebug(decode("", null).intern(), "onPause " + this);
        super.onPause();
        this.paused = true;
        writeCounter = (readCounter + 33) % 128;
    }

    /**
     * The "duration" value is the time since onCreate as measured by ElapsedTime, sent along with
     * the result code.
     */
    private void finishWithResult(int resultCode) {
        if (this.resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("duration", ElapsedTime.elapsed(this.startTime));
            this.resultReceiver.send(resultCode, bundle);
            this.resultReceiver = null;
            readCounter = (writeCounter + 59) % 128;
        }
        readCounter = (writeCounter + 55) % 128;
    }

    /**
     * Does nothing but finish unless the state machine reports the VPN as on. If permission is
     * already held, -1 is sent; otherwise the system dialog is launched and the activity stays
     * open for its result.
     */
    private void requestConsent(boolean retry) {
        readCounter = (writeCounter + 89) % 128;
        if (VpnApplication.getStateMachine().isVpnOn()) {
            readCounter = (writeCounter + 121) % 128;
            Intent prepare;
            try {
                // VpnService.prepare returns null when this app already has VPN permission, and
                // otherwise an Intent for the system consent dialog.
                prepare = VpnService.prepare(this);
            } catch (NullPointerException e) {
                AppLogger.logError(decode("", null).intern(), e);
                // A failing prepare is reported as a refusal, code 0.
                finishWithResult(0);
                finish();
                return;
            }
            if (prepare != null) {
                int i = writeCounter + 3;
                readCounter = i % 128;
                boolean launched = this.consentLaunched;
                if (i % 2 == 0) {
                    ((VpnConsentActivity) null).superHashCode();
                }
                // An already launched consent dialog is only relaunched on retry.
                if (launched && !retry) {
                    return;
                }
                try {
                    AppLogger.logInfo(decode("", null).intern(), "launching consent intent");
                    // Request code 1313 is the one onActivityResult accepts.
                    startActivityForResult(prepare, 1313);
                    this.consentLaunched = true;
                    if (this.consentStartTime == 0L) {
                        this.consentStartTime = ElapsedTime.now();
                    }
                    return;
                } catch (ActivityNotFoundException unused) {
                    AppLogger.logError(decode("", null).intern(), "Invalid VpnService consent intent");
                    // After reporting 0, control falls through to finish below.
                    finishWithResult(0);
                }
            } else {
                AppLogger.logInfo(decode("", null).intern(), "already got consent");
                finishWithResult(-1);
            }
        }
        // Reached when the VPN is off, when permission was already granted, or when the dialog
        // could not be launched.
        finish();
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AppLogger.logDebug(decode("", null).intern(), "onActivityResult " + this);
        if (requestCode == 1313) {
            int i = readCounter + 73;
            writeCounter = i % 128;
            if (i % 2 != 0) {
                ((VpnConsentActivity) null).superHashCode();
            }
            // -1 is Activity.RESULT_OK, meaning the user allowed the VPN.
            if (resultCode == -1) {
                writeCounter = (readCounter + 73) % 128;
                finishWithResult(-1);
            } else if (resultCode == 0) {
                // Below API 24, a cancel while this activity was not paused leads to a new launch
                // after 300 with retry set to true, which bypasses the consentLaunched guard; the
                // activity stays open.
                if (!this.paused && Build.VERSION.SDK_INT < 24) {
                    if (!isFinishing() && OpenVpnService.stateMachine().isVpnOn()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                VpnConsentActivity.this.requestConsent(true);
                            }
                        }, 300L);
                    }
                    return;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    writeCounter = (readCounter + 87) % 128;
                    // A cancel this soon after the first launch is reported as 2: closing after
                    // 250 gives 2, while closing after 1000 gives 0.
                    if (ElapsedTime.elapsed(this.consentStartTime) < 400L) {
                        finishWithResult(2);
                    } else {
                        finishWithResult(0);
                    }
                } else {
                    finishWithResult(0);
                }
            }
            // Cleared before finishing, so consentLaunched no longer marks a dialog as
            // outstanding.
            this.consentLaunched = false;
            finish();
        }
    }

    @Override // app.core.VpnStateMachine.StateCallback
    public final void onVpnEnabledChanged(boolean active, VpnServiceApi.DisconnectReason disconnectReason) {
        int i = writeCounter + 45;
        readCounter = i % 128;
        // When the VPN is switched off while consent is pending, finishing the activity lets
        // onDestroy send its result to the receiver if nothing was sent before.
        if (!active) {
            finish();
            readCounter = (writeCounter + 61) % 128;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
