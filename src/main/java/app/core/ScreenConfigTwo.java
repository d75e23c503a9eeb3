/*
 * Adds two factory definitions to a Koin module: GroupViewModel built by ScreenConfigTwoItemsOne
 * and InAppPurchaseViewModel built by ScreenConfigTwoItemsTwo. Each block creates an unqualified
 * BeanDefinition for the view model's class, sets the factory function and Kind.Factory, declares
 * it with default Options and then hands it to app.core.R.If.write.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

final class ScreenConfigTwo extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ScreenConfigTwo INSTANCE = new ScreenConfigTwo();

    ScreenConfigTwo() {
        // Arity 1 matches the single Module argument of Function1.
        super(1);
    }

    @Override
    public final Unit invoke(Module $receiver) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Function2 function2 = ScreenConfigTwoItemsOne.INSTANCE;
        Qualifier actionAux = null;
        DefinitionFactory featureFlag = DefinitionFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        // A null qualifier makes GroupViewModel resolvable by its class alone.
        BeanDefinition<GroupViewModel> bind = new BeanDefinition(actionAux, actionAux, Reflection.getOrCreateKotlinClass(GroupViewModel.class));
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        bind.definition = function2;
        Preconditions2.checkNotNullParameter(factoryKind, "<set-?>");
        // Factory kind: ScreenConfigTwoItemsOne runs on every request, so each caller gets a fresh
        // GroupViewModel.
        bind.kind = factoryKind;
        $receiver.declareDefinition(bind, new Options());
        app.core.R.If.write(bind);

        Qualifier actionAux3 = null;
        Function2 function23 = ScreenConfigTwoItemsTwo.INSTANCE;
        DefinitionFactory featureFlag3 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        // InAppPurchaseViewModel is registered the same way, with ScreenConfigTwoItemsTwo as its
        // builder.
        BeanDefinition<InAppPurchaseViewModel> bind3 = new BeanDefinition(actionAux3, actionAux3, Reflection.getOrCreateKotlinClass(InAppPurchaseViewModel.class));
        Preconditions2.checkNotNullParameter(function23, "<set-?>");
        bind3.definition = function23;
        Preconditions2.checkNotNullParameter(factoryKind3, "<set-?>");
        bind3.kind = factoryKind3;
        $receiver.declareDefinition(bind3, new Options());
        app.core.R.If.write(bind3);
        // Unit is returned because the builder is typed as Function1<Module, Unit>.
        return Unit.INSTANCE;
    }
}
