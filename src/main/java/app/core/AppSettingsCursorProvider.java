/*
 * Supplies a tenant id as a task result. execute reads getTenantId from the SettingsStore2 given
 * to the constructor and returns it, returning an empty string when it is null. Before that, it
 * derives a length and an offset from Android view helper values and passes them to decodeString.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import kotlin.Unit;

public final class AppSettingsCursorProvider extends LiveTaskRunner {
    private final SettingsStore2 settings;

    private static char[] keyChars;
    private static long keyMask;

    // Rolling counters that only steer control-flow noise
    private static int sequenceA = 1;
    private static int sequenceB;

    static {
        initKeys();
        int i = sequenceA + 83;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            try {
                int v = 52 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    public AppSettingsCursorProvider(SettingsStore2 appSettings) {
        super();
        Preconditions2.checkParameter(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public Object execute(Object parameters) {
        // A parameters object that is not a Unit fails this cast with a ClassCastException, before
        // any settings are read.
        Preconditions2.checkParameter((Unit) parameters, "parameters");

        float scroll = ViewConfiguration.getScrollFriction();
        byte zero = 0x00;
        byte one = 0x01;
        // The sign of the scroll friction adds to 17: a positive friction gives 18, zero gives 17
        // and a negative one gives 16.
        int len = ((scroll > 0.0f) ? one : ((scroll == 0.0f) ? zero : -1)) + 17;

        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        // shiftA is -1 minus the sign of packed: a positive value gives -2, zero gives -1 and a
        // negative value gives 0.
        int shiftA = (int) (-1 - ((packed < 0L) ? -1L : ((packed == 0L) ? 0L : 1L)));

        int sizeState = View.resolveSizeAndState(0, 0, 0);
        int flagConst = 1126 - sizeState;

        String dummy = decodeString(len, shiftA, (char) flagConst).intern();

        String result = settings.getTenantId();
        // A null tenant id selects flow 0x35, which replaces it with an empty string, so execute
        // never returns null.
        int flow = (result == null) ? 0x35 : 0x4B;
        if (flow == 0x35) {
            int u = sequenceA + 39;
            sequenceB = u % 128;
            int w = u % 2;
            int v = sequenceB + 13;
            sequenceA = v % 128;
            int z = v % 2;
            result = "";
        }

        return result;
    }

    // Decodes len chars from the key table, masked with the index, the key mask and the given char
    private static String decodeString(int len, int shift, char order) {
        // initKeys leaves keyChars empty, so this returns an empty string at once and neither len
        // nor shift is used to index it.
        if (keyChars.length == 0) return "";
        int s = sequenceA + 55;
        sequenceB = s % 128;
        int parity = s % 2;
        char[] out = new char[len];
        int i = 0;
        while (i < len) {
            int special = sequenceB + 119;
            sequenceA = special % 128;
            // The parity of special picks the branch. An odd value XORs the key char with i times
            // keyMask and with order, then advances one slot; an even value multiplies and adds,
            // then advances six slots.
            boolean useXor = (special % 2 != 0);
            if (useXor) {
                out[i] = (char) (keyChars[shift + i] ^ (i * keyMask) ^ order);
                i++;
            } else {
                out[i] = (char) (keyChars[shift >>> i] * (i | keyMask) + order);
                i += 6;
            }
        }
        return new String(out);
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyMask = 8056823886222145121L;
    }
}
