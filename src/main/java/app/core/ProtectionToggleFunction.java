/*
 * Maps a VpnProtection schema onto the three switch-enabled values of the view model. Each switch
 * is enabled unless its enabled property is marked read-only.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ProtectionToggleFunction extends Lambda implements Function1 {
    private VolumeObserver observer;

    ProtectionToggleFunction(VolumeObserver volumeObserver) {
        super(1);
        this.observer = volumeObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        CosmosSchema.Common.Properties.VpnProtection vpnProtection = (CosmosSchema.Common.Properties.VpnProtection) obj;
        Intrinsics.checkNotNullParameter(vpnProtection, "");
        // areEqual treats a null readOnly as not TRUE, so a missing flag leaves the switch
        // enabled. The HTTPS flag is read from browsingProtection, not from a separate section.
        this.observer.viewModel.browsingSwitchEnabled.setValue(Boolean.valueOf(!Intrinsics.areEqual(vpnProtection.properties.browsingProtection.properties.enabled.readOnly, Boolean.TRUE)));
        this.observer.viewModel.trackingSwitchEnabled.setValue(Boolean.valueOf(!Intrinsics.areEqual(vpnProtection.properties.trackingProtection.properties.enabled.readOnly, Boolean.TRUE)));
        this.observer.viewModel.httpsSwitchEnabled.setValue(Boolean.valueOf(!Intrinsics.areEqual(vpnProtection.properties.browsingProtection.properties.httpsEnabled.readOnly, Boolean.TRUE)));
        return Unit.INSTANCE;
    }
}
