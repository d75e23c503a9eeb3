/*
 * When executed, this task registers its own VpnProtectionSubscriber with the
 * CosmosSyncController, and when disposed, it disposes that subscriber. Schema updates then reach
 * SchemaHandler, which reaches this task's live data through the static accessor. The constructor
 * creates one subscriber per task. The static seed and slot counters are advanced modulo 128 on
 * each call and are shared by every instance and by decodeString.
 */
package app.core;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Pair;
import android.view.ViewConfiguration;
import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class VpnProtectionTask extends RequestProcessor {
	/**
	 * Lookup table for decodeString; initTables fills it with an empty array.
	 */
	private static char[] charTable;
	/**
	 * initTables sets this to 693 >> 7, which is 5.
	 */
	private static char keyChar;
	private static int seed = 1;
	private static int slot;

	private final VpnProtectionSubscriber subscriber;
	private final CosmosSyncController cosmos;

	static {
		// With seed 1, lucky is 34, so slot becomes 34 and the even sum skips the try block.
		initTables();
		int lucky = seed + 33;
		slot = lucky % 128;
		if (lucky % 2 != 0) {
			try {
			} catch (Throwable throwable) {
				throw throwable;
			}
		}
	}

	public VpnProtectionTask(CosmosSyncController cosmosSyncController) {
		super();
		Preconditions2.checkParameter(cosmosSyncController, "cosmos");
		cosmos = cosmosSyncController;
		// The subscriber keeps a reference back to this task so that it can reach the task's live
		// data.
		subscriber = new VpnProtectionSubscriber(this);
	}

	// Decodes the text two characters at a time through the lookup table.
	private static String decodeString(byte start, char[] src, int len) {
		if (src.length == 0) {
			return "";
		}
		int lucky = seed + 109;
		slot = lucky % 128;
		int lucky2 = lucky % 2;

		char[] pairTable = charTable;
		char key = keyChar;
		char[] out = new char[len];
		// For odd len, the even-parity branch decrements len and fills the last character alone by
		// subtracting start, leaving an even count for the pair loop.
		if (len % 2 != 0) {
			int slotUpdate = seed + 99;
			slot = slotUpdate % 128;
			if (slotUpdate % 2 != 0) {
				len += 76;
				out[len] = (char) (src[len] << start);
			} else {
				len--;
				out[len] = (char) (src[len] - start);
			}
		}
		if (len > 1) {
			for (int i = 0; i < len; i += 2) {
				char first = src[i];
				int next = i + 1;
				char second = src[next];
				// Identical pairs skip the table and are only shifted down by start.
				if (first == second) {
					out[i] = (char) (first - start);
					out[next] = (char) (second - start);
				} else {
					int firstRow = CharCipher.rowIndex(first, key);
					int firstCol = CharCipher.colIndex(first, key);
					int secondRow = CharCipher.rowIndex(second, key);
					int secondCol = CharCipher.colIndex(second, key);
					// Same column: each row index goes through fromRow and is recombined with its
					// own column.
					if (firstCol == secondCol) {
						int slotUpdate = slot + 91;
						seed = slotUpdate % 128;
						int lucky3 = slotUpdate % 2;
						int firstShifted = CharCipher.fromRow(firstRow, key);
						int secondShifted = CharCipher.fromRow(secondRow, key);
						int firstIndex = CharCipher.combine(firstShifted, firstCol, key);
						int secondIndex = CharCipher.combine(secondShifted, secondCol, key);
						out[i] = pairTable[firstIndex];
						out[next] = pairTable[secondIndex];
					} else if (firstRow == secondRow) {
						int slotUpdate = slot + 85;
						seed = slotUpdate % 128;
						int lucky3 = slotUpdate % 2;
						int firstShifted = CharCipher.fromRow(firstCol, key);
						int secondShifted = CharCipher.fromRow(secondCol, key);
						int firstIndex = CharCipher.combine(firstRow, firstShifted, key);
						int secondIndex = CharCipher.combine(secondRow, secondShifted, key);
						out[i] = pairTable[firstIndex];
						out[next] = pairTable[secondIndex];
					} else {
						// Otherwise the two characters swap columns, and each keeps its own row.
						int firstIndex = CharCipher.combine(firstRow, secondCol, key);
						int secondIndex = CharCipher.combine(secondRow, firstCol, key);
						out[i] = pairTable[firstIndex];
						out[next] = pairTable[secondIndex];
					}
				}
			}
		}
		return new String(out);
	}

	static void initTables() {
		charTable = new char[]{};
		int keyUpdate = 693 >> 7;
		keyChar = (char) (keyUpdate);
	}

	@Override
	public final void execute(Object parameters) {
		int slotUpdate = slot + 87;
		seed = slotUpdate % 128;
		int lucky = slotUpdate % 2;
		Preconditions2.checkParameter((Unit) parameters, "parameters");
		// For any key repeat timeout below 65536 ms the shift gives 0, so start is 62.
		byte start = (byte) (62 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
		long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
		// The length is 38 plus the sign of the zoom timeout, so 37, 38 or 39.
		final String tag = decodeString(start, new char[]{}, (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 38);
		tag.intern();
		// Registers the subscriber; schema values then arrive through its onNext.
		cosmos.subscribeSchema(subscriber);
		int slotUpdate2 = seed + 41;
		slot = slotUpdate2 % 128;
		int lucky2 = slotUpdate2 % 2;
	}

	@Override
	public final void dispose() {
		int lucky = seed + 117;
		slot = lucky % 128;
		int lucky2 = lucky % 2;
		long threadTime = SystemClock.currentThreadTimeMillis();
		// The comparison with -1 yields -1, 0 or 1, so start is 60, 61 or 62.
		byte start = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 61);
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		final String tag = decodeString(start, new char[]{}, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 39);
		tag.intern();
		// Disposes the one subscriber this task owns, which ends delivery of schema values to it.
		subscriber.dispose();
		int lucky3 = slot + 107;
		seed = lucky3 % 128;
		int lucky4 = lucky3 % 2;
	}

	public static final MutableLiveData access$getVpnProtectionState$p(VpnProtectionTask task) {
		int lucky = slot + 43;
		seed = lucky % 128;
		MutableLiveData state;
		// Both parity branches return the same liveData field of the given task.
		if (lucky % 2 != 0) {
			state = task.liveData;
		} else {
			state = task.liveData;
		}

		return state;
	}
}
