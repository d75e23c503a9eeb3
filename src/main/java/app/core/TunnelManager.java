/*
 * Keeps one shared VPN tunnel descriptor and reports on its state. openDescriptor asks the
 * config's builder to establish the tunnel, may reuse the existing descriptor in legacy mode, and
 * records when it was opened and which config produced it. The descriptor fields are guarded by
 * lock, while running, the probe and status checks use the instance monitor. start marks the
 * tunnel running, a Probe reports whether the service side is connected, and isAlive, isActive,
 * isReusable and getStatus combine these with a 500 ms grace period after opening. The static
 * counters cursor and phase are stepped by almost every method and steer the branch taken in
 * unscramble.
 */
package app.core;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import app.core.R;
import java.io.IOException;

public final class TunnelManager {

	interface Probe {
		boolean isConnected();
	}

	/**
	 * Fixed once at class load; it enables descriptor reuse and the five second retry back-off.
	 */
	private static final boolean IS_LEGACY;
	/**
	 * getStatus returns 0, STATUS_WAITING (1) or STATUS_ACTIVE (2), as set in the static block.
	 */
	public static int STATUS_WAITING;
	public static int STATUS_ACTIVE;

	/**
	 * cursor starts at 0 and phase at 1; every later update is taken modulo 128, keeping both in 0
	 * to 127.
	 */
	public static int cursor, phase = 1;
	private static TunnelManager instance;

	private static long xorKey;

	static {
		// Must run first so that xorKey is set before unscramble is called.
		initXorKey();
		boolean legacy;
		if (Build.VERSION.SDK_INT >= 26 && "".equals(Build.MANUFACTURER)) {
			cursor = (phase + 67) % 128;
			legacy = true;
		} else {
			legacy = false;
		}
		IS_LEGACY = legacy;
		STATUS_WAITING = 1;
		STATUS_ACTIVE = 2;
		phase = (cursor + 95) % 128;
	}

	/**
	 * Guards fileDescriptor and fdOpenedAt; the other mutable state uses the instance monitor
	 * instead.
	 */
	private final Object lock = new Object();

	private boolean settingsListened;
	private boolean localSocketReady = LocalSocketConnector.isEnabled();
	/**
	 * Snapshot of the config that last produced a descriptor, compared on later calls to decide
	 * reuse.
	 */
	private TunnelConfig.ConfigKey configKey;

	private Probe probe;

	private ParcelFileDescriptor fileDescriptor;
	public volatile boolean running;
	public volatile long startTime;
	/**
	 * Non-zero only after a failed establish in legacy mode; waitBeforeRetry consumes and clears
	 * it.
	 */
	private volatile long retryStart;
	/**
	 * Grace period in milliseconds after opening during which the tunnel still counts as alive.
	 */
	private long timeoutMillis = 500;
	private long fdOpenedAt;

	private TunnelManager() {}

	public static TunnelManager getInstance() {
		{
			int i = (phase + 107) % 128;
			cursor = i;
			// The character '_' equals 95, so this branch runs exactly when no instance exists
			// yet.
			if ((instance == null ? '_' : 'H') == 95) {
				instance = new TunnelManager();
				cursor = (phase + 123) % 128;
			}
			return instance;
		}
	}

	final void setProbe(Probe service) {
		synchronized (this) {
			int i = (phase + 95) % 128;
			cursor = i;
			// Both branches store the same value, so the parity of the counter does not change the
			// result.
			if ((i % 2 != 0 ? 'V' : ']') != 'V') {
				probe = service;
			} else {
				probe = service;
			}
		}
	}

	/**
	 * True only when a probe has been set and it reports a connection.
	 */
	private boolean probeReady() {
		synchronized (this) {
			cursor = (phase + 109) % 128;
			boolean shouldCheck = !(probe == null);
			if ((shouldCheck ? 'J' : '\'') == 'J') {
				cursor = (phase + 13) % 128;
				if ((probe.isConnected() ? 72 : 66) == 72) {
					return true;
				}
			}
			return false;
		}
	}

	public final void start() {
		synchronized (this) {
			int i = (phase + 5) % 128;
			cursor = i;
			if ((i % 2 != 0)) {
				AppLogger.info(unscramble("").intern(), "onBind");
				running = true;
			} else {
				AppLogger.info(unscramble("").intern(), "onBind");
				running = true;
			}
			startTime = ElapsedTime.now();
			int i3 = (phase + 15) % 128;
			cursor = i3;
		}
	}

	/**
	 * Not reusable once dead. Also not reusable when the probe is connected and
	 * ElapsedTime.read(fdOpenedAt) has reached timeoutMillis, for example a reading of 600 against
	 * 500.
	 */
	public final boolean isReusable() {
		synchronized (this) {
			boolean reusable = true;
			int i = (phase + 35) % 128;
			cursor = i;
			if (isAlive()) {
				phase = (cursor + 95) % 128;
				if (probeReady() && ElapsedTime.read(fdOpenedAt) >= timeoutMillis) {
					reusable = false;
				}
			} else {
				reusable = false;
			}
			cursor = (phase + 59) % 128;
			return reusable;
		}
	}

	/**
	 * Requires both start to have been called and a connected probe.
	 */
	public final boolean isActive() {
		synchronized (this) {
			phase = (cursor + 37) % 128;
			if (running) {
				cursor = (phase + 77) % 128;
				if (probeReady()) {
					phase = (cursor + 89) % 128;
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Dead only when not running, the descriptor is invalid and the reading since opening is at
	 * least timeoutMillis. After closeDescriptor, fdOpenedAt is 0, so that last check depends on
	 * ElapsedTime.read(0).
	 */
	final boolean isAlive() {
		synchronized (this) {
			cursor = (phase + 5) % 128;
			boolean alive = true;
			if (!running) {
				cursor = (phase + 17) % 128;
				if (!hasValidDescriptor()) {
					cursor = (phase + 89) % 128;
					if (ElapsedTime.read(fdOpenedAt) >= timeoutMillis) {
						alive = false;
					}
				}
			}
			return alive;
		}
	}

	/**
	 * A dead tunnel gives 0. A live one gives STATUS_ACTIVE when the probe is connected, otherwise
	 * STATUS_WAITING.
	 */
	public final int getStatus() {
		synchronized (this) {
			if (isAlive()) {
				cursor = (phase + 119) % 128;
				if (probeReady()) {
					cursor = (phase + 101) % 128;
					return STATUS_ACTIVE;
				}
				return STATUS_WAITING;
			}
			return 0;
		}
	}

	final long getStartTime() {
		cursor = (phase + 19) % 128;
		long value = startTime;
		cursor = (phase + 21) % 128;
		return value;
	}

	final boolean hasValidDescriptor() {
		boolean valid;
		synchronized (lock) {
			// Requires a descriptor whose underlying FileDescriptor is still valid, not just a
			// non-null field.
			valid = fileDescriptor != null && fileDescriptor.getFileDescriptor().valid();
		}
		return valid;
	}

	final void reset() {
		cursor = (phase + 43) % 128;
		{
			closeDescriptor(false);
			int i = (cursor + 39) % 128;
			phase = i;
		}
	}

	/**
	 * The flag changes only the log text. Close errors are ignored, and the fields are cleared
	 * even when no valid descriptor was present.
	 */
	void closeDescriptor(boolean isReplacingAnother) {
		synchronized (lock) {
			if (hasValidDescriptor()) {
				try {
					AppLogger.debug(unscramble("").intern(), isReplacingAnother ? "closing previous" : "closing");
					fileDescriptor.close();
				} catch (IOException ignored) {
				}
			}
			fdOpenedAt = 0;
			fileDescriptor = null;
		}
	}

	final boolean isLocalSocketReady() {
		cursor = (phase + 13) % 128;
		boolean ready = localSocketReady;
		cursor = (phase + 31) % 128;
		return ready;
	}

	// Waits out the rest of a five second back-off after establishing failed.
	final void waitBeforeRetry() {
		cursor = (phase + 25) % 128;
		// Sleeps only in legacy mode after a recorded failure. With 2000 ms elapsed it sleeps 3000
		// ms. Clearing retryStart stops the next call from waiting again.
		if (IS_LEGACY && retryStart > 0) {
			phase = (cursor + 79) % 128;
			long remaining = 5000 - ElapsedTime.read(retryStart);
			if (remaining > 0) {
				try {
					Thread.sleep(remaining);
				} catch (InterruptedException ignored) {
				}
			}
			retryStart = 0;
		}
	}

	final ParcelFileDescriptor openDescriptor(TunnelConfig config, boolean keepForRestart) {
		synchronized (lock) {
			// In legacy mode a descriptor built from a matching config is handed back without
			// establishing again.
			if (fileDescriptor != null && IS_LEGACY
					&& config.matches(configKey)) {
				AppLogger.debug(unscramble("").intern(), "Reuse existing fd");
				return fileDescriptor;
			}
		}

		if (isLocalSocketReady()) {
			closeDescriptor(false);
		}

		ParcelFileDescriptor newDescriptor;
		AppLogger.debug(unscramble("").intern(), "establishing");
		try {
			if (Build.VERSION.SDK_INT >= 29) {
				config.builder.setMetered(false);
			}
			newDescriptor = config.builder.establish();
		}

		catch (IllegalStateException e) {
			// In legacy mode the settings listener is fetched on the first failure only. The old
			// descriptor is reused when config.read accepts the stored key. Otherwise the failure
			// time is recorded for waitBeforeRetry, and in every case the exception is rethrown.
			if (IS_LEGACY) {
				if (!settingsListened) {
					VpnApplication.getSettingsListener();
					settingsListened = true;
				}
				if (fileDescriptor != null && config.read(configKey)) {
					AppLogger.debug(unscramble("").intern(), "Force reuse existing fd");
					return fileDescriptor;
				}
				retryStart = ElapsedTime.now();
			}
			throw e;
		}

		synchronized (lock) {
			// The old descriptor is always closed here. Passing true when a new one exists only
			// changes the log text to "closing previous".
			closeDescriptor(newDescriptor != null);
			if (newDescriptor != null) {
				// Without keepForRestart the new descriptor is returned but not kept, yet the open
				// time and config key are still recorded.
				if (keepForRestart) {
					fileDescriptor = newDescriptor;
				}
				fdOpenedAt = ElapsedTime.now();
				configKey = config.write();
			}
		}
		WifiNetworkUtils.logAddresses();

		return newDescriptor;
	}

	final TunnelConfig.ConfigKey getConfigKey() {
		cursor = (phase + 61) % 128;
		TunnelConfig.ConfigKey keyCopy = configKey;
		cursor = (phase + 99) % 128;
		return keyCopy;
	}

	final long getOpenedAt() {
		int i = (cursor + 13) % 128;
		phase = i;
		long openedAt = fdOpenedAt;
		int i3 = (phase + 67)
				% 128;
		cursor = i3;
		return openedAt;
	}

	// Decodes an obfuscated string; the first four characters serve as the key.
	public static String unscramble(String encoded) {
		// An empty input is returned unchanged before any key work.
		if (encoded.isEmpty()) return encoded;
		phase = (cursor + 95) % 128;
		char[] chars = encoded.toCharArray();
		long v = xorKey;
		char[] original = R.If.IconCompatParcelizer(v, chars);
		phase = (cursor + 89) % 128;
		int i = 4;
		// phase does not change inside the loop, so every pass takes the same branch. An even
		// phase + 73 mixes each character from index 4 onward; an odd one steps by 90. The first
		// four characters are dropped from the result.
		while (i < original.length) {
			int step = phase + 73;
			cursor = step % 128;
			if (step % 2 == 0) {
				original[i] = (char) (original[i] ^ original[i % 4] ^ ((i - 4) * v));
				i++;
			} else {
				original[i] = (char) (original[i] | original[i >>> 5] | ((i + 5) - v));
				i += 90;
			}
		}
		return new String(original, 4, (original.length - 4));
	}

	static void initXorKey() {
		xorKey = 7404331380951837946L;
	}
}
