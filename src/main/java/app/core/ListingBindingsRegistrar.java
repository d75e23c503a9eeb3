package app.core;

import kotlin.Unit;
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
import org.koin.core.qualifier.Qualifier;

/**
 * Module body run against a ModuleBuilder. It adds two bindings, each with its own mapper: one
 * ActivationUseCase, shared by the app-link handler and the activation screen, and a factory for
 * EventLogger.
 */
final class ListingBindingsRegistrar extends Lambda implements Function1 {
    public static final ListingBindingsRegistrar INSTANCE = new ListingBindingsRegistrar();

    // Registers a binding for each use case in the module.
    @Override
    public final Object invoke(Object obj) {
        Module moduleBuilder = (Module) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 asFactory = CorporateRouteFactory.INSTANCE;
        Qualifier bindingKey = null;
        DefinitionFactory bindingFactory = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind = Kind.Single;
        // Both key slots are null, so this binding is identified by its class alone.
        BeanDefinition actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(ActivationUseCase.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind;
        Options actionOptions = new Options();
        // The options carry a zero flag byte, as every binding in these modules does.
        moduleBuilder.declareDefinition(actionBinding, actionOptions);
        asFactory = DeeplinkPathFactory.INSTANCE;
        DefinitionFactory bindingFactory2 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind2 = Kind.Factory;
        BeanDefinition actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EventLogger.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind2;
        moduleBuilder.declareDefinition(actionBinding2, new Options());
        return Unit.INSTANCE;
    }

    ListingBindingsRegistrar() {
        // Arity 1 matches Function1: the builder is the only argument.
        super(1);
    }
}
