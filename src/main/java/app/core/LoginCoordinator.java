package app.core;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.core.SetupFlow.SetupStep;

import kotlin.Unit;

/**
 * The web login screen (SafeLoginFragment): fetches the login page's parameters (LoginPresenter),
 * gives the page its POST data and the app-list bridge, recognises the redirect that carries the
 * credentials, has the app activated with them (LoginResponseProcessor) and, once that is done,
 * moves the start-up on. stepState tells the screen what to show.
 */
public final class LoginCoordinator extends BaseViewModel {
    private final Context context;
    private final LoginPresenter getSafeLoginUrlUseCase;
    private final StartupStateResolver advanceToNextLaunchTargetUseCase;
    /** Runs the activation with the login's credentials (also the retry after a provisioning error). */
    public final LoginResponseProcessor taskRunner;
    public final MutableLiveData<SetupStep> stepState = new MutableLiveData<>();
    /** The activation's outcome. */
    public final MutableLiveData<Result<Unit>> resultHolder = new MutableLiveData<>();
    /** The login page's outcome (the credentials redirect was recognised and parsed). */
    final MutableLiveData<Result<Unit>> loginResult = new MutableLiveData<>();
    final MutableLiveData<Unit> loginEvent = new MutableLiveData<>();
    final MutableLiveData<Unit> activationEvent = new MutableLiveData<>();
    final MutableLiveData<Boolean> finished = new MutableLiveData<>();
    /** Icons the page asked the app-list bridge for. */
    public final MutableLiveData<AppInfoResults.Item> jsCallResult = new MutableLiveData<>();
    /** The credentials the login page redirected with. */
    public SafeLoginUrlResponse urlResponse;
    /** The bearer token for the loginless upgrade page. */
    public String token;
    /** The JavaScript bridge that gives the page the installed apps. */
    public AppListJsBridge appInfo;
    /** The host the login page redirects to with the credentials. */
    public final String extraParam;
    public String url;
    private SafeLoginUrlInitParams urlInitParams;
    private LoginAction loginType = LoginAction.LOGIN;
    private boolean switchUser;
    private final Observer<Result> safeLoginObserver;
    private final Observer<Result> loginResultObserver;
    private final Observer<Result> activationResultObserver;
    private final Observer<Unit> activationStarter;
    private final Observer<Boolean> finishObserver;

    public LoginCoordinator(Context context, LoginPresenter getSafeLoginUrlUseCase, LoginResponseProcessor finishSafeLoginUseCase,
                            StartupStateResolver advanceToNextLaunchTargetUseCase) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(getSafeLoginUrlUseCase, "getSafeLoginUrlUseCase");
        Preconditions2.checkNotNullParameter(finishSafeLoginUseCase, "finishSafeLoginUseCase");
        Preconditions2.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        this.context = context;
        this.getSafeLoginUrlUseCase = getSafeLoginUrlUseCase;
        this.taskRunner = finishSafeLoginUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.extraParam = context.getPackageName();
        this.safeLoginObserver = (Observer) new SafeLoginObserver(this);
        this.loginResultObserver = (Observer) new LoginResultObserver(this);
        this.activationResultObserver = (Observer) new ActivationResultObserver(this);
        this.activationStarter = new Observer<Unit>() {
            @Override
            public void onChanged(Unit unit) {
                if (unit != null && urlResponse != null) {
                    taskRunner.login(loginType, urlResponse, resultHolder);
                }
            }
        };
        this.finishObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean done) {
                if (Boolean.TRUE.equals(done)) {
                    LoginCoordinator.this.advanceToNextLaunchTargetUseCase.invoke(Boolean.TRUE);
                }
            }
        };
        LoginPresenter.getState(getSafeLoginUrlUseCase).observeForever(this.safeLoginObserver);
        this.loginResult.observeForever(this.loginResultObserver);
        this.resultHolder.observeForever(this.activationResultObserver);
        this.activationEvent.observeForever(this.activationStarter);
        this.finished.observeForever(this.finishObserver);
    }

    public final LoginAction getLoginType() {
        return this.loginType;
    }

    public final void setLoginType(LoginAction loginType) {
        Preconditions2.checkNotNullParameter(loginType, "loginType");
        this.loginType = loginType;
    }

    public final void setSwitchUserFlag(boolean switchUser) {
        this.switchUser = switchUser;
    }

    /** Fetches the login page's parameters for this kind of login. */
    public final void processRequest(LoginAction loginType) {
        Preconditions2.checkNotNullParameter(loginType, "loginType");
        this.getSafeLoginUrlUseCase.execute(loginType);
    }

    public final SafeLoginUrlInitParams getUrlInitParams() {
        return this.urlInitParams;
    }

    /** The login page's POST body: the features this device supports. */
    public final byte[] postData() {
        boolean vpnSupported = this.urlInitParams != null && this.urlInitParams.vpnSupported;
        return AuthUrlHelper.buildSupportedFeaturesUrl(this.loginType, vpnSupported).getBytes();
    }

    /**
     * The loginless upgrade page's address (name) and cookies (value). The app has no client for
     * the service that hands them out, so there are none and the screen falls back to the upgrade
     * login page.
     */
    public final SetupFlow.NameValue loginlessParams() {
        return null;
    }

    /** Every page the login web view starts: the redirect to extraParam carries the outcome. */
    public final void onPageStarted(String pageUrl) {
        if (pageUrl == null || !AuthUrlHelper.hasAuthority(pageUrl, this.extraParam)) {
            return;
        }
        if (AuthUrlHelper.getErrorCode(pageUrl) != null || AuthUrlHelper.isAborted(pageUrl)) {
            this.loginResult.setValue(new Result.ErrorResult<Unit>(new IllegalStateException(String.valueOf(AuthUrlHelper.getErrorDescription(pageUrl)))));
            return;
        }
        this.urlResponse = AuthUrlHelper.parseSafeLoginResponse(pageUrl);
        this.loginResult.setValue(new Result.SuccessResult<>(Unit.INSTANCE));
    }

    /** The page could not be loaded. */
    public final void reportError(String failingUrl) {
        this.stepState.setValue(SetupStep.ERROR);
    }

    /** Pages with certificate errors load only where the parameters allow it. */
    public final void onSslError(SslErrorHandler handler) {
        if (this.urlInitParams != null && this.urlInitParams.allowSslFailures) {
            handler.proceed();
        } else {
            handler.cancel();
            reportError(null);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        LoginPresenter.getState(this.getSafeLoginUrlUseCase).removeObserver(this.safeLoginObserver);
        this.loginResult.removeObserver(this.loginResultObserver);
        this.resultHolder.removeObserver(this.activationResultObserver);
        this.activationEvent.removeObserver(this.activationStarter);
        this.finished.removeObserver(this.finishObserver);
        this.getSafeLoginUrlUseCase.onCleared();
    }

    static void applyInitParams(LoginCoordinator coordinator, SafeLoginUrlInitParams params) {
        coordinator.urlInitParams = params;
        coordinator.token = params.ccrAccessToken;
    }

    static void setAppList(LoginCoordinator coordinator, AppListJsBridge bridge) {
        coordinator.appInfo = bridge;
    }

    static MutableLiveData<AppInfoResults.Item> contextHolderOf(LoginCoordinator coordinator) {
        return coordinator.jsCallResult;
    }

    static Context contextOf(LoginCoordinator coordinator) {
        return coordinator.context;
    }

    static MutableLiveData<SetupStep> flowOf(LoginCoordinator coordinator) {
        return coordinator.stepState;
    }

    static MutableLiveData<Unit> loginTrigger(LoginCoordinator coordinator) {
        return coordinator.loginEvent;
    }

    static MutableLiveData<Unit> activationTrigger(LoginCoordinator coordinator) {
        return coordinator.activationEvent;
    }

    static MutableLiveData<Boolean> finishedSignal(LoginCoordinator coordinator) {
        return coordinator.finished;
    }
}
