/*
 * Wraps one File and gives whole-file reads and writes: readBytes loads the entire file into a
 * byte array sized from its length, and writeBytes replaces the file's contents with a given
 * array. Both lock on the instance, so calls on one object do not interleave. Both report failure
 * through their return value rather than an exception, except for non-Exception throwables. A
 * private decode helper builds strings from a fixed char table and is called on construction and
 * on each error path.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class FileStore {
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Eight-entry table read by decode; any offset plus length past eight throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars = {'\u6d3b', '\u2632', '\ufb53', '\u8c9a', '\u4189', '\u1aca', '\uae1b', '\u632e'};
    /**
     * Multiplied by the character index and XORed into each table entry, so every position gets a
     * different mask.
     */
    private static long xorKey = 5188676153419385644L;
    private final File file;

    FileStore(File file) {
        this.file = file;
        file.getAbsolutePath();
        // Color.rgb(0, 0, 0) is -16777216, so the length argument comes to 8, and
        // getPackedPositionChild(0L) returns -1, making the offset 0, so the whole table is used.
        decode((char) (Color.alpha(0) + 28031), Color.rgb(0, 0, 0) + 16777224,
                -1 - ExpandableListView.getPackedPositionChild(0L)).intern();
    }

    final byte[] readBytes() {
        synchronized (this) {
            // A 5-byte file yields a 5-element array; a missing file reports length 0, and opening
            // it then throws, so the method returns null.
            int length = (int) this.file.length();
            byte[] content = new byte[length];
            InputStream stream = null;
            try {
                stream = new BufferedInputStream(new FileInputStream(this.file));
                stream.read(content, 0, length);
            } catch (Exception e) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                decode((char) (28031 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                        8 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (byte) KeyEvent.getModifierMetaStateMask() + 1).intern();
                // The stream is still null when the FileInputStream constructor itself failed, so
                // only an opened stream is closed.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e1) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        decode((char) (28032 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                8 - KeyEvent.getDeadChar(0, 0), ViewConfiguration.getTouchSlop() >> 8).intern();
                    }
                }
                // Any Exception, including a missing or unreadable file, becomes a null result
                // instead of propagating.
                return null;
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e1) {
                        decode((char) (28031 - (android.os.Process.myPid() >> 22)),
                                Gravity.getAbsoluteGravity(0, 0) + 8, View.resolveSizeAndState(0, 0, 0)).intern();
                    }
                }
                // Errors and other non-Exception throwables are rethrown after the stream is
                // closed.
                throw th;
            }
            // Reached only after a successful read; a failure to close is absorbed and the data is
            // still returned.
            try {
                stream.close();
            } catch (IOException e) {
                decode((char) (28031 - TextUtils.indexOf("", "", 0, 0)),
                        View.combineMeasuredStates(0, 0) + 8, TextUtils.indexOf("", "", 0)).intern();
            }
            return content;
        }
    }

    /**
     * Holds the same monitor as readBytes, so a concurrent read on this instance never sees a
     * write in progress from another call on it.
     */
    final boolean writeBytes(byte[] bArr) {
        synchronized (this) {
            OutputStream stream = null;
            try {
                // FileOutputStream without append creates or truncates the file, so old contents
                // are replaced, not extended.
                stream = new FileOutputStream(this.file);
                stream.write(bArr);
                stream.flush();
            } catch (Exception e) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                decode((char) (28032 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        8 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        ViewConfiguration.getLongPressTimeout() >> 16).intern();
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e1) {
                        decode((char) (TextUtils.indexOf("", "", 0) + 28031),
                                8 - TextUtils.getCapsMode("", 0, 0), -1 - TextUtils.indexOf("", '0', 0, 0)).intern();
                    }
                }
                // Failure to open, write or flush returns false, and the file may then be left
                // truncated or partly written.
                return false;
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e1) {
                        char c = (char) (28031 - Color.argb(0, 0, 0, 0));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        decode(c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8,
                                View.getDefaultSize(0, 0)).intern();
                    }
                }
                throw th;
            }
            try {
                stream.close();
            } catch (IOException e) {
                decode((char) (28031 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 8,
                        ViewConfiguration.getKeyRepeatTimeout() >> 16).intern();
            }
            // True even when the final close failed, since the bytes were already written and
            // flushed.
            return true;
        }
    }

    // Decodes a string from the encoded character table using the XOR key.
    private static String decode(char key, int length, int offset) {
        // With flowCounter at 1 this stores 14 in flowState; flowCounter is only read in this
        // class, so the value does not change between calls.
        int counter = flowCounter + 13;
        flowState = counter % 128;
        int parity = counter % 2;
        char[] chars = new char[length];
        // The ternary equals 57 exactly when i < length, so this loops over each of the length
        // positions.
        for (int i = 0; (i < length ? 57 : 81) == 57; i++) {
            int step = flowCounter + 9;
            flowState = step % 128;
            int stepParity = step % 2;
            // Multiplication binds tighter than XOR: i * xorKey is a long, XORed with the table
            // entry and the key, and the cast keeps the low 16 bits.
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }
}
