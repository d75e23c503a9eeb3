/*
 * Registers one Koin definition into a module: PromotionEligibilityUseCase, built by
 * ContextProjectionFactory and declared as a factory with default options, so every resolution
 * creates a new instance.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

final class ContextProjectionRegistry extends Lambda implements Function1 {

    public static final ContextProjectionRegistry INSTANCE = new ContextProjectionRegistry();

    @Override
    public final Object invoke(Object object) {
        Module builder = (Module) object;
        Preconditions2.checkNotNullParameter(builder, "$receiver");
        Function2 function2 = ContextProjectionFactory.INSTANCE;
        Qualifier qualifier = (Qualifier) null;
        DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        // Both null: no scope name and no qualifier, so the binding is keyed by
        // PromotionEligibilityUseCase alone.
        BeanDefinition binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PromotionEligibilityUseCase.class));
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        binding.definition = function2;
        Preconditions2.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        // Default Options: the instance is not created at start, and the definition does not
        // override an existing one for the same key.
        builder.declareDefinition(binding, new Options());
        return Unit.INSTANCE;
    }

    ContextProjectionRegistry() {
        super(1);
    }
}
