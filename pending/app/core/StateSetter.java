package app.core;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;
import kotlin.Unit;

// copy of Play Core's asset pack session state setter (was UninstallController.StateSetter)
public final class StateSetter implements SafeDeleteTask {
    private SessionStore.ExtractorHost extractorHost;
    private int index;

    private StateSetter() {
    }

    public StateSetter(SessionStore.ExtractorHost extractorHost, int index) {
        this.extractorHost = extractorHost;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.extractorHost.entryAt(this.index).details.status = 5;
        return null;
    }
}
