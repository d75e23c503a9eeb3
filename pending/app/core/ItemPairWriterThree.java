package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Creator for ViewConnector, which needs VisibilityListener and LocaleSource.
 */
final class ItemPairWriterThree extends Lambda implements Function2<Scope, HuaweiInstructionsProvider.ScopeParams, ViewConnector> {

    public static final ItemPairWriterThree INSTANCE = new ItemPairWriterThree();

    ItemPairWriterThree() {
        super(2);
    }

    @Override
    public final ViewConnector invoke(Scope scopeReceiver, HuaweiInstructionsProvider.ScopeParams scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // Java evaluates arguments left to right, so VisibilityListener is looked up before
        // LocaleSource. If the first lookup fails, the second is skipped.
        return new ViewConnector((VisibilityListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(VisibilityListener.class), (ActionListener) null, (Function0) null), (LocaleSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(LocaleSource.class), (ActionListener) null, (Function0) null));
    }
}
