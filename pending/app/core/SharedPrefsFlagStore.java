package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.collection.ArrayMap;

public final class SharedPrefsFlagStore implements FlagStore {

	private static final Map<String, SharedPrefsFlagStore> INSTANCES = new ArrayMap<>();

	static SharedPrefsFlagStore getInstance(Context context, String name) {
		if (DirectBootUtil.isDeviceProtected() && !name.startsWith("direct_boot:")
				? !DirectBootUtil.isUserUnlocked(context)
				: false) {
			return null;
		}
		synchronized (SharedPrefsFlagStore.class) {
			SharedPrefsFlagStore store = INSTANCES.get(name);
			if (store == null) {
				store = new SharedPrefsFlagStore(openPreferences(context, name));
				INSTANCES.put(name, store);
			}
			return store;
		}
	}

	/**
	 * Names starting with "direct_boot:" (12 characters) have that prefix stripped and, when
	 * device-protected storage applies, are read from it.
	 */
	private static SharedPreferences openPreferences(Context context, String name) {
		// Opening preferences may touch disk; the old thread policy is kept so the finally block
		// can restore it on success or exception.
		StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
		try {
			if (name.startsWith("direct_boot:")) {
				Context targetContext = context;
				if (DirectBootUtil.isDeviceProtected()) {
					targetContext = targetContext.createDeviceProtectedStorageContext();
				}
				return targetContext.getSharedPreferences(name.substring(12), 0);
			} else {
				return context.getSharedPreferences(name, 0);
			}
		} finally {
			StrictMode.setThreadPolicy(oldPolicy);
		}
	}

	private final SharedPreferences preferences;
	private final Object lock;
	/**
	 * Volatile so a reader outside the lock sees either null or a fully loaded map.
	 */
	private volatile Map<String, ?> cachedMap;
	private final List<FlagListener> listeners;
	private final SharedPreferences.OnSharedPreferenceChangeListener listener;

	private SharedPrefsFlagStore(SharedPreferences preferences) {
		this.lock = new Object();
		this.listeners = new ArrayList<>();
		// Any preference change drops the cached map and the shared flag cache, so the next get
		// reloads from disk.
		this.listener = (prefs, key) -> {
			synchronized (SharedPrefsFlagStore.this.lock) {
				SharedPrefsFlagStore.this.cachedMap = null;
				FlagBase.clearCache();
			}
			// Listeners are notified under the instance monitor, not under lock, so a listener
			// that calls get cannot deadlock on lock.
			synchronized (SharedPrefsFlagStore.this) {
				for (FlagListener listener : listeners) {
					listener.onChanged();
				}
			}
		};
		this.preferences = preferences;
		this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
	}

	@Override
	public final Object get(String key) {
		// Double-checked read: the common path takes no lock, and only the first reader after a
		// change loads from disk.
		Map<String, ?> map = this.cachedMap;
		if (map == null) {
			synchronized (this.lock) {
				map = this.cachedMap;
				if (map == null) {
					StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
					try {
						this.cachedMap = this.preferences.getAll();
						map = this.cachedMap;
					} finally {
						StrictMode.setThreadPolicy(oldPolicy);
					}
				}
			}
		}
		if (map != null) {
			return map.get(key);
		}
		// A missing key returns null from the map, so callers cannot tell a missing key from a
		// stored null.
		return null;
	}

	/**
	 * Unregisters every change listener before the instances are dropped, so cleared stores get no
	 * further callbacks.
	 */
	static void clearInstances() {
		synchronized (SharedPrefsFlagStore.class) {
			for (SharedPrefsFlagStore instance : INSTANCES.values()) {
				instance.preferences.unregisterOnSharedPreferenceChangeListener(instance.listener);
			}
			INSTANCES.clear();
		}
	}
}
