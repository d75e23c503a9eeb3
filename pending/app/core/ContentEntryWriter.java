package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.core.scope.Scope;

/**
 * Creator for SetAvDataUsageUseCase. Each call looks up ScanStore from the receiver and wraps it
 * in a new use case.
 */
final class ContentEntryWriter extends Lambda implements Function2<Scope, HuaweiInstructionsProvider.ScopeParams, SetAvDataUsageUseCase> {

    public static final ContentEntryWriter INSTANCE = new ContentEntryWriter();

    ContentEntryWriter() {
        super(2);
    }

    @Override
    public final SetAvDataUsageUseCase invoke(Scope scopeReceiver, HuaweiInstructionsProvider.ScopeParams scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // The cast throws ClassCastException if the lookup returns anything other than a
        // ScanStore.
        return new SetAvDataUsageUseCase((ScanStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), (ActionListener) null, (Function0) null));
    }
}
