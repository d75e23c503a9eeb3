/*
 * Builds one JSON payload describing the host app and passes it to the sink when call() runs.
 * call() writes the source, a fixed format tag, the tenant ids and the brand key from the AppInfo
 * taken at construction, then adds an application object from buildApplication. A JSONException is
 * logged rather than thrown, and call() returns null.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectApplicationInfoCallable implements Callable<Object> {

	private final UpstreamSink sink;

	private final Context context;

	private final UpstreamModel.AppInfo appInfo;

	public CollectApplicationInfoCallable(final UpstreamSink sink, final Context context, final UpstreamModel.AppInfo appInfo) {
		this.sink = sink;
		this.context = context;
		// Keeps a new AppInfo built from the argument, so call() reads this object and not the
		// caller's.
		this.appInfo = new UpstreamModel.AppInfo(appInfo);
	}

	@Override
	public final Object call() {
		final String source = appInfo.source;
		final String tenantId = appInfo.tenantId;
		final String language = appInfo.language;
		final String brandKey = appInfo.brandKey;
		final String baseTenantId = appInfo.baseTenantId;

		try {
			final JSONObject data = new JSONObject();

			data.put("source", source);
			data.put("format", "base-v2-client");
			data.put("tenant_id", tenantId);
			data.put("base_tenant_id", baseTenantId);
			data.put("brand_key", brandKey);
			data.put("application", buildApplication(context, language));

			sink.accept(data);

		} catch (JSONException e) {
			UpstreamLog.error("Upstream.CollectApplicationInfoCallable", e.toString());
			UpstreamLog.error("Upstream.CollectApplicationInfoCallable", Log.getStackTraceString(e));
		}

		return null;
	}

	private static JSONObject buildApplication(final Context ctx, final String language) throws JSONException {
		final JSONObject json = new JSONObject();

		// Without a context only language is written. If the package lookup fails, name, version
		// and package_name are left out but language is still added.
		if (ctx != null) {
			final String packageName = ctx.getPackageName();

			// Get application name and version
			final PackageManager packageManager = ctx.getPackageManager();

			try {
				final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

				json.put("name", ctx.getPackageManager().getApplicationLabel(packageInfo.applicationInfo));
				json.put("version", packageInfo.versionName);
				json.put("package_name", packageName);

			} catch (PackageManager.NameNotFoundException e) {
				UpstreamLog.error("Upstream.CollectApplicationInfoCallable", e.toString());
				UpstreamLog.error("Upstream.CollectApplicationInfoCallable", Log.getStackTraceString(e));
			}
		}

		json.put("language", language);

		return json;
	}
}
