/*
 * Koin definition function that resolves FinderController2 from the calling scope and passes it to
 * a new FinderRequestUseCase.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class FinderRequestUseCaseFactory extends Lambda implements Function2 {
    public static final FinderRequestUseCaseFactory INSTANCE = new FinderRequestUseCaseFactory();

    FinderRequestUseCaseFactory() {
        // Arity 2 covers the scope and parameter arguments Koin passes to invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // No qualifier is given, so the unqualified FinderController2 definition is used. Whether
        // use cases share one controller depends on the kind that definition was registered with.
        FinderController2 finderController2 = (FinderController2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), null, null);
        return new FinderRequestUseCase(finderController2);
    }
}
