package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers GroupViewModel, SubscriptionViewModel and InAppPurchaseViewModel, in that order. Each
 * comes from the factory singleton in this package that returns that type.
 */
final class ScreenConfigTwo extends Lambda implements Function1<PromotionEligibilityUseCase.EligibilityBuilder, Unit> {
    public static final ScreenConfigTwo INSTANCE = new ScreenConfigTwo();

    ScreenConfigTwo() {
        super(1);
    }

    @Override
    public final Unit invoke(PromotionEligibilityUseCase.EligibilityBuilder $receiver) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        // Because Function2 is raw, nothing checks that ScreenConfigTwoItemsOne returns a
        // GroupViewModel. The class token on this binding has to be kept matching by hand.
        Function2 function2 = ScreenConfigTwoItemsOne.INSTANCE;
        Hooks.ActionAux actionAux = null;
        ActionMode2 featureFlag = ActionMode2.Default;
        ActionFactoryKind factoryKind = ActionFactoryKind.Factory;
        ActionBinding<GroupViewModel> bind = new ActionBinding(actionAux, actionAux, Reflection.getOrCreateKotlinClass(GroupViewModel.class));
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        bind.block = function2;
        Preconditions2.checkNotNullParameter(factoryKind, "<set-?>");
        // Factory overwrites whatever kind the constructor set.
        bind.factoryKind = factoryKind;
        $receiver.register(bind, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind);

        Hooks.ActionAux actionAux2 = null;
        // ScreenConfigTwoItemsFive is registered second and ScreenConfigTwoItemsTwo third, so
        // registration order does not follow the class names.
        Function2 function22 = ScreenConfigTwoItemsFive.INSTANCE;
        ActionMode2 featureFlag2 = ActionMode2.Default;
        ActionFactoryKind factoryKind2 = ActionFactoryKind.Factory;
        ActionBinding<SubscriptionViewModel> bind2 = new ActionBinding(actionAux2, actionAux2, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class));
        Preconditions2.checkNotNullParameter(function22, "<set-?>");
        bind2.block = function22;
        Preconditions2.checkNotNullParameter(factoryKind2, "<set-?>");
        bind2.factoryKind = factoryKind2;
        $receiver.register(bind2, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind2);

        Hooks.ActionAux actionAux3 = null;
        Function2 function23 = ScreenConfigTwoItemsTwo.INSTANCE;
        ActionMode2 featureFlag3 = ActionMode2.Default;
        ActionFactoryKind factoryKind3 = ActionFactoryKind.Factory;
        ActionBinding<InAppPurchaseViewModel> bind3 = new ActionBinding(actionAux3, actionAux3, Reflection.getOrCreateKotlinClass(InAppPurchaseViewModel.class));
        Preconditions2.checkNotNullParameter(function23, "<set-?>");
        bind3.block = function23;
        Preconditions2.checkNotNullParameter(factoryKind3, "<set-?>");
        bind3.factoryKind = factoryKind3;
        $receiver.register(bind3, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind3);
        return Unit.INSTANCE;
    }
}
