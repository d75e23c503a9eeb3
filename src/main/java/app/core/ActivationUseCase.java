package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * The corporate activation: takes the activation data of a login form, of the install referrer,
 * of the managed configuration (application restrictions) or of an app link, hands the
 * activation key to the provisioning (which then provisions the device) and starts the doorman
 * services. Its outcome (loading, success, error) is published on {@link #getActivationResult()};
 * the provisioning's own outcome is ActivationController's.
 */
public final class ActivationUseCase {
    /** Where the activation data came from. */
    public enum ActivationSource {
        Login,
        Referrer,
        Restriction,
        DeepLink
    }

    /** The activation data carried by the install referrer. */
    public static final class ActivationInfo {
        private final AccountController accountController;

        ActivationInfo(AccountController accountController) {
            this.accountController = accountController;
        }

        public final String getPsbActivationInfo() {
            return this.accountController.getReferrer();
        }
    }

    /** The activation outcome; publish may be called from any thread. */
    public static final class ResultSubject extends MutableLiveData<Result<Unit>> {
        public final void publish(Result<Unit> result) {
            postValue(result);
        }
    }

    /** Bundle keys of the activation data. */
    static final String KEY_EMAIL = "email";
    static final String KEY_REGISTRATION = "fate_registration_key";
    static final String KEY_PSB_ACTIVATION_INFO = "psbActivationInfo";

    private final BundleSource bundleSource;
    private final SettingsStore settingsStore;
    private final ConfigSource configSource;
    private final AccountController accountController;
    private final LabelProvider labelProvider;
    private final DoormanServicesListener doormanServicesListener;
    private final SettingsController settingsController;
    private final ServiceStateSource serviceStateSource;
    private final ActivationInfo activationInfo;
    private final ResultSubject resultSubject = new ResultSubject();
    private ConfigObserver configObserver;
    private ReferrerObserver referrerObserver;

    public ActivationUseCase(BundleSource bundleSource, SettingsStore settingsStore, ConfigSource configSource, AccountController accountController,
                             LabelProvider labelProvider, DoormanServicesListener doormanServicesListener, SettingsController settingsController,
                             ServiceStateSource serviceStateSource) {
        Preconditions2.checkNotNullParameter(bundleSource, "bundleSource");
        Preconditions2.checkNotNullParameter(settingsStore, "settingsStore");
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        Preconditions2.checkNotNullParameter(accountController, "accountController");
        Preconditions2.checkNotNullParameter(labelProvider, "labelProvider");
        Preconditions2.checkNotNullParameter(doormanServicesListener, "doormanServicesListener");
        Preconditions2.checkNotNullParameter(settingsController, "settingsController");
        Preconditions2.checkNotNullParameter(serviceStateSource, "serviceStateSource");
        this.bundleSource = bundleSource;
        this.settingsStore = settingsStore;
        this.configSource = configSource;
        this.accountController = accountController;
        this.labelProvider = labelProvider;
        this.doormanServicesListener = doormanServicesListener;
        this.settingsController = settingsController;
        this.serviceStateSource = serviceStateSource;
        this.activationInfo = new ActivationInfo(accountController);
    }

    public static final ActivationInfo getActivationInfo(ActivationUseCase useCase) {
        return useCase.activationInfo;
    }

    public static final ResultSubject getResultSubject(ActivationUseCase useCase) {
        return useCase.resultSubject;
    }

    public static final void dispatchParams(ActivationUseCase useCase, ActivationParams params) {
        useCase.activate(params);
    }

    public final LiveData<Result<Unit>> getActivationResult() {
        return this.resultSubject;
    }

    /**
     * Starts listening for activation data that arrives by itself: the managed configuration and
     * the install referrer (a generated promotion code makes the referrer's data available).
     */
    public final void start(Object parameters) {
        if (this.configObserver == null) {
            this.configObserver = new ConfigObserver(this);
            this.bundleSource.subscribe(this.configObserver);
        }
        if (this.referrerObserver == null) {
            this.referrerObserver = new ReferrerObserver(this);
            this.accountController.observeCodeGenerated(this.referrerObserver);
            this.accountController.requestPromotionCode();
        }
    }

    /** Activates with the given data; the outcome goes to {@link #getActivationResult()}. */
    public final void activate(ActivationParams params) {
        Preconditions2.checkNotNullParameter(params, "params");
        Bundle config = params.config;
        String key = config.getString(KEY_REGISTRATION);
        if (TextUtils.isEmpty(key)) {
            key = config.getString(KEY_PSB_ACTIVATION_INFO);
        }
        if (TextUtils.isEmpty(key)) {
            // Managed configurations without activation data (or with none yet) are not an error.
            if (params.source != ActivationSource.Restriction) {
                this.resultSubject.publish(new Result.ErrorResult<Unit>(new IllegalArgumentException("No activation data from " + params.source)));
            }
            return;
        }
        this.resultSubject.publish((Result) Result.LoadingResult.INSTANCE);
        try {
            this.serviceStateSource.setSubscriptionKey(key);
            this.doormanServicesListener.startServices();
            this.resultSubject.publish(new Result.SuccessResult<Unit>(Unit.INSTANCE));
        } catch (RuntimeException e) {
            this.resultSubject.publish(new Result.ErrorResult<Unit>(e));
        }
    }

    /** Stops listening (the owner goes away). */
    public final void stop() {
        if (this.configObserver != null) {
            this.configObserver.dispose();
            this.configObserver = null;
        }
        if (this.referrerObserver != null) {
            this.referrerObserver.dispose();
            this.referrerObserver = null;
        }
    }
}
