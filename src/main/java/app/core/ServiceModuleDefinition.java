/*
 * Registers one factory binding for IdpLaunchViewModel on the module it receives. Each time the
 * view model is requested, the binding's function looks up LoginUseCase, IdpPackageCheck,
 * TelemetryReporter and LaunchAppAction in the requesting scope. It passes them, in that order, to
 * the view model's constructor.
 */
package app.core;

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

final class ServiceModuleDefinition extends Lambda implements Function1 {
    public static final ServiceModuleDefinition INSTANCE = new ServiceModuleDefinition();

    ServiceModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        // A null module throws here, before the binding is built.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        Function2<Scope, DefinitionParameters, IdpLaunchViewModel> idpLaunchFactory = new Function2<Scope, DefinitionParameters, IdpLaunchViewModel>() {
            @Override
            public final IdpLaunchViewModel invoke(Scope scopeReceiver, DefinitionParameters it) {
                Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
                // The request parameters are checked for null but not used.
                Intrinsics.checkNotNullParameter(it, "it");
                Scope scope = scopeReceiver;
                Function0 parameters = null;
                // Each lookup uses no qualifier, so it resolves the unnamed binding of that type.
                // A missing binding throws and stops creation of the view model.
                return new IdpLaunchViewModel((LoginUseCase) scope.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), (Qualifier) null, parameters), (IdpPackageCheck) scope.get(Reflection.getOrCreateKotlinClass(IdpPackageCheck.class), (Qualifier) null, parameters), (TelemetryReporter) scope.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Qualifier) null, parameters), (LaunchAppAction) scope.get(Reflection.getOrCreateKotlinClass(LaunchAppAction.class), (Qualifier) null, parameters));
            }
        };
        Qualifier qualifier = null;
        // The null qualifiers make this binding unnamed, keyed by the IdpLaunchViewModel class.
        BeanDefinition<IdpLaunchViewModel> binding = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(IdpLaunchViewModel.class));
        DefinitionFactory bindingKind = DefinitionFactory.INSTANCE;
        // The Factory kind means every request runs the function again and gets a new view model.
        Kind kindToUse = Kind.Factory;
        binding.setDefinition(idpLaunchFactory);
        Intrinsics.checkNotNullParameter(kindToUse, "<set-?>");
        binding.setKind(kindToUse);
        // Declared with default options once its function and kind are set.
        module.declareDefinition((BeanDefinition<?>) binding, new Options());
        R.If.write(binding);
        // Returns Unit to satisfy Function1.
        return Unit.INSTANCE;
    }
}
