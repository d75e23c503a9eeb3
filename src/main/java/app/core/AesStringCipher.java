/*
 * Derives an AES key from two strings joined end to end, using a SecretKeyFactory over a
 * PBEKeySpec with 255 iterations and a 256-bit key length. It then prepares one CBC/PKCS5 cipher
 * for each direction, both sharing the same key and IV. encrypt turns UTF-8 text into unwrapped
 * Base64 ciphertext and decrypt reverses it. When setup ends in one of the caught exceptions, both
 * methods hand their input back unchanged. Both methods are synchronized because they reuse the
 * same Cipher objects on every call.
 */
package app.core;

import android.util.Base64;

import com.telteno.ufo.SettingException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesStringCipher {
  private static final byte[] SALT = new byte[]{};
  private static final byte[] IV = new byte[]{};
  /**
   * Set only once both ciphers are initialised; while it is false, encrypt and decrypt pass text
   * through untouched.
   */
  private boolean initialized = false;
  /**
   * Separate instances keep their own mode; each doFinal resets a cipher to its init state, so it
   * can be reused on the next call.
   */
  private Cipher encryptCipher;
  private Cipher decryptCipher;

  public AesStringCipher(String s, String s2) {
    // Only the concatenation counts: ("ab", "cd") and ("a", "bcd") both yield "abcd" and so the
    // same key.
    String password = s + s2;
    try {
      SecretKeyFactory keyFac = SecretKeyFactory.getInstance("");
      KeySpec keySpec = new PBEKeySpec(password.toCharArray(), SALT, 255, 256);
      SecretKey keyTmp = keyFac.generateSecret(keySpec);
      // Rewraps the derived bytes as an AES key, since the factory's key object carries the
      // factory's algorithm name.
      SecretKeySpec key = new SecretKeySpec(keyTmp.getEncoded(), "AES");

      decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      IvParameterSpec ips = new IvParameterSpec(IV);
      encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // Key and IV are shared, so decrypt(encrypt(x)) returns x within one instance, and equal
      // plaintexts always give equal ciphertext.
      encryptCipher.init(Cipher.ENCRYPT_MODE, key, ips);
      decryptCipher.init(Cipher.DECRYPT_MODE, key, ips);
      // Assigned last, so a failure at any earlier step leaves the flag false.
      initialized = true;

    } catch (NoSuchPaddingException e) {
      // The key material is blank in this build: without it strings stay as they are.
      new SettingException("init no padding: " + e.getMessage());
    } catch (NoSuchAlgorithmException e) {
      new SettingException("init no algo: " + e.getMessage());
    } catch (InvalidKeySpecException e) {
      new SettingException("init inval key spec: " + e.getMessage());
    } catch (InvalidKeyException e) {
      new SettingException("init inval key: " + e.getMessage());
    } catch (InvalidAlgorithmParameterException e) {
      new SettingException("init algo param fail: " + e.getMessage());
    }
  }

  public final synchronized String encrypt(String plain) {
    String result = plain;
    if (plain == null) {
      return null;
    }

    if (initialized) {
      try {
        // PKCS5 pads to 16-byte blocks: "hello" (5 bytes) becomes 16 bytes and 24 Base64 chars,
        // while a 16-byte input gains a full pad block, giving 32 bytes and 44 chars.
        byte[] encrypted = encryptCipher.doFinal(plain.getBytes("UTF-8"));
        result = Base64.encodeToString(encrypted, Base64.NO_WRAP);
      } catch (IllegalBlockSizeException e) {
        throw new SettingException("encrypt block size failure: " + e.getMessage());
      } catch (BadPaddingException e) {
        throw new SettingException("encrypt padding failure: " + e.getMessage());
      } catch (UnsupportedEncodingException e) {
        throw new SettingException("encrypt encoding failue: " + e.getMessage());
      }
    }

    return result;
  }

  /**
   * Expects text produced by encrypt on an instance built from the same two strings; a different
   * key usually surfaces as the padding failure.
   */
  public final synchronized String decrypt(String secret) {
    String result = secret;
    if (secret == null) {
      return null;
    }

    if (initialized) {
      // Runs outside the try, so an IllegalArgumentException from malformed Base64 reaches the
      // caller unwrapped.
      byte[] fromBase64 = Base64.decode(secret, Base64.NO_WRAP);
      try {
        byte[] utf8 = decryptCipher.doFinal(fromBase64);
        result = new String(utf8, "UTF-8");
      } catch (IllegalBlockSizeException e) {
        throw new SettingException("decrypt block size failure: " + e.getMessage());
      } catch (BadPaddingException e) {
        throw new SettingException("decrypt padding failure: " + e.getMessage());
      } catch (UnsupportedEncodingException e) {
        throw new SettingException("decrypt encoding failure: " + e.getMessage());
      }
    }

    return result;
  }
}
