package app.core;

import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzn;

/**
 * Runs on a worker thread. The event is transformed before prepare() and logEvent(), so the logged
 * event is the transformed one, not the one passed in.
 */
final class ResultDispatchTask implements Runnable {
    private final DeepLinkManager deepLinkManager;
    private final zzaq result;
    private final zzn params;

    ResultDispatchTask(DeepLinkManager deepLinkManager, zzaq result, zzn params) {
        this.deepLinkManager = deepLinkManager;
        this.result = result;
        this.params = params;
    }

    @Override
    public final void run() {
        zzaq dispatched = this.deepLinkManager.transformEvent(this.result, this.params);
        // prepare() must run before logEvent() on the same appContext.
        deepLinkManager.appContext.prepare();
        deepLinkManager.appContext.logEvent(dispatched, this.params);
    }
}
