/*
 * Keeps one process-wide ProvisioningCoordinator in a static field and exposes the two
 * collaborators it holds, a TimeLimitControl and a Scheduler, as public final fields. Code must
 * call setInstance before getInstance or instance(), because both getters return null until then.
 */
package app.core;

import com.telteno.ucf.provisioning.ProvisioningManager;
import kotlin.jvm.internal.Intrinsics;

public final class ProvisioningCoordinator {
    public final TimeLimitControl networkStatus;
    public final Scheduler networkStateChangeNotifier;

    public static final Companion companion = new Companion((byte) 0);
    private static ProvisioningCoordinator instance;

    /**
     * Kotlin's Intrinsics checks each of the three arguments and throws on null, but only
     * networkStatus and networkStateChangeNotifier are stored.
     */
    public ProvisioningCoordinator(ProvisioningManager provisioningManager,
                                   TimeLimitControl networkStatus,
                                   Scheduler networkStateChangeNotifier) {
        Intrinsics.checkNotNullParameter(provisioningManager, "provisioningManager");
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(networkStateChangeNotifier, "networkStateChangeNotifier");
        this.networkStatus = networkStatus;
        this.networkStateChangeNotifier = networkStateChangeNotifier;
    }

    public static final ProvisioningCoordinator getInstance() {
        return instance;
    }

    /** Same as getInstance() (the updater service's name). */
    public static final ProvisioningCoordinator instance() {
        return instance;
    }

    /**
     * Passing null clears the shared reference, so later calls to either getter return null.
     */
    public static final void setInstance(ProvisioningCoordinator coordinator) {
        instance = coordinator;
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(byte b) {
            this();
        }
    }
}
