package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers four bindings on the builder it receives. Each binding pairs one class token with the
 * binder singleton that supplies it. The class has no fields, so the single INSTANCE can be shared
 * by every caller.
 */
final class ScreenConfigOne extends Lambda implements Function1<PromotionEligibilityUseCase.EligibilityBuilder, Unit> {
    public static final ScreenConfigOne INSTANCE = new ScreenConfigOne();

    ScreenConfigOne() {
        // Arity 1 matches the one-argument invoke below.
        super(1);
    }

    @Override
    public final Unit invoke(PromotionEligibilityUseCase.EligibilityBuilder $receiver) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Function2 function2 = OrderBinder.INSTANCE;
        Hooks.ActionAux actionAux = null;
        ActionMode2 featureFlag = ActionMode2.Default;
        ActionFactoryKind factoryKind = ActionFactoryKind.Factory;
        // ActionBinding and Function2 are raw here, so the compiler does not check that
        // OrderBinder yields an OrderBundle. A mismatch shows up only when an instance is
        // produced, so keep the token and the binder paired by hand.
        ActionBinding<OrderBundle> bind = new ActionBinding(actionAux, actionAux, Reflection.getOrCreateKotlinClass(OrderBundle.class));
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        bind.block = function2;
        Preconditions2.checkNotNullParameter(factoryKind, "<set-?>");
        // This runs after construction, so Factory replaces whatever kind the constructor set.
        bind.factoryKind = factoryKind;
        // Each binding gets its own ActionOptions built from byte 0.
        $receiver.register(bind, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind);

        // The next three bindings repeat this sequence; only the class token and the binder
        // change.
        Hooks.ActionAux actionAux2 = null;
        Function2 function22 = CartBinder.INSTANCE;
        ActionMode2 featureFlag2 = ActionMode2.Default;
        ActionFactoryKind factoryKind2 = ActionFactoryKind.Factory;
        ActionBinding<PurchaseViewModel2> bind2 = new ActionBinding(actionAux2, actionAux2, Reflection.getOrCreateKotlinClass(PurchaseViewModel2.class));
        Preconditions2.checkNotNullParameter(function22, "<set-?>");
        bind2.block = function22;
        Preconditions2.checkNotNullParameter(factoryKind2, "<set-?>");
        bind2.factoryKind = factoryKind2;
        $receiver.register(bind2, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind2);

        Hooks.ActionAux actionAux3 = null;
        Function2 function23 = WishlistBinder.INSTANCE;
        ActionMode2 featureFlag3 = ActionMode2.Default;
        ActionFactoryKind factoryKind3 = ActionFactoryKind.Factory;
        ActionBinding<VpnPurchasedViewModel> bind3 = new ActionBinding(actionAux3, actionAux3, Reflection.getOrCreateKotlinClass(VpnPurchasedViewModel.class));
        Preconditions2.checkNotNullParameter(function23, "<set-?>");
        bind3.block = function23;
        Preconditions2.checkNotNullParameter(factoryKind3, "<set-?>");
        bind3.factoryKind = factoryKind3;
        $receiver.register(bind3, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind3);

        Hooks.ActionAux actionAux4 = null;
        Function2 function24 = CheckoutBinder.INSTANCE;
        ActionMode2 featureFlag4 = ActionMode2.Default;
        ActionFactoryKind factoryKind4 = ActionFactoryKind.Factory;
        ActionBinding<PrivacyProtectionUnlockedViewModel> bind4 = new ActionBinding(actionAux4, actionAux4, Reflection.getOrCreateKotlinClass(PrivacyProtectionUnlockedViewModel.class));
        Preconditions2.checkNotNullParameter(function24, "<set-?>");
        bind4.block = function24;
        Preconditions2.checkNotNullParameter(factoryKind4, "<set-?>");
        bind4.factoryKind = factoryKind4;
        $receiver.register(bind4, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind4);
        return Unit.INSTANCE;
    }
}
