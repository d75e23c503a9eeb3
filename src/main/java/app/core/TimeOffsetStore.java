/*
 * Persistent store for a single key, the system-time offset to real time, built on SettingsStore4
 * without a defaults map; the context is null-checked before the superclass constructor runs.
 */
package app.core;

import android.content.Context;

public final class TimeOffsetStore extends SettingsStore4<TimeOffsetStore.TimeOffsetKey> {

	public enum TimeOffsetKey implements ApiVersionSource {

		CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME;

		private final int code;

		TimeOffsetKey() {
			// The only key always reports id 0.
			this.code = 0;
		}

		@Override
		public final int getId() {
			return this.code;
		}
	}

	public TimeOffsetStore(Context context) {
		super(checkContext(context), "");
	}

	// Runs the null check before the superclass constructor.
	private static Context checkContext(Context context) {
		Preconditions2.checkParameterNotNull(context, "context");
		return context;
	}

}
