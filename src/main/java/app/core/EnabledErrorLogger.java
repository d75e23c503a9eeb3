package app.core;

import android.view.Gravity;
import android.widget.ExpandableListView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnabledErrorLogger extends Lambda implements Function1 {
	public static final EnabledErrorLogger INSTANCE;

	EnabledErrorLogger() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		Exception error = (Exception)obj;

		Preconditions2.checkNotNullParameter(error, "");
		StringBuilder sb = new StringBuilder();

		sb.append("Privacy enabled error ");

		sb.append(error);

		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);

		Logger2.log("", decode((byte)(114 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), new char[]{}, 22 + Gravity.getAbsoluteGravity(0, 0)).intern(), sb.toString(), true);

		Boolean result = false;
		int xi = stateB + 79;
		stateA = xi % 128;
		if ((xi % 2 == 0 ? 0 : 1) != 0) {
			try {
			} catch (Throwable thrown) {
				throw thrown;
			}
		}
		return result;
	}
	private static int stateA;
	private static int stateB;

	// Decodes character pairs through the cipher grid described by the table and key.
	private static String decode(byte shift, char[] input, int length) {
		if (input.length == 0) return ""; // blank table: nothing to decode
		int xi = 0;
		try {

			xi = stateA + 121;
			stateB = xi % 128;
			int yi = xi % 2;
		} catch (Exception e) {
			throw e;
		}
		char[] table = EnabledErrorLogger.table;
		char key = EnabledErrorLogger.key;
		char[] output = new char[length];
		int i = 0;
		if (length % 2 != 0) {
			xi = EnabledErrorLogger.stateB + 111;
			EnabledErrorLogger.stateA = xi % 128;
			if (xi % 2 != 0) {
				output[(length += 96)] = (char)(input[length] - shift);
			} else {
				output[--length] = (char)(input[length] - shift);
			}
		}
		if ((length > 1 ? 1 : 0) == 1) {
			xi = EnabledErrorLogger.stateB + 43;
			EnabledErrorLogger.stateA = xi % 128;
			int yi = xi % 2;
			for (i = 0; (i < length ? 97 : 9) == 97; i += 2) {
				char char1 = input[i];
				char char2 = input[i+1];

				if (char1 == char2) {
					xi = stateA + 59;
					stateB = xi % 128;
					if ((xi % 2 == 0 ? 0 : 1) != 0) {
						output[i] = (char)(char1 - shift);
						output[i + 1] = (char)(char2 - shift);
					} else {
						output[i] = (char)(char1 - shift);
						output[i >> 0] = (char)(char2 / shift);
					}
				} else {
					int rowChar1 = CharCipher2.rowOf(char1, key);
					int colChar1 = CharCipher2.colOf(char1, key);
					int rowChar2 = CharCipher2.rowOf(char2, key);
					int colChar2 = CharCipher2.colOf(char2, key);

					if (colChar1 == colChar2) {
						rowChar1 = CharCipher2.fromRow(rowChar1, key);
						rowChar2 = CharCipher2.fromRow(rowChar2, key);
						int numChar1 = CharCipher2.fromRowCol(rowChar1, colChar1, key);
						int numChar2 = CharCipher2.fromRowCol(rowChar2, colChar2, key);

						output[i] = table[numChar1];
						output[i + 1] = table[numChar2];
					} else if (rowChar1 == rowChar2) {
						try {
							xi = stateB + 125;
							stateA = xi % 128;
							int yi2 = xi % 2;
						} catch (Exception e) {
							throw e;
						}
						colChar1 = CharCipher2.fromRow(colChar1, key);
						colChar2 = CharCipher2.fromRow(colChar2, key);
						int colChar1Char1 = CharCipher2.fromRowCol(rowChar1, colChar1, key);
						int colChar2Char2 = CharCipher2.fromRowCol(rowChar2, colChar2, key);

						output[i] = table[colChar1Char1];
						output[i + 1] = table[colChar2Char2];
					} else {
						int numChar1 = CharCipher2.fromRowCol(rowChar1, colChar2, key);
						int numChar2 = CharCipher2.fromRowCol(rowChar2, colChar1, key);

						output[i] = table[numChar1];
						output[i + 1] = table[numChar2];
					}
				}
			}
		}
		return new String(output);
	}
	static void initTable() {
		table = new char[] {};
		key = 5;
	}

	private static char[] table;
	private static char key;

	static {
		stateB = 1;
		initTable();
		INSTANCE = new EnabledErrorLogger();
		int xi = stateA + 119;
		stateB = xi % 128;
		int yi = xi % 2;
	}
}
