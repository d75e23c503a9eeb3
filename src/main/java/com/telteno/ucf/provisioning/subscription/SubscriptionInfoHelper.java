/*
 * Reads a string from a native method (type 1) and encodes it using a charset name also supplied
 * by native code, returning the bytes or null.
 */
package com.telteno.ucf.provisioning.subscription;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class SubscriptionInfoHelper {
    public static byte[] read(Context context) {
        String serialNumber = get(context, 1);
        String characterEncoding = getCharacterEncoding();
        byte[] serial = null;
        if (serialNumber != null) {
            try {
                // An unsupported charset name throws here; the exception is swallowed, so serial
                // stays null.
                serial = serialNumber.getBytes(characterEncoding);
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        // Null when the native string is null or encoding fails.
        return serial;
    }
    
    private static native String get(Context context, int type);
    private static native String getCharacterEncoding();
}
