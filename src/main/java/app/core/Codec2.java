/*
 * Declares reversible string and byte transforms; each decrypt undoes its matching encrypt.
 */
package app.core;

/**
 * A reversible codec.
 */
public interface Codec2 {
    
    String encryptString(String text);
    
    String decryptString(String text);
    
    byte[] encryptBytes(byte[] data);
    
    byte[] decryptBytes(byte[] data);
}
