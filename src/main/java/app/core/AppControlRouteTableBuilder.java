/*
 * Registers six definitions in the Koin module it receives, each pairing a requested type with the
 * singleton lambda that constructs it. Each of the six factories resolves only AppInstallStore, so
 * the graph must provide that type for any of these types to be obtained. Every definition is
 * declared without a qualifier or scope name, so lookups match on the class alone.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

final class AppControlRouteTableBuilder extends Lambda implements Function1 {
    public static final AppControlRouteTableBuilder INSTANCE = new AppControlRouteTableBuilder();

    AppControlRouteTableBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // The receiver is the module being configured; all declarations below are added to it.
        Module helloResultListener = (Module) object;
        // The two leading constructor arguments are left null, so this binding has no name or
        // scope. The KClass is the type that callers of get request.
        BeanDefinition appStateBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppStateController.class));
        appStateBinding.definition = AppStateControllerFactory.INSTANCE;
        // Kind.Factory makes Koin run the definition again on every request instead of keeping a
        // single shared instance.
        appStateBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(appStateBinding, new Options());
        BeanDefinition appLockBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppLockController.class));
        appLockBinding.definition = AppLockControllerFactory.INSTANCE;
        appLockBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(appLockBinding, new Options());
        BeanDefinition appControlGateBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppControlGate.class));
        appControlGateBinding.definition = AppControlGateFactory.INSTANCE;
        appControlGateBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(appControlGateBinding, new Options());
        // The requested type is ObserveAppControlTimeStatsUseCase, and AppControlTimeStatsFactory
        // builds it from an AppInstallStore.
        BeanDefinition timeStatsBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ObserveAppControlTimeStatsUseCase.class));
        timeStatsBinding.definition = AppControlTimeStatsFactory.INSTANCE;
        timeStatsBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(timeStatsBinding, new Options());
        BeanDefinition appControlHandlerBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppControlHandler.class));
        appControlHandlerBinding.definition = AppControlHandlerFactory.INSTANCE;
        appControlHandlerBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(appControlHandlerBinding, new Options());
        BeanDefinition dailyTimeLimitsBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ObserveDailyTimeLimitsEnabledUseCase.class));
        // ObserveDailyTimeLimitsEnabledUseCase is supplied by SingleRouteWrapperFactory, whose
        // invoke constructs it from the scope's AppInstallStore.
        dailyTimeLimitsBinding.definition = SingleRouteWrapperFactory.INSTANCE;
        dailyTimeLimitsBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(dailyTimeLimitsBinding, new Options());
        // The returned Unit carries no value; registering the definitions is the only effect.
        return Unit.INSTANCE;
    }
}
