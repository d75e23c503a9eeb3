/*
 * Receives results from an RxJava stream on behalf of a TokenSource and forwards each one to that
 * source's result LiveData, logging errors instead of posting them. onNext casts the value to
 * Result, null-checks it and sets it on the LiveData from TokenSource.getResultLiveData, so items
 * must arrive on the main thread as LiveData.setValue requires. Every callback also advances the
 * static counters stateA and stateB, which all instances share. decrypt builds the onError log
 * message from its arguments and the static tables.
 */
package app.core;

import io.reactivex.observers.DisposableObserver;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

public final class TokenObserver extends DisposableObserver {
    /**
     * constA and constB are added back inside decrypt, where they cancel the large negative key
     * and length arguments that onError passes.
     */
    private static int constA = 1092934498;
    private static int constB = 1931992837;
    private static short[] shortTable;
    /**
     * stateB and stateA are counters kept in 0..127; each step adds a constant to one and stores
     * the result mod 128 in the other.
     */
    private static int stateB = 1;
    private static int stateA;
    /**
     * decrypt adds bias to offset to get the output length, so an offset of -84 gives 36
     * characters.
     */
    private static int bias = 120;
    private static byte[] byteTable = {};
    /**
     * The owning source, used only to reach its result LiveData.
     */
    private TokenSource source;

    TokenObserver(TokenSource source) {
        super();
        this.source = source;
    }

    @Override
    public final void onNext(Object value) {
        int current = TokenObserver.stateA;
        int step = current + 101;
        TokenObserver.stateB = step % 128;
        // Both branches cast, check and post the same way, so the counter parity does not change
        // the outcome; a value that is not a Result makes the cast throw ClassCastException.
        if ((step % 2 == 0 ? 45 : 28) != 28) {
            Result result = (Result) value;
            Preconditions2.checkNotNull(result, "status");
            (TokenSource.getResultLiveData(this.source)).setValue(result);
        } else {
            Result result = (Result) value;
            Preconditions2.checkNotNull(result, "status");
            (TokenSource.getResultLiveData(this.source)).setValue(result);
        }
        int exitStep = TokenObserver.stateB + 23;
        TokenObserver.stateA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        int current = TokenObserver.stateA;
        int step = current + 1;
        TokenObserver.stateB = step % 128;
        int parity = step % 2;
        Preconditions2.checkNotNull(e, "");
        // With zero inputs these platform calls return 0, so decrypt gets base 0, key -1092934419,
        // delta 54 and length -1931992837; offset is -84 whenever the process id is below 2^22.
        Logger2.log("", TokenObserver.decrypt((short) ExpandableListView.getPackedPositionGroup(0L), Gravity.getAbsoluteGravity(0, 0) - 1092934419, (byte) (View.MeasureSpec.getSize(0) + 54), (android.os.Process.myPid() >> 22) - 84, Color.red(0) - 1931992837).intern(), "Error:", true);
        int exitStep = TokenObserver.stateB + 25;
        TokenObserver.stateA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 16 : 11) != 16) {
            return;
        }
    }

    // Rebuilds a string from the lookup tables, walking backwards; each char is derived from the previous one.
    private static String decrypt(short base, int key, byte delta, int offset, int length) {
        // the tables were blanked: nothing to decode
        if (TokenObserver.byteTable.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        // With onError's offset of -84 this gives len 36.
        int len = offset + TokenObserver.bias;
        boolean useTable = false;
        // The table-derived length replaces len only when len is exactly -1 and the counter step
        // is even.
        if (len == -1) {
            int step = TokenObserver.stateB + 73;
            TokenObserver.stateA = step % 128;
            if (step % 2 == 0) {
                useTable = true;
            }
        } else {
            int step = TokenObserver.stateB + 85;
            TokenObserver.stateA = step % 128;
            int parity = step % 2;
        }
        if (useTable) {
            byte[] bs = TokenObserver.byteTable;
            if (bs != null) {
                int step = TokenObserver.stateB + 19;
                TokenObserver.stateA = step % 128;
                len = (byte) (step % 2 != 0 ? bs[length / TokenObserver.constB] % TokenObserver.bias : bs[TokenObserver.constB + length] + TokenObserver.bias);
            } else {
                len = (short) (TokenObserver.shortTable[TokenObserver.constB + length] + TokenObserver.bias);
                int step = TokenObserver.stateB + 53;
                TokenObserver.stateA = step % 128;
                int parity = step % 2;
            }
        }

        // A zero or negative length returns the still-empty builder.
        if (len <= 0) {
            return sb.toString();
        }

        int step = TokenObserver.stateA + 69;
        TokenObserver.stateB = step % 128;
        int parity = step % 2;
        // Adding constB cancels onError's length argument, so the start index is len - 2 (34 for
        // len 36), plus one when adjust is set.
        int index = (length + len) - 2 + TokenObserver.constB;
        int adjust = 0;
        if (useTable) {
            int adjustStep = TokenObserver.stateB + 89;
            TokenObserver.stateA = adjustStep % 128;
            if ((adjustStep % 2 != 0 ? 50 : 7) != 50) {
                adjust = 1;
            }
        }
        index += adjust;
        // The first character comes from key alone, shifted by constA.
        char c = (char) (key + TokenObserver.constA);
        sb.append(c);

        // Each later character is the previous one plus the table entry (shifted by base) XORed
        // with delta, reading downward from the start index; for len 36 that is 35 reads, indices
        // 34 down to 0.
        for (int j = 1; j < len; j++) {
            short val;
            // shortTable is read only when byteTable is null.
            if (TokenObserver.byteTable != null) {
                val = (byte) (TokenObserver.byteTable[index] + base);
            } else {
                val = (short) (TokenObserver.shortTable[index] + base);
            }
            index--;
            c += val ^ delta;
            sb.append(c);
        }

        return sb.toString();
    }

    @Override
    public final void onComplete() {
        // Completion only advances the counter; nothing is posted.
        int step = TokenObserver.stateB + 103;
        TokenObserver.stateA = step % 128;
        int parity = step % 2;
    }
}
