/*
 * Turns package and status events into background jobs run by DisWorker through WorkManager.
 * Install and uninstall events each enqueue one plain job. A status update either stores the list,
 * when no DIS URL is known yet, or serializes the list, headers and params to JSON and enqueues a
 * unique upstream job. DoormanSubscriber fills in the URL, headers and params later and calls
 * notifyStatusIfReady to resend what was stored. The upstream job's WorkInfo is observed through
 * this object's own lifecycle. Success and most failures clear the held state. A 401 or 403 marks
 * a retry and asks the doorman listener to refresh.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;
import com.telteno.ucf.services.dis.DisWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;

public final class PsbStatusReporter implements PsbStatusListener, LifecycleOwner {
    private static long cipherSalt = -217535897685381942L;
    private static char[] cipherKey = {};
    /**
     * TRUE once a status list was held back because the DIS URL was blank. notifyStatusIfReady
     * treats that as a reason to resend. Only resetState sets it back to FALSE.
     */
    Boolean finished;
    /**
     * Written by DoormanSubscriber. When null, it is sent to the worker as the JSON text null.
     */
    HashMap<String, String> headers;
    /**
     * Set to STARTED in the constructor, and no method here moves it further, so LiveData
     * observers tied to this owner stay active.
     */
    private LifecycleRegistry lifecycle;
    /**
     * The last list given to onStatusUpdate. It is resent by notifyStatusIfReady and dropped by
     * resetState.
     */
    List<DisPsbStatusUpstream> statusList;
    /**
     * Set TRUE when the upstream job fails with HTTP 401 or 403, so that the next doorman update
     * resends statusList.
     */
    Boolean retryPending;
    /**
     * May arrive blank from the constructor. While it is null or empty, onStatusUpdate holds the
     * list instead of sending it.
     */
    String disUrl;
    HashMap<String, String> params;
    private final DoormanServicesListener doormanListener;
    private final Context context;
    /**
     * Sent only with install and uninstall jobs, never with the status upstream job.
     */
    private final String safeOperator;
    private String userAgent;
    // Rolling counters that drive the parity checks throughout this class.
    static int counterBase = 0;
    static int counter = 1;

    // Decodes a string from the character table.
    private static final String decode(int length, int offset, char mask) {
        if (cipherKey.length == 0) return ""; // the text is blank in this build
        char[] chars = new char[length];
        int i4 = counter + 69;
        counterBase = i4 % 128;
        int i5 = i4 % 2;
        int index = 0;
        while (index < length) {
            int i8 = counterBase + 5;
            counter = i8 % 128;
            if (i8 % 2 != 0) {
                chars[index] = (char) (cipherKey[offset + index] ^ index * cipherSalt ^ mask);
                index++;
            } else {
                chars[index] = (char) ((cipherKey[offset + index] | index / cipherSalt) ^ mask);
                index += 63;
            }
        }
        return new String(chars);
    }
    public PsbStatusReporter(Context context, String disUrl, String safeOperator, DoormanServicesListener doormanServicesListener, UserAgentBuilder userAgentBuilder) {
        this.finished = Boolean.FALSE;
        this.retryPending = Boolean.FALSE;
        // createUnsafe builds a registry without the main-thread checks. Moving it to STARTED
        // right away lets observers registered in onStatusUpdate receive WorkInfo changes.
        this.lifecycle = LifecycleRegistry.createUnsafe(this);
        this.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        this.context = context;
        this.disUrl = disUrl;
        this.safeOperator = safeOperator;
        this.doormanListener = doormanServicesListener;
        // Built once here and reused for every status upstream job.
        this.userAgent = userAgentBuilder.userAgent("", null);
        DoormanServicesListener listener = this.doormanListener;
        // Every field is assigned before subscribing, so a subscriber callback that arrives
        // straight away already sees a complete reporter. Without a listener, the URL can only
        // come from the constructor.
        if (!(listener == null)) {
            listener.subscribe(new DoormanSubscriber(this));
            int i2 = counterBase + 113;
            counter = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = counter + 13;
        counterBase = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final Lifecycle getLifecycle() {
        try {
            int i2 = counter + 73;
            counterBase = i2 % 128;
            int i3 = i2 % 2;
            LifecycleRegistry lifecycleRegistry = this.lifecycle;
            int i4 = counterBase + 101;
            counter = i4 % 128;
            int i5 = i4 % 2;
            return lifecycleRegistry;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void update(String packageName, boolean autoBlock) {
        int i2 = counter + 31;
        counterBase = i2 % 128;
        int i3 = i2 % 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decode(9 + (elapsedRealtimeNanos > 0 ? 1 : (elapsedRealtimeNanos == 0 ? 0 : -1)), ViewConfiguration.getPressedStateDuration() >> 16, (char) (40529 + ExpandableListView.getPackedPositionChild(0))).intern();
        sendWorkRequest(packageName, autoBlock, "action_install");
        int i4 = counterBase + 1;
        counter = i4 % 128;
        int i5 = i4 % 2;
    }
    @Override
    public final void update(String packageName) {
        int i2 = counterBase + 47;
        counter = i2 % 128;
        int i3 = i2 % 2;
        int decodeLength = 10 + TextUtils.getTrimmedLength("");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decode(decodeLength, 1 - (elapsedRealtimeNanos > 0 ? 1 : (elapsedRealtimeNanos == 0 ? 0 : -1)), (char) (40528 - (ViewConfiguration.getScrollBarSize() >> 8))).intern();
        sendWorkRequest(packageName, false, "action_uninstall");
        int i4 = counterBase + 37;
        counter = i4 % 128;
    }
    @Override
    public final void onStatusUpdate(List<DisPsbStatusUpstream> list) {
        int decodeLength = 9 - MotionEvent.axisFromString("");
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        String decode = decode(decodeLength, 1 + (packedPosition > 0 ? 1 : (packedPosition == 0 ? 0 : -1)), (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40528)).intern();
        Logger2.log("", decode, "notifyPsbStatus()", true);
        this.statusList = list;
        // TextUtils.isEmpty is true for both null and "". In that case the list stays in
        // statusList and finished becomes TRUE, and no job is enqueued until notifyStatusIfReady
        // runs.
        if (!(!TextUtils.isEmpty(this.disUrl))) {
            String decode2 = decode(10 - (ViewConfiguration.getDoubleTapTimeout() >> 16), -1 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (40657 - PhoneNumberUtils.toaFromString(""))).intern();
            Logger2.log("", decode2, "notifyPsbStatus(), Dis URL, not set, need to wait.", true);
            this.finished = Boolean.TRUE;
        } else {
            Gson gson = new GsonBuilder().create();
            // Each null value is written as the JSON text null, so the worker always gets a string
            // for the status, headers and params keys.
            String json = list == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(list, list.getClass());
            String json2 = this.headers == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(this.headers, this.headers.getClass());
            String json3;
            if (this.params == null) {
                int i2 = counter + 85;
                counterBase = i2 % 128;
                int i3 = i2 % 2;
                json3 = gson.toJson(JsonNull.INSTANCE);
                int i4 = counter + 19;
                counterBase = i4 % 128;
                int i5 = i4 % 2;
            } else {
                json3 = gson.toJson(this.params, this.params.getClass());
            }
            float length = PointF.length(0.0f, 0.0f);
            decode(10 + (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), View.getDefaultSize(0, 0), (char) (40528 + View.resolveSize(0, 0))).intern();
            // The job waits for a connected network. If the worker asks for a retry, it backs off
            // exponentially, starting from one minute.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            Data.Builder dataBuilder = new Data.Builder();
            dataBuilder.putString("key_action_name", "action_send_psb_status_upstream");
            dataBuilder.putString("key_dis_url", this.disUrl);
            dataBuilder.putString("key_headers", json2);
            dataBuilder.putString("key_params", json3);
            dataBuilder.putString("key_psb_status_message", json);
            dataBuilder.putString("key_user_agent", this.userAgent);
            Data inputData = dataBuilder.build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DisWorker.class).setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES).setInputData(inputData).addTag("dis_worker").build();
            // The unique name with APPEND_OR_REPLACE chains a new upload after one still pending,
            // so uploads run in order. A chain whose earlier job failed or was cancelled is
            // replaced instead of being blocked.
            WorkManager.getInstance(this.context).beginUniqueWork("action_send_psb_status_upstream", ExistingWorkPolicy.APPEND_OR_REPLACE, Collections.singletonList(request)).enqueue();
            final PsbStatusReporter psbStatusReporter = this;
            // Each upload gets its own observer, keyed by the request id and bound to this
            // reporter's lifecycle. Earlier observers stay registered alongside it.
            LiveDataExtensionsKt.observe(WorkManager.getInstance(this.context).getWorkInfoByIdLiveData(request.getId()), this, new Observer() {
                private static int counterBase = 1;
                private static int counter = 0;
                private static char[] cipherKey = {};
                private static long cipherSalt = 7572678627487861462L;

                @Override
                public void onChanged(Object obj) {
                    try {
                        WorkInfo workInfo = (WorkInfo) obj;
                        // A null WorkInfo and any state other than SUCCEEDED or FAILED, such as
                        // ENQUEUED, RUNNING or CANCELLED, fall through with no action.
                        if (!(workInfo == null)) {
                            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                int i3 = counterBase + 87;
                                counter = i3 % 128;
                                int i4 = i3 % 2;
                                String decode = decode(10 + TextUtils.getCapsMode("", 0, 0), ViewConfiguration.getWindowTouchSlop() >> 8, (char) (129 - PhoneNumberUtils.toaFromString(""))).intern();
                                Logger2.log("", decode, "notifyPsbStatus(), work success", true);
                                // After a successful upload, the flags and the held list are
                                // cleared, so a later doorman update does not send the same status
                                // again.
                                psbStatusReporter.resetState();
                                return;
                            }
                            if (workInfo.getState() == WorkInfo.State.FAILED) {
                                // The worker may report the HTTP status under key_http_result. A
                                // missing or non-Integer value becomes -1, which takes the reset
                                // path below.
                                Object httpResult = workInfo.getOutputData().getKeyValueMap().get("key_http_result");
                                int httpCode;
                                if (httpResult instanceof Integer) {
                                    httpCode = ((Integer) httpResult).intValue();
                                } else {
                                    httpCode = -1;
                                }
                                StringBuilder sb = new StringBuilder();
                                sb.append("notifyPsbStatus(), work failed with http code: ");
                                sb.append(httpCode);
                                int decodeLength = 10 + KeyEvent.getDeadChar(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                String decode2 = decode(decodeLength, (globalActionKeyTimeout > 0 ? 1 : (globalActionKeyTimeout == 0 ? 0 : -1)) - 1, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
                                Logger2.log("", decode2, sb.toString(), true);
                                // Only authorization failures are retried. For example, code 500
                                // or -1 calls resetState and drops the status, while 401 keeps
                                // statusList and sets retryPending.
                                if (401 != httpCode && 403 != httpCode) {
                                    psbStatusReporter.resetState();
                                    int i6 = counterBase + 25;
                                    counter = i6 % 128;
                                    int i7 = i6 % 2;
                                    return;
                                }
                                // Authorization failed: retry once the doorman services are refreshed.
                                psbStatusReporter.retryPending = Boolean.TRUE;
                                if (psbStatusReporter.doormanListener != null) {
                                    // If the refresh delivers a new success result to
                                    // DoormanSubscriber, it updates the URL, headers and params
                                    // and calls notifyStatusIfReady. That call resends the list
                                    // because retryPending is TRUE.
                                    psbStatusReporter.doormanListener.refresh();
                                }
                            }
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                }
                // Decodes a string from the character table.
                private static String decode(int length, int offset, char mask) {
                    if (cipherKey.length == 0) return ""; // the text is blank in this build
                    int i4 = counter + 31;
                    counterBase = i4 % 128;
                    char[] chars;
                    int index;
                    // The starting index depends on counter parity. Starting at 1 leaves chars[0]
                    // as the zero character.
                    if (i4 % 2 != 0) {
                        chars = new char[length];
                        index = 0;
                    } else {
                        chars = new char[length];
                        index = 1;
                    }
                    for (; index < length; index++) {
                        chars[index] = (char) (cipherKey[offset + index] ^ index * cipherSalt ^ mask);
                    }
                    String result = new String(chars);
                    int i6 = counter + 83;
                    counterBase = i6 % 128;
                    int i7 = i6 % 2;
                    return result;
                }
            });
            counter = (counterBase + 115) % 128;
        }
    }

    @Override
    public final void reset() {
        int i2 = counter + 21;
        counterBase = i2 % 128;
        int i3 = i2 % 2;
        WorkManager workManager = WorkManager.getInstance(this.context);
        int i4 = counterBase + 5;
        counter = i4 % 128;
        int i5 = i4 % 2;
        workManager.cancelAllWorkByTag("dis_worker");
        int i6 = counter + 77;
        counterBase = i6 % 128;
    }

    /**
     * Uses a plain enqueue rather than unique work, so each package event becomes its own job and
     * several can run at once. Nothing observes the outcome, so failures here never set
     * retryPending.
     */
    private void sendWorkRequest(String packageName, boolean autoBlock, String actionName) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("key_action_name", actionName);
        dataBuilder.putString("key_dis_url", this.disUrl);
        dataBuilder.putString("key_safe_operator", this.safeOperator);
        dataBuilder.putString("key_packagename", packageName);
        dataBuilder.putBoolean("key_auto_block", autoBlock);
        Data inputData = dataBuilder.build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DisWorker.class).setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES).setInputData(inputData).addTag("dis_worker").build();
        WorkManager workManager = WorkManager.getInstance(this.context);
        int i3 = counter + 1;
        counterBase = i3 % 128;
        int i4 = i3 % 2;
        workManager.enqueue(Collections.singletonList(request));
        int i5 = counterBase + 75;
        counter = i5 % 128;
        int i6 = i5 % 2;
    }

    // Sends the stored status once the DIS URL is known or a retry was requested.
    void notifyStatusIfReady() {
        // Resends only when a list was held back for a missing URL (finished) or an authorization
        // retry is pending (retryPending). Otherwise a doorman update does nothing. For example, a
        // status with no URL sets finished, and the first doorman success then sends it.
        if (!this.finished) {
            int i2 = counter + 9;
            counterBase = i2 % 128;
            int i3 = i2 % 2;
            if (!this.retryPending.booleanValue()) {
                return;
            }
        }
        // Since finished stays TRUE until resetState, this resends on every doorman update until
        // an upload completes. When statusList is null, the status key is sent as the JSON text
        // null.
        onStatusUpdate(this.statusList);
        int i4 = counterBase + 59;
        counter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Both parity branches set the same values. Clearing both flags and the list stops
     * notifyStatusIfReady from sending again.
     */
    void resetState() {
        int i2 = counterBase + 65;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            this.finished = this.retryPending = Boolean.FALSE;
            this.statusList = null;
        } else {
            this.retryPending = Boolean.FALSE;
            this.finished = Boolean.FALSE;
            this.statusList = null;
        }
        int i3 = counterBase + 81;
        counter = i3 % 128;
    }
}
