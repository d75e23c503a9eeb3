/*
 * Boolean callback whose invoke returns its argument unchanged after calling decode and interning
 * the result. Its static initializer runs initTable first, so table and key are set before
 * INSTANCE exists and before any decode. Since initTable sets an empty table, decode returns an
 * empty string. stateA and stateB are counters updated modulo 128.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TextDecoder extends Lambda implements Function1 {
	private static long key;

	private static char[] table;
	private static int stateA;
	private static int stateB;

	public static final TextDecoder INSTANCE;

	static {
		stateA = 1;
		initTable();
		INSTANCE = new TextDecoder();
		int xi = stateB + 71;
		stateA = xi % 128;
		int yi = xi % 2;
	}

	@Override
	public final Object invoke(Object booleanObj) {
		int xi = stateA + 107;
		stateB = xi % 128;
		// The branch depends on the parity of stateA + 107; both branches return the same value
		// and differ only in the arguments passed to decode.
		if ((xi % 2 != 0 ? 1 : 0) != 1) {
			try {
				boolean isEnabled = (Boolean)booleanObj;
				decode(23 + MotionEvent.axisFromString(""), View.MeasureSpec.makeMeasureSpec(0, 0), (char)(-1 - MotionEvent.axisFromString(""))).intern();
				return isEnabled;
			} catch (Exception e) {
				throw e;
			}
		}
		boolean isEnabled = (Boolean)booleanObj;
		decode(31 * MotionEvent.axisFromString(""), View.MeasureSpec.makeMeasureSpec(1, 0), (char)(-1 % MotionEvent.axisFromString(""))).intern();
		return isEnabled;
	}

	// XORs table entries with the position-scaled key and the mask.
	private static String decode(int length, int offset, char mask) {
		// An empty table gives an empty string at once, whatever length is requested.
		if (table.length == 0) return "";
		int xi = stateB + 65;
		stateA = xi % 128;
		int yi = xi % 2;
		char[] chars;
		int index = 0;
		if ((yi == 0 ? 0 : 1) != 1) {
			chars = new char[length];
			index = 1;
		} else {
			chars = new char[length];
		}
		while ((index < length ? 28 : 61) != 61) {
			try {
				// Each char is table[offset + index] XOR (key * index) XOR mask, with the long
				// result cut to 16 bits by the cast. It reads table from offset through offset +
				// length - 1.
				chars[index] = (char)(table[offset + index] ^ key * index ^ mask);
				index++;
			} catch (Exception e) {
				throw e;
			}
		}
		String str = new String(chars);
		try {
			int xi2 = stateA + 15;
			stateB = xi2 % 128;
			int yi2 = xi2 % 2;
			return str;
		} catch (Exception e) {
			throw e;
		}
	}

	TextDecoder() {
		super(1);
	}

	/**
	 * The key and table are set together here and are only read by decode.
	 */
	static void initTable() {
		table = new char[] {};
		key = -709096502002760006L;
	}
}
