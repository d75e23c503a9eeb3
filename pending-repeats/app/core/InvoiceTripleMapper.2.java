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
 * Stateless creator for LaunchController. CoreModule registers this shared INSTANCE as a Single
 * binding.
 */
final class InvoiceTripleMapper extends Lambda implements Function2 {
    public static final InvoiceTripleMapper INSTANCE = new InvoiceTripleMapper();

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
        return new LaunchController((AppContext) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppContext.class), qualifier, parameters));
    }

    InvoiceTripleMapper() {
        super(2);
    }
}
