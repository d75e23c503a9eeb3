/*
 * Holds the login dependencies and starts login-parameter generation. execute records the
 * requested LoginAction, disposes any live observer, creates a new LoginGenerationObserver and
 * registers it with the AccountController through observeCodeGenerated. The static getters expose
 * the private dependencies and the inherited state, so that package-level callbacks holding a
 * presenter can read them and publish results. onCleared disposes the current observer, so the
 * presenter keeps at most one live subscription.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;

import java.util.List;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealCall;
import androidx.lifecycle.Observer;
import io.reactivex.observers.DisposableObserver;

public final class LoginPresenter extends RequestProcessor {
    private final ConfigSource config;
    private final ServiceStateSource provisioning;
    private final StringCodec localeHelper;
    private final AccountController campaignCode;
    private final DeviceInfo2 deviceInformation;
    private final SettingsController settings;
    private final AppInstallStore appControl;
    private final TelemetryReporter tracking;
    /**
     * Set to LOGIN by the constructor and overwritten by each execute call; the result handler
     * reads it to choose which extra fields and tracking event to add.
     */
    private LoginAction loginAction;
    /**
     * Current subscription; null until the first execute call and replaced on each later one.
     */
    private DisposableObserver<Result<Boolean>> resultObserver;

    /**
     * Static accessors like this one let callbacks in the package reach the private fields of a
     * given presenter.
     */
    public static final AccountController getCampaignCode(LoginPresenter presenter) {
        return presenter.campaignCode;
    }

    public static final AppInstallStore getAppControl(LoginPresenter presenter) {
        return presenter.appControl;
    }

    public static final TelemetryReporter getTracking(LoginPresenter presenter) {
        return presenter.tracking;
    }

    public static final LoginAction getLoginAction(LoginPresenter presenter) {
        return presenter.loginAction;
    }

    public static final ServiceStateSource getProvisioning(LoginPresenter presenter) {
        return presenter.provisioning;
    }

    public static final StringCodec getLocaleHelper(LoginPresenter presenter) {
        return presenter.localeHelper;
    }

    public static final ConfigSource getConfig(LoginPresenter presenter) {
        return presenter.config;
    }

    public static final SettingsController getSettings(LoginPresenter presenter) {
        return presenter.settings;
    }

    public static final DeviceInfo2 getDeviceInformation(LoginPresenter presenter) {
        return presenter.deviceInformation;
    }

    public LoginPresenter(ConfigSource buildConfiguration,
                          ServiceStateSource provisioning,
                          StringCodec localeHelper,
                          AccountController campaignCode,
                          DeviceInfo2 deviceInformation,
                          SettingsController ccr,
                          AppInstallStore appControl,
                          TelemetryReporter tracking) {
        // Every dependency passes through Preconditions2.checkParameter before any field is
        // assigned.
        Preconditions2.checkParameter(buildConfiguration, "buildConfiguration");
        Preconditions2.checkParameter(provisioning, "provisioning");
        Preconditions2.checkParameter(localeHelper, "localeHelper");
        Preconditions2.checkParameter(campaignCode, "campaignCode");
        Preconditions2.checkParameter(deviceInformation, "deviceInformation");
        Preconditions2.checkParameter(ccr, "");
        Preconditions2.checkParameter(appControl, "appControl");
        Preconditions2.checkParameter(tracking, "tracking");
        this.config = buildConfiguration;
        this.provisioning = provisioning;
        this.localeHelper = localeHelper;
        this.campaignCode = campaignCode;
        this.deviceInformation = deviceInformation;
        this.settings = ccr;
        this.appControl = appControl;
        this.tracking = tracking;
        this.loginAction = LoginAction.LOGIN;
    }

    @Override
    public final void onCleared() {
        DisposableObserver<Result<Boolean>> observer = this.resultObserver;
        if (observer != null) {
            observer.dispose();
        }
    }

    @Override
    public final void execute(Object parameters) {
        Preconditions2.checkParameter(parameters, "parameters");
        // The cast throws ClassCastException if parameters is not a LoginAction, before the old
        // observer is touched.
        this.loginAction = (LoginAction) parameters;
        DisposableObserver<Result<Boolean>> observer = this.resultObserver;
        // Disposes the previous observer unless it is already disposed, so it stops receiving
        // events before its replacement is created.
        if (observer == null || !observer.isDisposed()) {
            observer = this.resultObserver;
            if (observer != null) {
                observer.dispose();
            }
        }
        DisposableObserver<Result<Boolean>> newObserver = new LoginGenerationObserver(this);
        this.resultObserver = newObserver;
        if (newObserver != null) {
            // Only the newly created observer is subscribed; onCleared and the next execute
            // dispose it through resultObserver.
            this.campaignCode.observeCodeGenerated(newObserver);
        }
    }

    /**
     * Exposes the state LiveData inherited from RequestProcessor, which the callbacks set to
     * loading or success results.
     */
    public static final MediatorLiveData getState(LoginPresenter presenter) {
        return presenter.state;
    }
}
