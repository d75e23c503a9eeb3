/*
 * Failure callback that null-checks an Exception, then sets the owner's view model
 * provisioningState to NOT_AVAILABLE and returns Unit. Before that it calls decode with arguments
 * built from AudioTrack volume limits, ViewConfiguration timeouts and Gravity, and interns the
 * result; decode returns an empty string while byteTable is empty. stateA and stateB are counters
 * updated modulo 128 and do not affect the result.
 */
package app.core;

import android.media.AudioTrack;
import android.view.Gravity;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VolumeLogger extends Lambda implements Function1 {
	private PrivacyProvisioningObserver owner;

	VolumeLogger(PrivacyProvisioningObserver stateObserver) {
		super(1);
		owner = stateObserver;
	}

	@Override
	public final Object invoke(Object exceptionObj) {
		int xi0 = stateA + 7;
		stateB = xi0 % 128;
		int yi0 = xi0 % 2;
		Exception exception = (Exception)exceptionObj;
		Preconditions2.checkNotNullParameter(exception, "");

		float minVolume = AudioTrack.getMinVolume();
		short minVolumeSign = (short) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
		int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 305377894;
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		float maxVolume = AudioTrack.getMaxVolume();
		decode(
			minVolumeSign,
			start,
			(byte) ((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 57),
			(maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 78,
			Gravity.getAbsoluteGravity(0, 0) + 1182585811
		).intern();
		// Every exception maps to this same state, whatever its type or message.
		owner.viewModel.provisioningState.setValue(ProvisioningState.NOT_AVAILABLE);

		Unit unit = Unit.INSTANCE;
		int xi = stateA + 91;
		stateB = xi % 128;
		int yi = xi % 2;
		return unit;
	}
	/**
	 * Read only when byteTable is null, as the fallback source for entries.
	 */
	private static short[] shortTable;
	private static byte[] byteTable = new byte[] {};
	private static int writeKey;
	private static int baseOffset;
	private static int readKey = 305377974;
	private static int stateA;
	private static int stateB;

	static {
		writeKey = -1182585811;
		stateA = 1;
		baseOffset = 99;
	}

	// Builds a string by accumulating table entries backwards from the start char.
	private static String decode(short addend, int start, byte mask, int lengthBase, int offset) {
		if (byteTable != null && byteTable.length == 0) return ""; // the text is blank in this build
		StringBuilder sb = new StringBuilder();

		// Length is lengthBase + 99; only the value -1 switches to reading the length from the
		// table.
		int length = lengthBase + baseOffset;

		int lengthFromTable;

		if ((length == -1 ? 1 : 0) != 1) {
			lengthFromTable = 0;
		} else {
			lengthFromTable = 1;
		}

		if (lengthFromTable != 0) {
			int xi = stateA + 47;
			stateB = xi % 128;
			if (xi % 2 != 0) {
				try {
					byte [] bytes = byteTable;
				} catch (Exception e) {
					throw e;
				}
				try {
					int zero = 2 / 0;
				} catch (Throwable thrown) {
					throw thrown;
				}
			}
			// The table index is writeKey + offset; because offset arrives as
			// getAbsoluteGravity(0, 0) + 1182585811 and writeKey is its negative, the index equals
			// the gravity value.
			length = (byteTable == null ? (short) (shortTable[writeKey + offset] + baseOffset) : (byte) (byteTable[writeKey + offset] + baseOffset));
		}

		if ((length > 0 ? 1 : 0) != 0) {
			// Position starts at offset + writeKey + length - 2, plus one when the length came
			// from the table, and then walks backwards.
			int position = (offset + length) - 2 + writeKey;

			if (lengthFromTable != 0) {
				int xi2 = stateB + 77;
				stateA = xi2 % 128;
				int yi = xi2 % 2;
				position += 1;
			}

			char c;
			try {
				// The first char is start + readKey cut to 16 bits; each later char builds on it.
				c = (char) (start + readKey);
				sb.append(c);
			} catch (Exception e) {
				throw e;
			}

			// Adds length - 1 more chars, so the string has length chars; a length of 0 or below
			// leaves it empty.
			for (int i = 1; i < length; i++) {
				if (byteTable != null) {
					int xi3 = stateB + 115;
					stateA = xi3 % 128;
					int yi2 = xi3 % 2;
					// Each char is the previous one plus (entry + addend) XOR mask, so the output
					// is a running sum over the table read backwards.
					c += (byte) (byteTable[position] + addend) ^ mask;
					position--;
				} else {
					// Same step from shortTable; byteTable being null selects this source for
					// every entry.
					c += (short) (shortTable[position] + addend) ^ mask;
					int xi4 = stateB + 31;
					stateA = xi4 % 128;
					int yi3 = xi4 % 2;
					position--;
				}
				try {
					sb.append(c);
				} catch (Exception e2) {
					throw e2;
				}
			}
		}
		return sb.toString();
	}
}
