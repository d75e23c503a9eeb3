/*
 * Koin creator callback that builds a ViewConnector from a VisibilityListener and a LocaleSource,
 * each taken from the resolving scope. It keeps no state between calls.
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

final class ItemPairWriterThree extends Lambda<ViewConnector> implements Function2<Scope, DefinitionParameters, ViewConnector> {

    public static final ItemPairWriterThree INSTANCE = new ItemPairWriterThree();

    ItemPairWriterThree() {
        super(2);
    }

    @Override
    public final ViewConnector invoke(Scope scopeReceiver, DefinitionParameters scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // The VisibilityListener is resolved first, then the LocaleSource, both without a
        // qualifier. A missing unqualified definition for either makes resolution fail when invoke
        // runs.
        return new ViewConnector((VisibilityListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(VisibilityListener.class), (Qualifier) null, (Function0) null), (LocaleSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(LocaleSource.class), (Qualifier) null, (Function0) null));
    }
}
