/*
 * Registers the device's push token with a push backend by scheduling a one-time WorkManager job
 * and reporting the outcome. PushHelper.register decides whether registration is needed by
 * comparing the token with the one PushRegistrar has stored and by checking for a saved push
 * client id. It then packs endpoint, app name, token, tenant, headers and params into worker input
 * Data and enqueues PushWorker. PushHelper is its own LifecycleOwner, so it can observe the job's
 * WorkInfo: on success it stores the returned client id in PushPreferences and emits it on the
 * BehaviorSubject, and on failure handleWorkerError maps the error ordinal back to a
 * PushErrorCode. PushWorker picks unregister, tenant registration or header-based registration by
 * action name, blocks on a CountDownLatch handed to the network callback, then turns the Data held
 * in a shared reference into success, failure or retry.
 */
package com.telteno.ucf.services.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;

import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import kotlin.text.StringsKt;
import com.telteno.ucf.services.push.fcm.FcmManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.ApiVersionSource;
import androidx.work.BackoffPolicy;
import io.reactivex.subjects.BehaviorSubject;
import app.core.CharCipher;
import androidx.work.Constraints;
import androidx.work.Data;
import app.core.DoormanServicesListener;
import app.core.ErrorData;
import app.core.ForwardingCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.Request;
import app.core.HttpRequests;
import com.google.gson.JsonNull;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.ListenableWorker;
import app.core.LiveDataExtensionsKt;
import app.core.Logger2;
import androidx.work.NetworkType;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import kotlin.jvm.functions.Function0;
import app.core.Preconditions2;
import app.core.PushPreferences;
import app.core.PushRegistrar;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import app.core.Result;
import app.core.ResultCallback;
import app.core.SettingsController;
import app.core.SettingsStore;
import app.core.StatusSource;
import kotlin.text.StringsKt;
import app.core.TelemetryReporter;
import app.core.UserAgentBuilder;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import org.json.JSONObject;

/**
 * Holds the registration settings fixed at construction and serves as its own LifecycleOwner, so
 * register can observe each enqueued job's WorkInfo without an Activity or Fragment; one instance
 * can run register many times, and each call that schedules work adds its own observer.
 */
public final class PushHelper implements androidx.lifecycle.LifecycleOwner {

    /**
     * Four cipher keys that decode hands to CharCipher.transform; the static block sets them
     * through initKeys before errorDataFactory is created, so they hold their values before any
     * decode call.
     */
    private static char firstKey;
    private static char secondKey;
    private static char thirdKey;
    private static char fourthKey;

    /**
     * Built through the byte-taking constructor, which only delegates to the private one; create
     * is static, so the code here calls ErrorDataFactory.create on the class rather than on this
     * instance.
     */
    public static final ErrorDataFactory errorDataFactory;

    static {
        initKeys();
        errorDataFactory = new ErrorDataFactory((byte) 0);
    }

    /**
     * Backs getLifecycle; LiveData only delivers WorkInfo updates to observers whose owner is at
     * least STARTED, which is why the constructor moves it there at once.
     */
    private final androidx.lifecycle.LifecycleRegistry lifecycleRegistry;

    /**
     * Cleared at the start of every register call and set by handleWorkerError when the worker
     * reports JWT_CREDENTIALS_EXPIRED, so after a failed run it tells callers whether the failure
     * was an expired credential.
     */
    public boolean jwtCredentialsExpired;
    private final Context context;
    private final PushPreferences pushSettings;
    private final String pushClientEndpointUrl;
    private final String pushClientAppName;
    /**
     * Optional: may be null, and every emission below checks for that first; a success emits a
     * SuccessResult with the client id, and worker errors emit an ErrorResult.
     */
    private final io.reactivex.subjects.BehaviorSubject<Result<String>> pushClientIdSubject;
    private final TelemetryReporter telemetryReporter;
    /**
     * Forwarded unchanged to PushWorker under key_should_write_pns_id_to_file, where it decides
     * whether persistPushId writes anything.
     */
    private final boolean shouldWritePnsIdToFile;
    private final String tenantId;
    /**
     * Optional; when present, register schedules the fcmRegisterDoormanAuth action instead of
     * fcmRegister, and handleWorkerError calls its refresh on expired JWT credentials.
     */
    private final DoormanServicesListener doormanServicesListener;

    public PushHelper(Context context, PushPreferences pushSettings,
        String pushClientEndpointUrl, String pushClientAppName,
        FcmManager fcmManager, io.reactivex.subjects.BehaviorSubject<Result<String>> pushClientIdSubject,
    TelemetryReporter telemetryReporter, boolean shouldWritePnsIdToFile,
    String tenantId, DoormanServicesListener doormanServicesListener) {
        // Rejects null only for the required arguments; pushClientIdSubject and
        // doormanServicesListener stay unchecked because each use of them checks for null first.
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(pushSettings, "pushSettings");
        Preconditions2.checkNotNullParameter(pushClientEndpointUrl, "pushClientEndpointUrl");
        Preconditions2.checkNotNullParameter(pushClientAppName, "pushClientAppName");
        Preconditions2.checkNotNullParameter(fcmManager, "fcmManager");
        Preconditions2.checkNotNullParameter(telemetryReporter, "tracking");
        Preconditions2.checkNotNullParameter(tenantId, "tenantId");
        this.jwtCredentialsExpired = false;
        this.context = context;
        this.pushSettings = pushSettings;
        this.pushClientEndpointUrl = pushClientEndpointUrl;
        this.pushClientAppName = pushClientAppName;
        this.pushClientIdSubject = pushClientIdSubject;
        this.telemetryReporter = telemetryReporter;
        this.shouldWritePnsIdToFile = shouldWritePnsIdToFile;
        this.tenantId = tenantId;
        this.doormanServicesListener = doormanServicesListener;
        // Registered against this helper itself and set straight to STARTED; nothing in this class
        // moves it further, so observers added in register stay attached until onChanged removes
        // them.
        this.lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    /**
     * Static accessor that lets the anonymous Observer in register reach the private field through
     * its PushHelper reference.
     */
    public static final PushPreferences getPushSettings(PushHelper helper) {
        return helper.pushSettings;
    }

    /**
     * Same pattern as getPushSettings; the returned subject may be null.
     */
    public static final io.reactivex.subjects.BehaviorSubject getPushClientIdSubject(PushHelper helper) {
        return helper.pushClientIdSubject;
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * Schedules registration only when needed. deviceToken must be non-null; headers and params
     * may be null and are then sent to the worker as JSON null; force skips every check. Must run
     * on the main thread, because LiveData.observe below asserts it.
     */
    public final void register(String deviceToken, HashMap<String, String> headers, HashMap<String, String> params, boolean force) {
        Preconditions2.checkNotNullParameter(deviceToken, "clientId");
        Context context = this.context;
        PushPreferences pushPreferences = this.pushSettings;
        String pushId = pushPreferences.getString(PushPreferences.PushKey.PUSH_CLIENT_ID);
        // Built here only to read its preferences: the deviceToken entry is the token stored from
        // the last registration, or empty when none is stored.
        PushRegistrar registrar = new PushRegistrar(context, this.pushClientEndpointUrl, this.pushClientAppName);
        boolean requiresRegistration;
        requiresRegistration = false;
        // Cleared before scheduling so that a stale expiry from an earlier run does not outlive
        // this attempt.
        this.jwtCredentialsExpired = false;

        // Without force, work is scheduled when the token differs from the stored one or when no
        // push client id is saved. Example: stored "abc", new "abc" and saved id "p1" give no work
        // and no observer; the same tokens with an empty id, or a new token "xyz", schedule it.
        if (!force) {
            if (!Preconditions2.areEqual(deviceToken, registrar.prefs.getString("deviceToken", ""))) {
                requiresRegistration = true;
            } else if ((TextUtils.isEmpty(pushId))) {
                requiresRegistration = true;
            }
        } else {
            requiresRegistration = true;
        }
        String format = String.format("forced(%b), fcm id(%s) old fcm id(%s) push id(%s)", new Object[]{Boolean.valueOf(force), deviceToken, registrar.prefs.getString("deviceToken", ""), pushId});
        Preconditions2.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        decode(new char[]{}).intern();

        if (requiresRegistration) {
            // CONNECTED holds the job until a network is available, so calls made offline wait in
            // WorkManager instead of failing at once.
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = constraintsBuilder.build();
            Preconditions2.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");

            // Maps are serialized to JSON text because Data holds only primitives and strings; for
            // example {"X-Id": "7"} becomes {"X-Id":"7"}, and a null map becomes the text null.
            Gson gson = new GsonBuilder().create();
            String headerVal;
            String paramsVal;
            if (headers != null) {
                headerVal = gson.toJson(headers, headers.getClass());
            } else {
                headerVal = gson.toJson(JsonNull.INSTANCE);
            }
            if (params != null) {
                paramsVal = gson.toJson(params, params.getClass());
            } else{
                paramsVal = gson.toJson(JsonNull.INSTANCE);
            }

            Data.Builder builder = new Data.Builder();
            // The action name is what PushWorker.doWork switches on; the two names here must match
            // its case labels exactly, or the run fails with UNKNOWN_ACTION.
            String actionName = this.doormanServicesListener != null?"fcmRegisterDoormanAuth" : "fcmRegister";
            // Every key written here is read back by PushWorker under the same name; renaming one
            // on either side makes the worker read null for it.
            builder.put("key_action_name", actionName);
            builder.put("key_endpoint_url", pushClientEndpointUrl);
            builder.put("key_app_name", pushClientAppName);
            builder.put("push_client_id", deviceToken);
            builder.put("key_should_write_pns_id_to_file", this.shouldWritePnsIdToFile);
            builder.put("key_tenant_id", this.tenantId);
            builder.put("key_headers", headerVal);
            builder.put("key_params", paramsVal);
            Data data = builder.build();
            Preconditions2.checkNotNullExpressionValue(data, "Data.Builder()\n         \u2026\n                .build()");

            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(PushWorker.class);
            requestBuilder.setConstraints(constraints);
            // When the worker returns retry, WorkManager reschedules it with exponentially growing
            // delays that start at MIN_BACKOFF_MILLIS, the shortest backoff WorkManager allows.
            OneTimeWorkRequest.Builder backoffBuilder = requestBuilder
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
            backoffBuilder.setInputData(data);
            OneTimeWorkRequest.Builder inputBuilder = backoffBuilder;
            Preconditions2.checkNotNullExpressionValue(inputBuilder, "OneTimeWorkRequest.Build\u2026      .setInputData(data)");
            WorkRequest builtRequest = inputBuilder.build();
            Preconditions2.checkNotNullExpressionValue(builtRequest, "workBuilder.build()");
            WorkRequest work = (OneTimeWorkRequest) builtRequest;
            WorkManager workManager = WorkManager.getInstance(this.context);
            if (workManager == null) {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            }
            // Plain enqueue rather than unique work: two register calls that both pass the check
            // run two independent jobs, each with its own observer.
            workManager.enqueue(Collections.singletonList(work));
            // Looked up by this request's id, so the observer below sees only this job's states.
            LiveData info = WorkManager.getInstance(this.context).getWorkInfoByIdLiveData(work.getId());
            Preconditions2.checkNotNullExpressionValue(info, "WorkManager.getInstance(\u2026InfoByIdLiveData(work.id)");
            // Each change delivers the current WorkInfo; ENQUEUED, RUNNING and BLOCKED fall
            // through both branches, and only finished states act.
            info.observe((LifecycleOwner) this, new Observer() {

                @Override
                public final void onChanged(Object t) {
                    WorkInfo workInfo = (WorkInfo) t;
                    PushHelper r5 = PushHelper.this;
                    Preconditions2.checkNotNullExpressionValue(workInfo, "workStatus");
                    // On success the worker's output Data must carry the client id under
                    // push_client_id; both registration paths in PushWorker return success only
                    // after checking that it is non-blank.
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        Data outputData = workInfo.getOutputData();
                        Object obj = outputData.getKeyValueMap().get("push_client_id");
                        String str = obj instanceof String ? (String) obj : null;
                        // A success without a string id is reported as CLIENT_ID_MISSING; the
                        // early return skips the isFinished check below, so the observer is
                        // removed here instead.
                        if (str == null) {
                            // invalid state, outputData missing client ID
                            PushHelper.handleWorkerError(r5,
                                    PushHelper.ErrorDataFactory.create(
                                            PushErrorCode.CLIENT_ID_MISSING.ordinal(), null));
                            info.removeObserver(this);
                            return;
                        }
                        PushPreferences settingsStore = PushHelper.getPushSettings(r5);
                        Preconditions2.checkNotNullParameter(str, "clientId");
                        // The saved id is what makes a later non-forced register with the same
                        // token skip scheduling.
                        settingsStore.putString(PushPreferences.PushKey.PUSH_CLIENT_ID, str);

                        BehaviorSubject clientIdSubject = PushHelper.getPushClientIdSubject(r5);
                        if (clientIdSubject != null) {
                            io.reactivex.Observer observer = (io.reactivex.Observer) clientIdSubject;
                            Preconditions2.checkNotNullParameter(observer, "$this$onNextSuccess");
                            observer.onNext(new Result.SuccessResult<>(str));
                        }
                    } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                        Data errorData = workInfo.getOutputData();
                        Preconditions2.checkNotNullExpressionValue(errorData, "workStatus.outputData");
                        // A failure output may be empty, for example when the worker returned
                        // failure() without Data; handleWorkerError then falls back to
                        // UNKNOWN_ERROR.
                        PushHelper.handleWorkerError(r5, errorData);
                    }
                    // isFinished is true for SUCCEEDED, FAILED and CANCELLED; removing the
                    // observer stops further deliveries for this job.
                    if (workInfo.getState().isFinished()) {
                        info.removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * Turns a worker's error Data into side effects. key_error holds a PushErrorCode ordinal and
     * key_error_throwable an optional message, both as written by ErrorDataFactory.create.
     * Example: key_error 2 selects JWT_CREDENTIALS_EXPIRED, while key_error 0 selects
     * REGISTER_FAILURE, which is tracked and emitted.
     */
    public static final void handleWorkerError(PushHelper helper, Data errorData) {
        Object obj;
        int errorCode;

        // A missing or non-integer key_error falls back to UNKNOWN_ERROR rather than failing.
        errorCode = PushErrorCode.UNKNOWN_ERROR.ordinal();
        obj = errorData.getKeyValueMap().get("key_error");
        if (obj instanceof Integer) {
            errorCode = ((Integer) obj).intValue();
        }

        Object throwableObj = errorData.getKeyValueMap().get("key_error_throwable");

        String throwableMsg = throwableObj instanceof String ? (String) throwableObj : null;
        // The ordinal indexes values() directly, so a negative or too-large code throws
        // ArrayIndexOutOfBoundsException here; codes must come from PushErrorCode ordinals.
        PushErrorCode errorType = PushErrorCode.values()[errorCode];
        switch (errorType) {
            default: {
                return;
            }
            // Expired credentials are handled apart from the other codes: there is no telemetry
            // and no subject emission, only a log, a listener refresh when a listener is set, and
            // the public flag.
            case JWT_CREDENTIALS_EXPIRED: {
                Logger2.log("", decode(new char[]{}).intern(), "JWT credentials expired.", true);
                DoormanServicesListener doormanServicesListener = helper.doormanServicesListener;
                if (doormanServicesListener != null) {
                    doormanServicesListener.refresh();
                }
                helper.jwtCredentialsExpired = true;
                return;
            }
            // All remaining codes share one path: a log entry, a telemetry event, then an
            // ErrorResult on the subject when one is present.
            case REGISTER_FAILURE:
            case UNREGISTER_FAILURE:
            case UNKNOWN_ERROR:
            case REGISTER_CANCELLED:
            case UNREGISTER_CANCELLED:
            case CLIENT_ID_MISSING:
            case ACTION_MISSING:
            case UNKNOWN_ACTION:
            case INVALID_PARAMETERS: {
                PushErrorCode pushErrorCode = errorType;
                Logger2.log("", decode(new char[]{}).intern(), "Worker error: " + errorCode, true);
                ErrorData.ErrorCategory errorCategory = ErrorData.ErrorCategory.NORMAL;
                // The code travels as its ordinal in text form, and pushErrorCode.value adds the
                // readable name, for example "0" and "register_failure".
                ErrorData errorData2 = new ErrorData("push", String.valueOf(errorCode), errorCategory, pushErrorCode.value, null);
                JSONObject params = null;
                TelemetryReporter telemetryReporter = helper.telemetryReporter;
                // A message parameter is attached only when the worker supplied one; otherwise the
                // event is tracked with null params.
                if (throwableMsg != null) {
                    params = telemetryReporter.buildParams(new Object[]{"message", throwableMsg});
                }
                telemetryReporter.trackEvent("push_worker_error", params, errorData2, true);
                BehaviorSubject<Result<String>> pushClientIdSub = helper.pushClientIdSubject;

                if (pushClientIdSub != null) {
                    // Example message: "Push Worker failed: invalid_parameters" for code 9.
                    StringBuilder sb3 = new StringBuilder().append("Push Worker failed: ").append(pushErrorCode.value);

                    io.reactivex.Observer observer = (io.reactivex.Observer) pushClientIdSub;
                    observer.onNext( new Result.ErrorResult( new Exception( sb3.toString() ) ) );
                }
                return;
            }
        }
    }

    // Decodes an encoded string constant two characters at a time.
    private static String decode(char[] encoded) {
        // Works on pairs, so the input length must be even; an odd length reads past the end at i
        // + 1. Empty input returns at once without touching the keys.
        if (encoded.length == 0) return "";
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            CharCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // After the transform the first character is a count, and the result is that many
        // characters following it; a count larger than the remaining characters makes the String
        // constructor throw.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    /**
     * Static so that the class initializer can call it before any decode runs; calling it again
     * only rewrites the same four values.
     */
    static void initKeys() {
        firstKey = '\u413f';
        secondKey = '\u0733';
        thirdKey = '\uec84';
        fourthKey = '\ue724';
    }

    /**
     * Builds the error Data that both PushWorker failures and register's missing-id path pass to
     * handleWorkerError.
     */
    public static final class ErrorDataFactory {

        private ErrorDataFactory() {}

        /**
         * The byte argument is ignored; this constructor only delegates to the private no-argument
         * one.
         */
        public ErrorDataFactory(byte marker) {
            this();
        }

        /**
         * Writes the ordinal under key_error and the message under key_error_throwable, the two
         * keys handleWorkerError reads back.
         */
        static Data create(int errorCode, String throwableMsg) {
            Data.Builder builder = new Data.Builder();
            builder.put("key_error", errorCode);
            Preconditions2.checkNotNullExpressionValue(builder, "Data.Builder().putInt(Pu\u2026ger.KEY_ERROR, errorCode)");
            builder.put("key_error_throwable", throwableMsg);
            Data build = builder.build();
            Preconditions2.checkNotNullExpressionValue(build, "data.build()");
            return build;
        }
    }

    /**
     * Codes cross the worker boundary as ordinals, not names, so adding, removing or reordering
     * constants changes which code an integer means, including for work already queued under the
     * old order.
     */
    public enum PushErrorCode {

        REGISTER_FAILURE("register_failure"),
        UNREGISTER_FAILURE("unregister_failure"),
        JWT_CREDENTIALS_EXPIRED("jwt_credentials_expired"),
        UNKNOWN_ERROR("unknown_error"),
        REGISTER_CANCELLED("register_cancelled"),
        UNREGISTER_CANCELLED("unregister_cancelled"),
        CLIENT_ID_MISSING("client_id_missing"),
        ACTION_MISSING("action_missing"),
        UNKNOWN_ACTION("unknown_action"),
        INVALID_PARAMETERS("invalid_parameters");

        /**
         * Readable name used in ErrorData and in the ErrorResult message built by
         * handleWorkerError.
         */
        final String value;

        PushErrorCode(String value) {
            this.value = value;
        }
    }

    /**
     * Runs synchronously on WorkManager's background thread: it validates its input Data, performs
     * one network action chosen by key_action_name, and blocks until the latch opens.
     * Collaborators come from the global Koin container through getKoin.
     */
    public static final class PushWorker extends Worker implements org.koin.core.KoinComponent {

        /**
         * Character table that decode copies from; initEncodedData fills it in the static
         * initializer.
         */
        private static char[] encodedData;
        /**
         * Starts false on each run because WorkManager builds a new Worker instance per attempt;
         * once set through markRetry, every path that checks it returns retry before looking at
         * the collected Data.
         */
        private boolean shouldRetry;
        /**
         * Read from the input at the start of doWork and consulted only by persistPushId.
         */
        private boolean shouldWriteIdToFile;

        static {
            initEncodedData();
        }

        /**
         * Static setter for the retry flag that takes the worker explicitly; it has an effect only
         * if called before the latch wait returns.
         */
        public static final void markRetry(final PushWorker worker) {
            worker.shouldRetry = true;
        }

        public PushWorker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
            Preconditions2.checkNotNullParameter(context, "context");
            Preconditions2.checkNotNullParameter(workerParameters, "workerParameters");
        }

        /**
         * Validates in a fixed order: endpoint URL, then app name, then action name. The first
         * blank or missing value fails with INVALID_PARAMETERS or ACTION_MISSING before any Koin
         * lookup or network work.
         */
        @Override
        public final ListenableWorker.Result doWork() {
            try {
                Object endpointUrlObj = getInputData().getKeyValueMap().get("key_endpoint_url");
                CharSequence endpointUrl = (CharSequence) (endpointUrlObj instanceof String ? (String) endpointUrlObj : null);

                // Example: a missing key_endpoint_url, or one holding only spaces, fails with
                // INVALID_PARAMETERS.
                if (endpointUrl == null || ((!StringsKt.isBlank(endpointUrl)) ? 0: 1) != 0) {
                    decode(true, new int[]{}, new byte[]{}).intern();
                    Data errorData = ErrorDataFactory.create( PushErrorCode.INVALID_PARAMETERS.ordinal(), (String)null );
                    ListenableWorker.Result result = ListenableWorker.Result.failure(errorData);
                    Preconditions2.checkNotNullExpressionValue(result, "Result.failure(createErr\u2026ALID_PARAMETERS.ordinal))");
                    return  result;
                }
                else {
                    Object obj = getInputData().getKeyValueMap().get("key_app_name");
                    final CharSequence sequence = (CharSequence) (obj instanceof String ? (String) obj : null);

                    if (sequence != null && !StringsKt.isBlank(sequence)) {
                        Object shouldWriteObj = getInputData().getKeyValueMap().get("key_should_write_pns_id_to_file");
                        // A missing or non-boolean value means false, so by default nothing is
                        // written to a file.
                        this.shouldWriteIdToFile = shouldWriteObj instanceof Boolean ? (Boolean) shouldWriteObj : false;
                        Object pushClientIdObj = getInputData().getKeyValueMap().get("push_client_id");
                        String pushClientId = pushClientIdObj instanceof String ? (String) pushClientIdObj : null;
                        Object actionNameObj = getInputData().getKeyValueMap().get("key_action_name");
                        String actionName = actionNameObj instanceof String ? (String) actionNameObj : null;
                        if (actionName != null){
                            switch (actionName) {
                                // An empty action breaks out of the switch and, like a null
                                // action, reaches the ACTION_MISSING failure that follows it.
                                case "":
                                    break;
                                // Unregisters the token stored in PushRegistrar's preferences, not
                                // the push_client_id input; the request carries the current access
                                // token from the SettingsController's status source.
                                case "unregisterPush": {
                                    Qualifier qualifier = null;
                                    Function0 parameters = null;
                                    UserAgentBuilder userAgentBuilder = (UserAgentBuilder) this.getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(UserAgentBuilder.class), qualifier, parameters);
                                    Context applicationContext = getApplicationContext();
                                    Object endpointObj = getInputData().getKeyValueMap().get("key_endpoint_url");
                                    String endpointUrl2 = endpointObj instanceof String ? (String) endpointObj : null;
                                    Object appNameObj = getInputData().getKeyValueMap().get("key_app_name");
                                    String appName = appNameObj instanceof String ? (String) appNameObj : null;
                                    String userAgent = userAgentBuilder.userAgent("PUSH/na", null);
                                    PushRegistrar pushRegistrar = new PushRegistrar(applicationContext, endpointUrl2, appName, userAgent);
                                    // The callback receives the latch and the shared reference;
                                    // this thread reads objectRef only after the wait returns.
                                    final CountDownLatch countDownLatch = new CountDownLatch(1);
                                    final Ref.ObjectRef objectRef = new Ref.ObjectRef();
                                    objectRef.element = (Data) null;
                                    final SettingsController settingsController = (SettingsController) this.getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsController.class), qualifier, parameters);
                                    final StatusSource statusSource = settingsController.getStatusSource();
                                    String ccrToken = statusSource.getAccessToken();
                                    ResultCallback<Void> pushCallback = (ResultCallback) (new UnregisterCallback(this, countDownLatch, objectRef, statusSource));
                                    // A missing access token throws out of doWork instead of
                                    // returning a Result, and the request is never sent.
                                    if (ccrToken == null) {
                                        throw new NullPointerException("ccrToken");
                                    } else {
                                        String storedToken = pushRegistrar.prefs.getString("deviceToken", "");
                                        // With a stored token, POSTs device_token and platform GCM
                                        // to the endpoint with unregister appended, routing the
                                        // response through ForwardingCallback to the callback.
                                        if (storedToken != null && !storedToken.isEmpty()) {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("device_token", storedToken);
                                            params.put("platform", "GCM");
                                            Request request = HttpRequests.post(HttpRequests.appendPath(pushRegistrar.endpointUrl, "unregister"), params, pushRegistrar.extra, ccrToken, null, null);
                                            pushRegistrar.handler.send(request, new ForwardingCallback(pushCallback));
                                        } else {
                                            // With no stored token, the callback's onFailure runs
                                            // synchronously on this thread, before the wait below.
                                            pushCallback.onFailure(new RuntimeException("This device is not registered"));
                                        }

                                        // Waits without a timeout: the worker thread stays blocked
                                        // until the latch reaches zero, and an interrupt surfaces
                                        // as InterruptedException, which the outer catch rethrows.
                                        countDownLatch.await();
                                    }
                                    // The retry check comes first, so a run marked for retry never
                                    // reports the Data it collected.
                                    if (this.shouldRetry) {
                                        ListenableWorker.Result retry = ListenableWorker.Result.retry();
                                        Preconditions2.checkNotNullExpressionValue(retry, "Result.retry()");
                                        return retry;
                                    }

                                    Data resultData = (Data) objectRef.element;
                                    // A missing or non-integer key_error is read as -1 and means
                                    // success with that Data as output; any integer means failure,
                                    // for example key_error 1.
                                    if (resultData != null) {
                                        Object errorObj = resultData.getKeyValueMap().get("key_error");
                                        int errorCode = errorObj instanceof Integer ? (Integer) errorObj : -1;
                                        return errorCode == -1 ? ListenableWorker.Result.success(resultData) : ListenableWorker.Result.failure(resultData);
                                    } else {
                                        // No Data at all yields a failure with empty output, which
                                        // handleWorkerError maps to UNKNOWN_ERROR.
                                        ListenableWorker.Result failure = ListenableWorker.Result.failure();
                                        Preconditions2.checkNotNullExpressionValue(failure, "Result.failure()");
                                        return failure;
                                    }
                                }
                                // fcmRegister authenticates with the SettingsController access
                                // token; fcmRegisterDoormanAuth forwards the serialized headers
                                // and params from register instead.
                                case "fcmRegister": {
                                    return this.registerWithTenant(pushClientId);
                                }
                                case "fcmRegisterDoormanAuth": {
                                    return this.registerWithDoormanAuth(pushClientId);
                                }
                                // Any other non-empty action fails with UNKNOWN_ACTION.
                                default: {
                                    decode(true, new int[]{}, new byte[]{}).intern();
                                    Data unknownActionData = ErrorDataFactory.create(PushErrorCode.UNKNOWN_ACTION.ordinal(), (String) null);
                                    ListenableWorker.Result unknownActionResult = ListenableWorker.Result.failure(unknownActionData);
                                    Preconditions2.checkNotNullExpressionValue(unknownActionResult, "Result.failure(createErr\u2026.UNKNOWN_ACTION.ordinal))");
                                    return unknownActionResult;
                                }
                            }
                        }
                        // Reached when key_action_name is missing, not a string, or empty.
                        decode(true, new int[]{}, new byte[]{}).intern();
                        Data errorData1 = ErrorDataFactory.create(PushErrorCode.ACTION_MISSING.ordinal(), (String) null);
                        ListenableWorker.Result result2 = ListenableWorker.Result.failure(errorData1);
                        Preconditions2.checkNotNullExpressionValue(result2, "Result.failure(createErr\u2026.ACTION_MISSING.ordinal))");
                        return result2;
                    } else {
                        // Reached when key_app_name is missing, not a string, or blank.
                        decode(true, new int[]{}, new byte[]{}).intern();
                        Data errorData2 = ErrorDataFactory.create(PushErrorCode.INVALID_PARAMETERS.ordinal(), (String) null);
                        ListenableWorker.Result result2 = ListenableWorker.Result.failure(errorData2);
                        Preconditions2.checkNotNullExpressionValue(result2, "Result.failure(createErr\u2026ALID_PARAMETERS.ordinal))");
                        return result2;
                    }
                }
            } catch (InterruptedException e) {
                throw rethrow(e);
            }
        }

        /**
         * Registers the token for the tenant given in the input, authenticating with the access
         * token. It then maps the collected Data to a Result: retry if flagged, failure on
         * key_error or a blank client id, success otherwise.
         */
        private final ListenableWorker.Result registerWithTenant(final String deviceToken) throws InterruptedException {
            decode(true, new int[]{}, new byte[]{}).intern();
            Qualifier qualifier = null;
            Function0 parameters = null;
            UserAgentBuilder userAgentBuilder = (UserAgentBuilder) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(UserAgentBuilder.class), qualifier, parameters);
            Context applicationContext = getApplicationContext();
            Object obj = getInputData().getKeyValueMap().get("key_endpoint_url");
            String str3 = obj instanceof String ? (String) obj : (String) null;
            Object obj2 = getInputData().getKeyValueMap().get("key_app_name");
            String str4 = obj2 instanceof String ? (String) obj2 : (String) null;
            String userAgent = userAgentBuilder.userAgent("PUSH/na", null);
            // Endpoint and app name have already been checked non-blank by doWork.
            PushRegistrar pushRegistrar = new PushRegistrar(applicationContext, str3, str4, userAgent);
            CharSequence tokenSequence = (CharSequence) deviceToken;
            // A null or blank token fails with INVALID_PARAMETERS before the SettingsController
            // lookup and before any request.
            if (tokenSequence == null || StringsKt.isBlank(tokenSequence)) {
                decode(true, new int[]{}, new byte[]{}).intern();
                Data errorData = ErrorDataFactory.create(PushErrorCode.INVALID_PARAMETERS.ordinal(), (String) null);
                ListenableWorker.Result failure = ListenableWorker.Result.failure(errorData);
                Preconditions2.checkNotNullExpressionValue(failure, "Result.failure(createErr\u2026ALID_PARAMETERS.ordinal))");
                return failure;
            }
            final Ref.ObjectRef objectRef = new Ref.ObjectRef();
            objectRef.element = (Data) null;
            SettingsController settingsController = (SettingsController) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsController.class), qualifier, parameters);
            StatusSource statusSource = settingsController.getStatusSource();
            String ccrToken = statusSource.getAccessToken();
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            Object obj3 = getInputData().getKeyValueMap().get("key_tenant_id");
            String str5 = obj3 instanceof String ? (String) obj3 : null;
            ResultCallback<String> pushCallback = (ResultCallback) new PushRegistrationCallback(this, objectRef, countDownLatch, statusSource);
            // A missing tenant id or access token, checked in that order, throws instead of
            // returning a Result; neither case sends a request.
            if (str5 == null) {
                throw new NullPointerException("tenantId");
            } else if (ccrToken == null) {
                throw new NullPointerException("ccrToken");
            } else if (deviceToken != null) {
                Map<String, String> params = new HashMap<>();
                params.put("product", pushRegistrar.app);
                params.put("tenant_id", str5);
                params.put("device_token", deviceToken);
                // Previous token from the registrar's preferences, or empty when none is stored.
                params.put("old_device_token", pushRegistrar.prefs.getString("deviceToken", ""));
                params.put("platform", "GCM");
                // The URL is the endpoint with register appended; the access token goes in the
                // slot where registerWithDoormanAuth passes null.
                pushRegistrar.register(deviceToken, HttpRequests.appendPath(pushRegistrar.endpointUrl, "register"), params,
                        pushRegistrar.extra, ccrToken, null, null, pushCallback);

                // Same unbounded wait as the unregister path.
                countDownLatch.await();
                if (this.shouldRetry) {
                    ListenableWorker.Result retry = ListenableWorker.Result.retry();
                    Preconditions2.checkNotNullExpressionValue(retry, "Result.retry()");
                    return retry;
                }
                // Example: Data {push_client_id: "c1"} succeeds with that Data as output;
                // {push_client_id: " "} fails with CLIENT_ID_MISSING; {key_error: 0} fails with
                // the Data unchanged, which handleWorkerError reads as REGISTER_FAILURE.
                Data r5 = (Data) objectRef.element;
                if (r5 != null) {
                    Object errorObj = r5.getKeyValueMap().get("key_error");
                    int errorCode = errorObj instanceof Integer ? ((Integer) errorObj).intValue() : -1;
                    if (errorCode == -1) {
                        Object clientIdObj = r5.getKeyValueMap().get("push_client_id");
                        String clientId = clientIdObj instanceof String ? (String) clientIdObj : (String) null;
                        CharSequence sequence = (CharSequence) clientId;
                        if (sequence == null || StringsKt.isBlank(sequence)) {
                            Data errorData = ErrorDataFactory.create(PushErrorCode.CLIENT_ID_MISSING.ordinal(),
                                    (String) null);
                            return ListenableWorker.Result.failure(errorData);
                        }
                        return ListenableWorker.Result.success(r5);
                    }
                    return ListenableWorker.Result.failure(r5);
                }
                // No Data yields an empty failure, which handleWorkerError reads as UNKNOWN_ERROR.
                ListenableWorker.Result failure3 = ListenableWorker.Result.failure();
                Preconditions2.checkNotNullExpressionValue(failure3, "Result.failure()");
                return failure3;
            } else {
                throw new NullPointerException("deviceToken");
            }
        }

        /**
         * Works like registerWithTenant, but sends no access token, posts to the endpoint URL as
         * given, and hands the serialized headers and params from register to
         * PushRegistrar.register; the fallback callback gets no status source.
         */
        private final ListenableWorker.Result registerWithDoormanAuth(String deviceToken) throws InterruptedException
        {
            decode(true, new int[]{}, new byte[]{}).intern();
            Qualifier qualifier = null;
            Function0 parameters = null;
            UserAgentBuilder userAgentBuilder = (UserAgentBuilder) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(UserAgentBuilder.class), qualifier, parameters);
            Context context = getApplicationContext();
            Object obj = getInputData().getKeyValueMap().get("key_endpoint_url");
            String str3 = obj instanceof String ? (String) obj : (String) null;
            Object obj2 = getInputData().getKeyValueMap().get("key_app_name");
            String str4 = obj2 instanceof String ? (String) obj2 : (String) null;
            String userAgent = userAgentBuilder.userAgent("PUSH/na", null);
            PushRegistrar pushRegistrar = new PushRegistrar(context, str3, str4, userAgent);
            CharSequence tokenSequence = (CharSequence) deviceToken;
            if (tokenSequence == null || StringsKt.isBlank(tokenSequence)) {
                decode(true, new int[]{}, new byte[]{}).intern();
                Data errorData = ErrorDataFactory.create(PushErrorCode.INVALID_PARAMETERS.ordinal(),
                        (String) null);
                ListenableWorker.Result failure = ListenableWorker.Result.failure(errorData);
                Preconditions2.checkNotNullExpressionValue(failure, "Result.failure(createErr\u2026ALID_PARAMETERS.ordinal))");
                return failure;
            }
            else {
                final Ref.ObjectRef objectRef = new Ref.ObjectRef();
                objectRef.element = (Data) null;
                // These hold the JSON text written by register, which is the text null when
                // register received a null map.
                Object obj3 = getInputData().getKeyValueMap().get("key_headers");
                String headers = obj3 instanceof String ? (String)obj3 : (String)null;
                Object obj4 = getInputData().getKeyValueMap().get("key_params");
                String params = obj4 instanceof String ? (String) obj4 : (String)null;
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                Object obj5 = getInputData().getKeyValueMap().get("key_tenant_id");
                String str5 = obj5 instanceof String ? (String) obj5 : null;
                final ResultCallback<String> pushCallback = (ResultCallback) new PushRegistrationFallbackCallback(this, objectRef, countDownLatch);
                // Only the tenant id is required here; no access token is read.
                if (str5 == null) {
                    throw new NullPointerException("tenantId");
                }
                else if (deviceToken != null) {
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("product", pushRegistrar.app);
                    params2.put("tenant_id", str5);
                    params2.put("device_token", deviceToken);
                    params2.put("old_device_token", pushRegistrar.prefs.getString("deviceToken", ""));
                    params2.put("platform", "GCM");
                    // The null argument fills the access-token slot that registerWithTenant fills
                    // with its access token.
                    pushRegistrar.register(deviceToken, pushRegistrar.endpointUrl, params2, pushRegistrar.extra, (String)null, headers, params, pushCallback);
                    countDownLatch.await();
                    if (this.shouldRetry) {
                        ListenableWorker.Result retry = ListenableWorker.Result.retry();
                        Preconditions2.checkNotNullExpressionValue(retry, "Result.retry()");
                        return  retry;
                    }
                    else {
                        // Data is mapped exactly as in registerWithTenant: a key_error present
                        // means failure, a blank push_client_id means CLIENT_ID_MISSING, and
                        // anything else means success.
                        Data result3 = (Data) objectRef.element;
                        if (result3 != null) {
                            Object errorObj = result3.getKeyValueMap().get("key_error");
                            int errorCode = errorObj instanceof Integer ? (Integer) errorObj : -1;
                            if (errorCode == -1) {
                                Object obj7 = result3.getKeyValueMap().get("push_client_id");
                                String clientId = obj7 instanceof String ? (String) obj7 : null;
                                CharSequence sequence = (CharSequence) clientId;
                                if (sequence == null || ((!StringsKt.isBlank(sequence)) ? 0 : 1 )!= 0){
                                    return ListenableWorker.Result.failure(ErrorDataFactory.create(PushErrorCode.CLIENT_ID_MISSING.ordinal(), (String) null));
                                }
                                return ListenableWorker.Result.success(result3);
                            }
                            return ListenableWorker.Result.failure(result3);
                        }
                        final ListenableWorker.Result failed = ListenableWorker.Result.failure();
                        Preconditions2.checkNotNullExpressionValue(failed, "Result.failure()");
                        return failed;
                    }
                }
                else {
                    throw new NullPointerException("deviceToken");
                }
            }
        }

        /**
         * Mirrors the client id into a text file in the app's external files directory when the
         * worker's input asked for it; a null or empty id deletes that file instead, and any other
         * id overwrites its contents.
         */
        public static final void persistPushId(PushWorker worker, Context context, String pushClientId) {

                String str2 = null;
                if (worker.shouldWriteIdToFile) {
                    // getExternalFilesDir can return null when external storage is unavailable,
                    // which leaves str2 null before the file name is appended.
                    File filesDir = context.getExternalFilesDir((String) null);
                    if (filesDir != null) {
                        str2 = filesDir.getAbsolutePath();
                    }
                    String str3 = Preconditions2.stringPlus((String)str2, "/fsmsdat.txt");
                    CharSequence sequence = (CharSequence) pushClientId;
                    if (sequence == null || sequence.length() == 0){
                        File file = new File(str3);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    else {
                        try {
                            // false opens the file for overwrite, so the file holds only the
                            // latest id.
                            BufferedWriter fileWriter = new BufferedWriter(new FileWriter(str3, false));
                            fileWriter.write(pushClientId);
                            fileWriter.close();
                        }
                        catch (IOException exp) {
                            Object[] args = new Object[]{exp.toString()};
                            String s = String.format("exception while writing to file, %s", args);
                            Preconditions2.checkExpressionValueIsNotNull(s, "java.lang.String.format(format, *args)");
                            decode(true, new int[]{}, new byte[]{}).intern();
                            return;
                        }

                    }
                }
        }

        /**
         * Resolves the Koin container from the global context on each call; Koin must be started
         * before any work runs, or every lookup in this worker throws IllegalStateException.
         */
        @Override
        public final org.koin.core.Koin getKoin() {
            KoinApplication koinApplication = GlobalContext.getOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return koinApplication.getKoin();
        }

        // Decodes an encoded string constant from the shared character table.
        private static String decode(boolean reverse, int[] key, byte[] mask) {
            // key holds offset, length, subtract and rotate, so a non-empty key needs at least
            // four entries, and mask, when given, at least length entries. The steps run in order:
            // slice from encodedData, unmask, rotate, reverse, subtract.
            if (key.length == 0) return "";
            int offset = key[0];
            int length = key[1];
            int subtract = key[2];
            int rotate = key[3];
            char[] chars = new char[length];
            System.arraycopy(encodedData, offset, chars, 0, length);
            if (mask != null) {
                char[] unmasked = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (mask[i] == 1) {
                        // Each output is twice the input, plus one when the mask bit is 1, minus
                        // the previous output; for chars 3 and 4 with mask 1 and 0, that gives 7,
                        // then 8 - 7 = 1.
                        unmasked[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        unmasked[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = unmasked[i];
                }
                chars = unmasked;
            }
            // Rotates left by rotate places: with length 5 and rotate 2, abcde becomes cdeab.
            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotate, rotate);
                System.arraycopy(copy, rotate, chars, 0, length - rotate);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (subtract > 0) {
                for (int i = 0; i < length; i++) {
                    // The value subtracted is key[2], the same number held in subtract, applied to
                    // every character.
                    chars[i] -= key[2];
                }
            }
            return new String(chars);
        }

        /**
         * Called once from the static initializer, before decode can run.
         */
        static void initEncodedData() {
            encodedData = new char[]{};
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so callers need no throws
            // clause; the RuntimeException return type only lets them write throw rethrow(e), and
            // the method never returns.
            throw (T) thrown;
        }
    }
}
