/*
 * Manages Firebase Cloud Messaging registration for the app. The constructor installs this object
 * as FcmService's static callback and copies the stored sender id into FcmService. register then
 * does one of three things: it clears the stored state, reuses a cached client id, or enqueues a
 * WorkManager job that needs a network connection. FcmRegistrationWorker runs that job. It fetches
 * or deletes the Firebase token and finishes with a success, retry or failure Result, whose error
 * fields come from WorkResultFactory.create. The manager watches the job's WorkInfo through its
 * own lifecycle. On success saveAndInform stores the token and app version and hands the token to
 * Preferences.saveToken; on failure handleWorkerError sends a tracking event.
 */
package com.telteno.ucf.services.push.fcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.core.KeyStream;
import app.core.ConfigSource;
import app.core.ErrorData;
import app.core.Logger2;
import app.core.Preferences;
import app.core.PushCallback;
import app.core.PushPreferences;
import app.core.TelemetryReporter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;

import org.json.JSONObject;

public final class FcmManager implements LifecycleOwner, PushCallback {
    private static int sequenceA;
    private static long decodeKey;
    /**
     * Holds no state; create is static, so callers use WorkResultFactory.create directly.
     */
    public static final WorkResultFactory FACTORY;
    private static int sequenceB;
    private final Context context;
    /**
     * Compared with the stored FCM_REGISTRATION_APP_VERSION in isRegistered. A mismatch after an
     * app update makes register fetch a new token instead of reusing the cached one.
     */
    private final String currentAppVersion;
    private final Preferences pushManager;
    private final PushPreferences pushSettings;
    private final TelemetryReporter tracking;
    /**
     * Makes this object a LifecycleOwner, so it can observe the worker's LiveData without an
     * Activity or Fragment.
     */
    private final LifecycleRegistry lifecycleRegistry;

    static {
        sequenceB = 1;
        initDecodeKey();
        FACTORY = new WorkResultFactory((byte) 0);
        int i = sequenceA + 93;
        sequenceB = i % 128;
        if (i % 2 == 0) {
        }
    }

    public FcmManager(Context context, ConfigSource buildConfiguration, String currentAppVersion, Preferences pushManager,
            PushPreferences pushSettings, TelemetryReporter tracking) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        Intrinsics.checkNotNullParameter(currentAppVersion, "currentAppVersion");
        Intrinsics.checkNotNullParameter(pushManager, "pushManager");
        Intrinsics.checkNotNullParameter(pushSettings, "pushSettings");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.context = context;
        this.currentAppVersion = currentAppVersion;
        this.pushManager = pushManager;
        this.pushSettings = pushSettings;
        this.tracking = tracking;
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // LiveData only delivers to owners that are at least STARTED. Setting it here means
        // observers added in enqueueRegistrationWork get updates at once. Nothing shown moves it
        // on to DESTROYED, so each observer removes itself when the work finishes.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        PushCallback pushCallback = this;
        // Uses the same FcmService.class lock as setSenderId for its write to FcmService's static
        // state.
        synchronized (FcmService.class) {
            FcmService.callback = pushCallback;
        }

        String senderId = this.pushSettings.getString(PushPreferences.PushKey.FCM_SENDER_ID);
        // A missing sender id becomes "", because setSenderId rejects null.
        if (senderId == null) {
            senderId = "";
        }

        setSenderId(senderId);
    }

    /**
     * Static accessor that lets the anonymous Observer in enqueueRegistrationWork reach the
     * private pushSettings of its owning manager.
     */
    public static final PushPreferences getPushSettings(FcmManager manager) {
        int i = sequenceA + 87;
        sequenceB = i % 128;
        PushPreferences settings = manager.pushSettings;
        int i2 = sequenceA + 109;
        sequenceB = i2 % 128;
        return settings;
    }

    public final boolean isPlayServicesAvailable() {
        GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.getInstance();
        Intrinsics.checkNotNullExpressionValue(checker, "GoogleApiAvailability.getInstance()");
        int status = checker.isGooglePlayServicesAvailable(this.context);
        decode(new char[]{}).intern();
        boolean available;
        // Status 0 is ConnectionResult.SUCCESS. Every other status, such as a missing or outdated
        // Play services install, counts as unavailable.
        if (status == 0) {
            int i = sequenceB + 41;
            sequenceA = i % 128;
            available = true;
            int i2 = sequenceA + 117;
            sequenceB = i2 % 128;
        } else {
            available = false;
        }
        return available;
    }

    public final boolean hasSenderId() {
        int i = sequenceB + 11;
        sequenceA = i % 128;
        // Returns true only for a stored sender id that is non-null and non-empty. Both parity
        // branches below make the same length test, so null and "" both give false.
        String senderId = this.pushSettings.getString(PushPreferences.PushKey.FCM_SENDER_ID);
        if (senderId == null) {
            int i2 = sequenceB + 5;
            sequenceA = i2 % 128;
            if (i2 % 2 != 0) {
            }
            senderId = "";
        }

        CharSequence sequence = senderId;
        boolean empty = false;
        if (sequence != null) {
            int i2 = sequenceA + 61;
            sequenceB = i2 % 128;
            if (i2 % 2 == 0) {
                int length = sequence.length();
                if (length == 0) {
                    empty = true;
                }
            } else if (sequence.length() == 0) {
                empty = true;
            }
        } else {
            empty = true;
        }
        return !empty;
    }

    @Override
    public final void onMessage(Bundle bundle) {
        int i = sequenceA + 11;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            decode(new char[]{}).intern();
            // The FCM payload is passed through unchanged. Both branches make the same two calls,
            // so parsing happens entirely in Preferences.handleMessage.
            this.pushManager.handleMessage(bundle);
        } else {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            decode(new char[]{}).intern();
            this.pushManager.handleMessage(bundle);
        }
    }

    @Override
    public final void onRefreshRequested() {
        String senderId = this.pushSettings.getString(PushPreferences.PushKey.FCM_SENDER_ID);
        if (senderId == null) {
            int i = sequenceA + 71;
            sequenceB = i % 128;
            senderId = "";
        }

        boolean hasSender;
        // With a sender id this forces re-registration. Without one it does nothing, whereas
        // register would clear the stored client id and report an empty token.
        if (senderId.length() > 0) {
            hasSender = true;
        } else {
            int i = sequenceB + 61;
            sequenceA = i % 128;
            hasSender = false;
        }

        if (hasSender) {
            int i = sequenceA + 87;
            sequenceB = i % 128;
            this.register(true);
            int i2 = sequenceB + 1;
            sequenceA = i2 % 128;
        }
    }

    /**
     * Static so the sender id can be set before or without a manager. An empty string is accepted;
     * only null is rejected.
     */
    public static void setSenderId(String senderId) {
        Intrinsics.checkNotNullParameter(senderId, "senderId");
        synchronized (FcmService.class) {
            FcmService.senderId = senderId;
        }
    }

    /**
     * Example: Play services present, sender id set, force false, stored id "abc" and stored
     * version equal to currentAppVersion. The cached id is then handed to pushManager with no
     * network work. If force is true or the stored version differs, a registration job is enqueued
     * instead.
     */
    public final void register(boolean force) {
        boolean ready;
        if (this.isPlayServicesAvailable() && this.hasSenderId()) {
            int i = sequenceB + 97;
            sequenceA = i % 128;
            ready = true;
        } else {
            int i = sequenceB + 87;
            sequenceA = i % 128;
            ready = false;
        }

        // Without Play services or a sender id, push cannot work. The cached id and version are
        // wiped and pushManager is told to register with an empty token; force is passed through
        // and the third argument is false.
        if (!ready) {
            PushPreferences store = this.pushSettings;
            store.putString(PushPreferences.PushKey.FCM_CLIENT_ID, null);
            store.putString(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION, null);
            decode(new char[]{}).intern();
            this.pushManager.register("", force, false);
            return;
        }

        if (force) {
            // The cached id and version are cleared before the job runs. If the job fails, a later
            // non-forced register then finds isRegistered false and tries again instead of reusing
            // the old token.
            PushPreferences store = this.pushSettings;
            store.putString(PushPreferences.PushKey.FCM_CLIENT_ID, null);
            store.putString(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION, null);
            this.enqueueRegistrationWork("fcmRegister");
            return;
        }

        // Not registered means no non-empty stored id, or a stored version that differs from
        // currentAppVersion (for example "1.2" stored and "1.3" now).
        if (!this.isRegistered()) {
            this.enqueueRegistrationWork("fcmRegister");
            return;
        }

        decode(new char[]{}).intern();
        String clientId = this.pushSettings.getString(PushPreferences.PushKey.FCM_CLIENT_ID);
        Preferences manager = this.pushManager;
        // isRegistered has just confirmed a non-empty id. A null here would only come from the
        // store changing in between, and throwNpe then throws a NullPointerException.
        if (clientId == null) {
            int i = sequenceA + 49;
            sequenceB = i % 128;
            if (i % 2 != 0) {
                Intrinsics.throwNpe();
            } else {
                Intrinsics.throwNpe();
            }
        }

        // Reports the cached id with both flags true, which marks it as an existing registration
        // rather than a newly fetched token.
        manager.register(clientId, true, true);
    }

    /**
     * Enqueues one FcmRegistrationWorker run carrying the action under key_worker_action, then
     * observes its state. The request waits for a connected network. When the worker returns
     * retry, the exponential backoff starting at 10 seconds spaces the attempts about 10, 20, 40
     * seconds apart, up to WorkManager's maximum delay.
     */
    private final void enqueueRegistrationWork(String action) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026TED)\n            .build()");
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("key_worker_action", action);
        final Data inputData = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(inputData, "Data.Builder()\n         \u2026ion)\n            .build()");
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(FcmRegistrationWorker.class);
        requestBuilder.setConstraints(constraints);
        OneTimeWorkRequest.Builder withConstraints = requestBuilder;
        withConstraints.setInputData(inputData);
        OneTimeWorkRequest.Builder workBuilder = withConstraints.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS);
        Intrinsics.checkNotNullExpressionValue(workBuilder, "OneTimeWorkRequest.Build\u2026AL, 10, TimeUnit.SECONDS)");
        OneTimeWorkRequest work = workBuilder.build();
        Intrinsics.checkNotNullExpressionValue(work, "workBuilder.build()");
        WorkManager workManager = WorkManager.getInstance(this.context);
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }

        int i = sequenceA + 101;
        sequenceB = i % 128;
        // The work is enqueued before its LiveData is fetched by id. Both use the same request
        // object, so the observer tracks exactly this run.
        workManager.enqueue(Collections.singletonList(work));
        WorkManager statusSource = WorkManager.getInstance(this.context);
        if (statusSource == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }

        int i2 = sequenceA + 69;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
        }

        LiveData data = statusSource.getWorkInfoByIdLiveData(work.getId());
        Intrinsics.checkNotNullExpressionValue(data, "WorkManager.getInstance(\u2026InfoByIdLiveData(work.id)");
        FcmManager owner = this;
        // LiveData calls this on the main thread each time the work's state changes. ENQUEUED,
        // RUNNING and retry waits are ignored. Only SUCCEEDED and FAILED take action, and any
        // finished state, including CANCELLED, detaches the observer.
        data.observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                WorkInfo workStatus = (WorkInfo) value;
                if (workStatus != null) {
                    WorkInfo.State state = workStatus.getState();
                    if (state != null) {
                        if (state == WorkInfo.State.SUCCEEDED) {
                            // The action is read from the captured input Data, because WorkInfo
                            // output does not echo it. Both callers shown pass "fcmRegister", so
                            // this branch serves runs with the unregister action; it clears both
                            // stored keys and does not call saveAndInform.
                            Object actionValue = inputData.getKeyValueMap().get("key_worker_action");
                            String registrationId = null;
                            if ("unregisterPush".equals(actionValue instanceof String ? (String) actionValue : null)) {
                                PushPreferences store = FcmManager.getPushSettings(owner);
                                store.putString(PushPreferences.PushKey.FCM_CLIENT_ID, null);
                                store.putString(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION, null);
                                data.removeObserver(this);
                                return;
                            }

                            FcmManager manager = owner;
                            // TokenTaskListener returns success only with a non-empty key_reg_id.
                            // A success without a String there throws a NullPointerException from
                            // throwNpe, on the main thread.
                            Object regIdValue = workStatus.getOutputData().getKeyValueMap().get("key_reg_id");
                            if (regIdValue instanceof String) {
                                registrationId = (String) regIdValue;
                            }
                            if (registrationId == null) {
                                Intrinsics.throwNpe();
                            }

                            Intrinsics.checkNotNullExpressionValue(registrationId, "workStatus.outputData.getString(KEY_REG_ID)!!");
                            FcmManager.saveAndInform(manager, registrationId);
                            data.removeObserver(this);
                            return;
                        }

                        if (state == WorkInfo.State.FAILED) {
                            FcmManager manager = owner;
                            Data outputData = workStatus.getOutputData();
                            Intrinsics.checkNotNullExpressionValue(outputData, "workStatus.outputData");
                            // FAILED is also a finished state, so the isFinished check below
                            // removes the observer after the error is reported.
                            FcmManager.handleWorkerError(manager, outputData);
                        }
                        if (state.isFinished()) {
                            data.removeObserver(this);
                        }
                    }
                }
            }
        });
    }

    @Override
    public final Lifecycle getLifecycle() {
        int i = sequenceB + 23;
        sequenceA = i % 128;
        Lifecycle lifecycle = this.lifecycleRegistry;
        int i2 = sequenceB + 87;
        sequenceA = i2 % 128;
        if (i2 % 2 == 0) {
            return lifecycle;
        }

        return lifecycle;
    }

    /**
     * Returns true only when the stored client id is non-empty and the stored registration version
     * equals currentAppVersion. areEqual tolerates a null stored version, which simply compares
     * unequal to a non-null current version.
     */
    private final boolean isRegistered() {
        int i = sequenceB + 3;
        sequenceA = i % 128;
        String clientId = this.pushSettings.getString(PushPreferences.PushKey.FCM_CLIENT_ID);
        String fcmAppVersion = this.pushSettings.getString(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION);
        String currentAppVersion = this.currentAppVersion;
        Object[] args = new Object[3];
        boolean registered = false;
        args[0] = clientId;
        args[1] = fcmAppVersion;
        args[2] = currentAppVersion;
        Intrinsics.checkNotNullExpressionValue(String.format("isRegistered, clientId(%s), fcmAppVersion(%s), currentAppVersion(%s)",
                Arrays.copyOf(args, 3)), "java.lang.String.format(format, *args)");
        decode(new char[]{}).intern();
        if (clientId != null) {
            boolean notEmpty;
            if (clientId.length() > 0) {
                notEmpty = true;
            } else {
                int i3 = sequenceB + 35;
                sequenceA = i3 % 128;
                notEmpty = false;
            }

            if (notEmpty && Intrinsics.areEqual(this.currentAppVersion, fcmAppVersion)) {
                int i3 = sequenceA + 107;
                sequenceB = i3 % 128;
                registered = true;
            }
        }

        return registered;
    }

    /**
     * Turns a worker's failure output into a tracking event. key_error defaults to UNKNOWN_ERROR's
     * ordinal when absent or not an Integer, and a non-String key_error_message counts as no
     * message. Example: key_error 0 maps to REGISTER_FAILURE, logs "Worker error: 0" and tracks
     * fcm_worker_error with ErrorData key "register_failure".
     */
    public static final void handleWorkerError(FcmManager manager, Data outputData) {
        try {
            int errorCode = ErrorType.UNKNOWN_ERROR.ordinal();
            Object codeValue = outputData.getKeyValueMap().get("key_error");
            if (codeValue instanceof Integer) {
                errorCode = ((Integer) codeValue).intValue();
                int i = sequenceB + 119;
                sequenceA = i % 128;
            }

            Object messageValue = outputData.getKeyValueMap().get("key_error_message");
            String errorMessage;
            if (messageValue instanceof String) {
                int i = sequenceA + 47;
                sequenceB = i % 128;
                errorMessage = (String) messageValue;
            } else {
                int i = sequenceB + 113;
                sequenceA = i % 128;
                errorMessage = null;
            }

            // The ordinal is used directly as an index. A value outside 0..5 raises
            // ArrayIndexOutOfBoundsException, which the catch below rethrows unchanged.
            ErrorType errorType = ErrorType.values()[errorCode];
            switch (errorType) {
                case REGISTER_FAILURE:
                case UNREGISTER_FAILURE:
                case UNKNOWN_ERROR:
                case ACTION_MISSING:
                case UNKNOWN_ACTION:
                case INVALID_PARAMETERS: {
                    StringBuilder message = new StringBuilder().append("Worker error: ").append(errorCode);
                    Logger2.log("", decode(new char[]{}).intern(), message.toString(), true);
                    ErrorData.ErrorCategory category = ErrorData.ErrorCategory.NORMAL;
                    ErrorData errorData = new ErrorData("", String.valueOf(errorCode), category, errorType.key, null);
                    // The event payload starts from the current pushManager status under
                    // fcm_status. The worker's message is added only when present.
                    JSONObject payload = manager.tracking.createEvent("fcm_status",
                            Integer.valueOf(manager.pushManager.getStatus()));
                    if (errorMessage != null) {
                        int i = sequenceA + 97;
                        sequenceB = i % 128;
                        if (i % 2 == 0) {
                            payload.put("message", errorMessage);
                        } else {
                            payload.put("message", errorMessage);
                        }
                    }

                    manager.tracking.trackEvent("fcm_worker_error", payload, errorData, true);
                    return;
                }
                default:
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable as is, checked or not, so callers see the real
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the new token and the current app version between startBatchEdit and
     * notifyAllChanged, then informs pushManager. Because the store is updated first, isRegistered
     * already returns true by the time saveToken runs.
     */
    public static final void saveAndInform(FcmManager manager, String registrationId) {
        int i = sequenceA + 61;
        sequenceB = i % 128;
        manager.pushSettings.startBatchEdit();
        manager.pushSettings.putString(PushPreferences.PushKey.FCM_CLIENT_ID, registrationId);
        PushPreferences store = manager.pushSettings;
        String appVersion = manager.currentAppVersion;
        store.putString(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION, appVersion);
        manager.pushSettings.notifyAllChanged();
        Intrinsics.checkNotNullExpressionValue(String.format("saveAndInform, regid(%s), appVersion(%s)",
                Arrays.copyOf(new Object[]{registrationId, manager.currentAppVersion}, 2)),
                "java.lang.String.format(format, *args)");
        decode(new char[]{}).intern();
        manager.pushManager.saveToken(registrationId);
        int i2 = sequenceA + 99;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    // XOR-decodes an obfuscated string; the first char is the per-string key (blanked: empty gives "").
    private static String decode(char[] chars) {
        // Returns at once for an empty array, before reading chars[0]. Otherwise output char i-1
        // is chars[i] XOR (i times chars[0]) XOR the low 16 bits of decodeKey, so the result is
        // one char shorter than the input.
        if (chars.length == 0) return "";
        int i = sequenceA + 41;
        sequenceB = i % 128;
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        int index = 1;
        while (index < chars.length) {
            result[index - 1] = (char) (int) (chars[index] ^ index * key ^ decodeKey);
            index++;
            int i3 = sequenceB + 47;
            sequenceA = i3 % 128;
        }
        return new String(result);
    }

    /**
     * Called from the static initializer, so decodeKey is set before any decode call.
     */
    static void initDecodeKey() {
        decodeKey = -6563675401109070931L;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes through without wrapping.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    public static final class WorkResultFactory {
        private WorkResultFactory() {
        }

        public WorkResultFactory(byte marker) {
            this();
        }

        /**
         * Builds the failure output under key_error and key_error_message, the same keys
         * handleWorkerError reads. Callers pass an ErrorType ordinal and either null or an
         * exception's toString.
         */
        static Data create(int errorCode, String errorMessage) {
            Data.Builder builder = new Data.Builder();
            builder.putInt("key_error", errorCode);
            Intrinsics.checkNotNullExpressionValue(builder, "Data.Builder().putInt(KEY_ERROR, errorCode)");
            builder.putString("key_error_message", errorMessage);
            Data data = builder.build();
            Intrinsics.checkNotNullExpressionValue(data, "data.build()");
            return data;
        }
    }

    /**
     * Only the ordinal crosses the worker boundary, so reordering or inserting constants changes
     * how handleWorkerError reads codes. key becomes the error type string in ErrorData.
     */
    public enum ErrorType {
        REGISTER_FAILURE("register_failure"),
        UNREGISTER_FAILURE("unregister_failure"),
        UNKNOWN_ERROR("unknown_error"),
        ACTION_MISSING("action_missing"),
        UNKNOWN_ACTION("unknown_action"),
        INVALID_PARAMETERS("invalid_parameters");

        final String key;

        ErrorType(String key) {
            this.key = key;
        }
    }

    /**
     * Extends ListenableWorker rather than Worker so that the asynchronous Firebase callbacks can
     * complete the result future after startWork returns.
     */
    public static final class FcmRegistrationWorker extends ListenableWorker implements KoinComponent {
        private static long seedLong;
        private static int sequenceC = 1;
        private static char seedChar;
        private static int seedInt;
        private static int sequenceD;

        static {
            initSeeds();
            int i = sequenceC + 39;
            sequenceD = i % 128;
            if (i % 2 != 0) {
            }
        }

        public FcmRegistrationWorker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        }

        @Override
        public final ListenableFuture<ListenableWorker.Result> startWork() {
            // A missing or non-String action becomes null, which attachCompleter reports as
            // ACTION_MISSING.
            Object actionValue = getInputData().getKeyValueMap().get("key_worker_action");
            String action;
            if (actionValue instanceof String) {
                int i = sequenceC + 71;
                sequenceD = i % 128;
                if (i % 2 == 0) {
                    action = (String) actionValue;
                } else {
                    action = (String) actionValue;
                }
            } else {
                action = null;
            }

            final String actionName = action;
            ListenableFuture<ListenableWorker.Result> future = CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<ListenableWorker.Result>() {
                private static int counterA;
                private static int counterB = 1;
                private static char[] table = {};

                @Override
                public final Object attachCompleter(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
                    Intrinsics.checkNotNullParameter(completer, "completer");
                    String name = actionName;
                    Object outcome;
                    // The labelled block lets both the null name and the hash-0 "" name jump to
                    // one shared ACTION_MISSING failure below.
                    missing: {
                        if (name != null) {
                            int hash = name.hashCode();
                            if (hash != -950022637) {
                                int i2 = counterA + 67;
                                counterB = i2 % 128;
                                if (hash != 0) {
                                    if (hash == 1356740982 && name.equals("unregisterPush")) {
                                        int i4 = counterB + 91;
                                        counterA = i4 % 128;
                                        if (i4 % 2 != 0) {
                                            FcmRegistrationWorker.deleteToken(completer);
                                            outcome = Unit.INSTANCE;
                                            return outcome;
                                        }
                                        FcmRegistrationWorker.deleteToken(completer);
                                        return Unit.INSTANCE;
                                    }
                                } else if (name.equals("")) {
                                    break missing;
                                }
                            } else if (name.equals("fcmRegister")) {
                                // fetchToken returns before the token arrives; TokenTaskListener
                                // sets the completer later.
                                FcmRegistrationWorker.fetchToken(completer);
                                return Unit.INSTANCE;
                            }

                            decode(true, new int[]{}, new byte[]{}).intern();
                            Data result = WorkResultFactory.create(ErrorType.UNKNOWN_ACTION.ordinal(), null);
                            // completer.set returns a boolean, which becomes the future's debug
                            // label. The failure Result itself is already recorded.
                            return completer.set(ListenableWorker.Result.failure(result));
                        }
                    }

                    decode(true, new int[]{}, new byte[]{}).intern();
                    Data result = WorkResultFactory.create(ErrorType.ACTION_MISSING.ordinal(), null);
                    outcome = completer.set(ListenableWorker.Result.failure(result));
                    return outcome;
                }

                // Decodes an obfuscated string from the shared character table.
                private static String decode(boolean reverse, int[] params, byte[] flags) {
                    // Returns "" for an empty params array before reading params[0..3]. Otherwise
                    // it copies params[1] chars from table starting at params[0]. It then unpacks
                    // each char as twice its value minus the previous output, plus 1 when flags[i]
                    // is 1, rotates left by params[3], reverses the order when asked, and
                    // subtracts params[2] from every char.
                    if (params.length == 0) return "";
                    int index = 0;
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = table;
                    char[] chars = new char[length];
                    System.arraycopy(source, start, chars, 0, length);
                    if (flags != null) {
                        char[] unpacked = new char[length];
                        char previous = '\0';
                        for (int i = 0; i < length; i++) {
                            if (flags[i] == 1) {
                                int i7 = counterA + 17;
                                counterB = i7 % 128;
                                unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                            } else {
                                unpacked[i] = (char) ((chars[i] << 1) - previous);
                            }
                            previous = unpacked[i];
                        }
                        chars = unpacked;
                    }

                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }

                    if (reverse) {
                        char[] reversed = new char[length];
                        int i6 = counterB + 65;
                        counterA = i6 % 128;
                        for (int i = 0; i < length; i++) {
                            int i10 = counterA + 55;
                            counterB = i10 % 128;
                            reversed[i] = chars[length - i - 1];
                        }
                        chars = reversed;
                    }

                    if (shift > 0) {
                        for (; index < length; index++) {
                            int i6 = counterA + 91;
                            counterB = i6 % 128;
                            chars[index] -= params[2];
                        }
                    }

                    return new String(chars);
                }
            });
            Intrinsics.checkNotNullExpressionValue(future, "CallbackToFutureAdapter.\u2026          }\n            }");
            int i = sequenceC + 121;
            sequenceD = i % 128;
            if (i % 2 == 0) {
                return future;
            }

            return future;
        }

        /**
         * getToken runs asynchronously, and its outcome, including a failed task, reaches
         * TokenTaskListener rather than these catch blocks. The catches only cover exceptions
         * thrown while starting the call: an IOException asks WorkManager to retry with backoff,
         * and any other Exception fails with REGISTER_FAILURE and the exception text.
         */
        public static final void fetchToken(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
                messaging.getToken().addOnCompleteListener(new TokenTaskListener(completer));
            } catch (IOException e) {
                char mask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char[] seed = {};
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                decrypt(mask, seed, -991473338 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        new char[]{},
                        new char[]{}).intern();
                completer.set(ListenableWorker.Result.retry());
                return;
            } catch (Exception e) {
                Data result = WorkResultFactory.create(ErrorType.REGISTER_FAILURE.ordinal(), e.toString());
                completer.set(ListenableWorker.Result.failure(result));
                return;
            }

            int i = sequenceC + 79;
            sequenceD = i % 128;
        }

        /**
         * Success is reported as soon as deleteToken returns. The manager's observer then clears
         * the stored id and version. An IOException requests a retry; any other Exception fails
         * with UNREGISTER_FAILURE and the exception text.
         */
        public static final void deleteToken(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.deleteToken();
                completer.set(ListenableWorker.Result.success());
            } catch (IOException e) {
                decrypt((char) (TextUtils.lastIndexOf("", '0', 0) + 1), new char[]{},
                        -991473337 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        new char[]{},
                        new char[]{}).intern();
                completer.set(ListenableWorker.Result.retry());
                return;
            } catch (Exception e) {
                decrypt((char) View.combineMeasuredStates(0, 0), new char[]{},
                        -991473337 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        new char[]{},
                        new char[]{}).intern();
                Data result = WorkResultFactory.create(ErrorType.UNREGISTER_FAILURE.ordinal(), e.toString());
                completer.set(ListenableWorker.Result.failure(result));
                return;
            }

            int i = sequenceD + 69;
            sequenceC = i % 128;
            if (i % 2 != 0) {
                return;
            }

        }

        @Override
        public final Koin getKoin() {
            int i = sequenceD + 119;
            sequenceC = i % 128;
            KoinApplication koinInstance = GlobalContext.getOrNull();
            if (koinInstance == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }

            int i3 = sequenceD + 97;
            sequenceC = i3 % 128;
            if (i3 % 2 == 0) {
            }

            int i4 = sequenceC + 35;
            sequenceD = i4 % 128;
            return koinInstance.getKoin();
        }

        // Decodes an obfuscated string using a rolling key stream.
        private static String decrypt(char mask, char[] seed, int offset, char[] key, char[] data) {
            // Returns "" for an empty key before indexing key[0] or seed[2]. Otherwise it works on
            // copies of key and seed: it XORs mask into the first key char, adds offset to
            // seed[2], and lets KeyStream.advance step the key for each index. Each data char is
            // then XORed with key[(index + 3) % 4] and the three static seeds.
            if (key.length == 0) return "";
            int i1 = sequenceC + 59;
            sequenceD = i1 % 128;
            char[] keyChars = key.clone();
            char[] seedChars = seed.clone();
            int index = 0;
            keyChars[0] = (char) (mask ^ keyChars[0]);
            seedChars[2] += (char) offset;
            int length = data.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                KeyStream.advance(keyChars, seedChars, index);
                result[index] = (char) (int) (data[index] ^ keyChars[(index + 3) % 4] ^ seedLong
                        ^ seedInt ^ seedChar);
            }

            String decoded = new String(result);
            int i4 = sequenceD + 109;
            sequenceC = i4 % 128;
            return decoded;
        }

        /**
         * Run from the static initializer, so the seeds are in place before any decrypt call.
         */
        static void initSeeds() {
            seedChar = '\0';
            seedLong = 0L;
            seedInt = -1984215177;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
