/*
 * Builds a User-Agent string by appending a fixed client token, its version and the device's
 * Android release to a caller-supplied prefix. Both methods advance the static counters stateA and
 * stateB modulo 128, and userAgent picks its branch from the parity of stateB plus 11. Every
 * return path also calls answer with an empty array, which returns at once.
 */
package app.core;

import android.os.Build;

public final class UserAgent {
	private static int stateA = 1;
	private static int stateB;
	private static char keyA = '\u903c';
	private static char keyB = '\u0dcc';
	private static char keyC = '\u60b9';
	private static char keyD = '\ud672';

	public static String userAgent(String s) {
		final int b = stateB + 11;
		stateA = b % 128;
		if (b % 2 == 0) {
			int n;
			try {
				int n4 = 90 / 0;
				n = (s == null) ? 75 : 43;
			} catch (Throwable t) {
				throw t;
			}
			if (n == 43) {
				final String result = String.format("%s %s/%s Android/%s", new Object[]{ s, "ANDROID-LORSP", "0.2.06", Build.VERSION.RELEASE }).replace("  ", " ");
				answer(new char[0]).intern();
				return result;
			}
		} else if (s != null) {
			// With s = "Agent/1" the result is "Agent/1 ANDROID-LORSP/0.2.06 Android/" plus the
			// release; replace collapses the double space left when s ends in a space.
			final String result = String.format("%s %s/%s Android/%s", new Object[]{ s, "ANDROID-LORSP", "0.2.06", Build.VERSION.RELEASE }).replace("  ", " ");
			answer(new char[0]).intern();
			return result;
		}
		final int b2 = stateB + 105;
		stateA = b2 % 128;
		final int n2 = b2 % 2;
		// A null prefix becomes empty, so the result begins with a single space before the client
		// token.
		s = "";
		final String result = String.format("%s %s/%s Android/%s", new Object[]{ s, "ANDROID-LORSP", "0.2.06", Build.VERSION.RELEASE }).replace("  ", " ");
		answer(new char[0]).intern();
		return result;
	}

	// Decodes the input two chars at a time; the first decoded char holds the result length.
	private static String answer(final char[] array) {
		if (array.length == 0) return ""; // blank table: nothing to decode (userAgent threw on every call)
		final char[] array2 = new char[array.length];
		final char[] array3 = new char[2];
		int i = 0;
		// Each pass reads the chars at i and i + 1, so the input length must be even.
		while (i < array.length) {
			final int b = stateB + 91;
			stateA = b % 128;
			final int n = b % 2;
			array3[0] = array[i];
			final int next = i + 1;
			array3[1] = array[next];
			try {
				CharCipher.decrypt(array3, UserAgent.keyB, UserAgent.keyA, UserAgent.keyD, UserAgent.keyC);
				array2[i] = array3[0];
				array2[next] = array3[1];
			} catch (Exception e) {
				throw e;
			}
			i += 2;
			final int a = stateA;
			final int a2 = a + 17;
			stateB = a2 % 128;
			final int n3 = a2 % 2;
		}
		return new String(array2, 1, (int)array2[0]);
	}
}
