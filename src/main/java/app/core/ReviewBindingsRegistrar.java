/*
 * Koin module body that declares two factory definitions: ProvisioningPushFunction, built by
 * ReviewPairMapper, and PushRegistrationFunction, built by ReviewSingleMapper. Both mappers
 * resolve ProtectionSettings, so it must be resolvable from the requesting scope for either type
 * to be built.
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

final class ReviewBindingsRegistrar extends Lambda implements Function1 {
    public static final ReviewBindingsRegistrar INSTANCE = new ReviewBindingsRegistrar();

    // Registers a factory binding for each use case in the module.
    @Override
    public final Object invoke(Object obj) {
        Module moduleBuilder = (Module) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 asFactory = ReviewPairMapper.INSTANCE;
        // Null for both qualifier slots, so lookups match on the class alone; another unqualified
        // definition of either class would collide.
        Qualifier bindingKey = null;
        DefinitionFactory bindingFactory = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind = Kind.Factory;
        BeanDefinition actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(ProvisioningPushFunction.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind;
        // Default Options: the definition is not created at start and may not override another.
        Options actionOptions = new Options();
        moduleBuilder.declareDefinition(actionBinding, actionOptions);
        // Repointing the local leaves the first definition holding ReviewPairMapper.
        asFactory = ReviewSingleMapper.INSTANCE;
        DefinitionFactory bindingFactory2 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind2 = Kind.Factory;
        BeanDefinition actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(PushRegistrationFunction.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind2;
        moduleBuilder.declareDefinition(actionBinding2, new Options());
        return Unit.INSTANCE;
    }

    ReviewBindingsRegistrar() {
        // Arity 1: the Module receiver.
        super(1);
    }
}
