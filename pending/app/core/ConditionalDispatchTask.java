package app.core;

import com.google.android.gms.measurement.internal.zzku;
import com.google.android.gms.measurement.internal.zzn;

final class ConditionalDispatchTask implements Runnable {
    private final DeepLinkManager deepLinkManager;
    private final zzku event;
    private final zzn params;

    ConditionalDispatchTask(DeepLinkManager deepLinkManager, zzku event, zzn params) {
        this.deepLinkManager = deepLinkManager;
        this.event = event;
        this.params = params;
    }

    @Override
    public final void run() {
        // Preparation happens before either branch, so removal and update both start from a
        // prepared context.
        this.deepLinkManager.appContext.prepare();
        // A null value means remove the property; any non-null value is set.
        if (this.event.read() == null) {
            this.deepLinkManager.appContext.removeProperty(this.event, this.params);
        } else {
            this.deepLinkManager.appContext.setProperty(this.event, this.params);
        }
    }
}
