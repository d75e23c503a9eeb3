package com.telteno.ucf.services.avenue;

import app.core.Function0;
import app.core.LambdaBase;
import app.core.Lifecycle;
import app.core.LifecycleOwner;
import app.core.LifecycleRegistry;

final class StartedStateFactory extends LambdaBase implements Function0<Lifecycle> {
    private AvenueManager avenueManager;

    StartedStateFactory(AvenueManager avenueManager) {
        super(0);
        this.avenueManager = avenueManager;
    }

    @Override // app.core.Function0
    public final Lifecycle invoke() {
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry((LifecycleOwner) this.avenueManager);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        return lifecycleRegistry;
    }
}
