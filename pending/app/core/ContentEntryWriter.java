/*
 * Koin creator callback that builds a SetAvDataUsageUseCase around the ScanStore found in the
 * resolving scope. Koin calls invoke whenever the definition holding INSTANCE needs a new object.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;

final class ContentEntryWriter extends Lambda<SetAvDataUsageUseCase> implements Function2<Scope, DefinitionParameters, SetAvDataUsageUseCase> {

    public static final ContentEntryWriter INSTANCE = new ContentEntryWriter();

    ContentEntryWriter() {
        super(2);
    }

    @Override
    public final SetAvDataUsageUseCase invoke(Scope scopeReceiver, DefinitionParameters scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // ScanStore is looked up by type alone, with no qualifier and no parameter supplier. The
        // DefinitionParameters passed in are checked for null and then ignored.
        return new SetAvDataUsageUseCase((ScanStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), (Qualifier) null, (Function0) null));
    }
}
