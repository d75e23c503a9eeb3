package app.core;

/**
 * Adds exactly one binding, for NotificationBadgeUpdater, with kind Factory and byte options. It
 * follows the same per-binding steps as the other registrars.
 */
final class ExtraActionRegistrar extends LambdaBase implements Function1 {
    public static final ExtraActionRegistrar INSTANCE = new ExtraActionRegistrar();

    ExtraActionRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PromotionEligibilityUseCase.EligibilityBuilder eligibilityBuilder = (PromotionEligibilityUseCase.EligibilityBuilder) obj;
        Preconditions2.checkNotNullParameter(eligibilityBuilder, "$receiver");
        NotificationBadgeUpdaterFactory notificationBadgeUpdaterFactory = NotificationBadgeUpdaterFactory.INSTANCE;
        ActionBinding actionBinding = new ActionBinding(null, null, Reflection.kotlinClassOf(NotificationBadgeUpdater.class));
        Preconditions2.checkNotNullParameter(notificationBadgeUpdaterFactory, "<set-?>");
        actionBinding.provider = notificationBadgeUpdaterFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding.kind = ActionFactoryKind.Factory;
        // Provider and kind are set above before add, so the builder receives a complete binding.
        eligibilityBuilder.add(actionBinding, new ActionOptions((byte) 0));
        // Returns Unit to meet the Function1 contract.
        return Unit.INSTANCE;
    }
}
