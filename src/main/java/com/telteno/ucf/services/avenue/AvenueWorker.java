package com.telteno.ucf.services.avenue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import app.core.AvenueHttpClient;
import app.core.ConnectionFactory;
import app.core.LiveDataExtensionsKt;
import app.core.SettingsController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;

/**
 * Asks the avenue backend for the privacy sublicense with the CCR access token. Output
 * key_json_object (the answer), or key_error (an ErrorCode ordinal).
 */
public final class AvenueWorker extends Worker implements KoinComponent {

    public enum ErrorCode {
        INVALID_PARAMETERS,
        UNKNOWN_ACTION,
        UNKNOWN_ERROR,
        CCR_CREDENTIALS_MISSING
    }

    public AvenueWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        String action = getInputData().getString("key_action_name");
        if (!"action_get_sublicense".equals(action)) {
            return Result.failure(error(ErrorCode.UNKNOWN_ACTION));
        }
        String url = getInputData().getString("key_avenue_url");
        String userAgent = getInputData().getString("key_user_agent");
        if (url == null || url.length() == 0 || userAgent == null) {
            return Result.failure(error(ErrorCode.INVALID_PARAMETERS));
        }
        SettingsController ccr = (SettingsController) getKoin().getRootScope().get(
                Reflection.getOrCreateKotlinClass(SettingsController.class), (Qualifier) null, (Function0) null);
        if (!ccr.hasCredentials()) {
            return Result.failure(error(ErrorCode.CCR_CREDENTIALS_MISSING));
        }
        try {
            AvenueHttpClient client = new AvenueHttpClient(url, ccr.getStatusSource(), ConnectionFactory.getDefault(),
                    userAgent, new LiveDataExtensionsKt());
            AvenueHttpClient.RequestResult result = client.sendRequest(url);
            if (result.httpResult == 200) {
                return Result.success(new Data.Builder().putString("key_json_object", result.input).build());
            }
            if (result.httpResult == 429 || result.httpResult >= 500) {
                return Result.retry();
            }
            return Result.failure(error(ErrorCode.UNKNOWN_ERROR));
        } catch (CcrPausedException e) {
            return Result.retry();
        }
    }

    private static Data error(ErrorCode code) {
        return new Data.Builder().putInt("key_error", code.ordinal()).build();
    }

    @Override
    public final Koin getKoin() {
        KoinApplication application = GlobalContext.getOrNull();
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return application.getKoin();
    }
}
