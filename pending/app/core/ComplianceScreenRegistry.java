package app.core;

// Module lambda that registers a factory definition for each of its presenters and use cases.
final class ComplianceScreenRegistry extends LambdaBase implements Function1 {
   public static final ComplianceScreenRegistry INSTANCE = new ComplianceScreenRegistry();

   /**
    * Registers seven bindings in this order, each keyed by class alone with Factory kind and
    * default options. Returns Unit because the builder lambda yields no value.
    */
   @Override
   public final Object invoke(Object builder) {
      Preconditions2.requireNonNullParameter((PromotionEligibilityUseCase.EligibilityBuilder)builder, "$receiver");
      Function2 definition = (Function2)CompletionBuilderFive.INSTANCE;
      // Stays null for every binding below, so the first two ActionBinding arguments are always
      // null and no binding is qualified.
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      ActionMode2 mode = ActionMode2.DEFAULT;
      ActionFactoryKind kind = ActionFactoryKind.Factory;
      // Each binding is keyed by class alone, so each target class appears once in this registry.
      ActionBinding binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(LoginResponseProcessor.class));
      // "<set-?>" is the parameter name reported if the definition is null when it is stored on
      // the binding.
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      // Each later binding reuses the same locals, so factory and kind must be set again on every
      // new ActionBinding before it is registered.
      definition = (Function2)CompletionBuilderTwo.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(GetCcrAccessTokenUseCase.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      definition = (Function2)CompletionBuilderFour.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(GetCcrUuidUseCase.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      definition = (Function2)CompletionBuilderOne.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(ResponseBodyReader.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      definition = (Function2)CompletionBuilderThree.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(DeviceState.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      // Registration only stores the definition. The presenter's eight dependencies are resolved
      // when it is requested, so the order of these bindings does not have to follow dependency
      // order.
      definition = (Function2)SummaryStateFactory.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(LoginPresenter.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      definition = (Function2)CompletionBuilderSix.INSTANCE;
      mode = ActionMode2.DEFAULT;
      kind = ActionFactoryKind.Factory;
      binding = new ActionBinding(qualifier, qualifier, Reflection.kClassOf(ToggleAction.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.factory = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((PromotionEligibilityUseCase.EligibilityBuilder)builder).register(binding, new ActionOptions((byte)0));
      return Unit.INSTANCE;
   }

   ComplianceScreenRegistry() {
      super(1);
   }
}
