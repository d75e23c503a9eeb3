package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Module lambda that registers the factory definitions for PushNotificationHandler and AppSettingsAction.
final class ScanScreenRegistry extends Lambda implements Function1 {
   public static final ScanScreenRegistry INSTANCE = new ScanScreenRegistry();

   /**
    * Registers PushNotificationHandler, then AppSettingsAction. Both are unqualified Factory
    * bindings with default options, and the lambda returns Unit.
    */
   @Override
   public final Object invoke(Object builder) {
      Preconditions2.requireNonNullParameter((PromotionEligibilityUseCase.EligibilityBuilder)builder, "$receiver");
      Function2 definition = (Function2)ScanStateFactoryA.INSTANCE;
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      ActionMode2 mode = ActionMode2.DEFAULT;
      ActionFactoryKind kind = ActionFactoryKind.Factory;
      ActionBinding binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(PushNotificationHandler.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      // The locals from the first binding are reused, so definition, kind and binding must all be
      // reassigned before the second register call.
      definition = (Function2)ScanStateFactoryB.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(AppSettingsAction.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      return Unit.INSTANCE;
   }

   ScanScreenRegistry() {
      super(1);
   }
}
