/*
 * Settings store keyed by NetworkType. Its only key, NETWORK_TO_USE, reports id 0 to the base
 * store.
 */
package app.core;

import android.content.Context;

public final class NetworkConfig extends SettingsStore4<NetworkConfig.NetworkType> {
	public enum NetworkType implements ApiVersionSource {
		NETWORK_TO_USE;

		private final int apiVersion = 0;

		@Override
		public final int getId() {
			return apiVersion;
		}
	}
	
	public NetworkConfig(Context context) {
		super(context, "");
		// This context check runs after super has already received the context.
		Preconditions2.checkNotNullParameter(context, "context");
	}
}
