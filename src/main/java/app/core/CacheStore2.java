/*
 * Holds three cached values keyed by CacheKey, whose ids are fixed at 1, 2 and 3, and hands their
 * defaults to the SettingsStore4 constructor: null for the cached group and installer URL, 0 for
 * the last service version.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CacheStore2 extends SettingsStore4<CacheStore2.CacheKey> {

	public enum CacheKey implements ApiVersionSource {
		CACHED_GROUP(1),
		LAST_FREA_SERVICE_VERSION(2),
		CACHED_INSTALLER_URL(3);

		private final int id;

		CacheKey(int id) {
			this.id = id;
		}

		@Override
		public final int getId() {
			return id;
		}

	}

	public CacheStore2(Context context) {
		super(context, "", defaultValues(context));
	}

	/**
	 * Static because it runs inside the super(...) call, before the instance exists; the context
	 * is null-checked but not otherwise read.
	 */
	private static Map<CacheStore2.CacheKey, Object> defaultValues(Context context) {
		Preconditions2.checkParameterNotNull(context, "context");
		Map result = (Map) (new HashMap());
		result.put(CacheKey.CACHED_GROUP, (Object) null);
		result.put(CacheKey.LAST_FREA_SERVICE_VERSION, 0);
		result.put(CacheKey.CACHED_INSTALLER_URL, (Object) null);
		return result;
	}
}
