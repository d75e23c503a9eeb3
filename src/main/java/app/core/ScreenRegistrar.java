/*
 * Registers two factory definitions on a Koin module: AvenueHomeViewModel, built by
 * FormattedTitleBinder, and ModuleList, built by ModuleListBinder. Each BeanDefinition is keyed by
 * its target's Kotlin class with a null qualifier, takes its binder as the definition function and
 * Kind.Factory as its kind, is declared with default Options and is then passed to R.If.write. As
 * factories, both produce a new object on every resolution.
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

final class ScreenRegistrar extends Lambda implements Function1 {
    public static final ScreenRegistrar INSTANCE = new ScreenRegistrar();

    @Override
    public final Object invoke(Object builder) {
        Module builder1 = (Module) builder;
        // Reached only when the module is null; both declareDefinition calls dereference it.
        if (builder1 == null) {
            Preconditions2.checkParam("$receiver");
        }

        // The unchecked cast lets the raw binder singleton be stored as a typed definition
        // function.
        Function2<Scope, DefinitionParameters, AvenueHomeViewModel> formattedFactory = (Function2) FormattedTitleBinder.INSTANCE;
        Qualifier qualifier = (Qualifier) null;
        DefinitionFactory mode1 = DefinitionFactory.INSTANCE;
        Kind kind1 = Kind.Factory;
        BeanDefinition binding1 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AvenueHomeViewModel.class));
        if (formattedFactory == null) {
            Preconditions2.checkParam("<set-?>");
        }

        // The definition and the kind are assigned before declareDefinition, so the binding is
        // complete when it is added.
        binding1.definition = formattedFactory;
        if (kind1 == null) {
            Preconditions2.checkParam("<set-?>");
        }

        binding1.kind = kind1;
        builder1.declareDefinition(binding1, new Options());
        R.If.write(binding1);
        // The second binding follows the same steps and reuses the null qualifier declared above.
        Function2<Scope, DefinitionParameters, ModuleList> moduleFactory = (Function2) ModuleListBinder.INSTANCE;
        DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        BeanDefinition binding2 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ModuleList.class));
        if (moduleFactory == null) {
            Preconditions2.checkParam("<set-?>");
        }

        binding2.definition = moduleFactory;
        if (kind2 == null) {
            Preconditions2.checkParam("<set-?>");
        }

        binding2.kind = kind2;
        builder1.declareDefinition(binding2, new Options());
        R.If.write(binding2);
        // Unit is the no-value result of the Function1 body.
        return Unit.INSTANCE;
    }

    ScreenRegistrar() {
        // Arity 1, for the Module receiver.
        super(1);
    }
}
