package app.core;

import java.util.List;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealCall;
import androidx.lifecycle.Observer;

public final class LoginPresenter extends RequestProcessor {
    private final ConfigSource config;
    private final ServiceStateSource provisioning;
    private final StringCodec localeHelper;
    private final AccountController campaignCode;
    private final DeviceInfo2 deviceInformation;
    private final SettingsController settings;
    private final AppInstallStore appControl;
    private final TelemetryReporter tracking;
    private LoginAction loginAction;
    private Observer2<Result<Boolean>> resultObserver;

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
    public final void release() {
        Observer2<Result<Boolean>> observer = this.resultObserver;
        if (observer != null) {
            observer.dispose();
        }
    }

    @Override
    public final void execute(Object parameters) {
        Preconditions2.checkParameter(parameters, "parameters");
        this.loginAction = (LoginAction) parameters;
        Observer2<Result<Boolean>> observer = this.resultObserver;
        if (observer == null || !observer.isDisposed()) {
            observer = this.resultObserver;
            if (observer != null) {
                observer.dispose();
            }
        }
        Observer2<Result<Boolean>> newObserver = new LoginGenerationObserver(this);
        this.resultObserver = newObserver;
        if (newObserver != null) {
            this.campaignCode.observeCodeGenerated((Observer) newObserver);
        }
    }

    public static final StateHolder getState(LoginPresenter presenter) {
        return presenter.state;
    }

    public static final class InterceptorChain implements Interceptor.Chain {
        private int calls;
        public RealCall call;
        private List<Interceptor> interceptors;
        private int index;
        public Exchange exchange;
        public Request request;
        int connectTimeout;
        public int readTimeout;
        public int writeTimeout;

        private InterceptorChain() {}

        public InterceptorChain(RealCall call, List<? extends Interceptor> interceptors, int index, Exchange exchange,
                                Request request, int connectTimeout, int readTimeout, int writeTimeout) {
            Preconditions2.checkParameter(call, "call");
            Preconditions2.checkParameter(interceptors, "interceptors");
            Preconditions2.checkParameter(request, "request");
            this.call = call;
            this.interceptors = (List<Interceptor>) interceptors;
            this.index = index;
            this.exchange = exchange;
            this.request = request;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            this.writeTimeout = writeTimeout;
        }

        // Each bit set in defaultMask keeps the value of the given chain instead of the argument.
        public static InterceptorChain copyWithDefaults(InterceptorChain chain, int index, Exchange exchange,
                                                        Request request, int connectTimeout, int readTimeout,
                                                        int writeTimeout, int defaultMask) {
            int newIndex = (defaultMask & 1) != 0 ? chain.index : index;
            Exchange newExchange = (defaultMask & 2) != 0 ? chain.exchange : exchange;
            Request newRequest;
            if ((defaultMask & 4) != 0) {
                newRequest = chain.request;
            } else {
                newRequest = request;
            }
            int newConnectTimeout = (defaultMask & 8) != 0 ? chain.connectTimeout : connectTimeout;
            int newReadTimeout = (defaultMask & 0x10) != 0 ? chain.readTimeout : readTimeout;
            int newWriteTimeout = (defaultMask & 0x20) != 0 ? chain.writeTimeout : writeTimeout;
            Preconditions2.checkParameter(newRequest, "request");
            return new InterceptorChain(chain.call, chain.interceptors, newIndex, newExchange,
                    newRequest, newConnectTimeout, newReadTimeout, newWriteTimeout);
        }

        @Override
        public final Call call() {
            return (Call) call;
        }

        @Override
        public final Response proceed(Request request) throws Throwable {
            Preconditions2.checkParameter(request, "request");
            if (index >= interceptors.size()) {
                throw new IllegalStateException("Check failed.");
            }
            calls++;
            if (exchange != null) {
                if (!exchange.connector.hasSameHostAndPort(request.url)) {
                    throw new IllegalStateException("network interceptor " + interceptors.get(index - 1)
                            + " must retain the same host and port");
                }
                if (calls != 1) {
                    throw new IllegalStateException("network interceptor " + interceptors.get(index - 1)
                            + " must call proceed() exactly once");
                }
            }
            InterceptorChain next = copyWithDefaults(this, index + 1, null, request, 0, 0, 0, 58);
            Interceptor interceptor = interceptors.get(index);
            Response response = interceptor.intercept(next);
            if (response == null) {
                throw new NullPointerException("interceptor " + interceptor + " returned null");
            }
            if (exchange != null && index + 1 < interceptors.size() && next.calls != 1) {
                throw new IllegalStateException("network interceptor " + interceptor
                        + " must call proceed() exactly once");
            }
            if (response.body == null) {
                throw new IllegalStateException("interceptor " + interceptor + " returned a response with no body");
            }
            return response;
        }

        @Override
        public final Request request() {
            return request;
        }
    }
}
