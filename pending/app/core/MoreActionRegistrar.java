package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds twelve bindings to the builder. Each block repeats the same steps: create a binding for a
 * class token, set the provider to that factory's static INSTANCE, set the kind, then add it with
 * options.
 */
final class MoreActionRegistrar extends Lambda implements Function1 {
    public static final MoreActionRegistrar INSTANCE = new MoreActionRegistrar();

    MoreActionRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // This local is used only by the PurchaseController binding. Every other block sets
        // ActionFactoryKind.Factory directly.
        ActionFactoryKind actionFactoryKind;
        PromotionEligibilityUseCase.EligibilityBuilder eligibilityBuilder = (PromotionEligibilityUseCase.EligibilityBuilder) obj;
        Preconditions2.checkNotNullParameter(eligibilityBuilder, "$receiver");
        SplitInstallSessionTaskFactory splitInstallSessionTaskFactory = SplitInstallSessionTaskFactory.INSTANCE;
        // This class token is the key the binding is registered under. Constructing the binding
        // leaves the first two arguments null.
        ActionBinding actionBinding = new ActionBinding(null, null, Reflection.kotlinClassOf(SplitInstallSessionTask.class));
        // The setter rejects null. The provider is always the factory's static INSTANCE.
        Preconditions2.checkNotNullParameter(splitInstallSessionTaskFactory, "<set-?>");
        actionBinding.provider = splitInstallSessionTaskFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding.kind = ActionFactoryKind.Factory;
        // Factory bindings are added with ActionOptions((byte) 0), and every block in this file
        // except PurchaseController uses it.
        eligibilityBuilder.add(actionBinding, new ActionOptions((byte) 0));
        SplitConfigLoaderFactory splitConfigLoaderFactory = SplitConfigLoaderFactory.INSTANCE;
        ActionBinding actionBinding2 = new ActionBinding(null, null, Reflection.kotlinClassOf(SplitConfigLoader.class));
        Preconditions2.checkNotNullParameter(splitConfigLoaderFactory, "<set-?>");
        actionBinding2.provider = splitConfigLoaderFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding2.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding2, new ActionOptions((byte) 0));
        PermissionActionBundleFactory permissionActionBundleFactory = PermissionActionBundleFactory.INSTANCE;
        ActionBinding actionBinding3 = new ActionBinding(null, null, Reflection.kotlinClassOf(PermissionActionBundle.class));
        Preconditions2.checkNotNullParameter(permissionActionBundleFactory, "<set-?>");
        actionBinding3.provider = permissionActionBundleFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding3.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding3, new ActionOptions((byte) 0));
        // PurchaseController differs from its neighbours in two ways: its kind is Single, and its
        // options are built with ActionOptions(false, false). Keep both if this block moves.
        PurchaseControllerFactory purchaseControllerFactory = PurchaseControllerFactory.INSTANCE;
        ActionBinding actionBinding4 = new ActionBinding(null, null, Reflection.kotlinClassOf(PurchaseController.class));
        Preconditions2.checkNotNullParameter(purchaseControllerFactory, "<set-?>");
        actionBinding4.provider = purchaseControllerFactory;
        // Assign the kind before the null check and the setter, matching the order the other
        // blocks use.
        actionFactoryKind = ActionFactoryKind.Single;
        Preconditions2.checkNotNullParameter(actionFactoryKind, "<set-?>");
        actionBinding4.kind = actionFactoryKind;
        eligibilityBuilder.add(actionBinding4, new ActionOptions(false, false));
        // From here on the blocks return to kind Factory with byte options.
        PurchaseStatusControllerFactory purchaseStatusControllerFactory = PurchaseStatusControllerFactory.INSTANCE;
        ActionBinding actionBinding5 = new ActionBinding(null, null, Reflection.kotlinClassOf(PurchaseStatusController.class));
        Preconditions2.checkNotNullParameter(purchaseStatusControllerFactory, "<set-?>");
        actionBinding5.provider = purchaseStatusControllerFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding5.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding5, new ActionOptions((byte) 0));
        InAppPurchaseActionFactory inAppPurchaseActionFactory = InAppPurchaseActionFactory.INSTANCE;
        ActionBinding actionBinding6 = new ActionBinding(null, null, Reflection.kotlinClassOf(InAppPurchaseAction.class));
        Preconditions2.checkNotNullParameter(inAppPurchaseActionFactory, "<set-?>");
        actionBinding6.provider = inAppPurchaseActionFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding6.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding6, new ActionOptions((byte) 0));
        PurchaseSubscriberFactory purchaseSubscriberFactory = PurchaseSubscriberFactory.INSTANCE;
        ActionBinding actionBinding7 = new ActionBinding(null, null, Reflection.kotlinClassOf(PurchaseSubscriber.class));
        Preconditions2.checkNotNullParameter(purchaseSubscriberFactory, "<set-?>");
        actionBinding7.provider = purchaseSubscriberFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding7.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding7, new ActionOptions((byte) 0));
        InAppPurchaseUseCaseFactory inAppPurchaseUseCaseFactory = InAppPurchaseUseCaseFactory.INSTANCE;
        ActionBinding actionBinding8 = new ActionBinding(null, null, Reflection.kotlinClassOf(InAppPurchaseUseCase.class));
        Preconditions2.checkNotNullParameter(inAppPurchaseUseCaseFactory, "<set-?>");
        actionBinding8.provider = inAppPurchaseUseCaseFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding8.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding8, new ActionOptions((byte) 0));
        GroupDataViewModelFactory groupDataViewModelFactory = GroupDataViewModelFactory.INSTANCE;
        // GroupDataViewModel's factory resolves FreaStatusViewModel, which is bound in
        // ActionRegistrar rather than here.
        ActionBinding actionBinding9 = new ActionBinding(null, null, Reflection.kotlinClassOf(GroupDataViewModel.class));
        Preconditions2.checkNotNullParameter(groupDataViewModelFactory, "<set-?>");
        actionBinding9.provider = groupDataViewModelFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding9.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding9, new ActionOptions((byte) 0));
        IdpPackageCheckFactory idpPackageCheckFactory = IdpPackageCheckFactory.INSTANCE;
        ActionBinding actionBinding10 = new ActionBinding(null, null, Reflection.kotlinClassOf(IdpPackageCheck.class));
        Preconditions2.checkNotNullParameter(idpPackageCheckFactory, "<set-?>");
        actionBinding10.provider = idpPackageCheckFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding10.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding10, new ActionOptions((byte) 0));
        LoginUseCaseFactory loginUseCaseFactory = LoginUseCaseFactory.INSTANCE;
        ActionBinding actionBinding11 = new ActionBinding(null, null, Reflection.kotlinClassOf(LoginUseCase.class));
        Preconditions2.checkNotNullParameter(loginUseCaseFactory, "<set-?>");
        actionBinding11.provider = loginUseCaseFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding11.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding11, new ActionOptions((byte) 0));
        LaunchAppActionFactory launchAppActionFactory = LaunchAppActionFactory.INSTANCE;
        ActionBinding actionBinding12 = new ActionBinding(null, null, Reflection.kotlinClassOf(LaunchAppAction.class));
        Preconditions2.checkNotNullParameter(launchAppActionFactory, "<set-?>");
        actionBinding12.provider = launchAppActionFactory;
        Preconditions2.checkNotNullParameter(ActionFactoryKind.Factory, "<set-?>");
        actionBinding12.kind = ActionFactoryKind.Factory;
        eligibilityBuilder.add(actionBinding12, new ActionOptions((byte) 0));
        // Returns Unit to meet the Function1 contract. Callers get no result.
        return Unit.INSTANCE;
    }
}
