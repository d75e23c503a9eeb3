package app.core;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.telteno.ucf.provisioning.ProvisioningSchedulerWorker;
import com.telteno.ucf.services.doorman.DoormanWorker;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

/**
 * Doorman service discovery for the app: queues DoormanWorker, whose answer DoormanServiceManager
 * hands to the subscribers, and schedules the periodic licence-information check
 * (ProvisioningSchedulerWorker). It also keeps the push-registration API from the answer
 * (DoormanHelperSubscriber) and tells the push side when it changed.
 */
public final class DoormanHelper implements DoormanServicesListener {
    /**
     * Client names asked for in request_apis (the members of DoormanServicesJSON.AllowedApis) and
     * the version asked for each.
     */
    private static final String[] SERVICE_NAMES = {"dis2", "fate", "ucfvpn", "cosmos", "push"};
    private static final int[] SERVICE_VERSIONS = {1, 1, 1, 1, 1};

    private final Context context;
    private final String doormanUrl;
    private final String[] simpleCredentials;
    private final String userAgent;

    private String pushUrl;
    private HashMap<String, String> pushHeaders;
    private HashMap<String, String> pushParams;
    private String pushToken;
    private PushInfoListener pushInfoListener;

    /**
     * Told when the push-registration API (url, headers, params) from doorman changed.
     */
    public interface PushInfoListener {
        void onPushInfoChanged(String url, HashMap<String, String> headers, HashMap<String, String> params);
    }

    /**
     * @param simpleCredentials user name and password for doorman's "simple" authentication
     */
    public DoormanHelper(Context context, String doormanUrl, String[] simpleCredentials, String userAgent) {
        this.context = context;
        this.doormanUrl = doormanUrl;
        this.simpleCredentials = simpleCredentials;
        this.userAgent = userAgent;
        DoormanServiceManager.subscribe(new DoormanHelperSubscriber(this));
    }

    @Override
    public final void subscribe(Observer<Result<DoormanServicesJSON>> observer) {
        DoormanServiceManager.subscribe(observer);
    }

    @Override
    public final void startServices() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        PeriodicWorkRequest licenceCheck = new PeriodicWorkRequest.Builder(ProvisioningSchedulerWorker.class, 1L, TimeUnit.DAYS)
                .setConstraints(constraints)
                .setInputData(new Data.Builder().putString("key_action", "action_get_license_information").build())
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("action_get_license_information",
                ExistingPeriodicWorkPolicy.KEEP, licenceCheck);
        refresh();
    }

    @Override
    public final void refresh() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data input = new Data.Builder()
                .putString("key_action_name", "action_get_service_information")
                .putString("key_doorman_url", doormanUrl)
                .putString("key_simple_username", simpleCredentials.length > 0 ? simpleCredentials[0] : null)
                .putString("key_simple_password", simpleCredentials.length > 1 ? simpleCredentials[1] : null)
                .putString("key_user_agent", userAgent)
                .putStringArray("key_service_names", SERVICE_NAMES)
                .putIntArray("key_service_versions", SERVICE_VERSIONS)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DoormanWorker.class)
                .setConstraints(constraints)
                .setInputData(input)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("action_get_service_information",
                ExistingWorkPolicy.REPLACE, request);
    }

    public final void setPushInfoListener(PushInfoListener listener) {
        this.pushInfoListener = listener;
        if (listener != null && pushUrl != null) {
            listener.onPushInfoChanged(pushUrl, pushHeaders, pushParams);
        }
    }

    public static final String getPushUrl(DoormanHelper helper) {
        return helper.pushUrl;
    }

    public static final void setPushUrl(DoormanHelper helper, String url) {
        helper.pushUrl = url;
    }

    public static final void setPushHeaders(DoormanHelper helper, HashMap<String, String> headers) {
        helper.pushHeaders = headers;
    }

    public static final void setPushParams(DoormanHelper helper, HashMap<String, String> params) {
        helper.pushParams = params;
    }

    public static final String getPushToken(DoormanHelper helper) {
        return helper.pushToken;
    }

    public static final void setPushToken(DoormanHelper helper, String token) {
        helper.pushToken = token;
    }

    public static final void notifyPushInfoChanged(DoormanHelper helper) {
        PushInfoListener listener = helper.pushInfoListener;
        if (listener != null) {
            listener.onPushInfoChanged(helper.pushUrl, helper.pushHeaders, helper.pushParams);
        }
    }
}
