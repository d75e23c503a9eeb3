package app.core;

import com.google.android.gms.measurement.internal.zzn;

final class ForwardTask implements Runnable {
    private final DeepLinkManager deepLinkManager;
    private final zzn params;

    ForwardTask(DeepLinkManager deepLinkManager, zzn params) {
        this.deepLinkManager = deepLinkManager;
        this.params = params;
    }

    @Override
    public final void run() {
        // prepare() must come before processParams() on the same context.
        this.deepLinkManager.appContext.prepare();
        this.deepLinkManager.appContext.processParams(this.params);
    }
}
