/*
 * Callback run on each received CosmosSchema: it copies the schema's VPN protection settings into
 * the owning task's live data as a success result, and skips schemas that carry none.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SchemaHandler extends Lambda implements Function1 {
	private VpnProtectionSubscriber subscriber;

	SchemaHandler(VpnProtectionSubscriber subscriber) {
		super(1);
		this.subscriber = subscriber;
	}

	@Override
	public final Object invoke(Object value) {
		CosmosSchema data = (CosmosSchema) value;
		Preconditions2.checkParameter(data, "data");
		final CosmosSchema.Common.Properties.VpnProtection vpnProtection = data.common.properties.vpnProtection;
		Unit result;
		// A missing vpnProtection leaves the live data untouched and yields null instead of Unit.
		if (vpnProtection != null) {
			VpnProtectionTask.access$getVpnProtectionState$p(subscriber.owner).setValue(new Result.SuccessResult(vpnProtection));
			result = Unit.INSTANCE;
		} else {
			result = null;
		}
		return result;
	}
}
