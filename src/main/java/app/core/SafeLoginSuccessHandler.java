/*
 * Takes SafeLoginUrlInitParams and prepares the coordinator. It applies the params, installs an
 * AppListJsBridge built from allAppList and the coordinator's context holder and context, and
 * stores activationUri as url. Only after all of that does it set the flow to INIT_READY.
 */
package app.core;

import app.core.SetupFlow.SetupStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SafeLoginSuccessHandler extends Lambda implements Function1 {
    private SafeLoginObserver observer;

    @Override
    public final Object invoke(Object obj) {
        SafeLoginUrlInitParams safeLoginUrlInitParams = (SafeLoginUrlInitParams) obj;
        Preconditions2.checkNotNullParameter(safeLoginUrlInitParams, "safeLoginUrlInitParamsResult");
        LoginCoordinator.applyInitParams(this.observer.coordinator, safeLoginUrlInitParams);
        LoginCoordinator loginCoordinator = this.observer.coordinator;
        LoginCoordinator.setAppList(loginCoordinator, new AppListJsBridge(LoginCoordinator.contextHolderOf(this.observer.coordinator), safeLoginUrlInitParams.allAppList, LoginCoordinator.contextOf(this.observer.coordinator)));
        this.observer.coordinator.url = safeLoginUrlInitParams.activationUri;
        // INIT_READY is set last, so anything that reacts to it finds the params, the bridge and
        // url already in place.
        LoginCoordinator.flowOf(this.observer.coordinator).setValue(SetupStep.INIT_READY);
        return Unit.INSTANCE;
    }

    SafeLoginSuccessHandler(SafeLoginObserver safeLoginObserver) {
        super(1);
        this.observer = safeLoginObserver;
    }
}
