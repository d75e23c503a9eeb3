/*
 * Koin definition function that resolves FreaGroupController from the calling scope and wraps it
 * in a new LoginUseCase.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class LoginUseCaseFactory extends Lambda implements Function2 {
    public static final LoginUseCaseFactory INSTANCE = new LoginUseCaseFactory();

    LoginUseCaseFactory() {
        // Arity 2 covers the scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // MoreActionRegistrar registers LoginUseCase as Kind.Factory, so this lookup repeats for
        // every LoginUseCase requested.
        FreaGroupController freaGroupController = (FreaGroupController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), null, null);
        return new LoginUseCase(freaGroupController);
    }
}
