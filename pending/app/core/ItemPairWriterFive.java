package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Creator for DataFinderController. Its binding is the Single one in ItemConfigBuilder.
 */
final class ItemPairWriterFive extends Lambda implements Function2<Scope, HuaweiInstructionsProvider.ScopeParams, DataFinderController> {

    public static final ItemPairWriterFive INSTANCE = new ItemPairWriterFive();

    ItemPairWriterFive() {
        super(2);
    }

    @Override
    public final DataFinderController invoke(Scope scopeReceiver, HuaweiInstructionsProvider.ScopeParams scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // Arguments are evaluated left to right, so AboutSafeBankingService is resolved before
        // FinderSetupView. A failure in the first lookup skips the second.
        return new DataFinderController((AboutSafeBankingService) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class), (ActionListener) null, (Function0) null), (FinderSetupView) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderSetupView.class), (ActionListener) null, (Function0) null));
    }
}
