/*
 * Registers one factory binding that tells Koin how to build an AppControlStatusViewModel from a
 * Context and an ObserveAppControlTimeStatsUseCase. invoke receives the module, declares the
 * binding on it and returns Unit. The two dependencies are resolved only when the view model is
 * requested.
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

final class RepositoryModuleDefinition extends Lambda implements Function1 {
    public static final RepositoryModuleDefinition INSTANCE = new RepositoryModuleDefinition();

    RepositoryModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // On each request this resolves Context first and then the use case, both by type with no
        // qualifier and no parameters. If either has no binding, Koin throws and no view model is
        // returned.
        Function2<Scope, DefinitionParameters, AppControlStatusViewModel> appControlStatusFactory = new Function2<Scope, DefinitionParameters, AppControlStatusViewModel>() {
            @Override
            public final AppControlStatusViewModel invoke(Scope scopeReceiver, DefinitionParameters it) {
                Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
                // The request parameters are only null-checked and are not passed on.
                Intrinsics.checkNotNullParameter(it, "it");
                Scope scope = scopeReceiver;
                Function0 parameters = null;
                return new AppControlStatusViewModel((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, parameters), (ObserveAppControlTimeStatsUseCase) scope.get(Reflection.getOrCreateKotlinClass(ObserveAppControlTimeStatsUseCase.class), (Qualifier) null, parameters));
            }
        };
        Qualifier qualifier = null;
        // Unnamed binding keyed by the AppControlStatusViewModel class, because both qualifier
        // arguments are null.
        BeanDefinition<AppControlStatusViewModel> binding = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlStatusViewModel.class));
        DefinitionFactory bindingKind = DefinitionFactory.INSTANCE;
        // The Factory kind means a new AppControlStatusViewModel is built for each request.
        Kind kindToUse = Kind.Factory;
        binding.setDefinition(appControlStatusFactory);
        Intrinsics.checkNotNullParameter(kindToUse, "<set-?>");
        binding.setKind(kindToUse);
        // Adds the binding to the module with default options.
        module.declareDefinition((BeanDefinition<?>) binding, new Options());
        R.If.write(binding);
        // Unit is returned to satisfy Function1. The result of this call is the binding now
        // declared on the module.
        return Unit.INSTANCE;
    }
}
