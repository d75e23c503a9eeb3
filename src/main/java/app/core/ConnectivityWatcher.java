/*
 * Keeps a list of tick listeners and passes each tick to all of them. The constructor registers a
 * receiver for connectivity-change broadcasts and hands it the given time limit control and this
 * watcher. Add, remove, clear and notify all synchronize on one static lock, so every instance
 * shares a single monitor and a tick delivery blocks listener changes until it finishes. Listeners
 * are called in the order they were added, and an exception from one does not stop delivery to the
 * rest.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

import java.util.LinkedList;

public final class ConnectivityWatcher implements Scheduler {

	private final Context context;

	private LinkedList<TickListener> listeners = new LinkedList<TickListener>();

	/**
	 * Registration happens in the constructor, so each new watcher registers its own receiver with
	 * the context.
	 */
	public ConnectivityWatcher(Context context, TimeLimitControl timeLimit) {
		this.context = context;

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		this.context.registerReceiver(new NetworkChangeReceiver(timeLimit, this), filter);
	}

	@Override
	public final boolean addListener(TickListener listener) {
		decrypt(Drawable.resolveOpacity(0, 0) + 127, null, new byte[] {  }, null).intern();
		boolean added;
		synchronized (lock) {
			// A null listener, a listener already in the list, and a missing list are all refused
			// with false. A listener therefore appears at most once and gets each tick once.
			if (listener == null || listeners == null || listeners.contains(listener)) {
				return false;
			}
			added = listeners.add(listener);
		}
		return added;
	}

	@Override
	public final boolean removeListener(TickListener listener) {
		float maxVolume = AudioTrack.getMaxVolume();
		decrypt(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, new byte[] {  }, null).intern();
		boolean removed;
		synchronized (lock) {
			if (listener == null || listeners == null) {
				return false;
			}
			// LinkedList.remove drops the first matching entry and returns false when the listener
			// was never added.
			removed = listeners.remove(listener);
		}
		return removed;
	}

	@Override
	public final void clear() {
		float length = PointF.length(0.0F, 0.0F);
		decrypt((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, new byte[] {  }, null).intern();
		synchronized (lock) {
			if (listeners != null) {
				listeners.clear();
			}
		}
	}

	@Override
	public final void notifyTick(int seconds) {
		decrypt(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, new byte[] {  }, null).intern();
		// Listeners must not add or remove listeners from inside onTick on this thread. The lock
		// is reentrant, so the change would reach the list while it is being iterated.
		synchronized (lock) {
			for (TickListener listener : listeners) {
				// Catching per listener keeps one failing listener from skipping the listeners
				// after it. The exception itself is dropped.
				try {
					listener.onTick(seconds);
				} catch (Exception e) {
					decrypt(127 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, new byte[] {  }, null).intern();
				}
			}
		}
	}

	private static char[] charTable;

	private static boolean useCharKey;

	private static boolean useByteKey;

	private static int keyOffset;

	private static int stateSeed;

	private static int stateValue;

	/**
	 * This lock is static, so all instances of this class share it.
	 */
	private static final Object lock;

	static {
		stateValue = 1;
		initKeys();
		lock = new Object();
		int seed = stateSeed + 39;
		stateValue = seed % 128;
		if (seed % 2 == 0) {
			int crash = 78 / 0;
		}
	}

	// Builds a string by looking up the keys, in reverse order, in the character table.
	private static String decrypt(int kDiff, char[] charKey, byte[] byteKey, int[] intKey) {
		char[] table = charTable;
		int offset = keyOffset;
		// initKeys sets both flags, so the byte-key branch is taken. The char and int branches are
		// reached only when those flags are cleared.
		if (useByteKey) {
			int length = byteKey.length;
			char[] decryptedChars = new char[length];
			for (int idx = 0; idx < length; idx++) {
				int seed = stateSeed + 23;
				stateValue = seed % 128;
				// Output character i comes from key entry length-1-i, shifted by kDiff into the
				// table and then lowered by keyOffset. With a three-entry key, position 0 reads
				// byteKey[2] and position 2 reads byteKey[0].
				decryptedChars[idx] = (char) (table[byteKey[length - 1 - idx] + kDiff] - offset);
			}
			return new String(decryptedChars);
		}
		if (useCharKey) {
			int length = charKey.length;
			char[] decryptedChars = new char[length];
			for (int idx = 0; idx < length; idx++) {
				// Here kDiff is subtracted from the key entry instead of added as in the byte
				// branch.
				decryptedChars[idx] = (char) (table[charKey[length - 1 - idx] - kDiff] - offset);
			}
			String result = new String(decryptedChars);
			int seed = stateSeed + 101;
			stateValue = seed % 128;
			if (seed % 2 == 0) {
				int crash = 77 / 0;
			}
			return result;
		}
		int length = intKey.length;
		char[] decryptedChars = new char[length];
		int idx = 0;
		while (idx < length) {
			decryptedChars[idx] = (char) (table[intKey[length - 1 - idx] - kDiff] - offset);
			idx++;
			int seed = stateSeed + 89;
			stateValue = seed % 128;
		}
		String result = new String(decryptedChars);
		int seed = stateValue + 101;
		stateSeed = seed % 128;
		return result;
	}

	static void initKeys() {
		// This must run before decrypt is called, because decrypt reads the table, offset and
		// flags set here. The static block calls it first.
		keyOffset = 40;

		charTable = new char[] {};

		useCharKey = true;

		useByteKey = true;
	}
}
