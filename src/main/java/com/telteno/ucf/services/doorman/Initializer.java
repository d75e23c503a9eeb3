/*
 * Supplies a no-argument function that fetches a SettingsController from a Koin scope, passing on
 * the stored qualifier and parameter function; DoormanWorker hands it to Kotlin's lazy so the
 * lookup runs on first use.
 */
package com.telteno.ucf.services.doorman;

import app.core.SettingsController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

public final class Initializer extends Lambda implements Function0 {
    private Scope scopeReceiver;
    private Qualifier actionAux;
    private Function0 function0;

    @Override
    public final Object invoke() {
        // Every invoke repeats the lookup; resolving only once depends on the lazy wrapper.
        return this.scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), this.actionAux, this.function0);
    }

    public Initializer(Scope scopeReceiver, Qualifier actionAux, Function0 function0) {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
        this.scopeReceiver = scopeReceiver;
        this.actionAux = actionAux;
        this.function0 = function0;
    }
}
