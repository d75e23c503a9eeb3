/*
 * Tells the measurement service which screen is current, tagged with the app's package name; a
 * null ScreenData reports no screen.
 */
package app.core;

import android.os.RemoteException;

final class SendScreenViewTask implements Runnable {
    private final MeasurementConnector connector;
    private final ScreenData screen;

    SendScreenViewTask(MeasurementConnector connector, ScreenData data) {
        this.connector = connector;
        this.screen = data;
    }

    @Override
    public final void run() {
        // Without a service, nothing is sent and the service is not marked used.
        MeasurementService service = MeasurementConnector.getService(connector);
        if (service == null) {
            connector.getLog().error()
                    .log("Failed to send current screen to service");
            return;
        }
        try {
            if (screen == null) {
                // No screen is reported as instance id 0 with a null name and a null class name.
                service.setCurrentScreen(0L, null, null,
                        connector.getContext().getPackageName());
            } else {
                service.setCurrentScreen(screen.instanceId, screen.name, screen.className,
                        connector.getContext().getPackageName());
            }
            // Only reached when the remote call succeeds; a RemoteException is logged and skips
            // this.
            connector.markServiceUsed();
            return;
        } catch (RemoteException e) {
            connector.getLog().error()
                    .logWithArg("Failed to send current screen to the service", e);
            return;
        }
    }

}
