/*
 * Koin module body that declares eight factory definitions, in order, each pairing a use-case
 * class with the mapper singleton that builds it. Every mapper registered here resolves
 * ProtectionStatus, so some loaded module must declare it before any of these types is requested.
 * Every definition is a factory, so each request runs its mapper again.
 */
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

final class OrderBindingsRegistrar extends Lambda implements Function1 {
    public static final OrderBindingsRegistrar INSTANCE = new OrderBindingsRegistrar();

    // Registers a factory binding for each use case in the module.
    @Override
    public final Object invoke(Object obj) {
        Module moduleBuilder = (Module) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 asFactory = OrderPairMapper.INSTANCE;
        // One null serves as both qualifiers for all eight definitions, so each is found by its
        // class alone; two unqualified definitions of the same class would collide.
        Qualifier bindingKey = null;
        DefinitionFactory bindingFactory = DefinitionFactory.INSTANCE;
        // Factory kind: two gets of EulaAcceptAndAdvanceUseCase return two distinct objects, each
        // built by one fresh run of OrderPairMapper.
        Kind actionFactoryKind = Kind.Factory;
        BeanDefinition actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptAndAdvanceUseCase.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind;
        // Default Options: the definition is not created at start and may not override another.
        Options actionOptions = new Options();
        moduleBuilder.declareDefinition(actionBinding, actionOptions);
        // Pointing the shared local at the next mapper leaves the first definition's definition
        // field unchanged.
        asFactory = OrderSingleMapperThree.INSTANCE;
        DefinitionFactory bindingFactory2 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind2 = Kind.Factory;
        // Assigning a new BeanDefinition to the variable leaves the object already passed to
        // declareDefinition untouched, so each class keeps its own mapper and kind.
        actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptUseCase.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind2;
        moduleBuilder.declareDefinition(actionBinding, new Options());
        asFactory = OrderSingleMapperTwo.INSTANCE;
        DefinitionFactory bindingFactory3 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind3 = Kind.Factory;
        actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaStatusUseCase.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind3;
        moduleBuilder.declareDefinition(actionBinding, new Options());
        asFactory = OrderSingleMapperFive.INSTANCE;
        DefinitionFactory bindingFactory4 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind4 = Kind.Factory;
        actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptedCheck.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind4;
        moduleBuilder.declareDefinition(actionBinding, new Options());
        asFactory = OrderSingleMapperFour.INSTANCE;
        DefinitionFactory bindingFactory5 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind5 = Kind.Factory;
        // A second variable of the same type is used from here on; it behaves like the first one.
        BeanDefinition actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(ObserveCustomTermAcceptedUseCase.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind5;
        moduleBuilder.declareDefinition(actionBinding2, new Options());
        asFactory = OrderTripleMapper.INSTANCE;
        DefinitionFactory bindingFactory6 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind6 = Kind.Factory;
        actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(NotificationToggle.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind6;
        moduleBuilder.declareDefinition(actionBinding2, new Options());
        asFactory = OrderPairMapperSeven.INSTANCE;
        DefinitionFactory bindingFactory7 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind7 = Kind.Factory;
        actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(RefreshEulaUseCase.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind7;
        moduleBuilder.declareDefinition(actionBinding2, new Options());
        asFactory = OrderSingleMapperTen.INSTANCE;
        DefinitionFactory bindingFactory8 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind8 = Kind.Factory;
        actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(SetCustomTermAcceptedUseCase.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind8;
        moduleBuilder.declareDefinition(actionBinding2, new Options());
        // Unit is the Kotlin return value of a module body run.
        return Unit.INSTANCE;
    }

    OrderBindingsRegistrar() {
        // Arity 1: the Module receiver.
        super(1);
    }
}
