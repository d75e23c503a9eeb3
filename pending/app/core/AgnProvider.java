/*
 * Koin definition lambda that builds a PrivacyController from eight dependencies resolved out of
 * the calling Scope, plus a literal false flag. Every lookup uses no qualifier and no parameters,
 * so each takes the scope's default definition of that type, and a definition that cannot be
 * resolved makes Koin throw so nothing is built. ConfigSource is resolved first and its result
 * dropped, so it must be resolvable even though the controller never receives it.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AgnProvider extends Lambda implements Function2 {
    public static final AgnProvider INSTANCE = new AgnProvider();

    AgnProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scopeReceiver = (Scope) receiver;
        DefinitionParameters noOpRunnable = (DefinitionParameters) parameters;
        Preconditions2.requireParameter(scopeReceiver, "$receiver");
        Preconditions2.requireParameter(noOpRunnable, "it");
        // This null qualifier and the null parameter supplier on the next line are shared by every
        // lookup below.
        Qualifier actionAux = (Qualifier) null;
        Function0 function = (Function0) null;
        // Resolved, but the result is not used
        scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), actionAux, function);
        // Arguments are resolved left to right in constructor order. The fourth argument is a
        // fixed false, not a lookup, so reordering the constructor means moving that literal too.
        return new PrivacyController((InitStatusSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), actionAux, function), (CosmosSyncController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), actionAux, function), (FeatureToggles) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureToggles.class), actionAux, function), false, (PrivacyStateChangeRecorder) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyStateChangeRecorder.class), actionAux, function), (SetBrowsingProtectionAction) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SetBrowsingProtectionAction.class), actionAux, function), (SetTrackingProtectionUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SetTrackingProtectionUseCase.class), actionAux, function), (SetBrowsingProtectionHttpsModeAction) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SetBrowsingProtectionHttpsModeAction.class), actionAux, function), (SetTrackingProtectionHttpsModeUseCase) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SetTrackingProtectionHttpsModeUseCase.class), actionAux, function));
    }
}
