package com.telteno.ucf.services.avenue;

import app.core.Function0;
import app.core.LambdaBase;
import app.core.Lifecycle;
import app.core.LifecycleOwner;
import app.core.LifecycleRegistry;
import kotlin.jvm.internal.Lambda;

final class StartedStateFactory extends Lambda implements kotlin.jvm.functions.Function0<androidx.lifecycle.Lifecycle> {
    private AvenueManager avenueManager;

    StartedStateFactory(AvenueManager avenueManager) {
        super(0);
        this.avenueManager = avenueManager;
    }

    @Override // app.core.Function0
    public final androidx.lifecycle.Lifecycle invoke() {
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this.avenueManager);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        return lifecycleRegistry;
    }
}
