package com.telteno.ucf.services.push;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.telteno.ucf.services.push.fcm.FcmManager;

import java.util.HashMap;

import app.core.ConfigSource;
import app.core.DoormanHelper;
import app.core.DoormanServicesListener;
import app.core.Preferences;
import app.core.ProtectionSettings;
import app.core.PushPreferences;
import app.core.Result;
import app.core.ServiceStateSource;
import app.core.TelemetryReporter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The push manager. FcmManager hands it the FCM messages (handed on to the subscribers: cosmos,
 * marketing notices, finder, provisioning) and the FCM token, which it registers with the push
 * backend (PushHelper, at the push URL doorman names) and with the operator server
 * (ServiceStateSource.sendClientId). The FCM sender ID comes from doorman
 * (license_client_data.fcm_sender_id) or from the operator server.
 */
public final class PushManager implements Preferences, ProtectionSettings, DoormanHelper.PushInfoListener {
    private final Context context;
    private final PushPreferences pushSettings;
    private final String pushClientAppName;
    private final String tenantId;
    private final TelemetryReporter telemetryReporter;
    private final DoormanServicesListener doormanServicesListener;
    private final FcmManager fcmManager;
    private final PublishSubject<Result<Bundle>> messages = PublishSubject.create();
    private final BehaviorSubject<Result<String>> pushClientIdSubject = BehaviorSubject.create();
    private PushHelper pushHelper;
    private String pushUrl;
    private HashMap<String, String> pushHeaders;
    private HashMap<String, String> pushParams;
    private ServiceStateSource provisioning;
    private boolean enabled;
    private String pushToken;

    public PushManager(Context context, ConfigSource buildConfiguration, String currentAppVersion,
            PushPreferences pushSettings, TelemetryReporter telemetryReporter, String pushClientAppName,
            String tenantId, DoormanServicesListener doormanServicesListener) {
        this.context = context;
        this.pushSettings = pushSettings;
        this.pushClientAppName = pushClientAppName;
        this.tenantId = tenantId;
        this.telemetryReporter = telemetryReporter;
        this.doormanServicesListener = doormanServicesListener;
        this.fcmManager = new FcmManager(context, buildConfiguration, currentAppVersion, this, pushSettings, telemetryReporter);
        if (doormanServicesListener instanceof DoormanHelper) {
            ((DoormanHelper) doormanServicesListener).setPushInfoListener(this);
        }
        if (doormanServicesListener != null) {
            doormanServicesListener.subscribe(new Observer<Result<DoormanServicesJSON>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Result<DoormanServicesJSON> result) {
                    if (result instanceof Result.SuccessResult) {
                        DoormanServicesJSON json = ((Result.SuccessResult<DoormanServicesJSON>) result).data;
                        if (json != null && json.getLicense_client_data() != null) {
                            setSenderId(json.getLicense_client_data().getFcm_sender_id());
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

    // ProtectionSettings: the push side as the app sees it

    @Override
    public final void subscribe(Observer<Result<Bundle>> observer) {
        messages.subscribe(observer);
    }

    /**
     * The operator-server provisioning: source of an FCM sender ID and receiver of the FCM token.
     */
    @Override
    public final void setServiceState(ServiceStateSource provisioning) {
        this.provisioning = provisioning;
        if (provisioning != null) {
            setSenderId(provisioning.getGoogleCloudSenderId());
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Turning push on registers with FCM (and from there with the push backend); off unregisters.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            fcmManager.register(false);
        }
    }

    /**
     * Registers again with FCM and the push backend; false when push is off.
     */
    @Override
    public final Boolean register() {
        if (!enabled) {
            return Boolean.FALSE;
        }
        fcmManager.register(true);
        return Boolean.TRUE;
    }

    // Preferences: what FcmManager hands over

    @Override
    public final int getStatus() {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
    }

    @Override
    public final String getPushToken() {
        return pushToken;
    }

    @Override
    public final void handleMessage(Bundle bundle) {
        messages.onNext(new Result.SuccessResult<Bundle>(bundle));
    }

    @Override
    public final void saveToken(String token) {
        this.pushToken = token;
        ServiceStateSource provisioning = this.provisioning;
        if (provisioning != null) {
            provisioning.sendClientId(token);
        }
        register(token, false, false);
    }

    @Override
    public final void register(String clientId, boolean force, boolean alreadyRegistered) {
        PushHelper helper = this.pushHelper;
        if (helper != null && clientId != null && clientId.length() > 0) {
            helper.register(clientId, pushHeaders, pushParams, force);
        }
    }

    // DoormanHelper.PushInfoListener: where to register

    @Override
    public final synchronized void onPushInfoChanged(String url, HashMap<String, String> headers, HashMap<String, String> params) {
        this.pushHeaders = headers;
        this.pushParams = params;
        if (url != null && !url.equals(pushUrl)) {
            this.pushUrl = url;
            this.pushHelper = new PushHelper(context, pushSettings, url, pushClientAppName, fcmManager,
                    pushClientIdSubject, telemetryReporter, false, tenantId, doormanServicesListener);
        }
        String clientId = pushSettings.getString(PushPreferences.PushKey.FCM_CLIENT_ID);
        if (enabled && clientId != null) {
            register(clientId, true, true);
        }
    }

    /**
     * Nothing of the push side is kept from an earlier version.
     */
    @Override
    public final void onStateChanged(app.core.VpnSession session) {
    }

    private void setSenderId(String senderId) {
        if (senderId == null || senderId.length() == 0) {
            return;
        }
        String stored = pushSettings.getString(PushPreferences.PushKey.FCM_SENDER_ID);
        if (!senderId.equals(stored)) {
            pushSettings.putString(PushPreferences.PushKey.FCM_SENDER_ID, senderId);
            FcmManager.setSenderId(senderId);
            if (enabled) {
                fcmManager.register(true);
            }
        }
    }
}
