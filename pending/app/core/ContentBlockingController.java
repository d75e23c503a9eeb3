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
		liveData.observe(contentBlocking.getState(), observer);
	}

	// Decodes an obfuscated string; the first four chars seed the remainder.
	private static String decrypt(char[] cipher) {
		char[] chars = KeyedCipher.decode(cipherKey, cipher);
		for (int i = 4; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * cipherKey);
		}
		return new String(chars, 4, chars.length - 4);
	}

	static void initKey() {
		cipherKey = -1333510194482943570L;
	}

	public static final class ByteBufferChunk implements DigestSource {

        private ByteBuffer buffer;
        private ByteBufferChunk() {}
        public ByteBufferChunk(ByteBuffer buffer) {
            this.buffer = buffer.slice();
        }
        @Override
        public final long size() {
            return buffer.capacity();
        }
        @Override
        public final void update(final MessageDigest[] instances, long offset, int length) {
            ByteBuffer newBuffer;
            synchronized (buffer) {
                ((Buffer) buffer).position((int)offset);
                ((Buffer) buffer).limit((int)offset + length);
                newBuffer = buffer.slice();
            }

            for (MessageDigest instance : instances) {
                ((Buffer) newBuffer).position(0);
                instance.update(newBuffer);
            }
        }
    }
}
