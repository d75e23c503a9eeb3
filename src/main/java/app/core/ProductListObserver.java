/*
 * Receives a product list result as an RxJava Observer and, through the first of three callbacks
 * handed to R.If.MediaBrowserCompat$CustomActionResultReceiver, publishes the list as a
 * Result.SuccessResult on the owning SplitConfigLoader's MediatorLiveData. onSubscribe and onError
 * check their arguments, and onError also rebuilds a string through the private decode routine
 * from the static tables. onComplete only advances the counters. Every method updates the static
 * counters stateA and stateB, which are shared by all instances and by decode, and each update is
 * reduced modulo 128.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.core.R;
import java.util.List;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductListObserver implements Observer {
    /**
     * Back-reference to the loader that created this observer, used only to reach that loader's
     * live data from the list callback.
     */
    final SplitConfigLoader loader;

    ProductListObserver(SplitConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onNext(Object t) {
        // The cast comes first, so a value of another type fails with ClassCastException before
        // the null check runs.
        Result result = (Result) t;
        Preconditions2.checkNotNullParameter(result, "productListResult");
        // The first callback handles the list, the second only checks its exception argument, and
        // the third does nothing but return Unit.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        List list = (List) obj;
                        Preconditions2.checkNotNullParameter(list, "productList");
                        // setValue hands the wrapped list to the active observers of the
                        // MediatorLiveData and, by LiveData's rule, must be called on the main
                        // thread.
                        SplitConfigLoader.getLiveData(ProductListObserver.this.loader).setValue(new Result.SuccessResult(list));
                        return Unit.INSTANCE;
                    }
                },
                new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Preconditions2.checkNotNullParameter((Exception) obj, "");
                        return Unit.INSTANCE;
                    }
                },
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return Unit.INSTANCE;
                    }
                });
        // Both terms are non-negative, so the sum modulo 128 stays in 0..127; for example, stateA
        // 1 gives 112, which becomes stateB.
        int i = stateA + 111;
        stateB = i % 128;
        int i1 = i % 2;
    }

    /**
     * Static inputs read only by decode: offset is added to firstIndex to get the character count,
     * bias is added to the first character, and salt shifts table indexes.
     */
    private static byte[] byteTable = {};
    private static int offset = 18;
    private static int bias = 1186866112;
    private static int salt = -2124312530;
    private static short[] shortTable;

    @Override
    public final void onSubscribe(Disposable s) {
        int i = stateB + 89;
        stateA = i % 128;
        int i1 = i % 2;
        // Both parity branches run the same check, so the outcome does not depend on the counter
        // value.
        if (i1 == 0) {
            Preconditions2.checkNotNullParameter(s, "");
        } else {
            Preconditions2.checkNotNullParameter(s, "");
        }
        int i2 = stateB + 7;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    @Override
    public final void onError(Throwable e) {
        int i = stateB + 43;
        stateA = i % 128;
        int i1 = i % 2;
        int flag = 21;
        Preconditions2.checkNotNullParameter(e, "");
        // The decode arguments mix ViewConfiguration and KeyEvent values. The result is interned,
        // and an error leaves the loader's live data unchanged.
        decode((short) ((ViewConfiguration.getScrollBarSize() >> 8) + 105),
                -1186866033 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (byte) TextUtils.indexOf("", "", 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 7,
                2124312530 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        int i2 = stateA + 47;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            flag = 40;
        }
        if (flag != 21) {
        }
    }

    @Override
    public final void onComplete() {
        // onComplete only advances the counters and touches no loader state.
        int i = stateA + 15;
        stateB = i % 128;
        int i1 = i % 2;
    }

    /**
     * Counters shared by every method of this class and by decode. Each one is written as a sum
     * modulo 128.
     */
    private static int stateB;
    private static int stateA = 1;

    // Rebuilds a string from the byte table, or from the short table when no byte table is present.
    private static String decode(short dsc, int serialVersionUID, byte item, int firstIndex, int deviceModeOrdinal) {
        // A byte table that exists but is empty ends decoding at once, with no characters.
        if (byteTable != null && byteTable.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        // The character count is offset plus firstIndex; for example, 18 + 7 gives 25 characters.
        // Only when the sum is exactly -1 is the count read from a table entry at salt and
        // deviceModeOrdinal.
        int offset2 = offset + firstIndex;
        boolean fromTable = offset2 == -1;
        if (fromTable) {
            if (byteTable != null) {
                int i = stateA + 13;
                stateB = i % 128;
                byte stored;
                // The counter's parity picks whether deviceModeOrdinal is shifted by salt or added
                // to it to form the index.
                if (i % 2 != 0) {
                    stored = byteTable[deviceModeOrdinal << salt];
                } else {
                    stored = byteTable[salt + deviceModeOrdinal];
                }
                offset2 = (byte) (stored + offset);
                int i2 = stateA + 7;
                stateB = i2 % 128;
                int i3 = i2 % 2;
            } else {
                offset2 = (short) (shortTable[salt + deviceModeOrdinal] + offset);
            }
        }
        if (offset2 > 0) {
            int position = deviceModeOrdinal + offset2 - 2 + salt + (fromTable ? 1 : 0);
            // The first character is serialVersionUID plus bias, cut to 16 bits by the char cast.
            char c = (char) (serialVersionUID + bias);
            sb.append(c);
            // Each later character is derived from the previous one and the table entry at
            // position, combined with dsc and item. The even-parity and short-table paths step
            // position down by one, and the odd path jumps it up by 69.
            for (int i5 = 1; i5 < offset2; i5++) {
                int i6 = stateA + 7;
                stateB = i6 % 128;
                int i7 = i6 % 2;
                int next;
                int value;
                if (byteTable != null) {
                    int i8 = stateA + 57;
                    stateB = i8 % 128;
                    if (i8 % 2 != 0) {
                        next = position + 69;
                        value = c >> ((byte) (byteTable[position] % dsc) | item);
                    } else {
                        next = position - 1;
                        short s = (byte) (byteTable[position] + dsc);
                        value = c + (s ^ item);
                    }
                } else {
                    next = position - 1;
                    short s = (short) (shortTable[position] + dsc);
                    value = c + (s ^ item);
                }
                c = (char) value;
                position = next;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
