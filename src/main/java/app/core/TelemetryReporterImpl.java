package app.core;

import android.content.Context;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.util.Date;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's telemetry: events go to the upstream analytics queue (UpstreamApi) while telemetry is
 * enabled (the user's tracking consent, SettingsStore TRACKING_ALLOWED). Creating it starts the
 * queue: UpstreamApi.init with the app's context, the application block (product, tenant,
 * language) and the consent; the queue posts once doorman names the dis2 analytics API (its URL,
 * headers and params go to UpstreamApi.send). A 401/403 from the analytics server asks doorman
 * again.
 */
public final class TelemetryReporterImpl implements TelemetryReporter {
    private volatile boolean enabled;
    private final SettingsStore settings;

    public TelemetryReporterImpl(Context context, ConfigSource config, SettingsStore settings, final DoormanServicesListener doorman) {
        this.settings = settings;
        Boolean allowed = settings.getBoolean(SettingsStore.SettingKey.TRACKING_ALLOWED);
        this.enabled = allowed != null && allowed;
        UpstreamApi.init(null, context.getApplicationContext());
        UpstreamModel.AppInfo appInfo = new UpstreamModel.AppInfo();
        appInfo.source = config.getProductName();
        appInfo.tenantId = config.getPartnerName();
        appInfo.language = Locale.getDefault().getLanguage();
        UpstreamApi.collectApplicationInfo(appInfo);
        UpstreamApi.collectConsent(this.enabled);
        AuthErrorNotifier.setListener(new AuthErrorNotifier.Listener() {
            @Override
            public void onAuthError() {
                doorman.refresh();
            }
        });
        doorman.subscribe(new AnalyticsApiObserver());
    }

    /**
     * Hands doorman's dis2 analytics API to the upstream queue.
     */
    private static final class AnalyticsApiObserver implements Observer<Result<DoormanServicesJSON>> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Result<DoormanServicesJSON> result) {
            if (!(result instanceof Result.SuccessResult)) {
                return;
            }
            DoormanServicesJSON services = (DoormanServicesJSON) ((Result.SuccessResult) result).data;
            if (services == null || services.getAllowed_apis() == null) {
                return;
            }
            DoormanServicesJSON.AllowedApis.Dis2 dis2 = services.getAllowed_apis().getDis2();
            if (dis2 != null && dis2.getAnalytics() != null) {
                DoormanServicesJSON.AllowedApis.Api api = dis2.getAnalytics();
                UpstreamApi.send(api.getServiceUrl(), api.getHeaders(), api.getParams(), null);
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public final void start() {
        enabled = true;
    }

    @Override
    public final void stop() {
        enabled = false;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        settings.putBoolean(SettingsStore.SettingKey.TRACKING_ALLOWED, enabled);
        UpstreamApi.collectConsent(enabled);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void flush() {
        UpstreamApi.flush();
    }

    @Override
    public final void send(String event, JSONObject payload, ErrorData errorData, boolean shouldPing) {
        track(event, payload, errorData, shouldPing);
    }

    @Override
    public final void track(String event, JSONObject payload, ErrorData errorData, boolean shouldPing) {
        if (!enabled) {
            return;
        }
        JSONObject message = UpstreamApi.buildMessage(event, errorData, shouldPing);
        try {
            if (payload != null) {
                message.put("context", payload);
            }
        } catch (JSONException e) {
            // the event goes without its context
        }
        UpstreamApi.implementation.enqueue(message);
    }

    @Override
    public final void track(String event) {
        track(event, null, null, false);
    }

    @Override
    public final void track(AppGuardTask.MarketingData marketingData, ErrorData errorData) {
        if (!enabled) {
            return;
        }
        JSONObject message = UpstreamApi.buildMessage("marketing", errorData, false);
        try {
            message.put("marketing", marketingData.json);
        } catch (JSONException e) {
            // the event goes without its marketing block
        }
        UpstreamApi.implementation.enqueue(message);
    }

    @Override
    public final void track(ErrorData errorData) {
        track("error", null, errorData, false);
    }

    @Override
    public final void report(String category, String action, JSONObject extra, ErrorData errorData, boolean isHighPriority) {
        if (enabled) {
            UpstreamApi.userInteraction(category, action, "", extra, errorData, isHighPriority);
        }
    }

    @Override
    public final JSONObject createPayload(String event) {
        return createEvent("event", event);
    }

    @Override
    public final void setRetry(int retryWaitTimeMs, int retryCount) {
    }

    @Override
    public final long toTimestamp(Date date) {
        return date != null ? date.getTime() : 0L;
    }

    /**
     * Pairs of key and value, e.g. ("message", text) gives {"message": text}.
     */
    @Override
    public final JSONObject createEvent(Object... params) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < params.length; i += 2) {
            try {
                json.put(String.valueOf(params[i]), params[i + 1]);
            } catch (JSONException e) {
                // a key without a value is left out
            }
        }
        return json;
    }

    @Override
    public final void put(String label, String message) {
        try {
            UpstreamApi.implementation.accept(label, new JSONObject().put("value", message));
        } catch (JSONException e) {
            // nothing to store
        }
    }

    @Override
    public final void clear(String key) {
        try {
            UpstreamApi.implementation.accept(key, new JSONObject());
        } catch (JSONException e) {
            // nothing stored
        }
    }

    @Override
    public final void onStateChanged(VpnSession session) {
    }
}
