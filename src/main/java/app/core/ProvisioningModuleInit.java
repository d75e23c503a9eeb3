/*
 * Koin module declaration that binds OpenLinkUseCase to ProjectionFactoryThree and ImageLoadAction
 * to ProjectionFactoryTwo, both without qualifiers. Each binding is built as a BeanDefinition,
 * given its factory function and kind, and declared on the Module passed to invoke.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.core.module.Module;

// Registers OpenLinkUseCase and ImageLoadAction as factory bindings.
final class ProvisioningModuleInit extends Lambda implements Function1 {
    public static final ProvisioningModuleInit INSTANCE = new ProvisioningModuleInit();

    ProvisioningModuleInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Module $receiver = (Module) object;
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Function2<Scope, DefinitionParameters, OpenLinkUseCase> anonymousClass1 = (Function2) ProjectionFactoryThree.INSTANCE;
        Qualifier actionAux = (Qualifier)null;
        DefinitionFactory actionMode = DefinitionFactory.INSTANCE;
        // Kind.Factory makes Koin call the factory function again on every lookup. Each consumer
        // therefore gets its own OpenLinkUseCase rather than a shared instance.
        Kind actionFactoryKind = Kind.Factory;
        BeanDefinition actionBinding = new BeanDefinition(actionAux, actionAux, Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class));
        Preconditions2.checkNotNullParameter((Function2)anonymousClass1, "<set-?>");
        actionBinding.definition = (Function2)anonymousClass1;
        Preconditions2.checkNotNullParameter(actionFactoryKind, "<set-?>");
        actionBinding.kind = actionFactoryKind;
        // Options() uses the defaults: nothing is created at start, and this definition may not
        // override another unqualified OpenLinkUseCase definition.
        $receiver.declareDefinition(actionBinding,new Options());
        Function2<Scope, DefinitionParameters, ImageLoadAction> anonymousClass2 = (Function2) ProjectionFactoryTwo.INSTANCE;
        DefinitionFactory actionMode2 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind2 = Kind.Factory;
        BeanDefinition actionBinding2 = new BeanDefinition(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ImageLoadAction.class));
        Preconditions2.checkNotNullParameter((Function2)anonymousClass2, "<set-?>");
        actionBinding2.definition = (Function2)anonymousClass2;
        Preconditions2.checkNotNullParameter(actionFactoryKind2, "<set-?>");
        actionBinding2.kind = actionFactoryKind2;
        // The same steps are repeated for ImageLoadAction. The null qualifier is reused, so a
        // lookup by type alone finds this definition.
        $receiver.declareDefinition(actionBinding2,new Options());
        return Unit.INSTANCE;
    }
}
