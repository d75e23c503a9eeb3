package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creator for ViewConnector, which needs VisibilityListener and LocaleSource.
 */
final class ItemPairWriterThree extends Lambda implements Function2<ScopeReceiver, HuaweiInstructionsProvider.ScopeParams, ViewConnector> {

    public static final ItemPairWriterThree INSTANCE = new ItemPairWriterThree();

    ItemPairWriterThree() {
        super(2);
    }

    @Override
    public final ViewConnector invoke(ScopeReceiver scopeReceiver, HuaweiInstructionsProvider.ScopeParams scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // Java evaluates arguments left to right, so VisibilityListener is looked up before
        // LocaleSource. If the first lookup fails, the second is skipped.
        return new ViewConnector((VisibilityListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(VisibilityListener.class), (ActionListener) null, (Function0) null), (LocaleSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(LocaleSource.class), (ActionListener) null, (Function0) null));
    }
}
