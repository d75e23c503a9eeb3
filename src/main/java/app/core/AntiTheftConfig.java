/*
 * A deprecated settings store keyed by five enum settings, each identified by its ordinal, with
 * remote anti-theft enabled by default.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

@Deprecated
public final class AntiTheftConfig extends SettingsStore4<AntiTheftConfig.Setting> {
	public enum Setting implements ApiVersionSource {
		SMS_ALERT_NUMBER,
		ENABLE_REMOTE_ANTITHEFT,
		PREVIOUS_IMSI,
		DEVICE_ADMIN_ACTIVATION_REACTED,
		USER_ENABLED_COMMANDS;
		
		@Override
		public final int getId() {
			// Ids follow declaration order, so reordering or inserting constants shifts the id of
			// every later setting.
			return ordinal();
		}
	}

	@SuppressWarnings("serial")
	public AntiTheftConfig(final Context context) {
		super(context, "aa266420-c24f-4882-8ac8-34ea01a8d59b", new HashMap<Setting, Object>() {{
			put(Setting.ENABLE_REMOTE_ANTITHEFT, true);
		}});
		allDistinct(Setting.values());
	}
}
