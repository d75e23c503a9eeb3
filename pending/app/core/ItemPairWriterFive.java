/*
 * Koin creator callback that builds a DataFinderController from two scope lookups: an
 * AboutSafeBankingService and a FinderSetupView. Both dependencies must be resolvable by type
 * alone when Koin runs invoke.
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

final class ItemPairWriterFive extends Lambda<DataFinderController> implements Function2<Scope, DefinitionParameters, DataFinderController> {

    public static final ItemPairWriterFive INSTANCE = new ItemPairWriterFive();

    ItemPairWriterFive() {
        super(2);
    }

    @Override
    public final DataFinderController invoke(Scope scopeReceiver, DefinitionParameters scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // Java evaluates constructor arguments left to right, so the service is resolved before
        // the view. Both lookups use no qualifier and no parameters, and the parameters handed to
        // invoke are ignored.
        return new DataFinderController((AboutSafeBankingService) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class), (Qualifier) null, (Function0) null), (FinderSetupView) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderSetupView.class), (Qualifier) null, (Function0) null));
    }
}
