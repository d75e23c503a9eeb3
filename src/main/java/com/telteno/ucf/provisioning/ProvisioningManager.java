package com.telteno.ucf.provisioning;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import app.core.SettingsStore;
import androidx.work.WorkManager;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;
import com.telteno.ucf.utils.FileUtility;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.ApiVersionSource;
import androidx.work.BackoffPolicy;
import app.core.BlockCipher;
import app.core.CharCipher2;
import app.core.ConfigSource;
import androidx.work.Constraints;
import androidx.work.Data;
import app.core.EventDispatcher;
import app.core.DoormanServicesListener;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import io.reactivex.disposables.Disposable;
import org.koin.java.KoinJavaComponent;
import io.reactivex.subjects.PublishSubject;
import androidx.work.ExistingWorkPolicy;
import app.core.ExpirationInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.InfoRepository;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import kotlin.jvm.internal.Lambda;
import app.core.LegacySettingsData;
import app.core.LicenseMonitor;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.core.LiveDataExtensionsKt;
import app.core.MessageType;
import app.core.MspConfig;
import androidx.lifecycle.MutableLiveData;
import androidx.work.NetworkType;
import app.core.NextUpdateScheduler;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import app.core.ProtectionStatus;
import app.core.ProvisioningCoordinator;
import kotlin.jvm.internal.Reflection;
import app.core.UpdateClient;
import app.core.Result;
import app.core.ScheduleStatus;
import app.core.Scheduler;
import app.core.ServiceStateSource;
import app.core.SettingsStore;
import app.core.SettingsStore4;
import app.core.StateListener;
import kotlin.text.StringsKt;
import app.core.SubscriptionStatusData;
import app.core.TimeLimitControl;
import kotlin.Unit;
import app.core.UpdateHttpClient;
import app.core.UpdateManager;
import app.core.UpdateScheduler;
import app.core.VpnSession;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

public final class ProvisioningManager implements ServiceStateSource, LicenseMonitor.StateListener, androidx.lifecycle.LifecycleOwner, StateListener {
    private static int sequence = 1;
    private static int altSequence;
    /**
     * Characters for {@link #decrypt(byte, char[], int)}.
     */
    private static char[] keyChars;
    /**
     * Key char for {@link #decrypt(byte, char[], int)}.
     */
    private static char keyChar;
    private final Context context;
    private final SettingsStore settingsStore;
    private final androidx.lifecycle.LifecycleRegistry lifecycleRegistry;
    private final MutableLiveData<ServiceState> serviceState;
    private final MutableLiveData<ServiceState> subscriptionStatus;
    private final MutableLiveData<Date> expiryDate;
    private final MutableLiveData<ExpirationInfo> expirationInfo;
    private final PublishSubject<Result<SubscriptionStatusData>> eventSubject;

    public ProvisioningManager(Context context, ScheduleStatus fClock, Scheduler networkStateChangeNotifier, TimeLimitControl networkStatus, ProtectionStatus eula, MspConfig mspConfig) {
        this.context = context;
        this.settingsStore = new SettingsStore(context);
        this.lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this);
        PublishSubject<Result<SubscriptionStatusData>> create = PublishSubject.create();
        this.eventSubject = create;
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        ProvisioningCoordinator.Companion companion = ProvisioningCoordinator.companion;
        ProvisioningCoordinator.setInstance(new ProvisioningCoordinator(this, networkStatus, networkStateChangeNotifier));
        SettingsStore.setInstance(this.settingsStore);
        InfoRepository infoRepository = InfoRepository.getInstance(this.context);
        LicenseMonitor licenseMonitor = new LicenseMonitor(fClock, infoRepository);
        LicenseMonitor.instance = licenseMonitor;
        UpdateManager updateManager = new UpdateManager(this.context, fClock, this.settingsStore, networkStateChangeNotifier, networkStatus, eula);
        UpdateManager.setInstance(updateManager);
        UpdateManager updateManager2 = UpdateManager.getInstance();
        NextUpdateScheduler nextUpdateScheduler = new NextUpdateScheduler(this.context, this.settingsStore, networkStateChangeNotifier, updateManager2, mspConfig);
        UpdateScheduler.setInstance((UpdateScheduler) nextUpdateScheduler);
        LicenseMonitor licenseMonitor2 = LicenseMonitor.instance;
        licenseMonitor2.addListener((LicenseMonitor.StateListener) this);
        EventDispatcher.getInstance().add((StateListener) this);
        UpdateScheduler.getInstance().scheduleWithDefaultDelay();
        EventDispatcher.getInstance();
        EventDispatcher.dispatchPending();
        MutableLiveData<Date> mutableLiveData2 = new MutableLiveData<>();
        InfoRepository infoRepository2 = InfoRepository.getInstance(this.context);
        Date expiryDate2 = infoRepository2.getExpiryDate();
        mutableLiveData2.setValue(expiryDate2);
        this.expiryDate = mutableLiveData2;
        MutableLiveData<ExpirationInfo> mutableLiveData22 = new MutableLiveData<>();
        LicenseMonitor licenseMonitor3 = LicenseMonitor.instance;
        ExpirationInfo expirationInfo2 = licenseMonitor3.getExpirationInfo();
        mutableLiveData22.setValue(expirationInfo2);
        this.expirationInfo = mutableLiveData22;
        MutableLiveData<ServiceState> mutableLiveData23 = new MutableLiveData<>();
        LicenseMonitor licenseMonitor4 = LicenseMonitor.instance;
        ServiceState subscriptionStatus2 = licenseMonitor4.getCurrentState();
        mutableLiveData23.setValue(subscriptionStatus2);
        this.subscriptionStatus = mutableLiveData23;
        MutableLiveData<ServiceState> mutableLiveData24 = new MutableLiveData<>();
        InfoRepository infoRepository3 = InfoRepository.getInstance(this.context);
        ServiceState serviceState2 = infoRepository3.getServiceState();
        mutableLiveData24.setValue(serviceState2);
        this.serviceState = mutableLiveData24;
    }

    public static final SettingsStore getSettingsStore(ProvisioningManager manager) {
        int i = sequence + 117;
        altSequence = i % 128;
        int i2 = i % 2;
        SettingsStore settingsStore2 = manager.settingsStore;
        int i3 = sequence + 71;
        altSequence = i3 % 128;
        int i4 = i3 % 2;
        return settingsStore2;
    }

    @Override
    public final LiveData getServiceStateLiveData() {
        int i = altSequence + 71;
        sequence = i % 128;
        LiveData<ServiceState> liveData;
        if (i % 2 == 0) {
            liveData = (LiveData) this.serviceState;
        } else {
            liveData = (LiveData) this.serviceState;
        }
        int i2 = altSequence + 23;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            return liveData;
        }
        return liveData;
    }

    @Override
    public final LiveData getSubscriptionStatusLiveData() {
        int i = sequence + 19;
        altSequence = i % 128;
        int i2 = i % 2;
        LiveData<ServiceState> liveData = (LiveData) this.subscriptionStatus;
        int i3 = sequence + 77;
        altSequence = i3 % 128;
        if (i3 % 2 != 0) {
            return liveData;
        }
        return liveData;
    }

    @Override
    public final LiveData getUpdaterStatusLiveData() {
        int i = sequence + 59;
        altSequence = i % 128;
        LiveData liveData;
        if (i % 2 == 0) {
            UpdateManager updateManager = UpdateManager.getInstance();
            MutableLiveData<Result<Integer>> mutableLiveData2 = updateManager.updaterStatusLiveData;
            liveData = (LiveData) mutableLiveData2;
        } else {
            UpdateManager updateManager2 = UpdateManager.getInstance();
            MutableLiveData<Result<Integer>> mutableLiveData22 = updateManager2.updaterStatusLiveData;
            liveData = (LiveData) mutableLiveData22;
        }
        int i2 = sequence + 73;
        altSequence = i2 % 128;
        int i3 = i2 % 2;
        return liveData;
    }

    @Override
    public final LiveData getExpiryDateLiveData() {
        int i = altSequence + 13;
        sequence = i % 128;
        LiveData<Date> liveData;
        if (i % 2 == 0) {
            liveData = (LiveData) this.expiryDate;
        } else {
            liveData = (LiveData) this.expiryDate;
        }
        return liveData;
    }

    @Override
    public final LiveData getExpirationInfoLiveData() {
        int i = altSequence + 125;
        sequence = i % 128;
        LiveData<ExpirationInfo> liveData;
        if (i % 2 != 0) {
            liveData = (LiveData) this.expirationInfo;
        } else {
            liveData = (LiveData) this.expirationInfo;
        }
        return liveData;
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        int i = sequence + 53;
        altSequence = i % 128;
        Lifecycle lifecycle;
        if (i % 2 == 0) {
            lifecycle = (Lifecycle) this.lifecycleRegistry;
        } else {
            lifecycle = (Lifecycle) this.lifecycleRegistry;
        }
        return lifecycle;
    }

    @Override
    public final String getSubscriptionNumber() {
        String subscriptionNumber;
        int i2 = altSequence + 73;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            InfoRepository infoRepository = InfoRepository.getInstance(this.context);
            subscriptionNumber = infoRepository.getSubscriptionNumber();
        } else {
            InfoRepository infoRepository2 = InfoRepository.getInstance(this.context);
            subscriptionNumber = infoRepository2.getSubscriptionNumber();
        }
        int i3 = sequence + 7;
        altSequence = i3 % 128;
        if (i3 % 2 == 0) {
            return subscriptionNumber;
        }
        return subscriptionNumber;
    }

    @Override
    public final boolean hasSubscriptionState() {
        int i2 = sequence + 111;
        altSequence = i2 % 128;
        if (i2 % 2 != 0) {
            LicenseMonitor licenseMonitor = LicenseMonitor.instance;
            ServiceState state = licenseMonitor.infoRepository.getServiceState();
            if (state == ServiceState.Undefined) {
                int i3 = sequence + 9;
                altSequence = i3 % 128;
                int i4 = i3 % 2;
                return false;
            }
        } else {
            LicenseMonitor licenseMonitor2 = LicenseMonitor.instance;
            if (licenseMonitor2.infoRepository.getServiceState() == ServiceState.Undefined) {
                int i3 = sequence + 9;
                altSequence = i3 % 128;
                int i4 = i3 % 2;
                return false;
            }
        }
        int i5 = altSequence + 81;
        sequence = i5 % 128;
        int i6 = i5 % 2;
        int i7 = altSequence + 19;
        sequence = i7 % 128;
        int i8 = i7 % 2;
        return true;
    }

    @Override
    public final String getFinderKeyword() {
        int i = altSequence + 81;
        sequence = i % 128;
        int i1 = i % 2;
        String string = InfoRepository.getInstance(this.context).getInfoValue(24);
        int i2 = altSequence + 109;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return string;
    }

    @Override
    public final String getKey() {
        String key;
        int i = sequence + 37;
        altSequence = i % 128;
        if (i % 2 == 0) {
            InfoRepository instance = InfoRepository.getInstance(this.context);
            key = instance.getKey();
        } else {
            InfoRepository instance2 = InfoRepository.getInstance(this.context);
            key = instance2.getKey();
        }
        int i2 = sequence + 35;
        altSequence = i2 % 128;
        if (i2 % 2 == 0) {
            return key;
        }
        return key;
    }

    @Override
    public final String getGoogleCloudSenderId() {
        int i3 = altSequence + 53;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        InfoRepository instance = InfoRepository.getInstance(this.context);
        String googleCloudSenderId = instance.getGoogleCloudSenderId();
        int i5 = altSequence + 103;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            return googleCloudSenderId;
        }
        return googleCloudSenderId;
    }

    public static MutableLiveData<Result<Integer>> getUpdaterStatusLive() {
        int i = sequence + 117;
        altSequence = i % 128;
        MutableLiveData<Result<Integer>> mutableLiveData2;
        if (i % 2 == 0) {
            UpdateManager updateManager = UpdateManager.getInstance();
            mutableLiveData2 = updateManager.updaterStatusLiveData;
        } else {
            UpdateManager updateManager2 = UpdateManager.getInstance();
            mutableLiveData2 = updateManager2.updaterStatusLiveData;
        }
        return mutableLiveData2;
    }

    @Override
    public final void sendClientId(String clientId) {
        int i2 = altSequence + 57;
        sequence = i2 % 128;
        int i = i2 % 2;
        CharSequence text = (CharSequence) clientId;
        boolean isBlank;
        if (text.length() != 0) {
            int i3 = altSequence + 107;
            sequence = i3 % 128;
            int i4 = i3 % 2;
            isBlank = StringsKt.isBlank(text);
        } else {
            isBlank = true;
        }
        if (isBlank) {
            decrypt((byte) (56 - (ViewConfiguration.getLongPressTimeout() >> 16)), new char[]{}, 18 - TextUtils.indexOf("", '0', 0, 0)).intern();
        }
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("key_action_id", "action_send_client_id");
        dataBuilder.put("key_client_id", clientId);
        Data data = dataBuilder.build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MspProtocolWorker.class);
        builder.setConstraints(constraints);
        OneTimeWorkRequest.Builder builder2 = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
        builder2.setInputData(data);
        OneTimeWorkRequest.Builder builder3 = builder2;
        OneTimeWorkRequest build3 = builder3.build();
        OneTimeWorkRequest oneTimeWorkRequest = build3;
        WorkManager instance = WorkManager.getInstance(this.context);
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        int i4 = sequence + 49;
        altSequence = i4 % 128;
        WorkManager workManager;
        if (i4 % 2 == 0) {
            instance.beginUniqueWork("action_send_client_id", ExistingWorkPolicy.REPLACE, Collections.singletonList(oneTimeWorkRequest)).enqueue();
            workManager = WorkManager.getInstance(this.context);
        } else {
            instance.beginUniqueWork("action_send_client_id", ExistingWorkPolicy.REPLACE, Collections.singletonList(oneTimeWorkRequest)).enqueue();
            workManager = WorkManager.getInstance(this.context);
        }
        if (workManager != null) {
            int i5 = sequence + 17;
            altSequence = i5 % 128;
            int i6 = i5 % 2;
            LiveData workInfoByIdLiveData = workManager.getWorkInfoByIdLiveData(oneTimeWorkRequest.getId());
            observeUntilFinished(workInfoByIdLiveData, (Observer) WorkInfoObserver.INSTANCE);
            return;
        }
        throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
    }

    @Override
    public final void sendFinderResponse(androidx.lifecycle.Observer<androidx.work.WorkInfo> observer, String response) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put("key_client_id", response);
        dataBuilder.put("key_action_id", "action_finder_response");
        Data data = dataBuilder.build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MspProtocolWorker.class);
        builder.setConstraints(constraints);
        OneTimeWorkRequest.Builder builder2 = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS);
        builder2.setInputData(data);
        OneTimeWorkRequest.Builder builder3 = builder2;
        OneTimeWorkRequest build3 = builder3.build();
        OneTimeWorkRequest oneTimeWorkRequest = build3;
        WorkManager.getInstance(this.context).enqueue(Collections.singletonList((WorkRequest) oneTimeWorkRequest));
        WorkManager instance = WorkManager.getInstance(this.context);
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        int i = altSequence + 71;
        sequence = i % 128;
        int i2 = i % 2;
        int i3 = sequence + 125;
        altSequence = i3 % 128;
        int i4 = i3 % 2;
        LiveData workInfoByIdLiveData = instance.getWorkInfoByIdLiveData(oneTimeWorkRequest.getId());
        observeUntilFinished(workInfoByIdLiveData, observer);
    }

    private final void observeUntilFinished(final LiveData workInfoByIdLiveData, final Observer observer) {
        workInfoByIdLiveData.observe((LifecycleOwner) this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                observer.onChanged(value);
                if (value != null && ((WorkInfo) value).getState().isFinished()) {
                    workInfoByIdLiveData.removeObserver(this);
                }
            }
        });
    }

    @Override
    public final void setSubscriptionKey(String key) {
        int i = altSequence + 33;
        sequence = i % 128;
        boolean valid = true;
        if (i % 2 == 0) {
            EventDispatcher.getInstance();
            if (key == null) {
                EventDispatcher.dispatchString(key, false);
                return;
            }
        } else {
            EventDispatcher.getInstance();
            if (key == null) {
                EventDispatcher.dispatchString(key, false);
                return;
            }
        }
        int i3 = sequence + 21;
        altSequence = i3 % 128;
        int i4 = i3 % 2;
        if (key.length() != 28) {
            valid = false;
        }
        EventDispatcher.dispatchString(key, valid);
    }

    @Override
    public final void onTick() {
        int i = altSequence + 75;
        sequence = i % 128;
        int i1 = i % 2;
        decrypt((byte) (56 - Color.blue(0)), new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 19).intern();
        InfoRepository instance = InfoRepository.getInstance(this.context);
        instance.refresh();
        instance.refresh();
        LicenseMonitor licenseMonitor = LicenseMonitor.instance;
        Message obtainMessage = licenseMonitor.handler.obtainMessage(101);
        licenseMonitor.handler.sendMessage(obtainMessage);
        int i2 = altSequence + 71;
        sequence = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void resetState() {
        int i = altSequence + 67;
        sequence = i % 128;
        int i2 = i % 2;
        EventDispatcher.getInstance();
        EventDispatcher.dispatchString(null, false);
        int i3 = altSequence + 115;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void addObserver(io.reactivex.Observer<Result<SubscriptionStatusData>> observer) {
        int i2 = sequence + 21;
        altSequence = i2 % 128;
        if (i2 % 2 != 0) {
            this.eventSubject.subscribe(observer);
        } else {
            this.eventSubject.subscribe(observer);
        }
        int i3 = sequence + 117;
        altSequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void setFinderStatus(String newValue) {
        int i = sequence + 63;
        altSequence = i % 128;
        if (i % 2 == 0) {
            SettingsStore4 settingsStore2 = this.settingsStore;
            settingsStore2.putString((ApiVersionSource) SettingsStore.SettingKey.FINDER_STATUS, newValue);
            UpdateScheduler.getInstance().scheduleWithDelay(15000L);
        } else {
            SettingsStore4 settingsStore3 = this.settingsStore;
            settingsStore3.putString((ApiVersionSource) SettingsStore.SettingKey.FINDER_STATUS, newValue);
            UpdateScheduler.getInstance().scheduleWithDelay(15000L);
        }
        int i2 = altSequence + 1;
        sequence = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onStateChanged(ServiceState serviceState2, ExpirationInfo expirationInfo2) {
        io.reactivex.Observer observer = (io.reactivex.Observer) this.eventSubject;
        SubscriptionStatusData status = new SubscriptionStatusData(serviceState2, expirationInfo2, null);
        observer.onNext(new Result.SuccessResult<>(status));
        int i = sequence + 99;
        altSequence = i % 128;
        if (i % 2 != 0) {
        }
    }

    @Override
    public final void onResult(int status) {
        decrypt((byte) (ImageFormat.getBitsPerPixel(0) + 57), new char[]{}, 148 - PhoneNumberUtils.toaFromString("")).intern();
        LiveData liveData = this.subscriptionStatus;
        LicenseMonitor licenseMonitor = LicenseMonitor.instance;
        ((MutableLiveData) liveData).setValue(licenseMonitor.getCurrentState());
        LiveData liveData2 = this.serviceState;
        InfoRepository infoRepository = InfoRepository.getInstance(this.context);
        ((MutableLiveData) liveData2).setValue(infoRepository.getServiceState());
        LiveData liveData3 = this.expiryDate;
        InfoRepository infoRepository2 = InfoRepository.getInstance(this.context);
        ((MutableLiveData) liveData3).setValue(infoRepository2.getExpiryDate());
        LiveData liveData4 = this.expirationInfo;
        LicenseMonitor licenseMonitor2 = LicenseMonitor.instance;
        ((MutableLiveData) liveData4).setValue(licenseMonitor2.getExpirationInfo());
        UpdateManager updateManager = UpdateManager.getInstance();
        LiveData liveData5 = updateManager.updaterStatusLiveData;
        ((MutableLiveData) liveData5).setValue(new Result.SuccessResult(Integer.valueOf(status)));
        int i = altSequence + 97;
        sequence = i % 128;
        if (i % 2 != 0) {
            return;
        }
    }

    @Override
    public final void onStateChanged(VpnSession upgradeInfo) {
        decrypt((byte) (Color.blue(0) + 56), new char[]{}, 19 - TextUtils.indexOf("", "", 0)).intern();
        upgradeInfo.withSettings((Function1) new InfoMapper(this));
        int i = sequence + 123;
        altSequence = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final boolean canUpdate() {
        int i = altSequence + 71;
        sequence = i % 128;
        int i1 = i % 2;
        InfoRepository instance = InfoRepository.getInstance(this.context);
        boolean canUpdate = instance.isEnabled();
        int i2 = sequence + 7;
        altSequence = i2 % 128;
        if (i2 % 2 != 0) {
            return canUpdate;
        }
        return canUpdate;
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decrypt(byte method, char[] array, int length) {
        // the tables were blanked: nothing to decode
        if (array.length == 0) return "";
        char[] chars = keyChars;
        char key = keyChar;
        char[] chars2 = new char[length];
        if (length % 2 != 0) {
            int i1 = altSequence + 53;
            sequence = i1 % 128;
            if (i1 % 2 == 0) {
                length += 75;
                chars2[length] = (char) (array[length] / method);
            } else {
                length--;
                chars2[length] = (char) (array[length] - method);
            }
        }
        if (length > 1) {
            int i2 = sequence + 77;
            altSequence = i2 % 128;
            int i3 = i2 % 2;
            for (int i = 0; i < length; i += 2) {
                char c1 = array[i];
                int next = i + 1;
                char c2 = array[next];
                if (c1 == c2) {
                    chars2[i] = (char) (c1 - method);
                    chars2[next] = (char) (c2 - method);
                } else {
                    int rowOf = CharCipher2.rowOf(c1, key);
                    int colOf = CharCipher2.colOf(c1, key);
                    int rowOf2 = CharCipher2.rowOf(c2, key);
                    int colOf2 = CharCipher2.colOf(c2, key);
                    if (colOf == colOf2) {
                        int shift = CharCipher2.shift(rowOf, key);
                        int shift2 = CharCipher2.shift(rowOf2, key);
                        int cell = CharCipher2.cellAt(shift, colOf, key);
                        int cell2 = CharCipher2.cellAt(shift2, colOf2, key);
                        chars2[i] = chars[cell];
                        chars2[next] = chars[cell2];
                    } else if (rowOf == rowOf2) {
                        int i4 = altSequence + 51;
                        sequence = i4 % 128;
                        int i5 = i4 % 2;
                        int shift3 = CharCipher2.shift(colOf, key);
                        int shift4 = CharCipher2.shift(colOf2, key);
                        int cell3 = CharCipher2.cellAt(rowOf, shift3, key);
                        int cell4 = CharCipher2.cellAt(rowOf2, shift4, key);
                        chars2[i] = chars[cell3];
                        chars2[next] = chars[cell4];
                    } else {
                        int cell5 = CharCipher2.cellAt(rowOf, colOf2, key);
                        int cell6 = CharCipher2.cellAt(rowOf2, colOf, key);
                        chars2[i] = chars[cell5];
                        chars2[next] = chars[cell6];
                    }
                }
            }
        }
        return new String(chars2);
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyChar = '\u0004';
    }

    static {
        initKeys();
        int i = sequence + 11;
        altSequence = i % 128;
        if (i % 2 != 0) {
        }
    }

    /**
     * Action: sends Gcm id to Mspserver.
     */
    private static final String ACTION_SEND_GCM_ID = "action_send_client_id";
    /**
     * Action: sends finder response to Mspserver.
     */
    private static final String FINDER_RESPONSE_ACTION = "action_finder_response";
    /**
     * Key for action data information.
     */
    private static final String KEY_ACTION_ID = "key_action_id";
    /**
     * Key for client id data information.
     */
    private static final String KEY_CLIENT_ID = "key_client_id";

    /**
     * <p>Worker that represents protocol between Mspserver and client.</p>
     */
    public static final class MspProtocolWorker extends Worker implements org.koin.core.KoinComponent {
        private static int altSequence;
        private static int sequence = 1;
        /**
         * Characters for {@link #decodeKey(int, int[])}.
         */
        private static int[] keyInts;

        static {
            initKeyInts();
            int i = sequence + 89;
            altSequence = i % 128;
            int i2 = i % 2;
        }

        public MspProtocolWorker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
        }

        @Override
        public final ListenableWorker.Result doWork() {
            Object obj = getInputData().getKeyValueMap().get(ProvisioningManager.KEY_ACTION_ID);
            String str;
            if (obj instanceof String) {
                int i = sequence + 73;
                altSequence = i % 128;
                int i1 = i % 2;
                str = (String) obj;
            } else {
                str = null;
            }
            if (str != null) {
                int hashCode = str.hashCode();
                if (hashCode != -1491672255) {
                    int i = sequence + 89;
                    altSequence = i % 128;
                    int i1 = i % 2;
                    if (hashCode != 0) {
                        int i2 = sequence + 109;
                        altSequence = i2 % 128;
                        boolean matches;
                        if (i2 % 2 == 0) {
                            matches = hashCode == 680149041;
                        } else {
                            matches = hashCode == 680149041;
                        }
                        if (matches && str.equals(ProvisioningManager.FINDER_RESPONSE_ACTION)) {
                            return sendFinderMessage();
                        }
                        decodeKey(17 - KeyEvent.normalizeMetaState(0), new int[]{}).intern();
                    } else if (str.equals("")) {
                        decodeKey((ViewConfiguration.getFadingEdgeLength() >> 16) + 17, new int[]{}).intern();
                    } else {
                        decodeKey(17 - KeyEvent.normalizeMetaState(0), new int[]{}).intern();
                    }
                } else {
                    if (str.equals(ProvisioningManager.ACTION_SEND_GCM_ID)) {
                        return registerGcm();
                    }
                    decodeKey(17 - KeyEvent.normalizeMetaState(0), new int[]{}).intern();
                }
            } else {
                decodeKey((ViewConfiguration.getFadingEdgeLength() >> 16) + 17, new int[]{}).intern();
            }
            ListenableWorker.Result failure = ListenableWorker.Result.failure();
            return failure;
        }

        private final ListenableWorker.Result sendFinderMessage() {
            String str;
            Object obj = getInputData().getKeyValueMap().get(ProvisioningManager.KEY_CLIENT_ID);
            if (obj instanceof String) {
                int i = sequence + 11;
                altSequence = i % 128;
                int i1 = i % 2;
                str = (String) obj;
            } else {
                str = null;
            }
            boolean sent = false;
            if (str != null) {
                int i1 = sequence + 87;
                altSequence = i1 % 128;
                boolean empty;
                if (i1 % 2 != 0) {
                    int length = ((CharSequence) str).length();
                    empty = length == 0;
                } else {
                    empty = ((CharSequence) str).length() == 0;
                }
                if (!empty) {
                    try {
                        decodeKey(16 - MotionEvent.axisFromString(""), new int[]{}).intern();
                        Context context = getApplicationContext();
                        SettingsStore settingsStore = SettingsStore.getInstance();
                        Qualifier qualifier = null;
                        Function0 function0 = null;
                        MspConfig mspConfig = ((ConfigSource) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, function0)).getMspConfig();
                        UpdateHttpClient updateHttpClient = new UpdateHttpClient(context, settingsStore, mspConfig);
                        String url = updateHttpClient.updateClient.buildUrl(MessageType.mmtAntitheftResponseMessage);
                        UpdateClient requestBuilder = updateHttpClient.updateClient;
                        Hashtable<String, String> hashtable = new Hashtable<>();
                        hashtable.put("KEY", InfoRepository.getInstance(requestBuilder.context).getKey());
                        hashtable.put("MESSAGE", str);
                        Hashtable<String, String> buildParams = UpdateClient.encodeParams(hashtable);
                        URL url2 = new URL(UpdateHttpClient.append(url, buildParams));
                        if (updateHttpClient.openStream(updateHttpClient.postConnector.connect(url2)) != null) {
                            sent = true;
                        }
                    } catch (IOException e) {
                        decodeKey((KeyEvent.getMaxKeyCode() >> 16) + 17, new int[]{}).intern();
                        ListenableWorker.Result retry = ListenableWorker.Result.retry();
                        int i4 = altSequence + 15;
                        sequence = i4 % 128;
                        int i5 = i4 % 2;
                        return retry;
                    } catch (Exception e2) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        decodeKey(17 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new int[]{}).intern();
                    }
                    ListenableWorker.Result result;
                    if (sent) {
                        result = ListenableWorker.Result.success();
                        int i3 = sequence + 5;
                        altSequence = i3 % 128;
                        int i4 = i3 % 2;
                    } else {
                        result = ListenableWorker.Result.failure();
                    }
                    return result;
                }
            }
            decodeKey(17 - Color.green(0), new int[]{}).intern();
            ListenableWorker.Result failure = ListenableWorker.Result.failure();
            return failure;
        }

        private final ListenableWorker.Result registerGcm() {
            String str;
            Object obj = getInputData().getKeyValueMap().get(ProvisioningManager.KEY_CLIENT_ID);
            if (obj instanceof String) {
                int i = sequence + 9;
                altSequence = i % 128;
                int i1 = i % 2;
                str = (String) obj;
            } else {
                int i = sequence + 7;
                altSequence = i % 128;
                int i1 = i % 2;
                str = null;
            }
            if (str != null && ((CharSequence) str).length() != 0) {
                Context context = getApplicationContext();
                SettingsStore settingsStore = SettingsStore.getInstance();
                Qualifier qualifier = null;
                Function0 function0 = null;
                MspConfig mspConfig = ((ConfigSource) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, function0)).getMspConfig();
                UpdateHttpClient updateHttpClient = new UpdateHttpClient(context, settingsStore, mspConfig);
                try {
                    String url = updateHttpClient.updateClient.buildUrl(MessageType.mmtSendGoogleCloudClientId);
                    UpdateClient requestBuilder = updateHttpClient.updateClient;
                    Hashtable<String, String> hashtable = new Hashtable<>();
                    hashtable.put("KEY", InfoRepository.getInstance(requestBuilder.context).getKey());
                    if (str != null) {
                        hashtable.put("TYPE", "GCMREGISTER");
                        hashtable.put("REGISTRATION_KEY", str);
                    } else {
                        hashtable.put("TYPE", "GCMUNREGISTER");
                        int i = altSequence + 89;
                        sequence = i % 128;
                        int i1 = i % 2;
                    }
                    Hashtable<String, String> buildParams = UpdateClient.encodeParams(hashtable);
                    URL url2 = new URL(UpdateHttpClient.append(url, buildParams));
                    FileUtility.closeQuietly((Closeable) updateHttpClient.openStream(updateHttpClient.postConnector.connect(url2)));
                    ListenableWorker.Result success = ListenableWorker.Result.success();
                    return success;
                } catch (IOException unused) {
                    decodeKey(17 - View.MeasureSpec.getSize(0), new int[]{}).intern();
                    ListenableWorker.Result retry = ListenableWorker.Result.retry();
                    return retry;
                }
            }
            decodeKey((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17, new int[]{}).intern();
            ListenableWorker.Result failure = ListenableWorker.Result.failure();
            return failure;
        }

        @Override
        public final org.koin.core.Koin getKoin() {
            KoinApplication koinApplication = GlobalContext.getOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            int i = altSequence + 21;
            sequence = i % 128;
            int i1 = i % 2;
            Koin koin = koinApplication.getKoin();
            int i2 = altSequence + 119;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                return koin;
            }
            return koin;
        }

        private static String decodeKey(int length, int[] array) {
            // the tables were blanked: nothing to decode
            if (array.length == 0) return "";
            char[] chars = new char[4];
            char[] chars2 = new char[(array.length << 1)];
            int[] roundKey = (int[]) keyInts.clone();
            int i = 0;
            while (i < array.length) {
                chars[0] = (char) (array[i] >> 16);
                chars[1] = (char) array[i];
                int i2 = i + 1;
                chars[2] = (char) (array[i2] >> 16);
                chars[3] = (char) array[i2];
                BlockCipher.encryptBlock(chars, roundKey, false);
                int i3 = i << 1;
                chars2[i3] = chars[0];
                chars2[i3 + 1] = chars[1];
                chars2[i3 + 2] = chars[2];
                chars2[i3 + 3] = chars[3];
                i += 2;
                int i4 = altSequence + 49;
                sequence = i4 % 128;
                int i5 = i4 % 2;
            }
            String str = new String(chars2, 0, length);
            int i6 = sequence + 73;
            altSequence = i6 % 128;
            int i7 = i6 % 2;
            return str;
        }

        static void initKeyInts() {
            keyInts = new int[]{};
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    @Override
    public final void onStateChanged(int status) {
        int i = altSequence + 103;
        sequence = i % 128;
        if (i % 2 == 0) {
        }
    }

    @Override
    public final void onEvent(int status) {
        int i = altSequence + 85;
        sequence = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void addServiceInfoObserver(io.reactivex.Observer<Result<VpnServiceInfoData>> observer) {
        int i = altSequence + 105;
        sequence = i % 128;
        if (i % 2 == 0) {
        }
        // the VPN service (ucfvpn.corporate) comes with doorman's service information
        KoinJavaComponent.get(DoormanServicesListener.class).subscribe(new ServiceInfoMapper(observer));
    }

    /**
     * Hands doorman's ucfvpn.corporate API (URL, headers, params, ttl) on as VpnServiceInfoData.
     */
    static final class ServiceInfoMapper implements io.reactivex.Observer<Result<DoormanServicesJSON>> {
        private final io.reactivex.Observer<Result<VpnServiceInfoData>> target;

        ServiceInfoMapper(io.reactivex.Observer<Result<VpnServiceInfoData>> target) {
            this.target = target;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            this.target.onSubscribe(d);
        }

        @Override
        public final void onNext(Result<DoormanServicesJSON> result) {
            if (result instanceof Result.SuccessResult) {
                DoormanServicesJSON.AllowedApis.Ucfvpn ucfvpn = ((Result.SuccessResult<DoormanServicesJSON>) result).data.getAllowed_apis().getUcfvpn();
                if (ucfvpn != null) {
                    DoormanServicesJSON.AllowedApis.Api api = ucfvpn.getCorporate();
                    this.target.onNext(new Result.SuccessResult<>(new VpnServiceInfoData(api.getTtl(), api.getServiceUrl(), api.getHeaders(), api.getParams())));
                }
            } else if (result instanceof Result.ErrorResult) {
                this.target.onNext(new Result.ErrorResult<VpnServiceInfoData>(((Result.ErrorResult<DoormanServicesJSON>) result).exception));
            }
        }

        @Override
        public final void onError(Throwable e) {
            this.target.onError(e);
        }

        @Override
        public final void onComplete() {
            this.target.onComplete();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Stores the legacy settings of an upgrade in the settings store.
     */
    final class InfoMapper extends Lambda implements kotlin.jvm.functions.Function1 {
        private ProvisioningManager manager;

        InfoMapper(ProvisioningManager manager2) {
            super(1);
            this.manager = manager2;
        }

        @Override
        public final Object invoke(Object object) {
            LegacySettingsData legacySettingsData = (LegacySettingsData) object;
            Map<SettingsStore.SettingKey, Object> hashMap = new HashMap<>();
            hashMap.put(SettingsStore.SettingKey.LAST_UPDATE_DATE, legacySettingsData.lastUpdateDate);
            hashMap.put(SettingsStore.SettingKey.SCHEDULED_UPDATE_TIME, legacySettingsData.scheduledUpdateTime);
            hashMap.put(SettingsStore.SettingKey.SCHEDULED_PROMOTION_TIME, legacySettingsData.scheduledPromotionTime);
            hashMap.put(SettingsStore.SettingKey.PROMOTION_MESSAGE_URL_LAUNCHED, legacySettingsData.promotionMessageUrlLaunched);
            hashMap.put(SettingsStore.SettingKey.PENDING_UPDATE, legacySettingsData.pendingUpdate);
            ProvisioningManager.getSettingsStore(this.manager).putAll(hashMap);
            return Unit.INSTANCE;
        }
    }
}
