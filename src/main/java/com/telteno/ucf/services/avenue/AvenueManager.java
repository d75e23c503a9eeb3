package com.telteno.ucf.services.avenue;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import app.core.AvenueSwitchMaps;
import app.core.DoormanServicesListener;
import app.core.Result;
import app.core.ServiceStateSource;
import com.google.gson.GsonBuilder;
import com.telteno.ucf.services.ents.EntsWorker;
import java.util.HashMap;
import app.core.SublicenseSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The privacy (VPN) sublicense: requested from the avenue backend (the ucfvpn.corporate API that
 * doorman names) by AvenueWorker with the CCR token, or from ENTS (fate.registration) by
 * EntsWorker with the operator's subscription key; WorkStatusObserver parses the answer into
 * sublicenseStore and provisionResults.
 */
public final class AvenueManager implements SublicenseSource, LifecycleOwner {
    private static final String WORK_NAME = "action_get_sublicense";

    private final Context context;
    private final String userAgent;
    private final Lazy lifecycle$delegate;
    final MutableLiveData<Result<ProvisionSublicense>> provisionResults = new MutableLiveData<>();
    final SublicenseStore sublicenseStore = new SublicenseStore();
    private String avenueUrl;
    private DoormanServicesJSON.AllowedApis.Api entsApi;
    private final ServiceStateSource provisioning;
    private boolean requestPending;

    /**
     * The avenue answer: the sublicense or an error.
     */
    public static final class ProvisionSublicenseContainer {
        public ProvisionSublicense data;
        public SublicenseError error;
        public String transaction_id;

        public static final class SublicenseError {
            public String code;
            public String message;
        }
    }

    /**
     * The last sublicense received.
     */
    static final class SublicenseStore {
        final MutableLiveData<ProvisionSublicense> sublicense = new MutableLiveData<>();

        final void store(ProvisionSublicense provisionSublicense) {
            sublicense.postValue(provisionSublicense);
        }
    }

    public AvenueManager(Context context, DoormanServicesListener doorman, String userAgent, ServiceStateSource provisioning) {
        this.context = context;
        this.provisioning = provisioning;
        this.userAgent = userAgent;
        this.lifecycle$delegate = LazyKt.lazy(new StartedStateFactory(this));
        if (doorman != null) {
            doorman.subscribe(new Observer<Result<DoormanServicesJSON>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Result<DoormanServicesJSON> result) {
                    if (result instanceof Result.SuccessResult) {
                        DoormanServicesJSON json = ((Result.SuccessResult<DoormanServicesJSON>) result).data;
                        DoormanServicesJSON.AllowedApis.Ucfvpn ucfvpn = json != null ? json.getAllowed_apis().getUcfvpn() : null;
                        DoormanServicesJSON.AllowedApis.Fate fate = json != null ? json.getAllowed_apis().getFate() : null;
                        if (fate != null) {
                            entsApi = fate.getRegistration();
                        }
                        if (ucfvpn != null && ucfvpn.getCorporate() != null) {
                            setAvenueUrl(ucfvpn.getCorporate().getServiceUrl());
                        } else if (entsApi != null) {
                            setAvenueUrl(null);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private synchronized void setAvenueUrl(String url) {
        this.avenueUrl = url;
        if (requestPending) {
            requestPending = false;
            requestSublicense();
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return (Lifecycle) lifecycle$delegate.getValue();
    }

    @Override
    public final LiveData<Result<ProvisionSublicense>> getProvisionLiveData() {
        return provisionResults;
    }

    @Override
    public final LiveData<ProvisionSublicense> getSublicense() {
        return sublicenseStore.sublicense;
    }

    /**
     * With the CCR login the sublicense comes from avenue; otherwise ENTS exchanges the operator's
     * subscription key for it. Without the URL from doorman yet, the request is sent once it
     * arrives.
     */
    @Override
    public final synchronized void requestSublicense() {
        String url = avenueUrl;
        if (url == null || url.length() == 0) {
            String key = provisioning != null ? provisioning.getKey() : null;
            if (entsApi != null && key != null && key.length() > 0) {
                requestEntsCredentials(entsApi, key);
                return;
            }
            requestPending = true;
            return;
        }
        Data input = new Data.Builder()
                .putString("key_action_name", WORK_NAME)
                .putString("key_avenue_url", url)
                .putString("key_user_agent", userAgent)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AvenueWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(input)
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
        provisionResults.postValue(Result.LoadingResult.INSTANCE);
        LiveData workInfos = workManager.getWorkInfosForUniqueWorkLiveData(WORK_NAME);
        workInfos.observe(this, new WorkStatusObserver(this, request.getId(), workInfos));
    }

    private void requestEntsCredentials(DoormanServicesJSON.AllowedApis.Api api, String subscriptionKey) {
        String workName = "action_get_client_credentials";
        com.google.gson.Gson gson = new GsonBuilder().create();
        HashMap<String, String> headers = api.getHeaders();
        HashMap<String, String> params = api.getParams();
        Data input = new Data.Builder()
                .putString("key_action_name", workName)
                .putString("key_ents_url", api.getServiceUrl())
                .putString("key_headers", headers != null ? gson.toJson(headers) : null)
                .putString("key_params", params != null ? gson.toJson(params) : null)
                .putString("key_user_agent", userAgent)
                .putString("key_subscription", subscriptionKey)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EntsWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(input)
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request);
        provisionResults.postValue(Result.LoadingResult.INSTANCE);
        LiveData workInfos = workManager.getWorkInfosForUniqueWorkLiveData(workName);
        workInfos.observe(this, new WorkStatusObserver(this, request.getId(), workInfos));
    }

    /**
     * The sublicense in an avenue answer, or null when it has none or cannot be parsed.
     */
    public static ProvisionSublicense parseSublicense(String json) {
        try {
            ProvisionSublicenseContainer container = new Gson().fromJson(json, ProvisionSublicenseContainer.class);
            return container != null ? container.data : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A failed AvenueWorker: its error code as an error result.
     */
    public static void handleWorkOutput(AvenueManager avenueManager, Data outputData) {
        int code = outputData.getInt("key_error", AvenueWorker.ErrorCode.UNKNOWN_ERROR.ordinal());
        AvenueWorker.ErrorCode[] codes = AvenueWorker.ErrorCode.values();
        AvenueWorker.ErrorCode errorCode = code >= 0 && code < codes.length ? codes[code] : AvenueWorker.ErrorCode.UNKNOWN_ERROR;
        String message;
        switch (AvenueSwitchMaps.$SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorCode[errorCode.ordinal()]) {
            case 1:
                message = "Invalid parameters";
                break;
            case 2:
                message = "Unknown action";
                break;
            case 4:
                message = "CCR credentials missing";
                break;
            default:
                message = "Unknown error";
                break;
        }
        avenueManager.provisionResults.postValue(new Result.ErrorResult(new Exception(message)));
    }
}
