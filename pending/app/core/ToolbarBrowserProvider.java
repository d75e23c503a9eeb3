package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Assembles an AppLaunchCoordinator. The init helper, VersionPreferences and InstallerGuard are
 * created here rather than resolved, so each call gets new ones.
 */
final class ToolbarBrowserProvider extends Lambda implements Function2 {
    public static final ToolbarBrowserProvider INSTANCE = new ToolbarBrowserProvider();

    ToolbarBrowserProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        // Context is looked up four times, once for each object built from it. InstallerGuard is
        // handed over through its Availability type.
        return new AppLaunchCoordinator(new com.telteno.browser.R.AppInitializeHelper((Context) scopeReceiver.resolve(Reflection.kotlinClassOf(Context.class), actionAux, (Function0) null)), (Thread.UncaughtExceptionHandler) scopeReceiver.resolve(Reflection.kotlinClassOf(Thread.UncaughtExceptionHandler.class), actionAux, (Function0) null), new VersionPreferences((Context) scopeReceiver.resolve(Reflection.kotlinClassOf(Context.class), actionAux, (Function0) null), DeviceBoundCipher.create((Context) scopeReceiver.resolve(Reflection.kotlinClassOf(Context.class), actionAux, (Function0) null))), (Availability) new InstallerGuard((Context) scopeReceiver.resolve(Reflection.kotlinClassOf(Context.class), actionAux, (Function0) null)), (SettingsStore2) scopeReceiver.resolve(Reflection.kotlinClassOf(SettingsStore2.class), actionAux, (Function0) null), (InitStatusSource) scopeReceiver.resolve(Reflection.kotlinClassOf(InitStatusSource.class), actionAux, (Function0) null));
    }
}
