/*
 * Exception handler that FinderActiveObserver passes for the finder-active result. invoke checks
 * that the exception is non-null, derives five arguments from platform calls, builds and interns a
 * string with buildString, and returns Unit.INSTANCE. The static block fills keyA, keyB, keyInt
 * and byteKeys through initKeys before INSTANCE is made, and buildString reads them. buildString
 * walks the key table backwards from a computed start, adding each shifted byte XOR mask to a
 * running char and appending the char after each step.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Класс для обработки исключений
final class FinderActiveErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {

    private static short[] shortKeys;
    private static int keyA;
    private static int counterB;
    private static int counterA = 1;
    private static int keyB;
    private static byte[] byteKeys;
    private static int keyInt;

    public static final FinderActiveErrorHandler INSTANCE;

    private int superHashCode() {

        return super.hashCode();
    }

    static void initKeys() {

        keyB = 46;
        keyA = 1087885059;
        keyInt = -13135813;
        byteKeys = new byte[]{};
    }

    static {
        initKeys();

        INSTANCE = new FinderActiveErrorHandler();

        int i = counterA + 23;
        counterB = i % 128;
    }

    FinderActiveErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Exception e) {
        int i = counterB + 29;
        counterA = i % 128;
        Intrinsics.checkNotNullParameter(e, "");

        short shift = (short) Drawable.resolveOpacity(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // charSeed is the sign of elapsedRealtime (-1, 0 or 1) minus 1087884990; buildString adds
        // keyA to it to form the first char.
        int charSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1087884990;
        // The comparison gives 1 for any thread time of 0 or more, so mask is then 49.
        byte mask = (byte) (50 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        // lengthSeed is -47 for any double-tap timeout below 65536, since the shift by 16 gives 0;
        // buildString adds keyB 46 to it, reaching a limit of -1, the case that reads the length
        // from the table.
        int lengthSeed = -47 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);

        // For a child position the packed value has its top bit set and is negative, so the last
        // argument is 13135813 and keyInt + indexSeed comes to 0.
        FinderActiveErrorHandler.buildString(shift, charSeed, mask, lengthSeed,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13135814).intern();
        Unit result = Unit.INSTANCE;

        int j = counterB + 107;
        counterA = j % 128;
        if (j % 2 == 0) {
            ((FinderActiveErrorHandler) null).superHashCode();
        }
        return result;
    }

    // Вспомогательный метод для декодирования строки
    private static String buildString(short shift, int charSeed, byte mask, int lengthSeed, int indexSeed) {
        // Returns at once when byteKeys is empty, before any counter or index is touched.
        if (byteKeys.length == 0) return "";
        StringBuilder result = new StringBuilder();

        // limit is the count of chars to emit; -1 means the count is read from the table entry at
        // keyInt + indexSeed plus keyB, and isMinusOne then moves the start position one further
        // along, past that length entry.
        int limit = lengthSeed + keyB;
        boolean isMinusOne = limit == -1;

        if (isMinusOne) {
            if (byteKeys != null) {
                limit = (byte) (byteKeys[keyInt + indexSeed] + keyB);
            } else {
                limit = (short) (shortKeys[keyInt + indexSeed] + keyB);
            }
        }

        if (limit > 0) {
            // pos starts at the last table entry for this string and moves down by one for each
            // char; acc is a running value, so each char depends on all chars before it.
            int pos = indexSeed + limit - 2 + keyInt + (isMinusOne ? 1 : 0);
            char acc = (char) (charSeed + keyA);

            result.append(acc);

            int i = 1;
            while (i < limit) {
                int k = counterB + 15;
                counterA = k % 128;
                if (k % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (byteKeys != null) {
                    // The table byte plus shift is cast back to byte, XORed with mask and added to
                    // acc; the char type wraps the sum into 0 to 65535.
                    acc += (byte) (byteKeys[pos--] + shift) ^ mask;
                    int m = counterB + 15;
                    counterA = m % 128;
                } else {
                    acc += (short) (shortKeys[pos--] + shift) ^ mask;
                }

                result.append(acc);

                i = i + 1;
            }
        }

        return result.toString();
    }
}
