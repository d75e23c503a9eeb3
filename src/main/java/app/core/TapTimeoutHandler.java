/*
 * Callback that takes a ProvisioningState and publishes it to the owner's view model
 * provisioningState, returning Unit on both paths. Before publishing it calls decode on an empty
 * char array and interns the empty string that comes back. The static counters stateA and stateB
 * are updated modulo 128 from each other and do not change the result.
 */
package app.core;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TapTimeoutHandler extends Lambda implements Function1 {
	private PrivacyProvisioningObserver owner;

	private static int stateA;
	private static int stateB;

	private static int xorKey;

	static {
		stateA = 1;
		xorKey = 86;
	}

	TapTimeoutHandler(PrivacyProvisioningObserver obj) {
		super(1);
		owner = obj;
	}

	@Override
	public final Object invoke(Object provisioningStateObj) {
		int xi = stateB + 53;
		stateA = xi % 128;
		int yi = xi % 2;
		ProvisioningState state = (ProvisioningState)provisioningStateObj;
		Preconditions2.checkNotNullParameter(state, "");

		// For any double-tap timeout below 65536 ms the shift yields 0, so length is 22.
		int length = 22 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// Rotation is 13 minus the sign of elapsedRealtime, so 12 when the clock is positive.
		decode(
			length,
			false,
			13 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)),
			188 - ImageFormat.getBitsPerPixel(0),
			new char[]{}
		).intern();

		// Publishing happens after the argument has passed the null check.
		owner.viewModel.provisioningState.setValue(state);

		Unit result = Unit.INSTANCE;

		int xi2 = stateA + 79;
		stateB = xi2 % 128;
		if ((xi2 % 2 != 0 ? 0 : 1) != 0) {
			return result;
		}
		try {
			return result;
		} catch (Throwable thrown) {
			throw thrown;
		}
	}

	// Shifts each char by the offset, rotates the array and optionally reverses it.
	private static String decode(int len, boolean reverse, int rotation, int offset, char[] input) {
		if (input.length == 0) return ""; // the text is blank in this build
		try {
			// Reads input[0] to input[len - 1], so input must hold at least len chars or an
			// ArrayIndexOutOfBoundsException is thrown.
			char[] output = new char[len];
			for (int i = 0; i < len; i += 1) {
				output[i] = (char) (input[i] + offset);
				// Despite its name, xorKey is subtracted: each char becomes input + offset -
				// xorKey, cut to 16 bits; for input 97 and offset 10 that is 97 + 10 - 86 = 21.
				output[i] = (char) (output[i] - xorKey);
			}
			if ((rotation > 0 ? 1 : 0) == 1) {
				char[] copy = new char[len];
				try {
					System.arraycopy(output, 0, copy, 0, len);
					// Rotates left by rotation: with len 5 and rotation 2, ABCDE becomes CDEAB.
					// Rotation must not exceed len.
					int xi2 = len - rotation;
					System.arraycopy(copy, 0, output, xi2, rotation);
					System.arraycopy(copy, rotation, output, 0, xi2);
				} catch (Exception e) {
					throw e;
				}
			}
			// Reversal runs after rotation, so the two steps apply in that order.
			if (reverse) {
				int xi3 = stateB + 63;
				stateA = xi3 % 128;
				int yi = xi3 % 2;
				char[] reversed = new char[len];
				for (int j = 0; (j < len ? 1 : 0) == 1; j++) {
					int xi4 = stateB + 105;
					stateA = xi4 % 128;
					int yi2 = xi4 % 2;
					reversed[j] = output[(len - j) - 1];
				}
				output = reversed;
			}
			String str = new String(output);
			return str;
		} catch (Exception e) {
			throw e;
		}
	}
}
