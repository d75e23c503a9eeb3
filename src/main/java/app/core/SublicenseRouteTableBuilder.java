/*
 * Registers a single factory definition in the given Koin module, binding SublicenseProvisioner to
 * SublicenseProvisionerFactory. Because the kind is Factory, each request builds a new provisioner
 * from the scope's SublicenseSource. The definition has no qualifier or scope name.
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

final class SublicenseRouteTableBuilder extends Lambda implements Function1 {
    public static final SublicenseRouteTableBuilder INSTANCE = new SublicenseRouteTableBuilder();

    SublicenseRouteTableBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Module helloResultListener = (Module) object;
        // Null for the name and the scope leaves the KClass as the only lookup key.
        BeanDefinition sublicenseBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SublicenseProvisioner.class));
        sublicenseBinding.definition = SublicenseProvisionerFactory.INSTANCE;
        sublicenseBinding.kind = Kind.Factory;
        helloResultListener.declareDefinition(sublicenseBinding, new Options());
        // The builder's only effect is the declaration above; Unit satisfies the Function1 return
        // type.
        return Unit.INSTANCE;
    }
}
