package app.core;

import android.app.Activity;
import android.os.RemoteException;

/**
 * Sends the inherited payload to the engine host's setText, paired with this wrapped activity.
 */
final class ActivityWriteCallback extends ScanEngine.TaskBase {

    private final ScanEngine.ServiceHolder holder;
    private final Activity activity;

    ActivityWriteCallback(ScanEngine.ServiceHolder holder, Activity activity) {

        // TaskBase is an inner class of ScanEngine, bound to the holder's engine
        holder.engine.super();

        this.holder = holder;
        this.activity = activity;
    }

    /**
     * Payload is read when the task runs, not when it is built.
     */
    @Override
    final void run() throws RemoteException {

        ScanEngine.host(holder.engine)
                .setText(RemoteObjects.wrap(activity), payload);
    }
}
