/*
 * Sends the user's consent choices to the sink, nested under a single consent key, when call()
 * runs. The one tipsAndOffers flag fills both the tips and the offers keys, so those two can never
 * differ. JSON failures are logged, and call() returns null.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectConsentCallable implements Callable<Object> {

	private final UpstreamSink sink;

	private final boolean productImprovement;

	private final boolean tipsAndOffers;

	public CollectConsentCallable(final UpstreamSink sink, final boolean productImprovement, final boolean tipsAndOffers) {
		this.sink = sink;
		this.productImprovement = productImprovement;
		this.tipsAndOffers = tipsAndOffers;
	}

	@Override
	public final Object call() {
		try {
			// Never taken; keeps the checked-exception handlers below valid
			if (false) {
				throw (InterruptedException) null;
			}
			if (false) {
				throw (ExecutionException) null;
			}

			// The outer object holds the consent object as its only key.
			final JSONObject data = new JSONObject();

			final JSONObject json = new JSONObject();

			json.put("product_improvement", productImprovement);
			json.put("tips", tipsAndOffers);
			json.put("offers", tipsAndOffers);
			data.put("consent", json);

			// A JSONException thrown by the sink is caught below and logged, not rethrown.
			sink.accept(data);

		} catch (JSONException e) {
			UpstreamLog.error("Upstream.CollectConsentCallable", e.toString());
			UpstreamLog.error("Upstream.CollectConsentCallable", Log.getStackTraceString(e));

		} catch (InterruptedException e) {
			UpstreamLog.error("Upstream.CollectConsentCallable", e.toString());
			UpstreamLog.error("Upstream.CollectConsentCallable", Log.getStackTraceString(e));

		} catch (ExecutionException e) {
			UpstreamLog.error("Upstream.CollectConsentCallable", e.toString());
			UpstreamLog.error("Upstream.CollectConsentCallable", Log.getStackTraceString(e));
		}

		return null;
	}
}
