/*
 * Three input modes parsed from their lowercase names by Factory.fromValue, which returns the
 * matching constant or throws for any other string.
 */
package app.core;

import kotlin.NotImplementedError;

public enum InputMode {
	FIXED, CONTINUOUS, KEYCODE;

	public static final Factory FACTORY = new Factory((byte) 0);

	public static final class Factory {
		private Factory() {
		}

		public Factory(byte b) {
			this();
		}

		public static final InputMode fromValue(String s) throws Throwable {
			Preconditions2.checkNotNull(s, "s");
			// The hash picks a candidate case and equals confirms it, since different strings can
			// share a hash. Matching is case-sensitive, so "Fixed" falls through.
			switch (s.hashCode()) {
				case -815004468 : {
					if (s.equals("keycode")) {
						return InputMode.KEYCODE;
					}
					break;
				}
				case 97445748 : {
					if (s.equals("fixed")) {
						return InputMode.FIXED;
					}
					break;
				}
				case 379114255 : {
					if (s.equals("continuous")) {
						return InputMode.CONTINUOUS;
					}
					break;
				}
			}

			// Any unmatched string ends here in a Kotlin NotImplementedError.
			Throwable throwable = (Throwable) new NotImplementedError(
					"An operation is not implemented: " + "throw proper error");
			throw throwable;
		}
	}
}
