/*
 * Koin definition that wraps the scope's SublicenseSource in a new SublicenseProvisioner each time
 * it is invoked.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class SublicenseProvisionerFactory extends Lambda implements Function2 {
    public static final SublicenseProvisionerFactory INSTANCE = new SublicenseProvisionerFactory();

    SublicenseProvisionerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Lookup is by type with no qualifier, so any single SublicenseSource definition visible
        // to the scope is the one used.
        Scope scopeReceiver = (Scope) object;
        SublicenseSource sublicenseSource = (SublicenseSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SublicenseSource.class), null, null);
        return new SublicenseProvisioner(sublicenseSource);
    }
}
