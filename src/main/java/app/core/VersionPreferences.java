package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app version in the shared preferences
 */
public final class VersionPreferences {
	/** State counter, stepped alongside tempCounter */
	private static int counter = 1;
	/**
	 * Key mixed into every decoded character
	 */
	private static long versionSeed = -100991094656875505L;

	/** Application Context */
	public final Context context;
	private static int tempCounter;
	/** Codec to encode data strings */
	public final Codec2 codec;

	/**
	 * Initialize
	 * @param aContext
	 *            Application Context
	 * @param aCodec
	 *            Codec to encode strings
	 */
	public VersionPreferences(final Context aContext, final Codec2 aCodec) {
		context = aContext;
		codec = aCodec;
	}

	/**
	 * Save an app version
	 */
	public final void saveVersion() {
		final int i = tempCounter + 79;
		counter = i % 128;

		final String str = codec.encryptString("1");
		decode(new char[] {}).intern();
		decode(new char[] {}).intern();

		final SharedPreferences.Editor e = context.getSharedPreferences("", 0).edit();

		e.putString("VersionId", str);
		e.commit();
		tempCounter = (counter + 97) % 128;
	}

	public static String decode ( final char[] encoded ) {

		if (encoded.length == 0) {
			return "";
		}
		final char c = encoded[0];
		final char[] decoded = new char [ encoded.length - 1 ];
		counter = ( tempCounter + 55 ) % 128;
		for (int i = 1; i < encoded.length; i++ ) {
			tempCounter = ( counter + 13 ) % 128;
			decoded[i-1] = ( char ) ( encoded[ i ] ^ ( i * c) ^ versionSeed );
		}
		return new String(decoded);
	}
}
