/*
 * Detects whether a set of networks sits behind a captive portal by sending a plain HTTP request
 * that should get an empty 204 reply, and by treating most other 2xx and 3xx replies as a portal.
 * An instance copies the given connections into a network list and a map keyed by interface name,
 * and holds a CaptiveState. NetworkCheckTask runs the blocking probe in checkCaptive, then posts a
 * CaptiveStateRunnable that stores the resulting state and reports to a CheckCallback. The static
 * flowIndex and flowCounter fields are rewritten by nearly every method, including both runnables.
 */
package app.core;

import android.net.Network;

import app.core.R;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CaptivePortalChecker {

	/**
	 * Delivers one probe result. It clears the outer instance's captive flag, drops a positive
	 * result if the target checker has meanwhile been set to NOT_CAPTIVE, stores the final state
	 * and then calls the callback; outer and checker can be different instances.
	 */
	final class CaptiveStateRunnable implements Runnable {

		private static int stepIndex = 1;
		private static int stepCounter;
		private CaptivePortalChecker checker;
		private boolean captive;
		private CheckCallback callback;
		private CaptivePortalChecker outer;

		CaptiveStateRunnable(boolean captive_, CaptivePortalChecker checker_,
				CheckCallback callback_) {
			super();
			outer = CaptivePortalChecker.this;
			captive = captive_;
			checker = checker_;
			callback = callback_;
		}

		@Override
		public final void run() {
			CaptivePortalChecker.flowCounter = (CaptivePortalChecker.flowIndex + 71) % 128;
			outer.captive = false;
			CaptivePortalChecker.flowIndex = (CaptivePortalChecker.flowCounter + 25) % 128;
			// A positive result is kept only while the checker is not NOT_CAPTIVE, e.g. state
			// UNKNOWN or CHECKING keeps true, while NOT_CAPTIVE turns it into false and logs why.
			if (captive) {
				stepCounter = (stepIndex + 63) % 128;
				if (checker.getState() == CaptivePortalChecker.CaptiveState.NOT_CAPTIVE) {
					stepIndex = (stepCounter + 87) % 128;
					// the log tag is stored encoded; after decoding, its first char holds the length
					char ac[] = "".toCharArray();
					char ac3[] = new char[ac.length];
					char ac4[] = new char[2];
					stepCounter = (stepIndex + 73) % 128;
					for (int j = 0; j < ac.length; j += 2) {
						ac4[0] = ac[j];
						ac4[1] = ac[j + 1];
						R.If.read(ac4, '\u77E5', '\u0C9F', '\uEDE2',
								'\uA545');
						ac3[j] = ac4[0];
						ac3[j + 1] = ac4[1];
					}
					// The length check keeps ac3[0] from being read on an empty array.
					String tag = ac3.length == 0 ? "" : new String(ac3, 1, ac3[0]);

					AppLogger.log(tag.intern(),
							"ignore captive result, network is no longer captive");
					captive = false;
					stepCounter = (stepIndex + 55) % 128;
				}
			}
			if (captive)
				stepIndex = (stepCounter + 19) % 128;
			// The state is stored before the callback runs, so the callback sees CAPTIVE or
			// NOT_CAPTIVE matching the flag it receives.
			checker
					.setState((captive) ? CaptivePortalChecker.CaptiveState.CAPTIVE
							: CaptivePortalChecker.CaptiveState.NOT_CAPTIVE);
			callback.onResult(checker, captive);
		}
	}

	static enum CaptiveState {

		UNKNOWN, CHECKING, NOT_CAPTIVE, CAPTIVE;

	}

	static interface CheckCallback {

		void onResult(CaptivePortalChecker checker, boolean captive);
	}

	/**
	 * Returns true only for a reply that suggests interception; every exception, timeout or
	 * unexpected status yields false, so a failed probe never reports a portal. The connection is
	 * opened through the given Network, so the request goes out on that network and not the
	 * default one.
	 */
	static boolean checkCaptive(Network network) {
		HttpURLConnection httpurlconnection = null;
		try {
			URL url = new URL("http://connectivitycheck.gstatic.com/generate_204");
			httpurlconnection = (HttpURLConnection) network.openConnection(url);
			// Redirects are not followed, so a portal's 302 shows up as the response code instead
			// of being replaced by the page it points to.
			httpurlconnection.setInstanceFollowRedirects(false);
			httpurlconnection.setConnectTimeout(10000);
			httpurlconnection.setReadTimeout(10000);
			httpurlconnection.setUseCaches(false);
			httpurlconnection
					.setRequestProperty("User-Agent",
							"Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.32 Safari/537.36");
			// This sends the request; for 4xx and 5xx statuses HttpURLConnection throws an
			// IOException here, which the catch turns into false.
			httpurlconnection.getInputStream();
			int result = httpurlconnection.getResponseCode();
			if (result == 204) {
				CaptivePortalChecker.flowCounter = (CaptivePortalChecker.flowIndex + 43) % 128;
				return false;
			}
			if (result == 200) {
				CaptivePortalChecker.flowIndex = (CaptivePortalChecker.flowCounter + 25) % 128;
				// a 200 with an empty body is treated like the expected 204
				if (httpurlconnection.getContentLength() == 0) {
					return false;
				}
				// -1 means the length is unknown, e.g. a chunked reply; reading one byte and
				// hitting end of stream also counts as an empty body.
				if (httpurlconnection.getContentLength() == -1) {
					CaptivePortalChecker.flowCounter = (CaptivePortalChecker.flowIndex + 23) % 128;
					if (httpurlconnection.getInputStream().read() == -1) {
						return false;
					}
				}
			}
			// Other statuses from 200 up to the bound chosen by the parity check count as a
			// portal, e.g. 302 or a 200 carrying a login page; either bound is at least 399.
			if (result >= 200) {
				int step = CaptivePortalChecker.flowIndex + 121;
				CaptivePortalChecker.flowCounter = step % 128;
				if (step % 2 != 0 ? result <= 17597 : result <= 399) {
					CaptivePortalChecker.flowIndex = (CaptivePortalChecker.flowCounter + 45) % 128;
					return true;
				}
			}

			AppLogger.log((decodeTag()).intern(),
					(new StringBuilder()).append("Portal check failed: ")
							.append(result).toString());
			CaptivePortalChecker.flowCounter = (CaptivePortalChecker.flowIndex + 89) % 128;
			return false;
		} catch (AssertionError | IOException e) {
			String s = decodeTag();
			AppLogger
					.log((s).intern(),
							(new StringBuilder())
									.append("Probably not a portal: ")
									.append(e.getClass().getSimpleName())
									.toString());
			return false;
		} finally {
			// Runs on every path, including the returns inside the try block.
			if (httpurlconnection != null) {
				httpurlconnection.disconnect();
			}
		}
	}
	/**
	 * Network handles in connection-list order; NetworkCheckTask probes only the first one.
	 */
	List<Network> networks;
	/**
	 * A later connection with the same interface name replaces the earlier entry.
	 */
	Map<String, LinkAddressList> connectionsByInterface;
	boolean captive;
	private CaptiveState state;
	private static short shortTable[] = null;
	private static byte byteTable[] = { };
	private static int keyBase = -1531674176;
	private static int keyMask = 31830368;
	static int flowCounter;

	static int flowIndex = 1;

	/**
	 * State starts as NOT_CAPTIVE and becomes UNKNOWN if a VPN is active and any connection has
	 * transport 1; an empty list leaves both collections empty.
	 */
	private CaptivePortalChecker(List<NetworkMonitor2.NetworkConnection> connectionList) {
		networks = new ArrayList<>();
		connectionsByInterface = new HashMap<>();
		state = CaptiveState.NOT_CAPTIVE;
		for (NetworkMonitor2.NetworkConnection connection : connectionList) {
			networks.add(connection.network);
			connectionsByInterface.put(connection.linkAddresses.properties
					.getInterfaceName(), connection.linkAddresses);
			if (VpnSession2.isVpnActive() && connection.transport == 1) {
				state = CaptiveState.UNKNOWN;
			}
		}
	}

	static CaptivePortalChecker create(List<NetworkMonitor2.NetworkConnection> connectionList) {
		CaptivePortalChecker checker = new CaptivePortalChecker(connectionList);
		flowIndex = (flowCounter + 75) % 128;
		return checker;
	}

	/**
	 * Builds the log tag from the static tables; when byteTable exists but is empty, it returns
	 * before any table index is read.
	 */
	private static String decodeTag() {
		StringBuilder stringbuilder = new StringBuilder();
		int i = flowCounter;
		flowIndex = (i + 67) % 128;
		flowIndex = (i + 93) % 128;
		int y = flowIndex + 49;
		flowCounter = y % 128;
		short word;

		if (byteTable != null && byteTable.length == 0) {
			return "";
		}
		// the first table entry holds the length of the tag
		if (y % 2 == 0) {
			if (byteTable == null) {
				word = (short) (shortTable[keyBase + 1531674176] + 115);
			} else {
				word = (byte) (byteTable[keyBase + 1531674176] + 115);
			}
		} else {
			byte bytes[] = byteTable;
			if (bytes == null) {
				word = (short) (shortTable[keyBase + 1531674176] + 115);
			} else {
				word = (byte) (byteTable[keyBase + 1531674176] + 115);
			}
		}
		if (word > 0) {
			flowIndex = (flowCounter + 71) % 128;
			// the remaining entries are read backwards as deltas to the previous char
			int k = 1531674176 + word - 2 + keyBase + 1;
			char c1 = (char) (keyMask - 31830290);
			stringbuilder.append(c1);
			for (int l = 1; l < word;) {
				int step = (flowIndex + 117) % 128;
				flowCounter = step;
				short c2;
				if (byteTable != null) {
					flowIndex = (step + 35) % 128;
					c2 = (byte) (byteTable[k] - 55);
				} else {
					c2 = (short) (shortTable[k] - 55);
				}
				k--;
				c1 += c2;
				stringbuilder.append(c1);
				l++;
			}

		}
		return stringbuilder.toString();
	}

	/**
	 * True only when other is non-null and holds equal networks in the same order, since
	 * List.equals compares position by position; the interface map and state are not compared.
	 */
	final boolean isSameAs(CaptivePortalChecker other) {
		boolean flag1 = true;
		if (other != null) {
			flowIndex = (flowCounter + 23) % 128;
			if (networks.equals(other.networks))
				flowCounter = (flowIndex + 109) % 128;
			else
				flag1 = false;
		} else {
			flag1 = false;
		}
		flowIndex = (flowCounter + 11) % 128;
		return flag1;
	}

	/**
	 * Gives interface names as e.g. "[wlan0, rmnet0]"; the order follows HashMap iteration and is
	 * not guaranteed.
	 */
	final String describeKeys() {
		String s;
		int i = flowIndex + 27;
		flowCounter = i % 128;
		if (i % 2 != 0) {
			s = Arrays.toString(connectionsByInterface.keySet().toArray());
		} else {
			s = Arrays.toString(connectionsByInterface.keySet().toArray());
		}
		return s;
	}

	final void setState(CaptiveState state1) {
		int i = flowCounter + 31;
		flowIndex = i % 128;
		state = state1;
	}

	final CaptiveState getState() {
		int i = flowIndex = (flowCounter + 117) % 128;
		CaptiveState state1 = state;
		flowCounter = (i + 113) % 128;
		return state1;
	}

}
