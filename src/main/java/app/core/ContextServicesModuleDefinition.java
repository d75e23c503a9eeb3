/*
 * Registers how Koin creates an ActivationViewModel. invoke receives the module being built,
 * declares one factory binding on it and returns Unit. The binding's function resolves eight
 * dependencies from the requesting scope on each request, so none of them is created while the
 * module is being set up.
 */
package app.core;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ContextServicesModuleDefinition extends Lambda implements Function1 {
    public static final ContextServicesModuleDefinition INSTANCE = new ContextServicesModuleDefinition();

    ContextServicesModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Module. Anything else fails this cast with ClassCastException
        // before any binding exists.
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // Runs each time the view model is requested, not when the binding is declared. The scope
        // it receives is the one performing that request.
        Function2<Scope, DefinitionParameters, ActivationViewModel> activationFactory = new Function2<Scope, DefinitionParameters, ActivationViewModel>() {
            @Override
            public final ActivationViewModel invoke(Scope scopeReceiver, DefinitionParameters it) {
                Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
                Intrinsics.checkNotNullParameter(it, "it");
                Scope scope = scopeReceiver;
                // With no qualifier and no parameters, each lookup takes the unnamed binding for
                // that type. A missing binding throws from the request for the view model.
                Function0 parameters = null;
                return new ActivationViewModel((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, parameters), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), (Qualifier) null, parameters), (ActivationController) scope.get(Reflection.getOrCreateKotlinClass(ActivationController.class), (Qualifier) null, parameters), (VpnServiceController) scope.get(Reflection.getOrCreateKotlinClass(VpnServiceController.class), (Qualifier) null, parameters), (TokenRefresher2) scope.get(Reflection.getOrCreateKotlinClass(TokenRefresher2.class), (Qualifier) null, parameters), (VpnParametersHandler) scope.get(Reflection.getOrCreateKotlinClass(VpnParametersHandler.class), (Qualifier) null, parameters), (StartupStateResolver) scope.get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), (Qualifier) null, parameters), (NavigateManuallyUseCase) scope.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), (Qualifier) null, parameters));
            }
        };
        Qualifier qualifier = null;
        // Both qualifier arguments are null, so the binding is unnamed and is found by the
        // ActivationViewModel class alone.
        BeanDefinition<ActivationViewModel> binding = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ActivationViewModel.class));
        DefinitionFactory bindingKind = DefinitionFactory.INSTANCE;
        // The Factory kind makes Koin call the function again on every request, so each caller
        // gets its own view model instead of a shared one.
        Kind kindToUse = Kind.Factory;
        // The function and the kind are set on the binding before it is handed to the module, so
        // the declared binding already carries both.
        binding.setDefinition(activationFactory);
        Intrinsics.checkNotNullParameter(kindToUse, "<set-?>");
        binding.setKind(kindToUse);
        // Declared with default options.
        module.declareDefinition((BeanDefinition<?>) binding, new Options());
        // Receives the same binding object that was just declared.
        R.If.write(binding);
        // Function1 must return a value, so Unit is returned. The caller keeps the module it
        // passed in, not this result.
        return Unit.INSTANCE;
    }
}
