/*
 * Koin module declaration that binds ServiceStateSource to ProvisioningManagerFactory and
 * CompletionListener to ProvisioningServiceFactory, both without a qualifier. Each binding is a
 * BeanDefinition that is given its factory function and kind and then declared on the Module
 * passed to invoke. The CompletionListener factory resolves ServiceStateSource from the scope, so
 * both definitions must sit in the same Koin context before a CompletionListener is requested.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.module.Module;

// Registers ServiceStateSource and CompletionListener as single bindings.
final class ProvisioningBindings extends Lambda implements Function1 {
    public static final ProvisioningBindings INSTANCE = new ProvisioningBindings();

    ProvisioningBindings() {
        // Arity 1 matches Function1: the one argument is the Module being configured.
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Module $receiver = (Module) object;
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        ProvisioningManagerFactory anonymousClass1 = ProvisioningManagerFactory.INSTANCE;
        Qualifier actionAux = (Qualifier)null;
        DefinitionFactory actionMode = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind = Kind.Single;
        BeanDefinition actionBinding = new BeanDefinition(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ServiceStateSource.class));
        Preconditions2.checkNotNullParameter((Function2)anonymousClass1, "<set-?>");
        actionBinding.definition = (Function2)anonymousClass1;
        Preconditions2.checkNotNullParameter(actionFactoryKind, "<set-?>");
        actionBinding.kind = actionFactoryKind;
        // Options(false, false) keeps the singleton lazy, so it is created on first request. It
        // also disallows overriding another unqualified ServiceStateSource definition.
        $receiver.declareDefinition(actionBinding,new Options(false, false));

        ProvisioningServiceFactory anonymousClass2 = ProvisioningServiceFactory.INSTANCE;
        DefinitionFactory actionMode2 = DefinitionFactory.INSTANCE;
        Kind actionFactoryKind2 = Kind.Single;
        BeanDefinition actionBinding2 = new BeanDefinition(actionAux, actionAux, Reflection.getOrCreateKotlinClass(CompletionListener.class));
        Preconditions2.checkNotNullParameter((Function2)anonymousClass2, "<set-?>");
        actionBinding2.definition = (Function2)anonymousClass2;
        Preconditions2.checkNotNullParameter(actionFactoryKind2, "<set-?>");
        actionBinding2.kind = actionFactoryKind2;
        $receiver.declareDefinition(actionBinding2,new Options(false, false));
        // Returns Unit because invoke is run only to fill the module.
        return Unit.INSTANCE;
    }
}
