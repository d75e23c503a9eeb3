/*
 * Koin definition lambda that builds an AppLaunchCoordinator, mixing scope lookups with objects
 * created on the spot. The Android Context is fetched from the scope four times: once each for a
 * ConfigInitializer, a VersionPreferences, that object's DeviceBoundCipher, and an InstallerGuard.
 * Those helpers are created anew on every invoke rather than taken from the scope's definitions.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ToolbarBrowserProvider extends Lambda implements Function2 {
    public static final ToolbarBrowserProvider INSTANCE = new ToolbarBrowserProvider();

    ToolbarBrowserProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Qualifier actionAux = (Qualifier) null;
        // Argument order is the config initializer, the scope's UncaughtExceptionHandler, the
        // version preferences, the InstallerGuard passed as an Availability, then SettingsStore2
        // and InitStatusSource from the scope.
        return new AppLaunchCoordinator(new com.telteno.browser.R.ConfigInitializer((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, (Function0) null)), (Thread.UncaughtExceptionHandler) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Thread.UncaughtExceptionHandler.class), actionAux, (Function0) null), new VersionPreferences((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, (Function0) null), DeviceBoundCipher.create((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, (Function0) null))), (Availability) new InstallerGuard((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, (Function0) null)), (SettingsStore2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), actionAux, (Function0) null), (InitStatusSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), actionAux, (Function0) null));
    }
}
