/*
 * Koin creator callback that wraps the scope's ConfigSource in a new IntentBroadcaster. It holds
 * no state of its own.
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

final class ItemEntryWriterOne extends Lambda<IntentBroadcaster> implements Function2<Scope, DefinitionParameters, IntentBroadcaster> {

    public static final ItemEntryWriterOne INSTANCE = new ItemEntryWriterOne();

    ItemEntryWriterOne() {
        super(2);
    }

    @Override
    public final IntentBroadcaster invoke(Scope scopeReceiver, DefinitionParameters scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // ConfigSource is found by type with no qualifier and no parameters. If no such definition
        // exists, resolution fails at the moment invoke runs.
        return new IntentBroadcaster((ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), (Qualifier) null, (Function0) null));
    }
}
