package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a LoginUseCase. MoreActionRegistrar binds this INSTANCE, and it needs a single
 * FreaGroupController from the scope.
 */
final class LoginUseCaseFactory extends Lambda implements Function2 {
    public static final LoginUseCaseFactory INSTANCE = new LoginUseCaseFactory();

    LoginUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        DefinitionArguments definitionArguments = (DefinitionArguments) obj2;
        // A null receiver or argument holder throws here, before resolve runs.
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        FreaGroupController freaGroupController = (FreaGroupController) scopeReceiver.resolve(Reflection.kotlinClassOf(FreaGroupController.class), null, null);
        return new LoginUseCase(freaGroupController);
    }
}
