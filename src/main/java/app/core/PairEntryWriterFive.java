/*
 * Koin creator callback that builds an AppGuardTask from an ActivityMonitor and a ScanStore, each
 * resolved from the scope by type.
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

final class PairEntryWriterFive extends Lambda<AppGuardTask> implements Function2<Scope, DefinitionParameters, AppGuardTask> {

    public static final PairEntryWriterFive INSTANCE = new PairEntryWriterFive();

    PairEntryWriterFive() {
        super(2);
    }

    @Override
    public final AppGuardTask invoke(Scope scopeReceiver, DefinitionParameters scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // The ActivityMonitor is resolved before the ScanStore because Java evaluates arguments
        // left to right. Neither lookup uses a qualifier, and the incoming parameters are ignored.
        return new AppGuardTask((ActivityMonitor) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ActivityMonitor.class), (Qualifier) null, (Function0) null), (ScanStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), (Qualifier) null, (Function0) null));
    }
}
