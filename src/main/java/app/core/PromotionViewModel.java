package app.core;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.telteno.ucf.finder.FinderMessageHandler;
import com.telteno.ucf.finder.FinderMessageObserver;
import com.telteno.ucf.finder.actions.FinderActionWorker;
import com.telteno.ucf.interfaces.finder.FinderStatus;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The finder (the {@link FinderController2} bound in Koin). {@link #setEnabled} follows the licence
 * (FINDER entitlement); {@link #setActive} is the user's switch. While enabled and active it
 * listens to push messages for finder commands and keeps the finder status up to date.
 */
public final class PromotionViewModel implements FinderController2 {
    private final Context context;
    private final ProtectionSettings push;
    private final ServiceStateSource provisioning;
    private final FeatureController deviceAdmin;
    private final TelemetryReporter tracking;
    private final Notification notification;
    private final FinderController settings;
    /** The user's finder switch as stored in the settings. */
    final Lazy<MutableLiveData<Boolean>> sourceState;
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> available = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.TRUE);
    private final MediatorLiveData<FinderStatus> status = new MediatorLiveData<>();
    private final FinderStatusHandler statusHandler;
    private final FinderMessageHandler messageHandler;
    private FinderMessageObserver messageObserver;
    private boolean locationSharing;
    private volatile boolean licensed;
    private volatile boolean switchedOn;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PromotionViewModel(Context context, ProtectionSettings push, ServiceStateSource provisioning,
                              FeatureController deviceAdmin, TelemetryReporter tracking, Notification notification) {
        this.context = context.getApplicationContext();
        this.push = push;
        this.provisioning = provisioning;
        this.deviceAdmin = deviceAdmin;
        this.tracking = tracking;
        this.notification = notification;
        this.settings = new FinderController(this.context);
        this.switchedOn = Boolean.TRUE.equals(settings.getBoolean(FinderController.FinderStateKey.FINDER_ACTIVE));
        this.sourceState = LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
            @Override
            public MutableLiveData<Boolean> invoke() {
                return new MutableLiveData<>(switchedOn);
            }
        });
        FinderStatus saved = settings.get(FinderController.FinderStateKey.STATUS, FinderStatus.class);
        if (saved != null) {
            status.postValue(saved);
        }
        this.statusHandler = new FinderStatusHandler(this.context, this, status, settings, deviceAdmin, provisioning);
        this.messageHandler = new FinderMessageHandler(this.context, settings, provisioning,
                org.koin.core.context.GlobalContext.get().getKoin().getRootScope()
                        .<FinderSetupView>get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FinderSetupView.class), null, null));
    }

    @Override
    public boolean isEnabled() {
        return licensed;
    }

    /** Enabled by the licence and switched on by the user. */
    @Override
    public boolean isActive() {
        return licensed && switchedOn;
    }

    @Override
    public boolean isConnected() {
        return provisioning.hasSubscriptionState();
    }

    @Override
    public boolean isLocating() {
        return false;
    }

    @Override
    public boolean isLocationSharing() {
        return locationSharing;
    }

    /** The user's switch; it only turns the finder on while the licence enables it. */
    @Override
    public void setActive(boolean active) {
        boolean on = active && isEnabled();
        switchedOn = on;
        settings.putBoolean(FinderController.FinderStateKey.FINDER_ACTIVE, on);
        if (on) {
            settings.putBoolean(FinderController.FinderStateKey.HAS_BEEN_TURNED_ON_BEFORE, true);
        }
        sourceState.getValue().postValue(on);
        apply();
    }

    @Override
    public void setFinderEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public boolean hasBeenTurnedOnBefore() {
        return Boolean.TRUE.equals(settings.getBoolean(FinderController.FinderStateKey.HAS_BEEN_TURNED_ON_BEFORE));
    }

    @Override
    public void setLocationAccessPermissionSkipped(boolean skipped) {
        settings.putBoolean(FinderController.FinderStateKey.LOCATION_ACCESS_PERMISSION_SKIPPED, skipped);
    }

    @Override
    public boolean isLocationAccessPermissionSkipped() {
        return Boolean.TRUE.equals(settings.getBoolean(FinderController.FinderStateKey.LOCATION_ACCESS_PERMISSION_SKIPPED));
    }

    @Override
    public boolean isDeviceAdminSkipped() {
        return Boolean.TRUE.equals(settings.getBoolean(FinderController.FinderStateKey.DEVICE_ADMIN_SKIPPED));
    }

    /** Restores the stored state, e.g. at start-up. */
    @Override
    public void start() {
        available.postValue(hasKeyword());
        apply();
    }

    @Override
    public LiveData<Boolean> finderEnabledState() {
        return sourceState.getValue();
    }

    @Override
    public LiveData<FinderStatus> statusLive() {
        return status;
    }

    @Override
    public LiveData<Boolean> alarmState() {
        LiveData<List<WorkInfo>> work = WorkManager.getInstance(context)
                .getWorkInfosForUniqueWorkLiveData(FinderMessageHandler.WORK_NAME_PREFIX + "action_alarm");
        return Transformations.map(work, new Function1<List<WorkInfo>, Boolean>() {
            @Override
            public Boolean invoke(List<WorkInfo> infos) {
                return infos != null && !infos.isEmpty() && infos.get(0).getState() == WorkInfo.State.RUNNING;
            }
        });
    }

    @Override
    public void setLocationSharing(boolean enabled) {
        this.locationSharing = enabled;
    }

    /** Runs a locate action now (a test from the finder screen; nothing is sent to the server). */
    @Override
    public void requestLocation() {
        if (!isActive()) {
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FinderActionWorker.class)
                .setInputData(new Data.Builder().putString("key_action_name", "action_locate").build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }

    @Override
    public void refresh() {
        available.postValue(hasKeyword());
        statusHandler.refresh();
    }

    @Override
    public LiveData<Boolean> availableState() {
        return available;
    }

    @Override
    public LiveData<Boolean> enabledState() {
        return enabled;
    }

    @Override
    public LiveData<Boolean> visibleState() {
        return visible;
    }

    @Override
    public boolean isAvailable() {
        return Boolean.TRUE.equals(available.getValue());
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible.postValue(visible);
    }

    /** Licence switch (FINDER entitlement and protection level). Turning it off stops the finder. */
    @Override
    public void setEnabled(boolean enabled) {
        this.licensed = enabled;
        this.enabled.postValue(enabled);
        apply();
    }

    @Override
    public void setAvailable(boolean isAvailable) {
        available.postValue(isAvailable);
    }

    @Override
    public void reset() {
        settings.clear();
        switchedOn = false;
        sourceState.getValue().postValue(Boolean.FALSE);
        apply();
    }

    @Override
    public void onStateChanged(VpnSession session) {
    }

    private boolean hasKeyword() {
        String keyword = provisioning.getFinderKeyword();
        return keyword != null && keyword.length() > 0;
    }

    /** Listens to finder push messages and watches the status only while the finder is active. */
    private void apply() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                applyOnMain();
            }
        });
    }

    private void applyOnMain() {
        boolean active = isActive();
        if (active && messageObserver == null) {
            messageObserver = new FinderMessageObserver(messageHandler);
            push.subscribe(messageObserver);
        } else if (!active && messageObserver != null) {
            messageObserver.dispose();
            messageObserver = null;
        }
        statusHandler.setMonitoring(active);
    }
}
