/*
 * Adds two definitions to a Koin module: a Navigator as Kind.Single, backed by ContextBinder, and
 * DashboardViewModel2 as Kind.Factory, backed by ServicesBinder. ServicesBinder resolves the
 * Navigator, so every dashboard view model the factory creates receives the one Navigator instance
 * held by the single definition. Each BeanDefinition takes a null qualifier and is declared on the
 * Module passed in.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

final class ServiceRegistrar extends Lambda implements Function1 {
    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    ServiceRegistrar() {
        // Arity 1, for the Module receiver.
        super(1);
    }
    
    @Override
    public final Object invoke(Object builder) {
        Module builder1 = (Module) builder;
        // Reached only when the module is null; both declarations below dereference it.
        if (builder1 == null) {
            Preconditions2.checkParam("$receiver");
        }
        Function2<Scope, DefinitionParameters, Navigator> action = (Function2) ContextBinder.INSTANCE;
        Qualifier qualifier = (Qualifier) null;
        DefinitionFactory mode1 = DefinitionFactory.INSTANCE;
        // Kind.Single makes Koin create the Navigator once and return that same instance on later
        // lookups, unlike the factory below.
        Kind kind1 = Kind.Single;
        BeanDefinition binding1 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(Navigator.class));
        if (action == null) {
            Preconditions2.checkParam("<set-?>");
        }
        binding1.definition = action;
        if (kind1 == null) {
            Preconditions2.checkParam("<set-?>");
        }
        binding1.kind = kind1;
        // Options(false, false) passes both flags explicitly as false; unlike the second binding,
        // this one is not handed to R.If.write afterwards.
        builder1.declareDefinition(binding1, new Options(false, false));
        Function2<Scope, DefinitionParameters, DashboardViewModel2> dashboardFactory = (Function2) ServicesBinder.INSTANCE;
        DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
        // With a factory kind, ServicesBinder runs for each request and produces a new
        // DashboardViewModel2.
        Kind kind2 = Kind.Factory;
        BeanDefinition binding2 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(DashboardViewModel2.class));
        if (dashboardFactory == null) {
            Preconditions2.checkParam("<set-?>");
        }
        binding2.definition = dashboardFactory;
        if (kind2 == null) {
            Preconditions2.checkParam("<set-?>");
        }
        binding2.kind = kind2;
        builder1.declareDefinition(binding2, new Options());
        R.If.write(binding2);
        return Unit.INSTANCE;
    }
}
