package app.core;

/**
 * Adds four bindings to the builder. Each pairs a class token with the static INSTANCE of the
 * provider that builds it, and every one has kind Factory.
 */
final class ActionRegistrar extends LambdaBase implements Function1 {
    public static final ActionRegistrar INSTANCE = new ActionRegistrar();

    ActionRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PromotionEligibilityUseCase.EligibilityBuilder eligibilityBuilder = (PromotionEligibilityUseCase.EligibilityBuilder) obj;
        Preconditions2.checkNotNullParameter(eligibilityBuilder, "$receiver");
        SyncPairProvider syncPairProvider = SyncPairProvider.INSTANCE;
        // FreaStatusViewModel is the same class token that PurchaseControllerFactory and
        // GroupDataViewModelFactory pass to resolve.
        ActionBinding actionBinding = new ActionBinding(null, null, Reflection.kotlinClassOf(FreaStatusViewModel.class));
        // The setter rejects null. The provider is always the class's static INSTANCE.
        Preconditions2.checkNotNullParameter(syncPairProvider, "<set-?>");
        // Set the provider and kind before add, so the builder only ever receives a fully
        // populated binding.
        actionBinding.provider = syncPairProvider;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding, new ActionOptions((byte) 0));
        SyncJoinProvider syncJoinProvider = SyncJoinProvider.INSTANCE;
        ActionBinding actionBinding2 = new ActionBinding(null, null, Reflection.kotlinClassOf(SyncJoinUseCase.class));
        Preconditions2.checkNotNullParameter(syncJoinProvider, "<set-?>");
        actionBinding2.provider = syncJoinProvider;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding2.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding2, new ActionOptions((byte) 0));
        SubscriptionRefresherFactory subscriptionRefresherFactory = SubscriptionRefresherFactory.INSTANCE;
        ActionBinding actionBinding3 = new ActionBinding(null, null, Reflection.kotlinClassOf(SubscriptionRefresher.class));
        Preconditions2.checkNotNullParameter(subscriptionRefresherFactory, "<set-?>");
        actionBinding3.provider = subscriptionRefresherFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding3.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding3, new ActionOptions((byte) 0));
        SubscriptionInfoCheckerFactory subscriptionInfoCheckerFactory = SubscriptionInfoCheckerFactory.INSTANCE;
        ActionBinding actionBinding4 = new ActionBinding(null, null, Reflection.kotlinClassOf(SubscriptionInfoChecker.class));
        Preconditions2.checkNotNullParameter(subscriptionInfoCheckerFactory, "<set-?>");
        actionBinding4.provider = subscriptionInfoCheckerFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding4.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding4, new ActionOptions((byte) 0));
        // Returns Unit to meet the Function1 contract. Callers get no result.
        return Unit.INSTANCE;
    }
}
