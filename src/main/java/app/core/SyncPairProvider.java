/*
 * Builds a FreaStatusViewModel from a FreaGroupController and a DateResponseReader, both fetched
 * from the calling Koin scope with no qualifier or parameters. It resolves the same
 * FreaGroupController type as SyncJoinProvider, so the two view models share a controller only
 * when that type's binding hands back one object.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SyncPairProvider extends Lambda implements Function2 {
    public static final SyncPairProvider INSTANCE = new SyncPairProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;
        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // The controller is resolved first, then the reader, matching the constructor's argument
        // order.
        return new FreaStatusViewModel((FreaGroupController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), qualifier, parameters), (DateResponseReader) scopeReceiver.get(Reflection.getOrCreateKotlinClass(DateResponseReader.class), qualifier, parameters));
    }

    SyncPairProvider() {
        super(2);
    }
}
