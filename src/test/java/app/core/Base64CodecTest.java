package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class Base64CodecTest {

    @Test
    public void decodesPaddedTextAndTakesAtSignForPlus() {
        assertEquals("hi", Base64Codec.decodeToString("aGk="));
        assertArrayEquals(new byte[] {(byte) 0xfb}, Base64Codec.decodeBytes("@w=="));
        assertNull(Base64Codec.decodeToString(null));
    }

    @Test
    public void refusesPlusAndMisplacedPadding() {
        assertThrows(IllegalArgumentException.class, () -> Base64Codec.decodeBytes("+w=="));
        assertThrows(IllegalArgumentException.class, () -> Base64Codec.decodeBytes("a=Gk"));
        assertThrows(IllegalArgumentException.class, () -> Base64Codec.decodeBytes("aG==="));
    }
}
