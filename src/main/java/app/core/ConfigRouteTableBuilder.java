/*
 * Registers four factory definitions in the given Koin module. Each exposes a use case whose
 * lambda resolves only ConfigSource from the scope, so a ConfigSource definition must exist for
 * any of them to be obtained. The bindings carry no qualifier or scope name, so lookups match on
 * type alone, and Kind.Factory makes Koin build a new use case on each request.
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

final class ConfigRouteTableBuilder extends Lambda implements Function1 {
    public static final ConfigRouteTableBuilder INSTANCE = new ConfigRouteTableBuilder();

    ConfigRouteTableBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Module helloResultListener = (Module) object;
        // Pattern for each binding: create the definition keyed on the type, attach the factory
        // lambda, mark it as a factory, then declare it in the module.
        BeanDefinition corporateBuildBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class));
        corporateBuildBinding.definition = CorporateBuildCheckFactory.INSTANCE;
        corporateBuildBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(corporateBuildBinding, new Options());
        BeanDefinition siteSelectionBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(IsSiteSelectionAvailableUseCase.class));
        siteSelectionBinding.definition = SiteSelectionCheckFactory.INSTANCE;
        siteSelectionBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(siteSelectionBinding, new Options());
        BeanDefinition trackingAllowedBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(IsTrackingAllowedInProductUseCase.class));
        // IsTrackingAllowedInProductUseCase is produced by TrackingAllowedCheckFactory from the
        // scope's ConfigSource.
        trackingAllowedBinding.definition = TrackingAllowedCheckFactory.INSTANCE;
        trackingAllowedBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(trackingAllowedBinding, new Options());
        // GetSafeHomeUrlUseCase comes from SafeHomeUrlFactory, which also depends only on
        // ConfigSource.
        BeanDefinition safeHomeUrlBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(GetSafeHomeUrlUseCase.class));
        safeHomeUrlBinding.definition = SafeHomeUrlFactory.INSTANCE;
        safeHomeUrlBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(safeHomeUrlBinding, new Options());
        // Unit is returned to satisfy Function1; the declarations made above are the builder's
        // only effect.
        return Unit.INSTANCE;
    }
}
