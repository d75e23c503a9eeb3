/*
 * Supplies a lifecycle for AvenueManager: each call to invoke builds a new LifecycleRegistry owned
 * by the manager and moves it straight to STARTED, so observers bound to it are active from the
 * start.
 */
package com.telteno.ucf.services.avenue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.jvm.internal.Lambda;

final class StartedStateFactory extends Lambda<androidx.lifecycle.Lifecycle> implements kotlin.jvm.functions.Function0<androidx.lifecycle.Lifecycle> {
    private AvenueManager avenueManager;

    /**
     * super(0) gives the function an arity of zero, matching Function0.
     */
    StartedStateFactory(AvenueManager avenueManager) {
        super(0);
        this.avenueManager = avenueManager;
    }

    @Override // app.core.Function0
    public final androidx.lifecycle.Lifecycle invoke() {
        // The manager must implement LifecycleOwner, or this cast throws ClassCastException.
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this.avenueManager);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        return lifecycleRegistry;
    }
}
