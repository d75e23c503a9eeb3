package app.core;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Stateless creator for ParameterViewModel. CoreModule registers this shared INSTANCE as a Factory
 * binding.
 */
final class InvoicePairMapper extends Lambda implements Function2 {
    public static final InvoicePairMapper INSTANCE = new InvoicePairMapper();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Qualifier qualifier;
        Scope scopeReceiver = (Scope) p1;
        DefinitionParameters noOpRunnable = (DefinitionParameters) p2;

        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        // Resolves AppContext with a null qualifier and null parameters. A result of any other
        // type fails the cast.
        return new ParameterViewModel((AppContext) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppContext.class), qualifier, parameters));
    }

    InvoicePairMapper() {
        super(2);
    }
}
