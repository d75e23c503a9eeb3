/*
 * Koin factory function for ServiceStateSource. It resolves ConfigSource, Context, ScheduleStatus,
 * Scheduler, TimeLimitControl and ProtectionStatus from the calling scope, reads MspConfig from
 * the ConfigSource, and builds a ProvisioningManager from them. Each lookup goes by type alone,
 * with no qualifier and no parameters. Every one of these types therefore needs an unqualified
 * definition in the same Koin context, or the get call throws.
 */
package app.core;

import android.content.Context;

import com.telteno.ucf.provisioning.ProvisioningManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProvisioningManagerFactory extends Lambda implements Function2 {
    public static final ProvisioningManagerFactory INSTANCE = new ProvisioningManagerFactory();

    ProvisioningManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope $receiver = (Scope) object;
        // The definition parameters are only null-checked; nothing is read from them.
        DefinitionParameters it = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Preconditions2.checkNotNullParameter(it, "it");
        Qualifier action = (Qualifier)null;
        Function0 function0 = (Function0)null;
        ConfigSource configSource = (ConfigSource)$receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class),action,function0);
        Context context = (Context)$receiver.get(Reflection.getOrCreateKotlinClass(Context.class),action,function0);
        ScheduleStatus scheduleStatus = (ScheduleStatus)$receiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class),action,function0);
        Scheduler scheduler = (Scheduler)$receiver.get(Reflection.getOrCreateKotlinClass(Scheduler.class),action,function0);
        TimeLimitControl timeLimitControl = (TimeLimitControl)$receiver.get(Reflection.getOrCreateKotlinClass(TimeLimitControl.class),action,function0);
        ProtectionStatus protectionStatus = (ProtectionStatus)$receiver.get(Reflection.getOrCreateKotlinClass(ProtectionStatus.class),action,function0);
        // getMspConfig is called once, when the instance is created, and its result goes to the
        // constructor.
        MspConfig mspConfig = configSource.getMspConfig();
        return (ServiceStateSource) new ProvisioningManager(context, scheduleStatus, scheduler, timeLimitControl, protectionStatus, mspConfig);
    }
}
