package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Creator for FinderController. It shares the FinderSetupView dependency with the creator of
 * DataFinderController.
 */
final class ItemEntryWriterFour extends Lambda implements Function2<Scope, HuaweiInstructionsProvider.ScopeParams, FinderController> {

    public static final ItemEntryWriterFour INSTANCE = new ItemEntryWriterFour();

    ItemEntryWriterFour() {
        super(2);
    }

    @Override
    public final FinderController invoke(Scope scopeReceiver, HuaweiInstructionsProvider.ScopeParams scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // The cast throws ClassCastException if the lookup returns another type.
        return new FinderController((FinderSetupView) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderSetupView.class), (ActionListener) null, (Function0) null));
    }
}
