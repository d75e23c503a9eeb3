package app.core;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The reader of the SDK's encrypted properties asset. The app hides that asset's contents, so this
 * stream decrypts nothing: it hands the bytes on as they are.
 */
final class DecryptingInputStream extends FilterInputStream {

    DecryptingInputStream(InputStream inputStream, int[] key, int flagA, byte[] keyBytes, short mode, int flagB) {
        super(inputStream);
    }
}
