/*
 * Each successful Result has its TaskInfo handed to AccessMonitor.handleTask, other results are
 * ignored, and errors are logged with a fixed message. Its decodeString builds each character from
 * a static char table, XORing it with the position times a static long key and with a mask
 * argument. The static counter and index fields are shared across instances and rewritten modulo
 * 128 by the callbacks.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import io.reactivex.observers.DisposableObserver;

final class TimedObserver extends DisposableObserver {
    private static int counter = 1;
    private static int index;
    private static char[] alphabet = {};
    private static long key = 5982007870073899690L;
    private AccessMonitor accessMonitor;

    TimedObserver(AccessMonitor monitor) {
        super();
        try {
            this.accessMonitor = monitor;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onNext(Object obj) {
        try {
            int intIndex = counter + 43;
            index = intIndex % 128;
            int parity = intIndex % 2;
        } catch (Exception e) {
            throw e;
        }
        Result result = (Result) obj;
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive key timeout has signum 1, making length 27; a zero timeout would give 26.
        int length = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 26;
        int zero = 0;
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        long localTime = SystemClock.currentThreadTimeMillis();
        // A thread time of 0 or more gives mask 0, and capsMode is 0 because no caps modes are
        // requested.
        decodeString(length, capsMode, (char) (1 - (localTime < -1L ? -1 : localTime == -1L ? 0 : 1))).intern();
        // Only a SuccessResult passes the 15/76 marker test.
        if ((result instanceof Result.SuccessResult ? 15 : 76) != 76) {
            // Example: counter 1 gives 110, which is even, so odd takes zero and the else branch
            // runs; both branches call handleTask alike.
            int intIndex = counter + 109;
            index = intIndex % 128;
            int odd = intIndex % 2 != 0 ? 1 : zero;
            AccessMonitor which = this.accessMonitor;
            Result.SuccessResult success = (Result.SuccessResult) result;
            if (odd != 0) {
                AccessMonitor.handleTask(which, (TaskInfo) success.data);
                try {
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                AccessMonitor.handleTask(which, (TaskInfo) success.data);
            }
            int nextIndex = counter + 111;
            index = nextIndex % 128;
            int parity = nextIndex % 2;
        }
    }

    @Override
    public final void onError(Throwable th) {
        try {
            int intIndex = counter + 97;
            index = intIndex % 128;
            int parity = intIndex % 2;
        } catch (Exception e) {
            throw e;
        }
        Logger2.log("",
                decodeString(27 - KeyEvent.getDeadChar(0, 0),
                ViewConfiguration.getEdgeSlop() >> 16, (char) TextUtils.indexOf("", "", 0)).intern(),
                "onError() from timed observer", true);
        // Unlike onNext, this step reads index and writes counter.
        int intIndex = index + 95;
        counter = intIndex % 128;
        int parity = intIndex % 2;
    }

    // Decodes an obfuscated string from the static table.
    private static String decodeString(int length, int offset, char mask) {
        if (alphabet.length == 0) return ""; // blank table: nothing to decode
        try {
            char[] cArr = new char[length];
            int intIndex = counter + 19;
            index = intIndex % 128;
            int parity = intIndex % 2;
            int pos = 0;
            while ((pos < length ? 0 : 1) != 1) {
                int loopIndex = counter + 35;
                index = loopIndex % 128;
                // counter does not change inside the loop, so every iteration takes the same
                // branch; with counter 1, 36 is even and the XOR branch runs.
                if ((loopIndex % 2 != 0 ? 39 : 88) != 39) {
                    // pos * key is formed before the XORs and the cast keeps the low 16 bits; at
                    // pos 0 with mask 0 the result is alphabet[offset].
                    cArr[pos] = (char) (int) (alphabet[offset + pos] ^ pos * key ^ mask);
                    pos++;
                    continue;
                }
                char[] table = alphabet;
                long value = table[offset - pos];
                long position = pos;
                long localKey = key;
                cArr[pos] = (char) (int) ((value & (position | localKey)) * mask);
                pos += 45;
            }
            return new String(cArr);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onComplete() {
        int odd;
        try {
            int intIndex = index + 35;
            counter = intIndex % 128;
            odd = intIndex % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (odd != 0) {
            try {
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Generic erasure lets any Throwable, checked ones included, escape undeclared; the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
