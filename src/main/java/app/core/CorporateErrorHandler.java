package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Penangan kesalahan yang memeriksa parameter pengecualian.
 */
final class CorporateErrorHandler
extends Lambda implements Function1 {
    private static int keyA;
    private static int keyB;
    private static short[] shortKeys;
    private static int stateA = 1;
    private static int stateB;
    private static byte[] byteKeys;
    private static int keyC;
    public static final CorporateErrorHandler INSTANCE;

    static {
        initKeys();
        INSTANCE = new CorporateErrorHandler();
        int counter = stateA + 103;
        stateB = counter % 128;
        boolean odd = counter % 2 != 0;
    }

    @Override
    public final Object invoke(Object object) {
        int counter = stateA + 105;
        stateB = counter % 128;
        boolean odd = counter % 2 != 0;
        Preconditions2.checkParameter((Object)((Exception)object), "exception");
        short delta = (short)((ViewConfiguration.getScrollBarSize() >> 8) - 73);
        long uptime = SystemClock.elapsedRealtimeNanos();
        String decoded = CorporateErrorHandler.decode(delta, 342110196 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), (byte)(android.os.Process.getGidForName("") + 1), -5 - Color.red(0), 960356152 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        Unit unit = Unit.INSTANCE;
        counter = stateA + 71;
        stateB = counter % 128;
        boolean even = counter % 2 == 0;
        return unit;
    }

    // Mendekode string tersamar dari tabel byte atau short.
    private static String decode(short delta, int start, byte mask, int lengthOffset, int position) {
        if (byteKeys.length == 0) return "";
        StringBuilder stringBuilder = new StringBuilder();
        int length = lengthOffset + keyA;
        int extra = 0;
        int index = 1;
        int lengthFromTable;
        if (length == -1) {
            int counter = stateB + 35;
            stateA = counter % 128;
            lengthFromTable = 1;
        } else {
            int counter = stateA + 15;
            stateB = counter % 128;
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            byte[] bytes = byteKeys;
            if (bytes != null) {
                int counter = stateA + 47;
                stateB = counter % 128;
                length = (byte)((counter % 2 != 0 ? bytes[keyB * position] : bytes[keyB + position]) + keyA);
            } else {
                length = (short)(shortKeys[keyB + position] + keyA);
            }
        }
        if (length > 0) {
            int base = position + length - 2 + keyB;
            if (lengthFromTable != 0) {
                int counter = stateA + 37;
                stateB = counter % 128;
                extra = 1;
            }
            int cursor = base + extra;
            char current = (char)(start + keyC);
            stringBuilder.append(current);
            for (; index < length; index++) {
                int counter = stateB + 19;
                stateA = counter % 128;
                if (counter % 2 == 0) {
                    Object[] none = null;
                    int unused = none.length;
                }
                int nextCursor;
                short value;
                if (byteKeys == null) {
                    nextCursor = cursor - 1;
                    value = (short)(shortKeys[cursor] + delta);
                } else {
                    nextCursor = cursor - 1;
                    value = (byte)(byteKeys[cursor] + delta);
                }
                current += value ^ mask;
                cursor = nextCursor;
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }

    static void initKeys() {
        keyA = 4;
        keyC = -342110130;
        keyB = -960356152;
        byte[] bytes = new byte[]{};
        byteKeys = bytes;
    }

    CorporateErrorHandler() {
        super(1);
    }
}
