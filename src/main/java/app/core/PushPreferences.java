/*
 * Settings store keyed by PushKey. Its four entries cover the push and FCM client IDs, the
 * registration app version and the sender ID, and report ids 0 through 3 in declaration order.
 */
package app.core;

import android.content.Context;

public final class PushPreferences extends SettingsStore4<PushPreferences.PushKey> {
	public enum PushKey implements ApiVersionSource {
		PUSH_CLIENT_ID(0),
		FCM_CLIENT_ID(1),
		FCM_REGISTRATION_APP_VERSION(2),
		FCM_SENDER_ID(3);

		private final int id;
		/**
		 * Each constant carries its own fixed id, so reordering the constants does not change the
		 * stored ids.
		 */
		PushKey(int id) {
			this.id = id;
		}

		@Override
		public final int getId() {
			return id;
		}
	}
	
	public PushPreferences(Context context) {
		super(context, "");
		Preconditions2.checkNotNullParameter(context, "context");
	}
}
