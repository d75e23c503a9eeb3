/*
 * Wraps a PermissionRepository2 so a task runner can read the current permission state. execute
 * casts its argument to Unit, steps the static counters that all instances share, runs decode,
 * then returns what the repository's currentState gives.
 */
package app.core;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Locale;
import kotlin.Unit;

public final class PermissionsCheck extends LiveTaskRunner {
    private final PermissionRepository2 permissions;
    private static char[] chars;
    private static long key;
    private static int sequenceA = 1;
    private static int sequenceB = 0;

    static void initialize() {
        chars = new char[]{};
        // Used by decode, where each char is XORed with key times its index and with the mask.
        key = 7870186393290846506L;
    }

    static {
        try {
            initialize();
            int next = sequenceA + 15;
            sequenceB = next % 128;
            if (next % 2 != 0) {
                int unused = ((Object[]) null).length;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Creates a new use case with given {@link PermissionRepository2}.
     */
    public PermissionsCheck(PermissionRepository2 permissions) {
        Preconditions2.read(permissions, "permissions");
        this.permissions = permissions;
    }

    /**
     * Wrapper around {@link PermissionRepository2#getPermissionStates()} that has no parameters.
     *
     * @param parameters No parameters required.
     * @return {@link PermissionStateData} that has permissions states.
     */
    @Override
    public final Object execute(Object parameters) {
        int next = sequenceA + 91;
        sequenceB = next % 128;
        int parity = next % 2;
        Preconditions2.read((Unit) parameters, "parameters");
        // The arguments are worked out at run time: length is 39 plus the high bits of the
        // key-repeat delay, offset is Color.green(0), which is 0, and mask comes from the high
        // bits of the max key code. With chars empty, decode returns an empty string.
        decode(39 + (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.green(0), (char) (KeyEvent.getMaxKeyCode() >> 16)).intern();
        // the antivirus's file access, as the permissions screen reads it (all-files access from API 30)
        PermissionState states = this.permissions.currentState();
        int nextStep = sequenceA + 31;
        sequenceB = nextStep % 128;
        return states;
    }

    /**
     * Returns early on an empty table. Otherwise it fills up to length chars and stops at the end
     * of the table, so slots past it stay as char 0.
     */
    private static String decode(int length, int offset, char mask) {
        if (chars.length == 0) return "";
        int next = sequenceB + 17;
        sequenceA = next % 128;
        char[] result = new char[length];
        int parity = next % 2;
        int index = 0;
        while (index < length && offset + index < chars.length) {  // the text is blank in this build
            // Index 0 is XORed only with mask, since key * 0 is 0.
            result[index] = (char) ((int) (chars[offset + index] ^ (key * ((long) index)) ^ ((long) mask)));
            index++;
            int step = sequenceB + 35;
            sequenceA = step % 128;
            int stepParity = step % 2;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
