package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

/**
 * Registers the nine app-control bindings on the module builder it receives. It returns Unit, as a
 * Kotlin lambda of Unit type must through Function1.
 */
final class AppControlRouteTableBuilder extends Lambda implements Function1 {
    public static final AppControlRouteTableBuilder INSTANCE = new AppControlRouteTableBuilder();

    AppControlRouteTableBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        PromotionEligibilityUseCase.ModuleBuilder helloResultListener = (PromotionEligibilityUseCase.ModuleBuilder) object;
        // Every binding follows the same steps. It is keyed by class, then given its definition
        // and kind before bind, so the builder receives a complete binding.
        ActionBinding appStateBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(AppStateController.class));
        appStateBinding.definition = AppStateControllerFactory.INSTANCE;
        appStateBinding.kind = ActionFactoryKind.Factory;
        helloResultListener.bind(appStateBinding, new ActionOptions((byte) 0));
        ActionBinding appLockBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(AppLockController.class));
        appLockBinding.definition = AppLockControllerFactory.INSTANCE;
        appLockBinding.kind = ActionFactoryKind.Factory;
        helloResultListener.bind(appLockBinding, new ActionOptions((byte) 0));
        ActionBinding appControlGateBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(AppControlGate.class));
        appControlGateBinding.definition = AppControlGateFactory.INSTANCE;
        appControlGateBinding.kind = ActionFactoryKind.Factory;
        helloResultListener.bind(appControlGateBinding, new ActionOptions((byte) 0));
        // BlockController and SessionStore are the only bindings here with kind Single, and they
        // use ActionOptions(false, false). All the others are Factory with ActionOptions((byte)
        // 0).
        ActionBinding blockControllerBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(BlockController.class));
        blockControllerBinding.definition = FourPartBundleFactory.INSTANCE;
        blockControllerBinding.kind = ActionFactoryKind.Single;
        helloResultListener.bind(blockControllerBinding, new ActionOptions(false, false));
        ActionBinding sessionStoreBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(SessionStore.class));
        sessionStoreBinding.definition = FourPartRouteFactory.INSTANCE;
        sessionStoreBinding.kind = ActionFactoryKind.Single;
        helloResultListener.bind(sessionStoreBinding, new ActionOptions(false, false));
        ActionBinding timeStatsBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(ObserveAppControlTimeStatsUseCase.class));
        timeStatsBinding.definition = AppControlTimeStatsFactory.INSTANCE;
        timeStatsBinding.kind = ActionFactoryKind.Factory;
        helloResultListener.bind(timeStatsBinding, new ActionOptions((byte) 0));
        ActionBinding appControlHandlerBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(AppControlHandler.class));
        appControlHandlerBinding.definition = AppControlHandlerFactory.INSTANCE;
        appControlHandlerBinding.kind = ActionFactoryKind.Factory;
        helloResultListener.bind(appControlHandlerBinding, new ActionOptions((byte) 0));
        ActionBinding dailyTimeLimitsBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(ObserveDailyTimeLimitsEnabledUseCase.class));
        // The kind field sets this binding to Factory, whatever the definition class is called.
        // Keep the kind and options consistent with the other Factory bindings.
        dailyTimeLimitsBinding.definition = SingleRouteWrapperFactory.INSTANCE;
        dailyTimeLimitsBinding.kind = ActionFactoryKind.Factory;
        helloResultListener.bind(dailyTimeLimitsBinding, new ActionOptions((byte) 0));
        ActionBinding appInstallStoreReaderBinding = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(AppInstallStoreReader.class));
        appInstallStoreReaderBinding.definition = AppInstallStoreReaderFactory.INSTANCE;
        appInstallStoreReaderBinding.kind = ActionFactoryKind.Factory;
        helloResultListener.bind(appInstallStoreReaderBinding, new ActionOptions((byte) 0));
        return Unit.INSTANCE;
    }
}
