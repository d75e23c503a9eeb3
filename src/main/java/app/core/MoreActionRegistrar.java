/*
 * Koin module body that declares eleven definitions, each pairing a target class with the factory
 * lambda that builds it. Ten are Kind.Factory and produce a new instance per lookup.
 * PurchaseController alone is Kind.Single, so the container keeps one instance for every lookup.
 * Every block builds a BeanDefinition for its class, sets its definition and kind, then hands it
 * to declareDefinition; no block reads another's result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

final class MoreActionRegistrar extends Lambda implements Function1 {
    /**
     * Shared instance used as the module body.
     */
    public static final MoreActionRegistrar INSTANCE = new MoreActionRegistrar();

    MoreActionRegistrar() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the kind for the one definition here that is not a factory; it is assigned only in
        // the PurchaseController block.
        Kind actionFactoryKind;
        Module eligibilityBuilder = (Module) obj;
        Preconditions2.checkNotNullParameter(eligibilityBuilder, "$receiver");
        SplitInstallSessionTaskFactory splitInstallSessionTaskFactory = SplitInstallSessionTaskFactory.INSTANCE;
        // The entry is keyed by the SplitInstallSessionTask class, so an unqualified scope lookup
        // of that class finds it and runs SplitInstallSessionTaskFactory, which needs ConfigSource
        // registered.
        BeanDefinition actionBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SplitInstallSessionTask.class));
        Preconditions2.checkNotNullParameter(splitInstallSessionTaskFactory, "<set-?>");
        actionBinding.definition = splitInstallSessionTaskFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        // Kind.Factory makes Koin call the provider anew on each lookup, so callers never share a
        // SplitInstallSessionTask.
        actionBinding.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding, new Options());
        SplitConfigLoaderFactory splitConfigLoaderFactory = SplitConfigLoaderFactory.INSTANCE;
        BeanDefinition actionBinding2 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SplitConfigLoader.class));
        Preconditions2.checkNotNullParameter(splitConfigLoaderFactory, "<set-?>");
        actionBinding2.definition = splitConfigLoaderFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding2.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding2, new Options());
        PurchaseControllerFactory purchaseControllerFactory = PurchaseControllerFactory.INSTANCE;
        BeanDefinition actionBinding4 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PurchaseController.class));
        Preconditions2.checkNotNullParameter(purchaseControllerFactory, "<set-?>");
        actionBinding4.definition = purchaseControllerFactory;
        // Kind.Single makes Koin keep the first PurchaseController it builds and return that
        // object on later lookups. Its PermissionListener, FreaStatusViewModel and
        // ProvisioningAction are therefore captured once, even though ActionRegistrar registers
        // FreaStatusViewModel as a factory.
        actionFactoryKind = Kind.Single;
        Preconditions2.checkNotNullParameter(actionFactoryKind, "<set-?>");
        actionBinding4.kind = actionFactoryKind;
        // Options(false, false) explicitly turns off Koin's create-at-start and override flags,
        // the same values the no-argument Options() in the other blocks carries. The single
        // instance is therefore made at first lookup, not at startup.
        eligibilityBuilder.declareDefinition(actionBinding4, new Options(false, false));
        PurchaseStatusControllerFactory purchaseStatusControllerFactory = PurchaseStatusControllerFactory.INSTANCE;
        BeanDefinition actionBinding5 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PurchaseStatusController.class));
        Preconditions2.checkNotNullParameter(purchaseStatusControllerFactory, "<set-?>");
        actionBinding5.definition = purchaseStatusControllerFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding5.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding5, new Options());
        InAppPurchaseActionFactory inAppPurchaseActionFactory = InAppPurchaseActionFactory.INSTANCE;
        // InAppPurchaseAction, PurchaseSubscriber and InAppPurchaseUseCase below, like
        // PurchaseStatusController and SplitConfigLoader above, are each built from one
        // PermissionListener lookup. None of them can resolve unless PermissionListener is
        // registered.
        BeanDefinition actionBinding6 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(InAppPurchaseAction.class));
        Preconditions2.checkNotNullParameter(inAppPurchaseActionFactory, "<set-?>");
        actionBinding6.definition = inAppPurchaseActionFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding6.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding6, new Options());
        PurchaseSubscriberFactory purchaseSubscriberFactory = PurchaseSubscriberFactory.INSTANCE;
        BeanDefinition actionBinding7 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PurchaseSubscriber.class));
        Preconditions2.checkNotNullParameter(purchaseSubscriberFactory, "<set-?>");
        actionBinding7.definition = purchaseSubscriberFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding7.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding7, new Options());
        InAppPurchaseUseCaseFactory inAppPurchaseUseCaseFactory = InAppPurchaseUseCaseFactory.INSTANCE;
        BeanDefinition actionBinding8 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(InAppPurchaseUseCase.class));
        Preconditions2.checkNotNullParameter(inAppPurchaseUseCaseFactory, "<set-?>");
        actionBinding8.definition = inAppPurchaseUseCaseFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding8.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding8, new Options());
        GroupDataViewModelFactory groupDataViewModelFactory = GroupDataViewModelFactory.INSTANCE;
        // GroupDataViewModel depends on FreaStatusViewModel, which ActionRegistrar declares, so
        // resolving a GroupDataViewModel needs that module loaded too.
        BeanDefinition actionBinding9 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(GroupDataViewModel.class));
        Preconditions2.checkNotNullParameter(groupDataViewModelFactory, "<set-?>");
        actionBinding9.definition = groupDataViewModelFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding9.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding9, new Options());
        IdpPackageCheckFactory idpPackageCheckFactory = IdpPackageCheckFactory.INSTANCE;
        // IdpPackageCheck is the only definition in this module whose factory reads an Android
        // Context from the scope.
        BeanDefinition actionBinding10 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(IdpPackageCheck.class));
        Preconditions2.checkNotNullParameter(idpPackageCheckFactory, "<set-?>");
        actionBinding10.definition = idpPackageCheckFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding10.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding10, new Options());
        LoginUseCaseFactory loginUseCaseFactory = LoginUseCaseFactory.INSTANCE;
        // LoginUseCase takes FreaGroupController, the same dependency that the subscription
        // checkers registered in ActionRegistrar use.
        BeanDefinition actionBinding11 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LoginUseCase.class));
        Preconditions2.checkNotNullParameter(loginUseCaseFactory, "<set-?>");
        actionBinding11.definition = loginUseCaseFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding11.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding11, new Options());
        LaunchAppActionFactory launchAppActionFactory = LaunchAppActionFactory.INSTANCE;
        BeanDefinition actionBinding12 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LaunchAppAction.class));
        Preconditions2.checkNotNullParameter(launchAppActionFactory, "<set-?>");
        actionBinding12.definition = launchAppActionFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding12.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding12, new Options());
        // Unit.INSTANCE is the required Function1 result; the definitions added to the module are
        // the actual output.
        return Unit.INSTANCE;
    }
}
