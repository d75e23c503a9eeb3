/*
 * A WorkManager worker reads a Cosmos endpoint (URL, optional path, tenant, and optional headers
 * and params) plus an action name from its input Data, then either uploads a settings payload or
 * retrieves settings. Collaborators come from the global Koin container: doWork resolves the
 * request factory and settings controller into fields, and the fetch and write methods read those
 * fields and the input values, so doWork must run first. Outcomes map to Success, Retry (CCR
 * paused or I/O failure) or Failure carrying an ErrorCode ordinal. As a MessageListener, onMessage
 * parses a JSON payload, stores the merged values and schema on CosmosManager and persists both
 * through CosmosSettings.
 */
package com.telteno.ucf.services.cosmos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.R;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.io.IOException;
import java.io.StringReader;

import app.core.SettingsStore4;
import app.core.CharCipher2;
import app.core.CosmosRequestFactory;
import app.core.CosmosSettings;
import com.google.gson.FieldNamingPolicy;
import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.KoinApplication;
import app.core.Logger2;
import app.core.MessageListener;
import app.core.ApiVersionSource;
import app.core.Preconditions2;
import kotlin.jvm.internal.Reflection;
import app.core.SettingsController;
import kotlin.text.StringsKt;
import app.core.TelemetryReporter;

import org.json.JSONObject;
import org.koin.core.KoinApplication;
import org.koin.core.qualifier.Qualifier;

public final class CosmosWorker extends Worker implements MessageListener, org.koin.core.KoinComponent {

    /**
     * Key character passed to every CharCipher2 call inside decode; initTables sets it to 3.
     */
    private static char queueChar;
    /**
     * Character table that decode indexes with CharCipher2.index results; initTables leaves it
     * empty, and decode reads it only when the encoded array is non-empty.
     */
    private static char[] tokenChars;

    static {
        initTables();
    }

    /**
     * Runs once from the static initializer, so both tables are set before any instance calls
     * decode.
     */
    private static void initTables() {
        tokenChars = new char[]{};
        queueChar = (char) 3;
    }

    /**
     * Set from input Data in doWork; the fetch and write methods read these fields, so their
     * values come from the current run's input only.
     */
    private String cosmosUrl;

    /**
     * Both resolved from the Koin root scope at the start of doWork; if either comes back null,
     * doWork fails with INVALID_PARAMETERS before any network call.
     */
    private CosmosRequestFactory cosmosRequestFactory;
    private SettingsController settingsController;
    private String cosmosPath;
    private String tenantId;
    private String headers;
    private String params;

    /**
     * Only checks the arguments; no dependencies are resolved here, because getKoin is first used
     * in doWork.
     */
    public CosmosWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);

        Preconditions2.checkParam(context, "context");
        Preconditions2.checkParam(workerParameters, "workerParameters");
    }

    /**
     * Validation runs in a fixed order: required inputs and resolved dependencies, then stored
     * credentials, then dispatch on the action name, so a missing URL is reported as
     * INVALID_PARAMETERS even when credentials are also absent.
     */
    @Override
    public final Result doWork() {
        decode((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 65), new char[]{},
                TextUtils.getOffsetAfter("", 0) + 12).intern();

        // Null qualifier and parameters request the default binding of each type from the root
        // scope.
        Qualifier qualifier = null;
        Function0 parameters = null;
        cosmosRequestFactory = (CosmosRequestFactory) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(CosmosRequestFactory.class), qualifier, parameters);
        settingsController = (SettingsController) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsController.class), qualifier, parameters);

        // cosmosPath, headers and params are optional and are not validated; only action, URL and
        // tenant must be non-blank.
        String action = getInputData().getString("key_action_name");
        cosmosUrl = getInputData().getString("key_cosmos_url");
        cosmosPath = getInputData().getString("key_cosmos_path");
        tenantId = getInputData().getString("key_tenant_id");
        headers = getInputData().getString("key_headers");
        params = getInputData().getString("key_params");

        // A blank value such as "   " counts as missing, so the result is Failure with key_error 0
        // (INVALID_PARAMETERS).
        if (action == null || StringsKt.isBlank(action)
                || cosmosUrl == null || StringsKt.isBlank(cosmosUrl)
                || tenantId == null || StringsKt.isBlank(tenantId)
                || settingsController == null || cosmosRequestFactory == null) {
            decode((byte) (65 - Drawable.resolveOpacity(0, 0)), new char[]{},
                    11 - TextUtils.indexOf("", '0')).intern();
            Result failure = new Result.Failure(createErrorData(ErrorCode.INVALID_PARAMETERS));
            Preconditions2.checkExpr(failure, "ListenableWorker.Result.\u2026PARAMETERS\n            ))");
            return failure;
        }

        // Checked after input validation, so this Failure carries key_error 1
        // (CCR_CREDENTIALS_MISSING).
        if (!settingsController.hasCredentials()) {
            decode((byte) (65 - Color.blue(0)), new char[]{},
                    12 - (android.os.Process.myTid() >> 22)).intern();
            Result failure = new Result.Failure(createErrorData(ErrorCode.CCR_CREDENTIALS_MISSING));
            Preconditions2.checkExpr(failure, "ListenableWorker.Result.\u2026ISSING)\n                )");
            return failure;
        }

        // The forced variants pass true as the force flag; the doorman variants use headers and
        // params instead of the settings controller. For example, "retrieve_settings_forced" calls
        // fetchSettings(true).
        switch (action) {
            case "write_settings": {
                // Only write_settings needs the extra key_write_settings input; a missing value is
                // rejected before any upload is attempted.
                String settings = getInputData().getString("key_write_settings");
                if (settings == null) {
                    Preconditions2.throwNpe();
                }
                Preconditions2.checkExpr(settings, "inputData.getString(KEY_WRITE_SETTINGS)!!");
                return writeSettings(settings);
            }
            case "retrieve_settings_forced_doorman_auth":
                return fetchDoormanSettings(true);
            case "retrieve_settings_forced":
                return fetchSettings(true);
            case "retrieve_settings":
                return fetchSettings(false);
            case "retrieve_settings_doorman_auth":
                return fetchDoormanSettings(false);
            default:
                break;
        }
        // Reached for any action not matched above; key_error is 2 (UNKNOWN_ACTION).
        Result failure = new Result.Failure(createErrorData(ErrorCode.UNKNOWN_ACTION));
        Preconditions2.checkExpr(failure, "ListenableWorker.Result.\u2026OWN_ACTION)\n            )");
        return failure;
    }

    /**
     * Retrieves settings with the settings controller and no headers or params, reports the
     * response code through telemetry, and returns Success; a CcrPausedException or IOException
     * turns into Retry so WorkManager reschedules the work.
     */
    private Result fetchSettings(boolean force) {
        Result retry;
        try {
            if (false) {
                throw (IOException) null;
            }
            // Stays null when the factory field is null, and then the telemetry event carries a
            // null response code.
            Integer responseCode = null;
            CosmosRequestFactory cosmosRequestFactory = this.cosmosRequestFactory;
            if (cosmosRequestFactory != null) {

                Context context = this.getApplicationContext();
                Preconditions2.checkExpr(context, "applicationContext");
                SettingsController settingsController1 = settingsController;
                String url = cosmosUrl;
                if (url == null) {
                    Preconditions2.throwNpe();
                }
                String path = cosmosPath;
                String tenant = tenantId;
                if (tenant == null) {
                    Preconditions2.throwNpe();
                }
                // This worker, a MessageListener, is passed as the first argument; the second
                // argument is always true, and force comes from the chosen action.
                responseCode = cosmosRequestFactory.create(context, settingsController1, null, null,
                        url, path, tenant).uploader.retrieveSettings(this, true, force);
            }

            decode((byte) (Drawable.resolveOpacity(0, 0) + 65), new char[]{},
                    12 - View.MeasureSpec.getSize(0)).intern();
            Qualifier qualifier = null;
            Function0 parameters = null;
            // The TelemetryReporter is looked up twice, once to build the event holding the
            // response code and once to send it.
            JSONObject jsonObject = ((TelemetryReporter) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier,
                    parameters)).buildEvent("response_code_field", responseCode);
            ((TelemetryReporter) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters)).sendEvent("digi_parenting_cosmos_settings_received", jsonObject, null,
                    false);
            retry = new Result.Success();
            Preconditions2.checkExpr(retry, "ListenableWorker.Result.success()");
        } catch (CcrPausedException e) {
            // PointF.length(0, 0) is 0, so the sign expression adds 0 to the length passed to
            // decode.
            float distance = PointF.length(0.0F, 0.0F);
            String tag = decode((byte) (View.resolveSize(0, 0) + 65), new char[]{},
                    (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 12).intern();
            Logger2.log("", tag, "Ccr is paused", true);

            // A paused CCR is logged and retried instead of failed, so the work runs again later.
            retry = new Result.Retry();
            Preconditions2.checkExpr(retry, "Result.retry()");

        } catch (IOException unused) {
            decode((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 65), new char[]{},
                    TextUtils.lastIndexOf("", '0', 0, 0) + 13).intern();
            // I/O failures are retried without logging.
            retry = new Result.Retry();
            Preconditions2.checkExpr(retry, "Result.retry()");
        }
        return retry;
    }

    /**
     * Same flow as fetchSettings, but the request is built without the settings controller and
     * with the headers and params from the input, and a 401 or 403 response ends in a Failure
     * instead of Success.
     */
    private Result fetchDoormanSettings(boolean force) {
        Result retry;
        try {
            if (false) {
                throw (IOException) null;
            }
            Integer responseCode2 = null;
            CosmosRequestFactory cosmosRequestFactory = this.cosmosRequestFactory;
            if (cosmosRequestFactory != null) {
                Context context = this.getApplicationContext();
                Preconditions2.checkExpr(context, "applicationContext");
                String url = cosmosUrl;
                if (url == null) {
                    Preconditions2.throwNpe();
                }
                String tenant = tenantId;
                if (tenant == null) {
                    Preconditions2.throwNpe();
                }
                // cosmosPath is passed as is, with no null check, unlike url and tenant.
                responseCode2 = cosmosRequestFactory.create(context, null, headers, params, url, cosmosPath,
                        tenant).uploader.retrieveSettings(this, true, force);
            }
            decode((byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 65), new char[]{},
                    12 - View.resolveSizeAndState(0, 0, 0)).intern();
            // The doorman token was rejected by the backend
            if (responseCode2 != null && (401 == responseCode2.intValue() || 403 == responseCode2.intValue())) {
                Result failure = new Result.Failure(createErrorData(ErrorCode.JWT_CREDENTIALS_EXPIRED));
                Preconditions2.checkExpr(failure, "ListenableWorker.Result.\u2026XPIRED)\n                )");
                return failure;
            }
            // Telemetry is sent only for responses other than 401 and 403, which have already
            // returned with key_error 4 (JWT_CREDENTIALS_EXPIRED).
            Qualifier qualifier = null;
            Function0 parameters = null;
            JSONObject jsonObject = ((TelemetryReporter) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier,
                    parameters)).buildEvent("response_code_field", responseCode2);
            ((TelemetryReporter) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters))
                    .sendEvent("digi_parenting_cosmos_settings_received", jsonObject, null, false);
            retry = new Result.Success();
            Preconditions2.checkExpr(retry, "ListenableWorker.Result.success()");
        } catch (CcrPausedException e) {
            Logger2.log("", decode((byte) (65 - (android.os.Process.myPid() >> 22)), new char[]{},
                    12 - TextUtils.indexOf("", "", 0)).intern(), "Ccr is paused", true);
            retry = new Result.Retry();
            Preconditions2.checkExpr(retry, "Result.retry()");
        } catch (IOException unused) {
            decode((byte) (65 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), new char[]{},
                    12 - View.getDefaultSize(0, 0)).intern();
            retry = new Result.Retry();
            Preconditions2.checkExpr(retry, "Result.retry()");
        }

        return retry;
    }

    /**
     * Uploads the settings payload using the controller, headers and params together, and maps the
     * integer result to the worker outcome.
     */
    private Result writeSettings(String data) {
        byte mask = (byte) KeyEvent.getModifierMetaStateMask();
        // The tag is computed once and shared by the 422 error log and the CCR-paused log below.
        String tag = decode((byte) (64 - mask), new char[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 12).intern();
        Result retry;
        try {
            if (false) {
                throw (IOException) null;
            }
            CosmosRequestFactory cosmosRequestFactory = this.cosmosRequestFactory;
            if (cosmosRequestFactory == null) {
                Preconditions2.throwNpe();
            }
            Context context = this.getApplicationContext();
            Preconditions2.checkExpr(context, "applicationContext");
            SettingsController settingsController1 = settingsController;
            String url = cosmosUrl;
            if (url == null) {
                Preconditions2.throwNpe();
            }
            String path = cosmosPath;
            String tenant = tenantId;
            if (tenant == null) {
                Preconditions2.throwNpe();
            }
            // Unlike the fetch methods, a null factory field is not skipped here but passed to the
            // null check above.
            int result = cosmosRequestFactory.create(context, settingsController1, headers, params, url,
                    path, tenant).uploader.uploadSettings(data);
            // On 412 a forced retrieval runs first, then Retry is returned whatever that retrieval
            // returned, so the next attempt writes again after the refresh.
            if (result == 412) {
                fetchSettings(true);
                Result retry2 = new Result.Retry();
                Preconditions2.checkExpr(retry2, "Result.retry()");
                return retry2;
            } else if (result == 422) {
                Logger2.logError(tag, "Settings to write do not match with COSMOS schema", true);
                Data createErrorData = createErrorData(ErrorCode.INVALID_PARAMETERS);
                Result failure = new Result.Failure(createErrorData);
                Preconditions2.checkExpr(failure, "Result.failure(createErr\u2026odes.INVALID_PARAMETERS))");
                return failure;
            } else {
                // Any other code, such as 200 or 500, counts as Success, and the raw code is
                // returned under key_write_settings_result for the caller to inspect.
                Data.Builder dataBuilder = new Data.Builder();
                dataBuilder.putInt("key_write_settings_result", result);
                Data build = dataBuilder.build();

                Preconditions2.checkExpr(build, "Data.Builder()\n         \u2026\n                .build()");
                retry = new Result.Success(build);
                Preconditions2.checkExpr(retry, "Result.success(responseData)");
            }
        } catch (CcrPausedException e) {
            // Same Retry handling as the fetch methods; IOException below is retried silently.
            Logger2.log("", tag, "Ccr is paused", true);
            retry = new Result.Retry();
            Preconditions2.checkExpr(retry, "Result.retry()");
        } catch (IOException unused) {
            retry = new Result.Retry();
            Preconditions2.checkExpr(retry, "Result.retry()");
        }

        return retry;
    }

    /**
     * Receives the settings payload as JSON; each value is written to CosmosManager first and then
     * read back from it before being persisted, so the stored copy is whatever CosmosManager
     * returns.
     */
    @Override
    public final void onMessage(String pData) {
        Preconditions2.checkParam(pData, "pData");
        // LOWER_CASE_WITH_UNDERSCORES maps JSON keys like merged_values onto camel-case fields
        // such as mergedValues.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();
        Object parsed = null;
        if (pData != null) {
            parsed = gson.fromJson(new StringReader(pData), CosmosManager.CosmosValues.class);
        }
        // Primitives.wrap leaves a non-primitive class unchanged, so this is a plain checked cast
        // to CosmosValues.
        CosmosManager.CosmosValues cosmosValues = (CosmosManager.CosmosValues) Primitives.wrap(CosmosManager.CosmosValues.class).cast(parsed);
        CosmosManager.setMergedValues(cosmosValues.getMergedValues$services_release());
        Context context = this.getApplicationContext();
        Preconditions2.checkExpr(context, "applicationContext");
        SettingsStore4 preferences = new CosmosSettings(context);
        CosmosMergedValues mergedValues = CosmosManager.getMergedValues();
        // Stored under COSMOS_MERGER_VALUES with the class token so the store can serialize the
        // typed value.
        preferences.put((ApiVersionSource) CosmosSettings.CosmosSettingKey.COSMOS_MERGER_VALUES, mergedValues, CosmosMergedValues.class);

        // The schema follows the same set, read back, persist sequence under its own key.
        CosmosManager.setSchema(cosmosValues.getEffSchema$services_release());
        Context context2 = this.getApplicationContext();
        Preconditions2.checkExpr(context2, "applicationContext");
        SettingsStore4 preferences2 = new CosmosSettings(context2);
        CosmosSchema schema = CosmosManager.getSchema();
        preferences2.put((ApiVersionSource) CosmosSettings.CosmosSettingKey.COSMOS_SCHEMA, schema, CosmosSchema.class);
    }

    /**
     * Only the ordinal is stored, not the message string, so reordering the enum constants changes
     * the codes callers read under key_error.
     */
    private static Data createErrorData(ErrorCode errorCode) {
        Data.Builder dataBuilder = new Data.Builder();
        int num = errorCode.ordinal();
        dataBuilder.putInt("key_error", num);
        Data data = dataBuilder.build();

        Preconditions2.checkExpr(data, "Data.Builder().putInt(KE\u2026rrorCode.ordinal).build()");
        return data;
    }

    /**
     * Ordinals in declaration order: INVALID_PARAMETERS 0, CCR_CREDENTIALS_MISSING 1,
     * UNKNOWN_ACTION 2, REGISTER_PNS_NULL_POINTER 3, JWT_CREDENTIALS_EXPIRED 4, UNKNOWN_ERROR 5.
     */
    public enum ErrorCode {
        INVALID_PARAMETERS("invalid_parameters"), CCR_CREDENTIALS_MISSING("ccr_credentials_missing"), UNKNOWN_ACTION("unknown_action"), REGISTER_PNS_NULL_POINTER("register_pns_null_pointer"), JWT_CREDENTIALS_EXPIRED("jwt_credentials_expired"), UNKNOWN_ERROR("unknown_error");
        final String message;

        ErrorCode(String str) {
            this.message = str;
        }
    }

    /**
     * Uses the process-wide Koin context instead of one held by the worker; if Koin has not been
     * started, the first dependency lookup in doWork throws IllegalStateException.
     */
    @Override
    public final Koin getKoin() {
        KoinApplication application = GlobalContext.getOrNull();
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return application.getKoin();
    }

    // Decodes a string by substituting character pairs through the lookup table
    private static String decode(byte offset, char[] encoded, int length) {
        // The text is blank in this build.
        if (encoded.length == 0) {
            return "";
        }
        // The static table and key are copied into locals once for the whole loop.
        char[] table = tokenChars;
        char key = queueChar;
        // The output length comes from the length argument, not from encoded.length, so encoded
        // must hold at least length characters or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        char[] result = new char[length];
        // An odd length leaves one unpaired last character, which is decoded by subtracting the
        // offset alone. For example, length 5 decodes index 4 here, then the pairs (0,1) and
        // (2,3).
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (encoded[length] - offset);
        }
        // A length of 0 or 1 skips pair processing, so the result holds only the unpaired
        // character or nothing.
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = encoded[i];
                char second = encoded[i + 1];
                // A pair of equal characters has no distinct grid positions, so each character is
                // shifted back by the offset instead.
                if (first == second) {
                    result[i] = (char) (first - offset);
                    result[i + 1] = (char) (second - offset);
                } else {
                    // Each character's row and column are computed by CharCipher2 using the shared
                    // key.
                    int row1 = CharCipher2.row(first, key);
                    int column1 = CharCipher2.column(first, key);
                    int row2 = CharCipher2.row(second, key);
                    int column2 = CharCipher2.column(second, key);
                    // When both characters share a column, each row is shifted and the column is
                    // kept.
                    if (column1 == column2) {
                        int shiftedRow1 = CharCipher2.shift(row1, key);
                        int shiftedRow2 = CharCipher2.shift(row2, key);
                        result[i] = table[CharCipher2.index(shiftedRow1, column1, key)];
                        result[i + 1] = table[CharCipher2.index(shiftedRow2, column2, key)];
                    } else if (row1 == row2) {
                        int shiftedColumn1 = CharCipher2.shift(column1, key);
                        int shiftedColumn2 = CharCipher2.shift(column2, key);
                        result[i] = table[CharCipher2.index(row1, shiftedColumn1, key)];
                        result[i + 1] = table[CharCipher2.index(row2, shiftedColumn2, key)];
                    } else {
                        // Otherwise the two characters swap columns and keep their own rows,
                        // taking the corners of their rectangle in the grid.
                        result[i] = table[CharCipher2.index(row1, column2, key)];
                        result[i + 1] = table[CharCipher2.index(row2, column1, key)];
                    }
                }
            }
        }
        // Characters never written to result stay as char 0.
        return new String(result);
    }
}
