/*
 * Forwards android.intent.action.USER_PRESENT broadcasts to a UserPresentListener. register and
 * unregister pair up through the registered flag, so the receiver is added to the context only
 * while unregistered and removed only while registered. A static decodeString helper turns index
 * arrays into strings through a char table and a shift, choosing one of three input forms by
 * static flags. Its step choices read and update the static counters indexA and indexB, which the
 * other methods also update.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

public final class UserPresentReceiver extends BroadcastReceiver {
    private static int indexA = 1;
    private static int indexB = 0;
    private static int cipherShift = 168;
    private static char[] cipherTable = new char[0];
    private static boolean flagStrings = true;
    private static boolean flagArrays = true;
    /**
     * Tracks whether this receiver is currently registered with context; register and unregister
     * check it before touching the context.
     */
    private boolean registered = false;
    private final Context context;
    private final UserPresentListener listener;

    public interface UserPresentListener {
        void onUserPresent();
    }

    UserPresentReceiver(Context context, UserPresentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void register() {
        int i = indexB;
        int step = i + 35;
        indexA = step % 128;
        int i2 = step % 2;
        // The guard keeps a second register call from adding the receiver again, so one unregister
        // call matches one registration.
        if (!this.registered) {
            IntentFilter filter = new IntentFilter("android.intent.action.USER_PRESENT");
            this.context.registerReceiver(this, filter);
            this.registered = true;
            // TextUtils.indexOf on two empty strings returns 0, so the offset here is 127.
            int offset2 = TextUtils.indexOf("", "") + 127;
            decodeString(offset2, null, new byte[0], null).intern();
            int i4 = indexA;
            int next = i4 + 45;
            indexB = next % 128;
            int i5 = next % 2;
        }
    }

    public final void unregister() {
        int i;
        if (this.registered) {
            i = 78;
        } else {
            i = 97;
        }
        // Only a registered receiver is unregistered, because Context.unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (i != 97) {
            int i2 = indexA;
            int step = i2 + 67;
            indexB = step % 128;
            if (step % 2 != 0) {
                this.context.unregisterReceiver(this);
                this.registered = true;
                // TextUtils.lastIndexOf on an empty string returns -1, giving an offset of 72.
                int offset2 = TextUtils.lastIndexOf("", 'w') + 73;
                decodeString(offset2, null, new byte[0], null).intern();
            } else {
                this.context.unregisterReceiver(this);
                this.registered = false;
                int offset = TextUtils.lastIndexOf("", '0');
                // lastIndexOf returns -1 here, so offset2 is 126 - (-1) = 127.
                int offset2 = 126 - offset;
                decodeString(offset2, null, new byte[0], null).intern();
            }
        }
        int i4 = indexA;
        int next = i4 + 89;
        indexB = next % 128;
        if (next % 2 != 0) {
            int i6 = 16 / 0;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i5;
        int i = indexB;
        int step = i + 47;
        indexA = step % 128;
        int i2 = step % 2;
        // Comparing from the constant side keeps a null action from throwing; a null or any other
        // action skips the listener.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            i5 = 1;
        } else {
            i5 = 0;
        }
        if (i5 == 1) {
            int i3 = indexB;
            int branch = i3 + 103;
            indexA = branch % 128;
            String temp;
            if (branch % 2 == 0) {
                // resolveSize(0, 1) returns 0 because spec 1 carries the UNSPECIFIED mode, so
                // start is 17 >> 0 = 17.
                int shiftBy = View.resolveSize(0, 1);
                int start = 17 >> shiftBy;
                temp = decodeString(start, null, new byte[0], null);
            } else {
                // resolveSize(0, 0) also returns 0, so this branch uses 127.
                int start = View.resolveSize(0, 0) + 127;
                temp = decodeString(start, null, new byte[0], null);
            }
            temp.intern();
            // The listener is called once for each matching broadcast.
            this.listener.onUserPresent();
        }
        int i7 = indexA;
        int next = i7 + 97;
        indexB = next % 128;
        if (next % 2 != 0) {
            int i9 = 45 / 0;
        }
    }

    /**
     * Reads input indices in reverse order: output char i comes from input element length - 1 - i,
     * looked up in cipherTable at that index plus or minus offset and then reduced by cipherShift.
     * flagArrays selects the byte form, otherwise flagStrings selects the char form, otherwise the
     * int form is used.
     */
    private static String decodeString(int offset, char[] chars, byte[] table, int[] ints) {
        try {
            char[] charTable = cipherTable;
            int shift = cipherShift;
            boolean useByteTable = flagArrays;
            int start = 0;
            if (useByteTable) {
                int i = indexA;
                int step = i + 93;
                indexB = step % 128;
                char[] result;
                if (step % 2 != 0) {
                    result = new char[table.length];
                    start = 1;
                } else {
                    result = new char[table.length];
                }
                for (int i3 = start; i3 < result.length; i3++) {
                    int index = table[result.length - 1 - i3];
                    result[i3] = (char) (charTable[index + offset] - shift);
                }
                return new String(result);
            }
            int step;
            if (flagStrings) {
                int i8 = indexA;
                step = i8 + 17;
                indexB = step % 128;
                int i10 = step % 2;
                char[] result2 = new char[chars.length];
                int i12 = 0;
                while (true) {
                    int more = i12 < result2.length ? 1 : 0;
                    if (more != 1) {
                        break;
                    }
                    int i11 = indexB;
                    int next = i11 + 63;
                    indexA = next % 128;
                    if (next % 2 == 0) {
                        int index = (result2.length >>> 0) / i12;
                        int code = charTable[chars[index] + offset];
                        result2[i12] = (char) (code >> shift);
                        i12 += 89;
                    } else {
                        int i15 = result2.length - 1 - i12;
                        int code = charTable[chars[i15] - offset];
                        result2[i12] = (char) (code - shift);
                        i12++;
                    }
                }
                return new String(result2);
            }
            char[] result3 = new char[ints.length];
            int i16 = 0;
            while (true) {
                if (i16 < result3.length) {
                    int i15 = result3.length - 1 - i16;
                    int code = ints[i15];
                    code = charTable[code - offset];
                    code = code - shift;
                    result3[i16] = (char) code;
                    i16++;
                } else {
                    return new String(result3);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure lets any Throwable pass without a throws clause; the declared return type only lets
     * callers write throw sneakyThrow(thrown).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
