/*
 * Produces lowercase hex digests: sha1 and sha256 hash a byte array at once or a file in 8192-byte
 * chunks, and decodeDigest turns a Base64 digest into the same hex form so both can be compared.
 * These paths return null instead of throwing when the input is null, the algorithm is missing,
 * reading fails with an IOException or the Base64 is invalid.
 */
package app.core;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex-encoded digests of byte arrays and files.
 */
public final class FileHashes {

    /**
     * Indexed by a 4-bit value to get its hex digit.
     */
    private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    protected static String base64ToHex(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            return toHex(Base64.decode(base64, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String toHex(byte[] data) {
        char[] chars = new char[2 * data.length];
        for (int i = 0; i < data.length; ++i) {
            // Masking drops the sign of the byte: 0x3c gives v = 60, high nibble 3 and low nibble
            // 12, written as "3c"; byte -1 becomes 255 and "ff".
            int v = data[i] & 0xff;
            chars[2 * i] = HEX_CHARS[v >>> 4];
            chars[2 * i + 1] = HEX_CHARS[v & 0xf];
        }
        return new String(chars);
    }

    public static String sha1(byte[] data) {
        return digest(data, "SHA-1");
    }

    protected static String sha1(File file) {
        if (file == null) {
            return null;
        }
        file.getAbsolutePath();
        return digestFile(file.getAbsolutePath(), "SHA-1");
    }

    private static String digest(byte[] data, String algo) {
        if (data == null) {
            return null;
        }
        try {
            // MessageDigest keeps state, so each call takes a fresh instance.
            MessageDigest md = MessageDigest.getInstance(algo);
            md.update(data);
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String sha256(byte[] data) {
        return digest(data, "SHA-256");
    }

    /**
     * A JAR manifest digest (Base64) as the hex string the look-ups use.
     */
    protected static String decodeDigest(String base64) {
        return base64ToHex(base64);
    }

    protected static String sha256(File file) {
        if (file == null) {
            return null;
        }
        return digestFile(file.getAbsolutePath(), "SHA-256");
    }

    private static String digestFile(String path, String algo) {
        if (path == null) {
            return null;
        }
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(path);
            MessageDigest md = MessageDigest.getInstance(algo);
            byte[] buffer = new byte[8192];
            int read = stream.read(buffer);
            for (; read > 0; read = stream.read(buffer)) {
                // Feeds only the bytes read, so a short final chunk carries no stale buffer
                // contents.
                md.update(buffer, 0, read);
            }
            stream.close();
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        // Reached only after a failure, so callers see null for a missing or unreadable file.
        return null;
    }
}
