package com.telteno.ucf.services.push.fcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.telteno.browser.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.Lifecycle;
import core.AppMetadata;
import androidx.work.ListenableWorker;
import core.ChangeObserver;
import core.Checks;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.core.ConfigSource;
import app.core.ErrorData;
import core.FutureAdapter;
import core.KeyStream;
import org.koin.core.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.core.LiveDataExtensionsKt;
import app.core.LogWriter;
import com.google.firebase.messaging.FirebaseMessaging;
import core.NamedThreads;
import core.NetworkRequirement;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GoogleApiAvailability;
import app.core.Preferences;
import app.core.PushCallback;
import app.core.PushPreferences;
import androidx.work.WorkRequest;
import core.RetryBackoff;
import core.SettingsStore;
import core.SingleWorkRequest;
import kotlin.text.StringsKt;
import com.google.android.gms.tasks.Continuation;
import app.core.TelemetryReporter;
import core.TokenDeletion;
import com.google.firebase.iid.InstanceIdResult;
import kotlin.Unit;
import androidx.work.Constraints;
import androidx.work.Data;
import core.WorkScheduler;
import androidx.work.WorkInfo;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;
import com.google.common.util.concurrent.ListenableFuture;

public final class FcmManager implements LifecycleOwner, PushCallback {
    private static int sequenceA;
    private static long decodeKey;
    public static final WorkResultFactory FACTORY;
    private static int sequenceB;
    private final Context context;
    private final String currentAppVersion;
    private final Preferences pushManager;
    private final PushPreferences pushSettings;
    private final TelemetryReporter tracking;
    private final LifecycleRegistry lifecycleRegistry;

    static {
        sequenceB = 1;
        initDecodeKey();
        FACTORY = new WorkResultFactory((byte) 0);
        int i = sequenceA + 93;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            ((FcmManager) null).baseHashCode();
        }
    }

    public FcmManager(Context context, ConfigSource buildConfiguration, String currentAppVersion, Preferences pushManager,
            PushPreferences pushSettings, TelemetryReporter tracking) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(buildConfiguration, "buildConfiguration");
        Checks.checkParameter(currentAppVersion, "currentAppVersion");
        Checks.checkParameter(pushManager, "pushManager");
        Checks.checkParameter(pushSettings, "pushSettings");
        Checks.checkParameter(tracking, "tracking");
        this.context = context;
        this.currentAppVersion = currentAppVersion;
        this.pushManager = pushManager;
        this.pushSettings = pushSettings;
        this.tracking = tracking;
        this.lifecycleRegistry = new LifecycleTracker(this);
        this.lifecycleRegistry.setState(AppLifecycle.State.STARTED);
        PushCallback pushCallback = this;
        synchronized (FcmService.class) {
            FcmService.pushCallback = pushCallback;
        }

        String senderId = this.pushSettings.getString(PushPreferences.PushKey.FCM_SENDER_ID);
        if (senderId == null) {
            senderId = "";
        }

        setSenderId(senderId);
    }

    public static final PushPreferences getPushSettings(FcmManager manager) {
        int i = sequenceA + 87;
        sequenceB = i % 128;
        PushPreferences settings = manager.pushSettings;
        int i2 = sequenceA + 109;
        sequenceB = i2 % 128;
        return settings;
    }

    public final boolean isPlayServicesAvailable() {
        PlayServicesChecker checker = PlayServicesAvailability.INSTANCE;
        Checks.checkExpression(checker, "GoogleApiAvailability.getInstance()");
        int status = checker.checkAvailability(this.context);
        decode(new char[]{}).intern();
        boolean available;
        if (status == 0) {
            int i = sequenceB + 41;
            sequenceA = i % 128;
            available = true;
            int i2 = sequenceA + 117;
            sequenceB = i2 % 128;
        } else {
            available = false;
        }
        return available;
    }

    public final boolean hasSenderId() {
        int i = sequenceB + 11;
        sequenceA = i % 128;
        String senderId = this.pushSettings.getString(PushPreferences.PushKey.FCM_SENDER_ID);
        if (senderId == null) {
            int i2 = sequenceB + 5;
            sequenceA = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            senderId = "";
        }

        CharSequence sequence = senderId;
        boolean empty = false;
        if (sequence != null) {
            int i2 = sequenceA + 61;
            sequenceB = i2 % 128;
            if (i2 % 2 == 0) {
                int length = sequence.length();
                int trap = 57 / 0;
                if (length == 0) {
                    empty = true;
                }
            } else if (sequence.length() == 0) {
                empty = true;
            }
        } else {
            empty = true;
        }
        return !empty;
    }

    @Override
    public final void onMessage(Bundle bundle) {
        int i = sequenceA + 11;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            Checks.checkParameter(bundle, "bundle");
            decode(new char[]{}).intern();
            this.pushManager.handleMessage(bundle);
            ((FcmManager) null).baseHashCode();
        } else {
            Checks.checkParameter(bundle, "bundle");
            decode(new char[]{}).intern();
            this.pushManager.handleMessage(bundle);
        }
    }

    @Override
    public final void onRefreshRequested() {
        String senderId = this.pushSettings.getString(PushPreferences.PushKey.FCM_SENDER_ID);
        if (senderId == null) {
            int i = sequenceA + 71;
            sequenceB = i % 128;
            senderId = "";
        }

        boolean hasSender;
        if (senderId.length() > 0) {
            hasSender = true;
        } else {
            int i = sequenceB + 61;
            sequenceA = i % 128;
            hasSender = false;
        }

        if (hasSender) {
            int i = sequenceA + 87;
            sequenceB = i % 128;
            this.register(true);
            int i2 = sequenceB + 1;
            sequenceA = i2 % 128;
        }
    }

    public static void setSenderId(String senderId) {
        Checks.checkParameter(senderId, "senderId");
        synchronized (FcmService.class) {
            FcmService.senderId = senderId;
        }
    }

    public final void register(boolean force) {
        boolean ready;
        if (this.isPlayServicesAvailable() && this.hasSenderId()) {
            int i = sequenceB + 97;
            sequenceA = i % 128;
            ready = true;
        } else {
            int i = sequenceB + 87;
            sequenceA = i % 128;
            ready = false;
        }

        if (!ready) {
            SettingsStore store = this.pushSettings;
            store.put(PushPreferences.PushKey.FCM_CLIENT_ID, null);
            store.put(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION, null);
            decode(new char[]{}).intern();
            this.pushManager.register("", force, false);
            return;
        }

        if (force) {
            SettingsStore store = this.pushSettings;
            store.put(PushPreferences.PushKey.FCM_CLIENT_ID, null);
            store.put(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION, null);
            this.enqueueRegistrationWork("fcmRegister");
            return;
        }

        if (!this.isRegistered()) {
            this.enqueueRegistrationWork("fcmRegister");
            return;
        }

        decode(new char[]{}).intern();
        String clientId = this.pushSettings.getString(PushPreferences.PushKey.FCM_CLIENT_ID);
        Preferences manager = this.pushManager;
        if (clientId == null) {
            int i = sequenceA + 49;
            sequenceB = i % 128;
            if (i % 2 != 0) {
                Checks.throwNullPointer();
            } else {
                Checks.throwNullPointer();
                int length = ((Object[]) null).length;
            }
        }

        manager.register(clientId, true, true);
    }

    private final void enqueueRegistrationWork(String action) {
        WorkConstraints.Builder constraintsBuilder = new WorkConstraints.Builder();
        constraintsBuilder.requiredNetworkType = NetworkRequirement.CONNECTED;
        WorkConstraints constraints = new WorkConstraints(constraintsBuilder);
        Checks.checkExpression(constraints, "Constraints.Builder()\n  \u2026TED)\n            .build()");
        WorkData.Builder dataBuilder = new WorkData.Builder();
        dataBuilder.values.put("key_worker_action", action);
        WorkData inputData = new WorkData(dataBuilder.values);
        WorkData.validateSize(inputData);
        Checks.checkExpression(inputData, "Data.Builder()\n         \u2026ion)\n            .build()");
        QueuedWork.Builder requestBuilder = new SingleWorkRequest.Builder(FcmRegistrationWorker.class);
        requestBuilder.spec.constraints = constraints;
        QueuedWork.Builder withConstraints = requestBuilder.self();
        withConstraints.spec.input = inputData;
        QueuedWork.Builder workBuilder = withConstraints.self().setBackoff(RetryBackoff.EXPONENTIAL, TimeUnit.SECONDS);
        Checks.checkExpression(workBuilder, "OneTimeWorkRequest.Build\u2026AL, 10, TimeUnit.SECONDS)");
        QueuedWork work = workBuilder.build();
        Checks.checkExpression(work, "workBuilder.build()");
        WorkScheduler workManager = WorkManagerImpl.getInstance();
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }

        int i = sequenceA + 101;
        sequenceB = i % 128;
        workManager.enqueue(Collections.singletonList(work));
        WorkScheduler statusSource = WorkManagerImpl.getInstance();
        if (statusSource == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }

        int i2 = sequenceA + 69;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            ((FcmManager) null).baseHashCode();
        }

        LiveData data = statusSource.getStatusLiveData(work.id);
        Checks.checkExpression(data, "WorkManager.getInstance(\u2026InfoByIdLiveData(work.id)");
        FcmManager owner = this;
        LiveDataExtensionsKt.observe(data, this, new ChangeObserver() {
            @Override
            public final void onChanged(Object value) {
                WorkStatus workStatus = (WorkStatus) value;
                if (workStatus != null) {
                    WorkStatus.State state = workStatus.state;
                    if (state != null) {
                        if (state == WorkStatus.State.SUCCEEDED) {
                            Object actionValue = inputData.values.get("key_worker_action");
                            String registrationId = null;
                            if (StringUtils.isEqual(actionValue instanceof String ? (String) actionValue : null, "unregisterPush", false)) {
                                SettingsStore store = FcmManager.getPushSettings(owner);
                                store.put(PushPreferences.PushKey.FCM_CLIENT_ID, null);
                                store.put(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION, null);
                                return;
                            }

                            FcmManager manager = owner;
                            Object regIdValue = workStatus.outputData.values.get("key_reg_id");
                            if (regIdValue instanceof String) {
                                registrationId = (String) regIdValue;
                            }
                            if (registrationId == null) {
                                Checks.throwNullPointer();
                            }

                            Checks.checkExpression(registrationId, "workStatus.outputData.getString(KEY_REG_ID)!!");
                            FcmManager.saveAndInform(manager, registrationId);
                            return;
                        }

                        if (state == WorkStatus.State.FAILED) {
                            FcmManager manager = owner;
                            WorkData outputData = workStatus.outputData;
                            Checks.checkExpression(outputData, "workStatus.outputData");
                            FcmManager.handleWorkerError(manager, outputData);
                        }
                    }
                }
            }
        });
    }

    @Override
    public final Lifecycle getLifecycle() {
        int i = sequenceB + 23;
        sequenceA = i % 128;
        AppLifecycle lifecycle = (AppLifecycle) this.lifecycleRegistry;
        int i2 = sequenceB + 87;
        sequenceA = i2 % 128;
        if (i2 % 2 == 0) {
            return lifecycle;
        }

        ((FcmManager) null).baseHashCode();
        return lifecycle;
    }

    private final boolean isRegistered() {
        int i = sequenceB + 3;
        sequenceA = i % 128;
        String clientId = this.pushSettings.getString(PushPreferences.PushKey.FCM_CLIENT_ID);
        String fcmAppVersion = this.pushSettings.getString(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION);
        String currentAppVersion = this.currentAppVersion;
        Object[] args = new Object[3];
        boolean registered = false;
        args[0] = clientId;
        args[1] = fcmAppVersion;
        args[2] = currentAppVersion;
        Checks.checkResult(String.format("isRegistered, clientId(%s), fcmAppVersion(%s), currentAppVersion(%s)",
                Arrays.copyOf(args, 3)), "java.lang.String.format(format, *args)");
        decode(new char[]{}).intern();
        if (clientId != null) {
            boolean notEmpty;
            if (clientId.length() > 0) {
                notEmpty = true;
            } else {
                int i3 = sequenceB + 35;
                sequenceA = i3 % 128;
                notEmpty = false;
            }

            if (notEmpty && Checks.areEqual(this.currentAppVersion, fcmAppVersion)) {
                int i3 = sequenceA + 107;
                sequenceB = i3 % 128;
                registered = true;
            }
        }

        return registered;
    }

    public static final void handleWorkerError(FcmManager manager, Data outputData) {
        try {
            int errorCode = ErrorType.UNKNOWN_ERROR.ordinal();
            Object codeValue = outputData.values.get("key_error");
            if (codeValue instanceof Integer) {
                errorCode = ((Integer) codeValue).intValue();
                int i = sequenceB + 119;
                sequenceA = i % 128;
            }

            Object messageValue = outputData.values.get("key_error_message");
            String errorMessage;
            if (messageValue instanceof String) {
                int i = sequenceA + 47;
                sequenceB = i % 128;
                errorMessage = (String) messageValue;
            } else {
                int i = sequenceB + 113;
                sequenceA = i % 128;
                errorMessage = null;
            }

            ErrorType errorType = ErrorType.values()[errorCode];
            switch (errorType) {
                case REGISTER_FAILURE:
                case UNREGISTER_FAILURE:
                case UNKNOWN_ERROR:
                case ACTION_MISSING:
                case UNKNOWN_ACTION:
                case INVALID_PARAMETERS: {
                    StringBuilder message = new StringBuilder().append("Worker error: ").append(errorCode);
                    LogWriter.log("", decode(new char[]{}).intern(), message.toString(), true);
                    ErrorData.Category category = ErrorData.Category.NORMAL;
                    ErrorData errorData = new ErrorData("", String.valueOf(errorCode), category, errorType.key, null);
                    JSONObject payload = manager.tracking.createPayload("fcm_status",
                            Integer.valueOf(manager.pushManager.getStatus()));
                    if (errorMessage != null) {
                        int i = sequenceA + 97;
                        sequenceB = i % 128;
                        if (i % 2 == 0) {
                            payload.put("message", errorMessage);
                            ((FcmManager) null).baseHashCode();
                        } else {
                            payload.put("message", errorMessage);
                        }
                    }

                    manager.tracking.report("fcm_worker_error", payload, errorData, true);
                    return;
                }
                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void saveAndInform(FcmManager manager, String registrationId) {
        int i = sequenceA + 61;
        sequenceB = i % 128;
        manager.pushSettings.beginEdit();
        manager.pushSettings.put(PushPreferences.PushKey.FCM_CLIENT_ID, registrationId);
        SettingsStore store = manager.pushSettings;
        String appVersion = manager.currentAppVersion;
        store.put(PushPreferences.PushKey.FCM_REGISTRATION_APP_VERSION, appVersion);
        manager.pushSettings.commit();
        Checks.checkResult(String.format("saveAndInform, regid(%s), appVersion(%s)",
                Arrays.copyOf(new Object[]{registrationId, manager.currentAppVersion}, 2)),
                "java.lang.String.format(format, *args)");
        decode(new char[]{}).intern();
        manager.pushManager.saveToken(registrationId);
        int i2 = sequenceA + 99;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // XOR-decodes an obfuscated string; the first char is the per-string key.
    private static String decode(char[] chars) {
        int i = sequenceA + 41;
        sequenceB = i % 128;
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        int index = 1;
        while (index < chars.length) {
            result[index - 1] = (char) (int) (chars[index] ^ index * key ^ decodeKey);
            index++;
            int i3 = sequenceB + 47;
            sequenceA = i3 % 128;
        }
        return new String(result);
    }

    static void initDecodeKey() {
        decodeKey = -6563675401109070931L;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    public static final class WorkResultFactory {
        private WorkResultFactory() {
        }

        public WorkResultFactory(byte marker) {
            this();
        }

        static Data create(int errorCode, String errorMessage) {
            WorkData.Builder builder = new WorkData.Builder();
            builder.values.put("key_error", errorCode);
            Checks.checkExpression(builder, "Data.Builder().putInt(KEY_ERROR, errorCode)");
            builder.values.put("key_error_message", errorMessage);
            WorkData data = new WorkData(builder.values);
            WorkData.validateSize(data);
            Checks.checkExpression(data, "data.build()");
            return data;
        }
    }

    public enum ErrorType {
        REGISTER_FAILURE("register_failure"),
        UNREGISTER_FAILURE("unregister_failure"),
        UNKNOWN_ERROR("unknown_error"),
        ACTION_MISSING("action_missing"),
        UNKNOWN_ACTION("unknown_action"),
        INVALID_PARAMETERS("invalid_parameters");

        final String key;

        ErrorType(String key) {
            this.key = key;
        }
    }

    public static final class FcmRegistrationWorker extends ListenableWorker implements KoinComponent {
        private static long seedLong;
        private static int sequenceC = 1;
        private static char seedChar;
        private static int seedInt;
        private static int sequenceD;

        static {
            initSeeds();
            int i = sequenceC + 39;
            sequenceD = i % 128;
            if (i % 2 != 0) {
                ((FcmRegistrationWorker) null).baseHashCode();
            }
        }

        public FcmRegistrationWorker(Context context, WorkerParameters workerParameters) {
            super(context, workerParameters);
            Checks.checkParameter(context, "context");
            Checks.checkParameter(workerParameters, "workerParameters");
        }

        @Override
        public final ListenableFuture<BaseWorker.Outcome> startWork() {
            Object actionValue = parameters.inputData.values.get("key_worker_action");
            String action;
            if (actionValue instanceof String) {
                int i = sequenceC + 71;
                sequenceD = i % 128;
                if (i % 2 == 0) {
                    action = (String) actionValue;
                } else {
                    action = (String) actionValue;
                    int trap = 34 / 0;
                }
            } else {
                action = null;
            }

            final String actionName = action;
            WorkerFuture future = FutureAdapter.getFuture(new FutureAdapter.Resolver() {
                private static int counterA;
                private static int counterB = 1;
                private static char[] table = {};

                @Override
                public final Object attachCompleter(FutureAdapter.Completer completer) {
                    Checks.checkParameter(completer, "completer");
                    String name = actionName;
                    Object outcome;
                    missing: {
                        if (name != null) {
                            int hash = name.hashCode();
                            if (hash != -950022637) {
                                int i2 = counterA + 67;
                                counterB = i2 % 128;
                                if (hash != 0) {
                                    if (hash == 1356740982 && name.equals("unregisterPush")) {
                                        int i4 = counterB + 91;
                                        counterA = i4 % 128;
                                        if (i4 % 2 != 0) {
                                            FcmRegistrationWorker.deleteToken(completer);
                                            outcome = UnitValue.INSTANCE;
                                            int trap = 35 / 0;
                                            return outcome;
                                        }
                                        FcmRegistrationWorker.deleteToken(completer);
                                        return UnitValue.INSTANCE;
                                    }
                                } else if (name.equals("")) {
                                    break missing;
                                }
                            } else if (name.equals("fcmRegister")) {
                                FcmRegistrationWorker.fetchToken(completer);
                                return UnitValue.INSTANCE;
                            }

                            decode(true, new int[]{}, new byte[]{}).intern();
                            WorkData result = WorkResultFactory.create(ErrorType.UNKNOWN_ACTION.ordinal(), null);
                            return completer.set(new BaseWorker.Outcome.Failure(result));
                        }
                    }

                    decode(true, new int[]{}, new byte[]{}).intern();
                    WorkData result = WorkResultFactory.create(ErrorType.ACTION_MISSING.ordinal(), null);
                    outcome = completer.set(new BaseWorker.Outcome.Failure(result));
                    return outcome;
                }

                // Decodes an obfuscated string from the shared character table.
                private static String decode(boolean reverse, int[] params, byte[] flags) {
                    int index = 0;
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = table;
                    char[] chars = new char[length];
                    System.arraycopy(source, start, chars, 0, length);
                    if (flags != null) {
                        char[] unpacked = new char[length];
                        char previous = '\0';
                        for (int i = 0; i < length; i++) {
                            if (flags[i] == 1) {
                                int i7 = counterA + 17;
                                counterB = i7 % 128;
                                unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                            } else {
                                unpacked[i] = (char) ((chars[i] << 1) - previous);
                            }
                            previous = unpacked[i];
                        }
                        chars = unpacked;
                    }

                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }

                    if (reverse) {
                        char[] reversed = new char[length];
                        int i6 = counterB + 65;
                        counterA = i6 % 128;
                        for (int i = 0; i < length; i++) {
                            int i10 = counterA + 55;
                            counterB = i10 % 128;
                            reversed[i] = chars[length - i - 1];
                        }
                        chars = reversed;
                    }

                    if (shift > 0) {
                        for (; index < length; index++) {
                            int i6 = counterA + 91;
                            counterB = i6 % 128;
                            chars[index] -= params[2];
                        }
                    }

                    return new String(chars);
                }
            });
            Checks.checkExpression(future, "CallbackToFutureAdapter.\u2026          }\n            }");
            int i = sequenceC + 121;
            sequenceD = i % 128;
            if (i % 2 == 0) {
                return future;
            }

            ((FcmRegistrationWorker) null).baseHashCode();
            return future;
        }

        public static final void fetchToken(FutureAdapter.Completer completer) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                MessagingClient messaging = MessagingClient.getInstance();
                Checks.checkExpression(messaging, "FirebaseMessaging.getInstance()");
                FirebaseInstanceId instanceId = messaging.instanceId;
                FirebaseInstanceId.read(instanceId.write);
                instanceId.read(AppMetadata.PlayServicesInfo.senderIdOf(instanceId.write), "*")
                        .continueWith((TaskContinuation<TokenResult, String>) MessagingClient::extractToken)
                        .addCompletionListener(new TokenTaskListener(completer));
            } catch (IOException e) {
                char mask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char[] seed = {};
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                decrypt(mask, seed, -991473338 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        new char[]{},
                        new char[]{}).intern();
                completer.set(new BaseWorker.Outcome.Retry());
                return;
            } catch (Exception e) {
                WorkData result = WorkResultFactory.create(ErrorType.REGISTER_FAILURE.ordinal(), e.toString());
                completer.set(new BaseWorker.Outcome.Failure(result));
                return;
            }

            int i = sequenceC + 79;
            sequenceD = i % 128;
        }

        public static final void deleteToken(FutureAdapter.Completer completer) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                MessagingClient messaging = MessagingClient.getInstance();
                CompletionSource completionSource = new CompletionSource<>();
                Executors.newSingleThreadExecutor(new NamedThreads.Factory("Firebase-Messaging-Network-Io"))
                        .execute(new TokenDeletion.DeleteTokenTask(messaging, completionSource));
                completer.set(new BaseWorker.Outcome.Success());
            } catch (IOException e) {
                decrypt((char) (TextUtils.lastIndexOf("", '0', 0) + 1), new char[]{},
                        -991473337 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        new char[]{},
                        new char[]{}).intern();
                completer.set(new BaseWorker.Outcome.Retry());
                return;
            } catch (Exception e) {
                decrypt((char) View.combineMeasuredStates(0, 0), new char[]{},
                        -991473337 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        new char[]{},
                        new char[]{}).intern();
                WorkData result = WorkResultFactory.create(ErrorType.UNREGISTER_FAILURE.ordinal(), e.toString());
                completer.set(new BaseWorker.Outcome.Failure(result));
                return;
            }

            int i = sequenceD + 69;
            sequenceC = i % 128;
            if (i % 2 != 0) {
                return;
            }

            int trap = 32 / 0;
        }

        @Override
        public final Koin getKoin() {
            int i = sequenceD + 119;
            sequenceC = i % 128;
            KoinInstance koinInstance = R.ConfigInitializer.koinInstance;
            if (koinInstance == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }

            int i3 = sequenceD + 97;
            sequenceC = i3 % 128;
            if (i3 % 2 == 0) {
                ((FcmRegistrationWorker) null).baseHashCode();
            }

            int i4 = sequenceC + 35;
            sequenceD = i4 % 128;
            return koinInstance.koin;
        }

        // Decodes an obfuscated string using a rolling key stream.
        private static String decrypt(char mask, char[] seed, int offset, char[] key, char[] data) {
            int i1 = sequenceC + 59;
            sequenceD = i1 % 128;
            char[] keyChars = key.clone();
            char[] seedChars = seed.clone();
            int index = 0;
            keyChars[0] = (char) (mask ^ keyChars[0]);
            seedChars[2] += (char) offset;
            int length = data.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                KeyStream.advance(keyChars, seedChars, index);
                result[index] = (char) (int) (data[index] ^ keyChars[(index + 3) % 4] ^ seedLong
                        ^ seedInt ^ seedChar);
            }

            String decoded = new String(result);
            int i4 = sequenceD + 109;
            sequenceC = i4 % 128;
            return decoded;
        }

        static void initSeeds() {
            seedChar = '\0';
            seedLong = 0L;
            seedInt = -1984215177;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
