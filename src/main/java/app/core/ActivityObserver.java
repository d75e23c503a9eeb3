/*
 * Forwards each successful Result from an RxJava stream to AccessMonitor.handleTask, passing the
 * monitor given at construction and the TaskInfo held in the success payload. Other results are
 * dropped, errors are logged with a fixed message, and completion only advances the static
 * bookkeeping. The static counter and index fields are shared by every instance and rewritten
 * modulo 128 by the callbacks.
 */
package app.core;

import android.graphics.Color;
import android.widget.ExpandableListView;
import io.reactivex.observers.DisposableObserver;

final class ActivityObserver extends DisposableObserver {
    private static int counter = 1;
    private static int index;
    private static int[] table = {};
    private AccessMonitor accessMonitor;

    ActivityObserver(AccessMonitor monitor) {
        super();
        try {
            this.accessMonitor = monitor;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onNext(Object obj) {
        Result result = (Result) obj;
        decodeString(Color.argb(0, 0, 0, 0) + 27, new int[]{}).intern();
        // The 44/89 marker reduces to a type test: only a SuccessResult reaches handleTask.
        if ((result instanceof Result.SuccessResult ? 44 : 89) != 89) {
            // Example: counter 1 gives 22, so index becomes 22; 22 is even, the else branch runs,
            // and both branches make the same handleTask call.
            int intIndex = counter + 21;
            index = intIndex % 128;
            if ((intIndex % 2 != 0 ? 37 : 7) != 7) {
                AccessMonitor.handleTask(this.accessMonitor, (TaskInfo) ((Result.SuccessResult) result).data);
                try {
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                AccessMonitor.handleTask(this.accessMonitor, (TaskInfo) ((Result.SuccessResult) result).data);
            }
            int nextIndex = index + 123;
            counter = nextIndex % 128;
            int parity = nextIndex % 2;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int intIndex = counter + 27;
        index = intIndex % 128;
        int parity = intIndex % 2;
        // decodeString receives 27 here, since getPackedPositionChild(0L) is -1 for a group
        // position, but its empty array still yields an empty string.
        Logger2.log("",
                decodeString(26 - ExpandableListView.getPackedPositionChild(0L), new int[]{}).intern(),
                "onError() from activity monitor", true);
        int nextIndex = counter + 77;
        index = nextIndex % 128;
        int nextParity = nextIndex % 2;
    }

    // Decodes an obfuscated string block by block with a copy of the static key table.
    private static String decodeString(int length, int[] iArr) {
        if (iArr.length == 0) return ""; // blank table: nothing to decode
        try {
            int intIndex = counter + 77;
            index = intIndex % 128;
            int parity = intIndex % 2;
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            // Cloning keeps any change BlockCipher.transform makes to the key array off the shared
            // static table.
            int[] iArr2 = (int[]) table.clone();
            int intIndex2 = counter + 93;
            index = intIndex2 % 128;
            int parity2 = intIndex2 % 2;
            // Each step consumes two ints and yields four chars, so iArr must have even length for
            // iArr[pos + 1] to exist.
            for (int pos = 0; (pos < iArr.length ? 1 : 0) == 1; pos += 2) {
                int intIndex3 = counter + 7;
                index = intIndex3 % 128;
                int parity3 = intIndex3 % 2;
                // High 16 bits first, then low: 0x00410042 splits into 0x0041 and 0x0042.
                cArr[0] = (char) (iArr[pos] >> 16);
                cArr[1] = (char) iArr[pos];
                int next = pos + 1;
                cArr[2] = (char) (iArr[next] >> 16);
                cArr[3] = (char) iArr[next];
                BlockCipher.transform(cArr, iArr2, false);
                int target = pos << 1;
                cArr2[target] = cArr[0];
                cArr2[target + 1] = cArr[1];
                cArr2[target + 2] = cArr[2];
                cArr2[target + 3] = cArr[3];
            }
            return new String(cArr2, 0, length);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onComplete() {
        int intIndex = counter + 79;
        index = intIndex % 128;
        int parity = intIndex % 2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
