package app.core;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.spapi.OrspNrsCategory;
import com.telteno.spapi.OrspNrsTuple;
import com.telteno.ucf.antivirus.ScanSchedulerWorker;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NrsResponseHandler {
	private static int N = 128;
	private static int predicateState = 0;
	private static int predicateSeed = 1;
	static private char cipherMaskChar = '\u0000';
	static private long cipherMaskLong;
	private static int cipherMaskInt = -887496307;
	final NrsCallback callback;
	final String requestKey;

	public NrsResponseHandler(final String requestKey, final NrsCallback callback) {
		super();
		this.requestKey = requestKey;
		this.callback = callback;
	}

	public final ScanSchedulerWorker.CachedVerdict parseResponse(final String domain, final String msg,
			final String payload, final String defaultAction) {
		ScanSchedulerWorker.CachedVerdict result = null;
		if (!TextUtils.isEmpty(payload)) {
			try {
				long ttl = 0;
				decrypt((char) (ExpandableListView.getPackedPositionChild(0L) + 13499), new char[] {},
						ExpandableListView.getPackedPositionChild(0L) + 2007754216, new char[] {}, new char[] {})
						.intern();
				try {
					// Parse response
					final JSONObject root = new JSONObject(payload);
					final JSONObject body = root.getJSONObject("");
					final JSONObject categoryValues = body.getJSONObject("");
					final OrspNrsTuple tuple = new OrspNrsTuple();
					int flags = tuple.flags;
					flags |= 1;
					tuple.flags = flags;
					tuple.cats = parseCategories(categoryValues);
					tuple.action = parseRuleAction(defaultAction, categoryValues);
					tuple.domain = domain;
					boolean ttlFound = (body.has("ttl"));
					if (ttlFound) {
						final String stringLong = body.getString("ttl").trim();
						final long ttlLen = Long.parseLong(stringLong);
						ttl = System.currentTimeMillis() + ttlLen;
					}
					result = new ScanSchedulerWorker.CachedVerdict(msg, tuple.action, ttl);
					this.callback.QueryNrsResponseReceived(tuple, new String[] { payload });
					final int n0 = predicateState + 121;
					predicateSeed = n0 % NrsResponseHandler.N;
					final int i = n0 % 2;
				} catch (JSONException ex0) {
					ex0.printStackTrace();
					sendTuple(payload);
					final int n0 = predicateState + 39;
					predicateSeed = n0 % NrsResponseHandler.N;
					final int i = n0 % 2;
				}
			} catch (RuntimeException ex1) { // the callback is one-way: it declares no RemoteException
				ex1.printStackTrace();
			}
		} else {
			this.sendTuple(null);
			final int n0 = predicateSeed + 5;
			predicateState = n0 % NrsResponseHandler.N;
			final int i = n0 % 2;
		}
		return result;
	}

	private static OrspNrsCategory[] parseCategories(final JSONObject configObject) throws JSONException {
		OrspNrsCategory[] categories = null;
		try {
			if (configObject.length() != 0) {
				categories = new OrspNrsCategory[configObject.length()];
				int index = 0;
				final Iterator<String> keys = configObject.keys();
				while (keys.hasNext()) {
					final String valueName = keys.next();
					final OrspNrsCategory category = new OrspNrsCategory();
					category.name = valueName;
					category.value = configObject.getInt(valueName);
					categories[index] = category;
					index++;
					predicateSeed = (predicateState + 57) % N;
					final int parity = (predicateState + 57) % 2;
				}
			} else {
				predicateState = (predicateSeed + 7) % N;
				final int parity = (predicateSeed + 7) % 2;
				predicateSeed = (predicateState + 75) % N;
			}
		} catch (Exception ex) {
			throw ex;
		}
		return categories;
	}

	private static int parseAction(final String action) {
		predicateState = (predicateSeed + 21) % N;
		final int parity = (predicateSeed + 21) % 2;
		if ("SHOW".equalsIgnoreCase(action)) {
			predicateState = (predicateSeed + 95) % N;
			final int showParity = (predicateSeed + 95) % 2;
			return 1;
		}
		if ("BLOCK".equalsIgnoreCase(action)) {
			predicateSeed = (predicateState + 115) % N;
			final int blockParity = (predicateState + 115) % 2;
			return (blockParity == 0) ? 2 : 2;
		}
		if ("STOP".equalsIgnoreCase(action)) {
			return 3;
		}
		return 0;
	}

	private static int parseRuleAction(final String cfgJSON, final JSONObject json2) throws JSONException {
		if (cfgJSON != null) {
			final JSONObject config = new JSONObject(cfgJSON);
			int action = parseAction(config.getString("default_action"));
			final JSONArray ruleSets = config.getJSONArray("rule_sets");
			if (ruleSets == null) {
				predicateState = (predicateSeed + 47) % N;
				final int parity = (predicateSeed + 47) % 2;
				return action;
			}

			ensureUnknownKey(json2);

			// Action 3 is the strongest one, no later rule set can raise it
			for (int setIndex = 0; setIndex < ruleSets.length() && action != 3; ++setIndex) {
				predicateSeed = (predicateState + 23) % N;
				final int setParity = (predicateState + 23) % 2;
				final JSONObject ruleSet = ruleSets.getJSONObject(setIndex);
				final JSONArray rules = ruleSet.getJSONArray("rules");
				if (rules != null) {
					boolean allMatched = true;
					for (int j = 0; j < rules.length() && allMatched; ++j) {
						final JSONObject rule = rules.getJSONObject(j);
						final String category = rule.getString("");

						if (!json2.has(category)) {
							decrypt((char) (13497 - ExpandableListView.getPackedPositionChild(0L)), new char[] {},
									View.MeasureSpec.getMode(0) + 2007754215, new char[] {}, new char[] {})
									.intern();
							allMatched = false;
						} else {
							predicateState = (predicateSeed + 75) % N;
							final int ruleParity = (predicateSeed + 75) % 2;
							final int categoryValue = json2.getInt(category);
							final String op = rule.getString("").trim();
							final int ruleValue = rule.getInt("value");
							boolean matched;

							if ("=".equals(op)) {
								predicateState = (predicateSeed + 61) % N;
								final int i4 = (predicateSeed + 61) % 2;
								matched = (categoryValue == ruleValue);
							} else if (">=".equals(op)) {
								if (categoryValue >= ruleValue) {
									predicateState = (predicateSeed + 107) % N;
									final int n4 = (predicateSeed + 107) % 2;

									matched = true;
								} else
									matched = false;
							} else if (">".equals(op)) {
								predicateState = (predicateSeed + 13) % N;
								final int i5 = (predicateSeed + 13) % 2;

								matched = !(categoryValue <= ruleValue);
							} else if ("<=".equals(op)) {
								matched = (categoryValue <= ruleValue);
							} else if ("<".equals(op)) {
								predicateState = (predicateSeed + 81) % N;
								final int n2 = (predicateSeed + 81) % 2;
								if (categoryValue < ruleValue) {
									predicateState = (predicateSeed + 67) % N;
									final int n3 = (predicateSeed + 67) % 2;

									matched = true;
								} else
									matched = false;
							} else {
								matched = false;
							}
							allMatched &= matched;

							decrypt((char) (13498 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), new char[] {},
									TextUtils.getOffsetBefore("", 0) + 2007754215, new char[] {}, new char[] {})
									.intern();
							Boolean.valueOf(matched);
						}
					}
					if (allMatched) {
						predicateSeed = (predicateState + 97) % N;
						final int n5 = (predicateState + 97) % 2;
						final int setAction = parseAction(ruleSet.getString("action"));
						if (setAction > action) {
							action = setAction;
						}
					}
				}
			}
			decrypt((char) (13498 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), new char[] {},
					2007754215 - TextUtils.getCapsMode("", 0, 0), new char[] {}, new char[] {}).intern();
			Integer.valueOf(action);
			return action;
		}
		return 0;
	}

	// Adds an "unknown" category unless some key does not contain "safe"
	private static void ensureUnknownKey(final JSONObject value) {
		predicateState = (predicateSeed + 99) % N;
		final int n = (predicateSeed + 99) % 2;
		final Iterator<String> iterator = value.keys();
		predicateSeed = (predicateState + 23) % N;
		final int n2 = (predicateState + 23) % 2;
		while (iterator.hasNext()) {
			final String s = iterator.next();
			if (!s.contains("safe")) {
				final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				decrypt((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13499),
						new char[] {}, 2007754215 - TextUtils.indexOf("", "", 0, 0), new char[] {}, new char[] {})
						.intern();
				return;
			}
		}
		try {
			value.put("unknown", 100);
		} catch (JSONException ex0) {
			decrypt((char) (View.getDefaultSize(0, 0) + 13498), new char[] {},
					(android.os.Process.getThreadPriority(0) + 20 >> 6) + 2007754215, new char[] {}, new char[] {})
					.intern();
		}
	}

	public final void sendTuple(final String s) {
		final OrspNrsTuple tuple = new OrspNrsTuple();
		final int flags = tuple.flags;
		tuple.flags = (flags | 0x10);

		try {
			final NrsCallback callback = this.callback;
			String[] array;
			if (s != null) {
				predicateSeed = (predicateState + 125) % N;
				final int n = (predicateState + 125) % 2;
				array = new String[] { s };
			} else {
				array = null;

				predicateState = (predicateSeed + 29) % N;
				final int n2 = (predicateSeed + 29) % 2;
			}
			callback.QueryNrsResponseReceived(tuple, array);
		} catch (RuntimeException ex) { // the callback is one-way: it declares no RemoteException
			ex.printStackTrace();
			return;
		}
	}

	private static String decrypt(final char seed, final char[] state, final int offset, final char[] key,
			final char[] data) {
		if (data.length == 0) return "";
		predicateSeed = (NrsResponseHandler.predicateState + 113) % 128;
		final int parity = (NrsResponseHandler.predicateState + 113) % 2;
		final char[] keyCopy = key.clone();
		final char[] stateCopy = state.clone();
		keyCopy[0] = (char) (seed ^ keyCopy[0]);
		stateCopy[2] += (char) offset;
		final int length = data.length;
		final char[] tail = new char[length];
		int index = 0;
		while (index < length) {
			CharMixer.mix(keyCopy, stateCopy, index);
			tail[index] = (char) (data[index] ^ keyCopy[(index + 3) % 4] ^ NrsResponseHandler.cipherMaskLong
					^ NrsResponseHandler.cipherMaskInt ^ NrsResponseHandler.cipherMaskChar);
			++index;
			predicateSeed = (NrsResponseHandler.predicateState + 71) % 128;
			final int loopParity = (NrsResponseHandler.predicateState + 71) % 2;
		}
		return new String(tail);
	}

}
