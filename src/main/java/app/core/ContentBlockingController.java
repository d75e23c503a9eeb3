/*
 * Feeds a timed feature's enabled state into the inherited liveData: the constructor builds one
 * observer bound to this controller, and process registers the feature's enabled LiveData as a
 * source, so its values arrive as success results.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class ContentBlockingController extends RequestProcessor {

	private static long cipherKey;

	private final TimedFeatureState contentBlocking;
	private final Observer<Boolean> observer;

	static {
		initKey();
	}

	public ContentBlockingController(final TimedFeatureState contentBlocking) {
		Preconditions2.checkNotNull(contentBlocking, "contentBlocking");
		this.contentBlocking = contentBlocking;

		observer = new BooleanObserver<>(this);
	}

	@Override
	public final void process(Object parameters) {
		Preconditions2.checkNotNull((Unit) parameters, "parameters");
		decrypt(new char[]{}).intern();
		liveData.addSource(contentBlocking.getEnabled(), observer);
	}

	// Decodes an obfuscated string; the first four chars seed the remainder.
	private static String decrypt(char[] cipher) {
		char[] chars = KeyedCipher.decode(cipherKey, cipher);
		if (chars.length < 4) return ""; // blank table: nothing to decode
		// Each char past the four-char seed is XORed with the seed char at i % 4 and with the key
		// scaled by its position after the seed.
		for (int i = 4; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * cipherKey);
		}
		return new String(chars, 4, chars.length - 4);
	}

	static void initKey() {
		cipherKey = -1333510194482943570L;
	}
}
