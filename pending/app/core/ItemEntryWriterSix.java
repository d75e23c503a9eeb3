/*
 * Koin creator callback that produces a VisibilityController from the VisibilityListener
 * registered in the resolving scope. The class has no fields, so the single INSTANCE can back
 * every resolution.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;

final class ItemEntryWriterSix extends Lambda<VisibilityController> implements Function2<Scope, DefinitionParameters, VisibilityController> {

    public static final ItemEntryWriterSix INSTANCE = new ItemEntryWriterSix();

    ItemEntryWriterSix() {
        super(2);
    }

    @Override
    public final VisibilityController invoke(Scope scopeReceiver, DefinitionParameters scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // The lookup passes a null qualifier and a null parameter supplier, so it binds to the
        // unqualified VisibilityListener definition. The incoming parameters play no part in the
        // result.
        return new VisibilityController((VisibilityListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(VisibilityListener.class), (Qualifier) null, (Function0) null));
    }
}
