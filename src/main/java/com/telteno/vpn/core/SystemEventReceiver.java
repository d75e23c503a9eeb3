/*
 * Logs the action of each broadcast it receives, under a tag that is rebuilt at runtime from char
 * arrays. Each tag character is the matching encoded char XORed with a key entry, after a helper
 * has updated the key arrays for that index.
 */
package com.telteno.vpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AppLogger;

public class SystemEventReceiver extends BroadcastReceiver {
    private static int counterA = 0;
    private static int counterB = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        counterB = (counterA + 59) % 128;
        counterA = (counterB + 119) % 128;
        counterB = (counterA + 75) % 128;

        char[] keyChars = "".toCharArray();
        char[] xorKey = "".toCharArray();
        char[] encrypted = "".toCharArray();

        // The key arrays are cloned so that the per-index updates do not change the arrays built
        // from the literals.
        char[] xorMask = keyChars.clone();
        char[] addMask = xorKey.clone();
        if (encrypted.length > 0) {
            xorMask[0] ^= (char) 14303;
            addMask[2] += (char) 49722;
        }
        char[] result = new char[encrypted.length];

        // Decodes the log tag one character at a time.
        for (int i = 0; i < result.length; i++) {
            counterA = (counterB + 103) % 128;
            app.core.R.If.IconCompatParcelizer(xorMask, addMask, i);
            char dummyB = xorMask[(i + 3) % 4];
            // The key entry used cycles through four positions, chosen by (i + 3) % 4.
            char dummyC = (char) (encrypted[i] ^ dummyB ^ 0x0f74cdcb);
            result[i] = dummyC;
            counterB = (counterA + 111) % 128;
        }

        String message = new String(result).intern();
        String action = intent.getAction();
        // The action can be null for an intent sent without one.
        AppLogger.logInfo(message, action);
    }
}
