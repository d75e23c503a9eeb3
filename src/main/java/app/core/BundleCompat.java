/*
 * Reads an IBinder from a Bundle. On API 18 and above it uses the platform getBinder; on older
 * releases it uses a getIBinder method looked up by reflection and cached after the first attempt.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BundleCompat {
	public static IBinder getBinder(Bundle bundle, String key) {
		if (Build.VERSION.SDK_INT >= 18) {
			return bundle.getBinder(key);
		}
		return ReflectiveBinderGetter.getBinder(bundle, key);
	}

	static class ReflectiveBinderGetter {
		private static boolean fetched;
		private static Method getIBinderMethod;

		public static IBinder getBinder(Bundle bundle, String key) {
			// The lookup runs only once. If getIBinder does not exist, the method stays null and
			// every later call returns null without looking again.
			if (!fetched) {
				try {
					Method method = Bundle.class.getMethod("getIBinder", String.class);
					getIBinderMethod = method;
					method.setAccessible(true);
				} catch (NoSuchMethodException ignored) {
				}
				fetched = true;
			}

			Method method = getIBinderMethod;
			if (method != null) {
				try {
					return (IBinder) method.invoke(bundle, key);
				} catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException ignored) {
					// Clearing the cached method after any invocation failure makes this call and
					// all later calls return null.
					getIBinderMethod = null;
				}
			}
			return null;
		}
	}
}
