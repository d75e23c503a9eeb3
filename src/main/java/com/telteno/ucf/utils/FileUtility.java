/*
 * Deletes files and directory trees and closes streams while discarding close errors. Along the
 * way, both public methods update two shared static counters modulo 128, and some failure paths
 * call a private routine that builds strings from a fixed character table. The two nested
 * unchecked exception types carry no fields and are not thrown in this class.
 */
package com.telteno.ucf.utils;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class FileUtility {

    // State counters advanced along execution paths; their parity selects branches below.
    private static int flowState = 1;
    /**
     * Paired with flowState: each path reads one counter, adds a constant, and stores the result
     * modulo 128 in the other, so both stay in 0..127.
     */
    private static int flowCounter;
    /**
     * Read only by decode, at positions offset + index, so offset + length must not exceed its 11
     * entries.
     */
    private static char[] encodedChars = {'\u039b', '\u6b1f', '\ud2e7', '\u39b9', '\ua124', '\u08fe', '\u77b6', '\udf1c',
            '\u46ec', '\uadaa', '\u150a'};
    /**
     * In decode this is multiplied by the character position and XOR-ed as a long; the cast to
     * char keeps only the low 16 bits.
     */
    private static long decodeKey = -5719585161090864981L;

    /**
     * Returns false if f is missing, if listFiles gives null, or if the final delete fails.
     * Children go first, depth-first, so the directory is empty when delete runs. Child results
     * are ignored, so a failed child shows only as the parent's delete returning false.
     */
    public static boolean deleteRecursively(File f) {
        if (!f.exists())
            return false;
        if (f.isDirectory()) {
            int step = flowCounter + 53;
            flowState = step % 128;
            // listFiles returns null on an I/O error or when the path cannot be listed, and this
            // is treated as failure before anything is deleted.
            File[] children = f.listFiles();
            if (children == null)
                return false;
            for (File c: children)
                deleteRecursively(c);
            if (f.delete())
                return true;
            f.getAbsolutePath();
            float minVolume = AudioTrack.getMinVolume();
            decode(10 - TextUtils.indexOf("", '0'), ViewConfiguration.getTapTimeout() >> 16,
                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 989)).intern();
            return false;
        } else if(f.isFile()){
            int step = flowState + 123;
            flowCounter = step % 128;
            boolean deleted = f.delete();
            if (step % 2 != 0) {
                // Throws ArithmeticException on this branch
                int trap = 33 / 0;
            }
            if (deleted) {
                step = flowCounter + 19;
                flowState = step % 128;
                return true;
            }
            step = flowState + 33;
            flowCounter = step % 128;
            f.getAbsolutePath();
            decode(View.getDefaultSize(0, 0) + 11, ViewConfiguration.getScrollBarFadeDuration() >> 16,
                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 989)).intern();
            return false;
        }
        else
            return false;
    }

    /**
     * A null stream returns at once. An IOException from close is caught and dropped, so callers
     * can use this in a finally block without a nested try.
     */
    public static void closeQuietly(Closeable stream) {

        if (stream == null) {
            int step = flowState + 87;
            flowCounter = step % 128;
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            decode(11 - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.red(0),
                    (char) (TextUtils.indexOf("", "", 0) + 989)).intern();
            e.getMessage();
            int step = flowState + 87;
            flowCounter = step % 128;
            return;
        }
        int step = flowState + 101;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            // Throws NullPointerException on this branch
            int length = ((Object[]) null).length;
        }
    }

    public static class SourceNotReadableException
            extends RuntimeException
    {
    }

    public static class TargetNotWriteableException
            extends RuntimeException
    {
    }

    // Decodes characters from the encoded table, XOR-ing each with a position-dependent key.
    private static String decode(int length, int offset, char key) {
        int step = flowState + 67;
        flowCounter = step % 128;
        char[] out = new char[length];
        int index = step % 2 != 0 ? 1 : 0;
        while (index < length) {
            step = flowState + 37;
            flowCounter = step % 128;
            out[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
            index++;
            step = flowState + 31;
            flowCounter = step % 128;
        }
        return new String(out);
    }

}
