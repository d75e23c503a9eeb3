/*
 * Acts as a task that takes a Boolean, passes it to the finder controller's setEnabled and returns
 * Unit.INSTANCE. Before that it calls the private unscramble helper, which returns an empty string
 * here because its seed array is empty. The static counters are plain integers that each method
 * steps by a constant and reduces modulo 128.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import kotlin.Unit;

public final class FileCleanupTask extends LiveTaskRunner {
    private static int key;
    private static int counterA;
    private static int counterB;
    private final FinderController2 finderController;

    static {
        // counterA starts at 0, so counterB ends as (0 + 87) % 128 = 87; initKey runs here so key
        // is 58 before any unscramble call.
        counterB = 1;
        initKey();
        int next = counterA + 87;
        counterB = next % 128;
        int parity = next % 2;
    }

    public FileCleanupTask(FinderController2 finderController) {
        Preconditions2.checkNotNull(finderController, "finder");
        this.finderController = finderController;
    }

    @Override
    public final Object execute(Object obj) {
        int next = counterB + 81;
        counterA = next % 128;
        int parity = next % 2;
        // Unboxing throws ClassCastException for a non-Boolean argument and NullPointerException
        // for null.
        boolean enabled = (Boolean) obj;
        unscramble(ExpandableListView.getPackedPositionType(0L) + 34, true, 19 - TextUtils.indexOf("", '0'), TextUtils.indexOf((CharSequence) "", "", 0, 0) + 157, new char[]{}).intern();
        this.finderController.setEnabled(enabled);
        Unit unit = Unit.INSTANCE;
        int after = counterA + 117;
        counterB = after % 128;
        return unit;
    }

    /**
     * Each output char is seed[i] + scramble - key, then the array is rotated left by rotate
     * places and optionally reversed; seed must hold at least length chars and rotate must not
     * exceed length.
     */
    private static String unscramble(int length, boolean reverse, int rotate, int scramble, char[] seed) {
        if (seed.length == 0) {
            return "";
        }
        char[] val = new char[length];
        for (int i = 0; i < length; i++) {
            int next = counterA + 97;
            counterB = next % 128;
            int parity = next % 2;
            val[i] = (char) (seed[i] + scramble);
            val[i] = (char) (val[i] - key);
        }
        if (rotate > 0) {
            char[] tmp = new char[length];
            System.arraycopy(val, 0, tmp, 0, length);
            // Example with length 5 and rotate 2: [a,b,c,d,e] becomes [c,d,e,a,b].
            System.arraycopy(tmp, 0, val, length - rotate, rotate);
            System.arraycopy(tmp, rotate, val, 0, length - rotate);
        }
        if (reverse) {
            int next = counterB + 23;
            counterA = next % 128;
            int parity = next % 2;
            char[] tmp2 = new char[length];
            int i = 0;
            while (i < length) {
                int step = counterA + 111;
                counterB = step % 128;
                if (step % 2 == 0) {
                    tmp2[i] = val[i + length << 0];
                    i += 86;
                    continue;
                }
                tmp2[i] = val[(length - i) - 1];
                i++;
            }
            val = tmp2;
        }
        return new String(val);
    }

    static void initKey() {
        key = 58;
    }

}
