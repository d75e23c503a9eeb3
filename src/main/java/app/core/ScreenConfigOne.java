/*
 * Fills a Koin module with three factory definitions: PurchaseViewModel2 built by CartBinder,
 * VpnPurchasedViewModel built by WishlistBinder, and PrivacyProtectionUnlockedViewModel built by
 * CheckoutBinder. Each block creates a BeanDefinition keyed by the view model's class, sets its
 * definition function and Kind.Factory, declares it on the module with default Options and then
 * passes it to app.core.R.If.write. The blocks share nothing but the module argument.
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

final class ScreenConfigOne extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ScreenConfigOne INSTANCE = new ScreenConfigOne();

    ScreenConfigOne() {
        // Arity 1: the module is the only argument.
        super(1);
    }

    @Override
    public final Unit invoke(Module $receiver) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Qualifier actionAux2 = null;
        Function2 function22 = CartBinder.INSTANCE;
        DefinitionFactory featureFlag2 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        // Both leading constructor arguments are null, so the definition carries no qualifier and
        // matches lookups that ask for PurchaseViewModel2 with a null qualifier.
        BeanDefinition<PurchaseViewModel2> bind2 = new BeanDefinition(actionAux2, actionAux2, Reflection.getOrCreateKotlinClass(PurchaseViewModel2.class));
        Preconditions2.checkNotNullParameter(function22, "<set-?>");
        bind2.definition = function22;
        Preconditions2.checkNotNullParameter(factoryKind2, "<set-?>");
        // Factory kind makes Koin run the definition function anew on each request, so every
        // caller gets its own PurchaseViewModel2.
        bind2.kind = factoryKind2;
        // Definition function and kind are set before this call, so the module receives a fully
        // configured definition.
        $receiver.declareDefinition(bind2, new Options());
        app.core.R.If.write(bind2);

        Qualifier actionAux3 = null;
        Function2 function23 = WishlistBinder.INSTANCE;
        DefinitionFactory featureFlag3 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        // VpnPurchasedViewModel is registered the same way, with WishlistBinder as its builder.
        BeanDefinition<VpnPurchasedViewModel> bind3 = new BeanDefinition(actionAux3, actionAux3, Reflection.getOrCreateKotlinClass(VpnPurchasedViewModel.class));
        Preconditions2.checkNotNullParameter(function23, "<set-?>");
        bind3.definition = function23;
        Preconditions2.checkNotNullParameter(factoryKind3, "<set-?>");
        bind3.kind = factoryKind3;
        $receiver.declareDefinition(bind3, new Options());
        app.core.R.If.write(bind3);

        Qualifier actionAux4 = null;
        Function2 function24 = CheckoutBinder.INSTANCE;
        DefinitionFactory featureFlag4 = DefinitionFactory.INSTANCE;
        Kind factoryKind4 = Kind.Factory;
        // PrivacyProtectionUnlockedViewModel is registered the same way, with CheckoutBinder as
        // its builder.
        BeanDefinition<PrivacyProtectionUnlockedViewModel> bind4 = new BeanDefinition(actionAux4, actionAux4, Reflection.getOrCreateKotlinClass(PrivacyProtectionUnlockedViewModel.class));
        Preconditions2.checkNotNullParameter(function24, "<set-?>");
        bind4.definition = function24;
        Preconditions2.checkNotNullParameter(factoryKind4, "<set-?>");
        bind4.kind = factoryKind4;
        $receiver.declareDefinition(bind4, new Options());
        app.core.R.If.write(bind4);
        // Unit is returned because the builder is typed as Function1<Module, Unit>.
        return Unit.INSTANCE;
    }
}
