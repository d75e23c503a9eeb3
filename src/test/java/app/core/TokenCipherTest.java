package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cipher of the stored licence and subscription info (InfoXmlStore). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenCipherTest {

    private static TokenCipher cipher(String prefix) {
        byte[] salt = new byte[16];
        byte[] iv = new byte[16];
        for (int i = 0; i < 16; i++) {
            salt[i] = (byte) i;
            iv[i] = (byte) (100 + i);
        }
        TokenCipher cipher = new TokenCipher("androidid|app.pkg", salt, iv, prefix);
        assertTrue(cipher.deriveKey());
        return cipher;
    }

    @Test
    public void storedValuesReadBackOnEveryCall() {
        TokenCipher cipher = cipher("InfoXml|");
        for (int i = 0; i < 8; i++) {
            String value = "avupdate_servicestate=" + i;
            String stored = cipher.encryptString(value);
            assertNotEquals(value, stored);
            assertEquals(value, cipher.decryptString(stored));
        }
    }

    @Test
    public void valueOfAnotherPrefixOrNotBase64IsRefused() {
        String stored = cipher("Other|").encryptString("x");
        TokenCipher cipher = cipher("InfoXml|");
        assertNull(cipher.decryptString(stored));
        assertNull(cipher.decryptString("%%%"));
    }
}
