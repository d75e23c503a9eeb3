/*
 * Receives JSON payloads either whole or under a key; either form may throw JSONException.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

interface UpstreamSink {
	void accept(final JSONObject data) throws JSONException;

	void accept(final String key, final JSONObject value) throws JSONException;
}
