/*
 * Sends account info to the sink under the "os_account" key when call() runs. It sends an object
 * with analytics_id when the copied options have one, and null otherwise. JSON failures are
 * logged, and call() returns null.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectOsAccountInfoCallable implements Callable<Object> {

	private final UpstreamSink sink;

	private final UpstreamModel.AccountRequest.OptionsBuilder options;

	public CollectOsAccountInfoCallable(final UpstreamSink sink, final UpstreamModel.AccountRequest.OptionsBuilder options) {
		this.sink = sink;
		// Keeps its own OptionsBuilder built from the argument, so call() reads this object and
		// not the caller's.
		this.options = new UpstreamModel.AccountRequest.OptionsBuilder(options);
	}

	@Override
	public final Object call() {
		try {
			// Make sure at least one part of account info is included, or just pass null
			JSONObject data = null;
			if (options.analyticsId != null) {
				data = new JSONObject();
				data.put("analytics_id", options.analyticsId);
			}

			sink.accept("os_account", data);

		} catch (JSONException e) {
			UpstreamLog.error("Upstream.CollectOsAccountInfoCallable", e.toString());
			UpstreamLog.error("Upstream.CollectOsAccountInfoCallable", Log.getStackTraceString(e));
		}

		return null;
	}
}
