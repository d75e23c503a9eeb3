package app.core;

import android.view.ViewConfiguration;
import androidx.lifecycle.LiveData;
import com.google.android.play.core.tasks.Task;
import kotlin.Unit;

// copy of a Play Core split install task (was UltraPowerIntroGate.DelegatingSubscriber)
/**
 * Passes its stored request to the registry. The no-argument constructor leaves request null.
 */
public final class DelegatingSubscriber implements SplitInstallTaskFactory {
    private PendingRequest request;

    private DelegatingSubscriber() {
    }

    DelegatingSubscriber(PendingRequest request) {
        this.request = request;
    }

    @Override
    public final Task create(SplitInstallListenerRegistry registry) {
        return registry.createTask(this.request);
    }
}
