package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Module lambda that registers the factory definitions for the compliance checks and DismissAndAdvanceLaunch.
final class ReportScreenRegistry extends Lambda implements Function1 {
   public static final ReportScreenRegistry INSTANCE = new ReportScreenRegistry();

   /**
    * Registers three unqualified Factory bindings with default options. ComplianceCondition comes
    * first, then ComplianceStatusUseCase, then DismissAndAdvanceLaunch.
    */
   @Override
   public final Object invoke(Object builder) {
      Preconditions2.requireNonNullParameter((PromotionEligibilityUseCase.EligibilityBuilder)builder, "$receiver");
      // CheckerStateFactoryB supplies ComplianceCondition and CheckerStateFactoryA supplies
      // ComplianceStatusUseCase. Swapping the two definitions would break the casts those
      // factories return.
      Function2 definition = (Function2)CheckerStateFactoryB.INSTANCE;
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      ActionMode2 mode = ActionMode2.DEFAULT;
      ActionFactoryKind kind = ActionFactoryKind.Factory;
      ActionBinding binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(ComplianceCondition.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      definition = (Function2)CheckerStateFactoryA.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(ComplianceStatusUseCase.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      // The factory for this last binding resolves SettingsStore2, AppInstallStore and
      // StartupStateResolver only when it is invoked, not while it is being registered.
      definition = (Function2)ReportStateFactory.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(DismissAndAdvanceLaunch.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      return Unit.INSTANCE;
   }

   ReportScreenRegistry() {
      super(1);
   }
}
