/*
 * Koin creator callback that builds a FinderController from the Android Context available in the
 * resolving scope. It is stateless, so the single INSTANCE serves every call.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;

final class ItemEntryWriterFour extends Lambda<FinderController> implements Function2<Scope, DefinitionParameters, FinderController> {

    public static final ItemEntryWriterFour INSTANCE = new ItemEntryWriterFour();

    ItemEntryWriterFour() {
        super(2);
    }

    @Override
    public final FinderController invoke(Scope scopeReceiver, DefinitionParameters scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // The Context has to be registered in the container as an unqualified Context definition;
        // the lookup uses only the class, and the definition parameters are ignored.
        return new FinderController((Context) scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
