package com.telteno.common.cryptography;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The symmetric primitives the stored licence information is encrypted with (TokenCipher): AES in
 * counter mode and a PBKDF2 key derivation. Each call returns 0 on success, -1 on failure.
 */
public final class Cryptography {

    public enum CipherAlgorithm {
        FSCLM_CIPHER_AES
    }

    public enum CipherMode {
        FSCLM_OPMODE_CNT
    }

    public enum HashAlgorithm {
        FSCLM_HASH_SHA256
    }

    private Cryptography() {
    }

    /**
     * Encrypts in into out (same length) with the first keyLength bytes of key and the counter
     * block iv.
     */
    public static int cipherEncryptBuffer(int algorithm, byte[] in, byte[] out, byte[] key, int keyLength, byte[] iv, int mode) {
        return crypt(Cipher.ENCRYPT_MODE, algorithm, in, out, key, keyLength, iv, mode);
    }

    /**
     * Decrypts in into out (same length); see cipherEncryptBuffer.
     */
    public static int cipherDecryptBuffer(int algorithm, byte[] in, byte[] out, byte[] key, int keyLength, byte[] iv, int mode) {
        return crypt(Cipher.DECRYPT_MODE, algorithm, in, out, key, keyLength, iv, mode);
    }

    private static int crypt(int opmode, int algorithm, byte[] in, byte[] out, byte[] key, int keyLength, byte[] iv, int mode) {
        if (algorithm != CipherAlgorithm.FSCLM_CIPHER_AES.ordinal() || mode != CipherMode.FSCLM_OPMODE_CNT.ordinal()) {
            return -1;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(opmode, new SecretKeySpec(key, 0, keyLength, "AES"), new IvParameterSpec(iv));
            byte[] result = cipher.doFinal(in);
            System.arraycopy(result, 0, out, 0, result.length);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * PBKDF2 with HMAC-SHA256: fills key (its whole length) from password and salt.
     */
    public static int deriveSymmetricKey(byte[] password, int hashAlgorithm, int iterations, byte[] salt, byte[] key) {
        if (hashAlgorithm != HashAlgorithm.FSCLM_HASH_SHA256.ordinal()) {
            return -1;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(password.length > 0 ? password : new byte[1], "HmacSHA256"));
            int blockLength = mac.getMacLength();
            for (int block = 1, offset = 0; offset < key.length; block++, offset += blockLength) {
                mac.update(salt);
                mac.update(new byte[] {(byte) (block >>> 24), (byte) (block >>> 16), (byte) (block >>> 8), (byte) block});
                byte[] u = mac.doFinal();
                byte[] t = u.clone();
                for (int n = 1; n < iterations; n++) {
                    u = mac.doFinal(u);
                    for (int k = 0; k < t.length; k++) {
                        t[k] ^= u[k];
                    }
                }
                System.arraycopy(t, 0, key, offset, Math.min(blockLength, key.length - offset));
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
