/*
 * Keeps the Cosmos schema and merged setting values and publishes them to subscribers through two
 * BehaviorSubjects. It fetches and writes them by enqueuing unique CosmosWorker jobs through
 * WorkManager, then watches each job's WorkInfo until the job finishes. On construction it seeds
 * both subjects from CosmosSettings and fetches again if the last check is missing or at least a
 * day old. Retrieval needs a non-empty tenant id and Cosmos URL. A missing URL or expired JWT
 * credentials set pendingRetry, which AllowedApisHandler clears through retryIfPending once a
 * doorman update supplies the endpoint. The schema and merged values are static, so all instances
 * and RetrieveSettingsObserver read the same copies.
 */
package com.telteno.ucf.services.cosmos;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.work.WorkManager;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import io.reactivex.subjects.BehaviorSubject;
import androidx.work.Constraints;
import app.core.CosmosSettings;
import app.core.CosmosSyncController;
import androidx.work.Data;
import app.core.DateTimeUtils;
import app.core.DoormanServicesListener;
import app.core.ErrorData;
import androidx.work.ExistingWorkPolicy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import app.core.KeyStream;
import app.core.LegacySettingsData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.core.LiveDataExtensionsKt;
import androidx.lifecycle.Observer;
import app.core.Logger2;
import androidx.work.NetworkType;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import app.core.ProtectionSettings;
import app.core.PushMessageObserver;
import app.core.Result;
import app.core.ScheduleStatus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.core.SettingsStore4;
import app.core.TelemetryReporter;
import kotlin.Unit;
import app.core.VpnSession;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import org.json.JSONObject;

/* Manages Cosmos setting values, retrieving them from the server in the background. */

public final class CosmosManager implements CosmosSyncController, androidx.lifecycle.LifecycleOwner {

    /**
     * Plain holder pairing an effective schema with merged values. The $services_release accessors
     * are plain field reads and writes.
     */
    public static final class CosmosValues {

        /** the effective schema */
        public CosmosSchema effSchema;

        /** the merged settings */
        public CosmosMergedValues mergedValues;

        public CosmosValues() {}

        public final CosmosMergedValues getMergedValues$services_release() {
            return mergedValues;
        }

        public final void setMergedValues$services_release(
                final CosmosMergedValues cosmosMergedValues) {
            mergedValues = cosmosMergedValues;
        }

        public final CosmosSchema getEffSchema$services_release() {
            return effSchema;
        }

        public final void setEffSchema$services_release(final CosmosSchema cosmosSchema) {
            effSchema = cosmosSchema;
        }
    }

    public static final Companion Companion = new Companion((byte) 0);

    // the following are shared between multiple instances
    /** the stored Cosmos schema */
    private static CosmosSchema schema;

    /**
     * Static like schema. RetrieveSettingsObserver reads it after a successful worker run to
     * decide whether there is anything to publish.
     */
    private static CosmosMergedValues mergedValues;

    /** settings manager to store/access data settings */
    private final CosmosSettings settings;

    /** the current tenant id */
    private String tenantId;

    /** the Cosmos base URL */
    private String cosmosUrl;

    /** the path to Cosmos */
    private final String cosmosPath;

    /**
     * Serialized to JSON and sent to the worker by retrieveSettings. It is replaced from the
     * doorman client API and is null until one arrives.
     */
    private HashMap<String, String> headers;

    private HashMap<String, String> params;

    /**
     * Android Context implementation
     */
    private final Context context;

    /**
     * Replays the latest merged-values result to each new subscriber. It holds a SuccessResult
     * once values are known and a LoadingResult after invalidate.
     */
    private final io.reactivex.subjects.BehaviorSubject<Result<CosmosMergedValues>> mergedValuesSubject;

    private final io.reactivex.subjects.BehaviorSubject<Result<CosmosSchema>> schemaSubject;

    /**
     * Set when a retrieval could not run or must be repeated, and cleared by retryIfPending after
     * it starts a new retrieval.
     */
    private boolean pendingRetry;

    private final DoormanObserver doormanObserver;

    private final DoormanServicesListener credentialsProvider;

    private final ScheduleStatus clock;

    private final TelemetryReporter telemetry;

    /**
     * Lets this manager act as the LifecycleOwner for LiveData observation of worker state.
     */
    private final androidx.lifecycle.LifecycleRegistry lifecycleRegistry;

    /**
     * Constructs a new Cosmos manager. Loads the stored merged values and schema, registers for
     * push messages and doorman updates, and retrieves the settings when the last check is at
     * least a day old.
     *
     * @param context
     *        current Android context
     * @param cosmosUrl
     *        the Cosmos URL to use
     * @param cosmosPath
     *        the Cosmos Path to use
     * @param tenantId
     *        the tenant ID ( can be null and set/changed later )
     */
    public CosmosManager(
            final Context context,
            final String cosmosUrl,
            final String cosmosPath,
            final String tenantId,
            final ProtectionSettings pushManager,
            final ScheduleStatus fClock,
            final TelemetryReporter tracking,
            final DoormanServicesListener jwtProvider) {
        this.context = context;
        this.cosmosUrl = cosmosUrl;
        this.cosmosPath = cosmosPath;
        this.tenantId = tenantId;
        this.clock = fClock;
        this.telemetry = tracking;
        this.credentialsProvider = jwtProvider;
        // The observer is created here but subscribed to the credentials provider only at the end
        // of the constructor, after the subjects and settings exist.
        this.doormanObserver = new DoormanObserver(this);
        decodeStr(new char[]{}).intern();

        settings = new CosmosSettings(this.context);
        this.lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);
        // LiveData only delivers to owners that are at least STARTED, so the registry is moved
        // there at once. Because it is never moved to DESTROYED, observers added through
        // observeUntilFinished are removed only when their job finishes.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        CosmosMergedValues cosmosMergedValues = settings.get(CosmosSettings.CosmosSettingKey.COSMOS_MERGER_VALUES, CosmosMergedValues.class);
        mergedValues = cosmosMergedValues;
        BehaviorSubject<Result<CosmosMergedValues>> create;
        // With stored values present, a new subscriber gets them at once. Otherwise subscribers
        // wait until a retrieval succeeds or invalidate emits a loading result.
        if (cosmosMergedValues != null) {
            create = BehaviorSubject.createDefault(new Result.SuccessResult(cosmosMergedValues));
        } else {
            create = BehaviorSubject.create();
        }
        this.mergedValuesSubject = create;
        CosmosSchema cosmosSchema = this.settings.get(CosmosSettings.CosmosSettingKey.COSMOS_SCHEMA, CosmosSchema.class);
        schema = cosmosSchema;
        BehaviorSubject<Result<CosmosSchema>> create2;
        if (cosmosSchema != null) {
            create2 = BehaviorSubject.createDefault(new Result.SuccessResult(cosmosSchema));
        } else {
            create2 = BehaviorSubject.create();
        }
        this.schemaSubject = create2;

        pushManager.subscribe(new PushMessageObserver(this, telemetry));
        // A fetch is skipped only when a real stored date exists and the difference is under one
        // whole day. For example, 36 hours gives 129600000 / 86400000 = 1 and fetches, while 20
        // hours truncates to 0 and skips. A null or epoch date always fetches.
        Date date = settings.getDate(CosmosSettings.CosmosSettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE);

        long days = DateTimeUtils.differenceOf(clock.getDate(), date).milliseconds * 1L / 86400000L; // ms per day
        boolean invalidDate = DateTimeUtils.isNullOrEpoch(date);
        if (!(!invalidDate && days < 1L)) {
            retrieveSettings(false);
        }
        if (credentialsProvider != null) {
            // Subscribed after the initial retrieve, so a retrieval deferred above for a missing
            // URL is picked up by the first doorman update through AllowedApisHandler.
            credentialsProvider.subscribe(doormanObserver);
        }
    }

    // region Helpers

    public static final io.reactivex.subjects.BehaviorSubject getSchemaSubject(CosmosManager cosmosManager) {
        return cosmosManager.schemaSubject;
    }

    /**
     * Writes the shared static copy, which is seen by every instance, not just one manager.
     */
    public static final void setMergedValues(CosmosMergedValues values) {
        mergedValues = values;
    }

    public static final void setCosmosUrl(CosmosManager cosmosManager, String cosmosUrl) {
        cosmosManager.cosmosUrl = cosmosUrl;
    }

    public static final void setParams(CosmosManager cosmosManager, HashMap params) {
        cosmosManager.params = params;
    }

    public static final String getCosmosUrl(CosmosManager cosmosManager) {
        return cosmosManager.cosmosUrl;
    }

    public static final void setSchema(CosmosSchema cosmosSchema) {
        schema = cosmosSchema;
    }

    public static final ScheduleStatus getClock(CosmosManager cosmosManager) {
        return cosmosManager.clock;
    }

    public static final CosmosMergedValues getMergedValues() {
        return mergedValues;
    }

    public static final io.reactivex.subjects.BehaviorSubject getMergedValuesSubject(CosmosManager cosmosManager) {
        return cosmosManager.mergedValuesSubject;
    }

    public static final void setHeaders(CosmosManager cosmosManager, HashMap headers) {
        cosmosManager.headers = headers;
    }

    public static final CosmosSchema getSchema() {
        return schema;
    }

    public static final CosmosSettings getSettings(CosmosManager cosmosManager) {
        return cosmosManager.settings;
    }

    /**
     * Only acts after an earlier retrieval was deferred. A plain retrieval is started, and then
     * the flag is cleared.
     */
    public static final void retryIfPending(CosmosManager cosmosManager) {
        if (cosmosManager.pendingRetry) {
            cosmosManager.retrieveSettings(false);
            cosmosManager.pendingRetry = false;
        }
    }

    /**
     * Wraps the caller's observer so each WorkInfo, including null, is forwarded first. The
     * wrapper detaches itself once the job reaches a finished state (succeeded, failed or
     * cancelled), so a job replaced under REPLACE also stops being observed.
     */
    private final void observeUntilFinished(final LiveData workInfoData, final Observer observer) {
        workInfoData.observe((LifecycleOwner) this, new Observer() {
            @Override
            public final void onChanged(Object o) {
                observer.onChanged(o);
                if (o != null && ((WorkInfo) o).getState().isFinished()) {
                    workInfoData.removeObserver(this);
                }
            }
        });
    }

    // endregion

    @Override
    public final void retrieveSettings(boolean forced) {
        decodeStr(new char[]{}).intern();

        // An empty or null tenant returns without setting pendingRetry. Retrieval resumes through
        // setTenantId, which fetches whenever the id changes.
        if (!(tenantId != null && tenantId.length() != 0)) {
            Logger2.log("", decodeStr(new char[]{}).intern(),
                    "retrieveSettings(), Tenant Id, not ready, need to wait.", true);
            return;
        }

        if (cosmosUrl == null || cosmosUrl.length() == 0) {
            Logger2.log("", decodeStr(new char[]{}).intern(),
                    "retrieveSettings(), Cosmos URL, not set, need to wait.", true);
            pendingRetry = true;
            return;
        }

        // The job waits for a connected network, and a failed attempt that asks for a retry backs
        // off exponentially from WorkManager's minimum delay.
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Gson gson = new GsonBuilder().create();
        // A null map is sent as the JSON literal null rather than being left out, so the worker
        // always finds both keys.
        String json = headers == null ?
                gson.toJson(JsonNull.INSTANCE) :
                gson.toJson(headers, headers.getClass());
        String paramsJson = params == null ?
                gson.toJson(JsonNull.INSTANCE) :
                gson.toJson(params, params.getClass());

        String action;
        // Four action names come from two choices: forced or not, and whether a doorman
        // credentials provider is present. For example, a forced call with a provider sends
        // retrieve_settings_forced_doorman_auth.
        if (credentialsProvider != null) {
            action = (forced) ?
                    "retrieve_settings_forced_doorman_auth" :
                    "retrieve_settings_doorman_auth";
        } else {
            action = (forced) ?
                    "retrieve_settings_forced" :
                    "retrieve_settings";
        }

        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("key_action_name", action);
        dataBuilder.put("key_tenant_id", tenantId);
        dataBuilder.put("key_cosmos_url", cosmosUrl);
        dataBuilder.put("key_cosmos_path", cosmosPath);
        dataBuilder.put("key_headers", json);
        dataBuilder.put("key_params", paramsJson);
        Data myData = dataBuilder.build();
        OneTimeWorkRequest.Builder workBuuilder = new OneTimeWorkRequest.Builder(CosmosWorker.class);
        workBuuilder.setConstraints(constraints);
        OneTimeWorkRequest.Builder backoffBuilder = workBuuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
        backoffBuilder.setInputData(myData);
        OneTimeWorkRequest.Builder workInputData = backoffBuilder;
        WorkRequest myWork = workInputData.build();
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) myWork;
        // Unique work under REPLACE cancels any pending or running retrieve_settings job, so only
        // the latest request's parameters reach the worker.
        WorkManager.getInstance(context).beginUniqueWork("retrieve_settings", ExistingWorkPolicy.REPLACE, Collections.singletonList(workRequest)).enqueue();

        LiveData workInfoData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(workRequest.getId());
        // RetrieveSettingsObserver publishes the shared values on success and routes failures to
        // handleWorkerError.
        observeUntilFinished(workInfoData, new RetrieveSettingsObserver<>(this));
    }

    @Override
    public final void writeSettings(String settingValues, final String action) {
        decodeStr(new char[]{}).intern();

        // A null or empty tenant drops the write without scheduling any work.
        if (tenantId != null ? !(tenantId.length() != 0) : true) {
            decodeStr(new char[]{}).intern();
            return;
        }

        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("key_write_settings", settingValues);
        dataBuilder.put("key_action_name", "write_settings");
        dataBuilder.put("key_tenant_id", tenantId);
        dataBuilder.put("key_cosmos_url", cosmosUrl);
        dataBuilder.put("key_cosmos_path", cosmosPath);
        Data myData = dataBuilder.build();
        OneTimeWorkRequest.Builder workBuuilder = new OneTimeWorkRequest.Builder(CosmosWorker.class);
        workBuuilder.setConstraints(constraints);
        OneTimeWorkRequest.Builder backoffBuilder = workBuuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
        backoffBuilder.setInputData(myData);
        OneTimeWorkRequest.Builder workInputData = backoffBuilder;
        WorkRequest myWork = workInputData.build();
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) myWork;
        // Writes share one unique name, so a new write replaces one that has not finished yet.
        WorkManager.getInstance(context).beginUniqueWork("write_settings", ExistingWorkPolicy.REPLACE, Collections.singletonList(workRequest)).enqueue();

        LiveData workInfoData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(workRequest.getId());
        observeUntilFinished(workInfoData, new Observer() {
            private static char charKey;
            private static long longKey;
            private static int intKey = 1092137555;

            @Override
            public final void onChanged(Object o) {
                WorkInfo w = (WorkInfo) o;
                if (w != null) {
                    // A missing or non-integer result code becomes -1, which never counts as
                    // success.
                    Object resultValue = w.getOutputData().getKeyValueMap().get("key_write_settings_result");
                    int result_code;
                    if (resultValue instanceof Integer) {
                        result_code = (Integer) resultValue;
                    } else {
                        result_code = -1;
                    }
                    // Success means a SUCCEEDED state with code 200, or code 204 in any state. For
                    // example, SUCCEEDED with 201 is neither success nor failure and reports
                    // nothing. Enqueued and running updates fall through both checks.
                    if ((w.getState() == WorkInfo.State.SUCCEEDED
                            && result_code == 200) || result_code == 204) {
                        String str = action;
                        if (str != null) {
                            // A null action skips result reporting, while the stored values stay
                            // untouched either way.
                            CosmosManager.handleActionResult(CosmosManager.this, str, true);
                            return;
                        }
                        return;
                    }
                    if (w.getState() == WorkInfo.State.FAILED) {
                        decodeStr((char) (TextUtils.indexOf("", "", 0, 0) + 37827),
                                new char[]{}, View.resolveSize(0, 0) + 1481422207,
                                new char[]{},
                                new char[]{}).intern();
                        CosmosManager cosmosManager = CosmosManager.this;
                        Data data = w.getOutputData();
                        // Failure first goes through the shared worker error handling, which may
                        // refresh credentials, and only then is the action reported as failed.
                        CosmosManager.handleWorkerError(cosmosManager, data);
                        String str2 = action;
                        if (str2 != null) {
                            CosmosManager.handleActionResult(CosmosManager.this, str2, false);
                        }
                    }
                }
            }

            // Decodes an encoded string literal.
            private static String decodeStr(char seed, char[] state, int increment, char[] key, char[] data) {
                // The text is blank in this build.
                if (state.length == 0 || key.length == 0 || data.length == 0) {
                    return "";
                }
                // The key and state arrays are cloned, so changes made while deriving each
                // character never reach the caller's arrays.
                char[] keyCopy = (char[]) key.clone();
                char[] stateCopy = (char[]) state.clone();
                keyCopy[0] = (char) (seed ^ keyCopy[0]);
                stateCopy[2] += (char) increment;
                int length = data.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    KeyStream.advance(keyCopy, stateCopy, index);
                    // Each output character mixes its input with one of four key slots chosen by
                    // (index + 3) % 4, after KeyStream.advance updates the copies for that index.
                    result[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ longKey
                            ^ intKey ^ charKey);
                }
                return new String(result);
            }
        });
    }

    public static final void handleActionResult(CosmosManager cosmosManager, String str, boolean result) {
        decodeStr(new char[]{}).intern();

        // The switch on hashCode is followed by equals, so a different string with the same hash
        // is ignored. Only vpn_timestamp_upload produces a telemetry event; every other action is
        // dropped.
        switch (str.hashCode()) {
            case -93274827:
                if (str.equals("vpn_timestamp_upload")) {
                    JSONObject data = cosmosManager.telemetry.createParams("successful", Boolean.valueOf(result));
                    cosmosManager.telemetry.trackEvent("vpn_timestamp_upload_finished", data, null, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static final void handleWorkerError(CosmosManager cosmosManager, Data outputData) {
        // UNKNOWN_ERROR is the default when the output has no integer key_error. An integer
        // outside the enum's range makes the values() lookup below throw.
        int ordinal = CosmosWorker.ErrorCode.UNKNOWN_ERROR.ordinal();

        Object error = outputData.getKeyValueMap().get("key_error");
        if (error instanceof Integer) {
            ordinal = (Integer) error;
        }
        CosmosWorker.ErrorCode selected = CosmosWorker.ErrorCode.values()[ordinal];
        // Parameter, unknown-action, PNS and unknown errors are logged and sent as a
        // cosmos_worker_error event. Missing CCR credentials are ignored, and codes not listed
        // here do nothing.
        switch (selected) {
            case INVALID_PARAMETERS:
            case UNKNOWN_ACTION:
            case REGISTER_PNS_NULL_POINTER:
            case UNKNOWN_ERROR:
                Logger2.log("", decodeStr(new char[]{}).intern(), "Worker error: " + ordinal, true);
                ErrorData errorData = new ErrorData(
                        "cosmos",
                        String.valueOf(ordinal),
                        ErrorData.ErrorCategory.NORMAL,
                        selected.message,
                        null
                );
                cosmosManager.telemetry.trackEvent("cosmos_worker_error", null, errorData, true);
                return;
            case CCR_CREDENTIALS_MISSING:
                decodeStr(new char[]{}).intern();
                return;
            case JWT_CREDENTIALS_EXPIRED:
                decodeStr(new char[]{}).intern();
                DoormanServicesListener doormanServicesListener = cosmosManager.credentialsProvider;
                if (doormanServicesListener != null) {
                    doormanServicesListener.refresh();
                }
                // Marking the retry lets the next doorman update, delivered after the refresh,
                // start the retrieval again through AllowedApisHandler.
                cosmosManager.pendingRetry = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void setTenantId(String newTenantId) {
        // TextUtils.equals treats two nulls as equal, so setting the same id, or null twice, never
        // starts a fetch.
        if (!TextUtils.equals(this.tenantId, newTenantId)) {
            this.tenantId = newTenantId;
            retrieveSettings(false);
        }
    }

    @Override
    public final void subscribeMergedValues(io.reactivex.Observer<Result<CosmosMergedValues>> observer) {
        BehaviorSubject<Result<CosmosMergedValues>> subject = this.mergedValuesSubject;
        // Subscription runs on the io scheduler and delivery happens on the Android main thread.
        // The subject replays its latest result first, if it has one.
        subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final void subscribeSchema(io.reactivex.Observer<Result<CosmosSchema>> observer) {
        BehaviorSubject subject = this.schemaSubject;
        subject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final void invalidate() {
        // Subscribers see a loading state before the stored settings are cleared. The static
        // schema and merged values keep their old contents until the next successful retrieval.
        this.mergedValuesSubject.onNext(Result.LoadingResult.INSTANCE);
        this.schemaSubject.onNext(Result.LoadingResult.INSTANCE);
        this.settings.clear();
    }

    @Override
    public final Date getLastCheckDate() {
        return this.settings.getDate(CosmosSettings.CosmosSettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE);
    }

    @Override
    public final void onStateChanged(VpnSession upgradeInfo) {
        decodeStr(new char[]{}).intern();

        upgradeInfo.withSettings(new Function1() {
            @Override
            public final Object invoke(Object o) {
                LegacySettingsData legacySettings = (LegacySettingsData) o;

                // The legacy check date is copied only when present. The forced retrieval below
                // runs either way, so a state change always fetches, whatever the date.
                Date date = legacySettings.lastCosmosSettingsCheckDate;
                if (date != null) {
                    CosmosManager.getSettings(CosmosManager.this)
                            .putString(CosmosSettings.CosmosSettingKey.LAST_COSMOS_SETTINGS_CHECK_DATE,
                                    date != null ? SettingsStore4.dateFormat.get().format(date) : null);
                }
                CosmosManager.this.retrieveSettings(true);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Empty holder; the byte-parameter constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    static {
        // Static initializers run in textual order. decodeKey has no initializer of its own, so
        // the value set here stays; adding one to the field below would overwrite it.
        initDecodeKey();
    }

    private static long decodeKey;

    // Decodes an encoded string literal; the first char is the per-string seed.
    private static String decodeStr(char c[]) {
        // The text is blank in this build.
        if (c.length == 0) {
            return "";
        }
        char seed = c[0];
        char[] sbyte = new char[c.length - 1];
        for (int counter = 1; counter < c.length; counter++) {
            // Each character after the seed is XORed with its position times the seed and with
            // decodeKey, then cut to 16 bits.
            sbyte[counter - 1] = (char) (int) (c[counter] ^ counter * seed ^ decodeKey);
        }
        return new String(sbyte);
    }

    static void initDecodeKey() {
        decodeKey = -3401023115078384442L;
    }

}
