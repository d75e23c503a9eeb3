/*
 * Adapts an AppController to a DelegatingComponent built on the controller's app context, and
 * forwards the config, executor, device info, session info and storage getters straight to the
 * controller.
 */
package app.core;

import app.core.R;
import java.util.concurrent.Executor;

class AnalyticsContextWrapper extends DelegatingComponent {
    
    /**
     * Protected so subclasses can reach the controller itself.
     */
    protected final AppController appController;

    AnalyticsContextWrapper(AppController appController) {

        super(appController.getAppContext());

        R.a.write(appController);

        this.appController = appController;
    }

    public Config getConfig() {
        return appController.getConfig();
    }

    public Executor getExecutor() {
        return appController.getExecutor();
    }

    public DeviceInfo getDeviceInfo() {
        return appController.getDeviceInfo();
    }

    public SessionInfo getSessionInfo() {
        return appController.getSessionInfo();
    }

    public Storage getStorage() {
        return appController.getStorage();
    }
}
