package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers five factory bindings, in this order: AntiVirusViewModel, FinderViewModel,
 * BrowsingProtectionViewModel, PrivacyDashboardViewModel and TrustedWifiViewModel2. The order does
 * not follow the ItemsOne to ItemsFive numbering of the factories.
 */
final class ScreenConfigThree extends Lambda implements Function1<PromotionEligibilityUseCase.EligibilityBuilder, Unit> {
    public static final ScreenConfigThree INSTANCE = new ScreenConfigThree();

    ScreenConfigThree() {
        // Arity 1 matches the one-argument invoke below.
        super(1);
    }

    @Override
    public final Unit invoke(PromotionEligibilityUseCase.EligibilityBuilder $receiver) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        // The raw Function2 and ActionBinding mean the compiler does not tie
        // ScreenConfigThreeItemsFour's output to AntiVirusViewModel. Keep each class token matched
        // to its factory by hand.
        Function2 function2 = ScreenConfigThreeItemsFour.INSTANCE;
        Hooks.ActionAux actionAux = null;
        ActionMode2 featureFlag = ActionMode2.Default;
        ActionFactoryKind factoryKind = ActionFactoryKind.Factory;
        ActionBinding<AntiVirusViewModel> bind = new ActionBinding(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AntiVirusViewModel.class));
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        bind.block = function2;
        Preconditions2.checkNotNullParameter(factoryKind, "<set-?>");
        // This runs after construction, so Factory replaces whatever kind the constructor set.
        bind.factoryKind = factoryKind;
        // Each binding receives a fresh ActionOptions built from byte 0.
        $receiver.register(bind, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind);

        Hooks.ActionAux actionAux2 = null;
        Function2 function22 = ScreenConfigThreeItemsTwo.INSTANCE;
        ActionMode2 featureFlag2 = ActionMode2.Default;
        ActionFactoryKind factoryKind2 = ActionFactoryKind.Factory;
        ActionBinding<FinderViewModel> bind2 = new ActionBinding(actionAux2, actionAux2, Reflection.getOrCreateKotlinClass(FinderViewModel.class));
        Preconditions2.checkNotNullParameter(function22, "<set-?>");
        bind2.block = function22;
        Preconditions2.checkNotNullParameter(factoryKind2, "<set-?>");
        bind2.factoryKind = factoryKind2;
        $receiver.register(bind2, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind2);

        Hooks.ActionAux actionAux3 = null;
        Function2 function23 = ScreenConfigThreeItemsFive.INSTANCE;
        ActionMode2 featureFlag3 = ActionMode2.Default;
        ActionFactoryKind factoryKind3 = ActionFactoryKind.Factory;
        ActionBinding<BrowsingProtectionViewModel> bind3 = new ActionBinding(actionAux3, actionAux3, Reflection.getOrCreateKotlinClass(BrowsingProtectionViewModel.class));
        Preconditions2.checkNotNullParameter(function23, "<set-?>");
        bind3.block = function23;
        Preconditions2.checkNotNullParameter(factoryKind3, "<set-?>");
        bind3.factoryKind = factoryKind3;
        $receiver.register(bind3, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind3);

        Hooks.ActionAux actionAux4 = null;
        Function2 function24 = ScreenConfigThreeItemsThree.INSTANCE;
        ActionMode2 featureFlag4 = ActionMode2.Default;
        ActionFactoryKind factoryKind4 = ActionFactoryKind.Factory;
        ActionBinding<PrivacyDashboardViewModel> bind4 = new ActionBinding(actionAux4, actionAux4, Reflection.getOrCreateKotlinClass(PrivacyDashboardViewModel.class));
        Preconditions2.checkNotNullParameter(function24, "<set-?>");
        bind4.block = function24;
        Preconditions2.checkNotNullParameter(factoryKind4, "<set-?>");
        bind4.factoryKind = factoryKind4;
        $receiver.register(bind4, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind4);

        Hooks.ActionAux actionAux5 = null;
        // ScreenConfigThreeItemsOne is registered last, after the other four.
        Function2 function25 = ScreenConfigThreeItemsOne.INSTANCE;
        ActionMode2 featureFlag5 = ActionMode2.Default;
        ActionFactoryKind factoryKind5 = ActionFactoryKind.Factory;
        ActionBinding<TrustedWifiViewModel2> bind5 = new ActionBinding(actionAux5, actionAux5, Reflection.getOrCreateKotlinClass(TrustedWifiViewModel2.class));
        Preconditions2.checkNotNullParameter(function25, "<set-?>");
        bind5.block = function25;
        Preconditions2.checkNotNullParameter(factoryKind5, "<set-?>");
        bind5.factoryKind = factoryKind5;
        $receiver.register(bind5, new ActionOptions((byte) 0));
        androidx.appcompat.R.If.write(bind5);
        return Unit.INSTANCE;
    }
}
