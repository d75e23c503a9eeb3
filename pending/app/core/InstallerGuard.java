/*
 * Checks the app's runtime identity and reports mismatches to telemetry. isAvailable first
 * compares KeyVerifier.readKey results with a fixed value and reports an event when they differ,
 * then defers to checkPackage, which compares the package name with a decoded string and, on
 * mismatch, reports, waits and ends the process. Every literal is rebuilt at run time by decode or
 * readString from char, byte and int arrays. All three helpers step the shared static counters
 * branchState and branchSeed modulo 128, and their parity picks between equivalent branches.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class InstallerGuard implements Availability {
    /**
     * Static mixing constants that decode folds into every output char together with longKey and
     * charKey.
     */
    private static int intKey = -1106089916;
    /**
     * Counter pair written by every method; each update is (other + constant) % 128, so both stay
     * in 0..127.
     */
    private static int branchState;
    private static int branchSeed = 1;
    private static char charKey;
    private static long longKey;
    /**
     * Shared source table that readString slices according to its layout array.
     */
    private static char[] encoded = {};
    private final Context context;

    public InstallerGuard(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isAvailable() {
        // Advances the shared counters; parity is computed but nothing branches on it here.
        int step = branchState + 123;
        branchSeed = step % 128;
        int parity = step % 2;
        Context context = this.context;
        // Seed derived from a platform call so the decode argument is not a plain literal.
        char seed = (char) (PhoneNumberUtils.toaFromString("") - 129);
        char[] key = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Signum of the scroll friction, so 1 - frictionSign is 1 for zero friction and 0 for
        // positive friction.
        int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        boolean result = true;
        // Decoded results are only interned and discarded; the calls still advance the shared
        // counters.
        decode(seed, key, 1 - frictionSign,
                new char[]{}, new char[]{}).intern();
        decode((char) (View.MeasureSpec.getSize(0) + 48618),
                new char[]{}, -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                new char[]{},
                new char[]{}).intern();
        // The outer branch runs when readKey returns anything other than 5873456, since the
        // ternary then yields 0.
        if ((5873456 != KeyVerifier.readKey(context,
                readString(false,
                new byte[]{},
                new int[]{}).intern()) ? 0 : 1) != 1) {
            int next = branchSeed + 69;
            branchState = next % 128;
            // Both parity arms test the same thing, that a second readKey lookup also differs from
            // 5873456, and differ only in the marker numbers compared.
            if ((next % 2 != 0 ? 16 : 91) != 91
                    ? (5873456 != KeyVerifier.readKey(context,
                    readString(true,
                    new byte[]{}, new int[]{}).intern()) ? 1 : 0) != 0
                    : (5873456 != KeyVerifier.readKey(context,
                    readString(true,
                    new byte[]{}, new int[]{}).intern()) ? 43 : 52)
                    != 52) {
                decode((char) (28327 - View.resolveSizeAndState(0, 0, 0)),
                        new char[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1294981478,
                        new char[]{},
                        new char[]{}).intern();
                // Looks up the reporter with null key and listener; the event pairs two decoded
                // strings.
                TelemetryReporter reporter = Tracker.resolve(TelemetryReporter.class, (Registry.Key) null, (Listener) null);
                JSONObject event = reporter.buildEvent(new Object[]{decode((char) (TextUtils.indexOf("",
                        '0', 0, 0) + 53047), new char[]{}, TextUtils.getOffsetBefore("", 0),
                        new char[]{}, new char[]{}).intern(),
                        readString(true,
                        new byte[]{}, new int[]{}).intern()});
                char eventSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                char[] eventKey = {};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The event name comes from decode, with the zoom timeout's sign added to the
                // offset; flush follows report so the event is sent before the package check,
                // which may end the process.
                reporter.report(decode(eventSeed, eventKey,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 476908468,
                        new char[]{},
                        new char[]{}).intern(), event, null, true);
                reporter.flush();
            } else {
                // On a matching second lookup only a string is decoded, without reporting.
                readString(false,
                        new byte[]{}, new int[]{}).intern();
            }
        } else {
            decode((char) (10906 - ExpandableListView.getPackedPositionType(0L)),
                    new char[]{}, android.os.Process.getThreadPriority(0) + 20 >> 6,
                    new char[]{},
                    new char[]{}).intern();
        }
        // checkPackage runs first and may not return at all; the installer package name fetched
        // next is discarded.
        boolean packageOk = checkPackage(this.context);
        this.context.getPackageManager()
                .getInstallerPackageName(readString(true,
                new byte[]{},
                new int[]{}).intern());
        // result drops to false only when checkPackage returns false; the parity value is unused.
        if (packageOk) {
            int next = branchSeed + 17;
            branchState = next % 128;
            int nextParity = next % 2;
        } else {
            result = false;
        }
        return result;
    }

    // Returns true when the package name matches; otherwise reports it, waits and kills the process.
    private static boolean checkPackage(Context context) {
        // Parity chooses which of two branches runs, but both return true exactly when the package
        // name equals the decoded string.
        int step = branchSeed + 119;
        branchState = step % 128;
        int branch = step % 2 != 0 ? 24 : 85;
        boolean result = false;
        String packageName;
        if (branch != 24) {
            packageName = context.getPackageName();
            if (packageName.equals(readString(true,
                    new byte[]{}, new int[]{}).intern())) {
                return true;
            }
        } else {
            packageName = context.getPackageName();
            // The 89/13 ternary is equality in disguise: 13, and so true, results only when the
            // names match.
            if ((!packageName.equals(readString(true,
                    new byte[]{}, new int[]{}).intern()) ? 89 : 13) == 13) {
                return true;
            }
        }
        // Mismatch path: decodes two strings only for their counter side effects.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decode((char) (1
                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), new char[]{},
                -1 - TextUtils.indexOf("", '0', 0),
                new char[]{}, new char[]{}).intern();
        readString(false, new byte[]{},
                new int[]{}).intern();
        TelemetryReporter reporter = Tracker.resolve(TelemetryReporter.class, (Registry.Key) null, (Listener) null);
        // The event carries three decoded strings plus the actual package name, so the report
        // shows what the app was installed as.
        JSONObject event = reporter.buildEvent(decode((char) (48892
                - PhoneNumberUtils.toaFromString("")), new char[]{},
                989104266 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                new char[]{},
                new char[]{}).intern(),
                readString(true,
                new byte[]{},
                new int[]{}).intern(),
                readString(true, new byte[]{},
                new int[]{}).intern(), packageName);
        reporter.report(decode((char) Color.argb(0, 0, 0, 0),
                new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 1,
                new char[]{}, new char[]{})
                .intern(), event, null, true);
        reporter.flush();
        // Waits 20 seconds, giving the flushed report time to leave; an interrupt only prints the
        // trace and moves on to the kill.
        try {
            Thread.sleep(20000L);
            int next = branchSeed + 115;
            branchState = next % 128;
            int parity = next % 2;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Kills the process by its own pid, and System.exit(0) follows.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        int next = branchState + 77;
        branchSeed = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Builds a string from data by mixing state and key through CharMixer.mix once per output
     * char; seed, key and offset only change the starting mix state.
     */
    private static String decode(char seed, char[] key, int offset, char[] data,
            char[] state) {
        int step = branchSeed + 37;
        branchState = step % 128;
        int parity = step % 2;
        // Clones so the caller's arrays stay unchanged while the state is mixed in place.
        char[] mixState = (char[]) state.clone();
        char[] mixKey = (char[]) key.clone();
        mixState[0] = (char) (seed ^ mixState[0]);
        // The offset is added into key slot 2 before the first mix step.
        mixKey[2] += (char) offset;
        int length = data.length;
        char[] out = new char[length];
        int index = 0;
        while (index < length) {
            int next = branchSeed + 15;
            branchState = next % 128;
            // Counter parity picks the step: odd uses an or/subtract/divide formula and jumps
            // index by 83, even XORs data with a state slot and the static keys and moves to the
            // next char.
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    CharMixer.mix(mixState, mixKey, index);
                    out[index] = (char) (int) (((data[index] | mixState[index % 3 - 2] | longKey) - intKey) / charKey);
                    index += 83;
                    continue;
                } catch (Exception e) {
                    throw e;
                }
            }
            try {
                CharMixer.mix(mixState, mixKey, index);
                out[index] = (char) (int) (data[index] ^ mixState[(index + 3) % 4] ^ longKey ^ intKey ^ charKey);
                index++;
            } catch (Exception e) {
                throw e;
            }
        }
        String decoded = new String(out);
        // A further counter step; only the parity-selected branch below differs before the same
        // string is returned.
        int last = branchSeed + 57;
        branchState = last % 128;
        if ((last % 2 != 0 ? 8 : 15) != 15) {
            try {
                int unused = 99 / 0;
                return decoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        return decoded;
    }

    // Decodes a slice of the shared character table described by layout (start, length, shift, rotation).
    private static String readString(boolean reverse, byte[] bits, int[] layout) {
        try {
            int step = branchSeed + 91;
            branchState = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        int index = 0;
        int start = layout[0];
        int length = layout[1];
        int shift = layout[2];
        int rotation = layout[3];
        char[] table = encoded;
        char[] chars = new char[length];
        // Copies length chars from the shared table starting at start.
        System.arraycopy(table, start, chars, 0, length);
        // Delta unpacking: each char is doubled, plus its bit, minus the previous output; chars
        // {3,5} with bits {1,0} give 3*2+1-0=7, then 5*2-7=3.
        if (bits != null) {
            char[] unpacked = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if ((bits[i] == 1 ? 90 : 23) != 23) {
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unpacked[i];
            }
            chars = unpacked;
        }
        // Rotates left by rotation: "abcde" with rotation 2 gives split 3, so "ab" moves to the
        // end and the result is "cdeab".
        if ((rotation > 0 ? 39 : 34) != 34) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reverses the chars only when reverse is true; the loop also steps branchSeed once per
        // char.
        if ((reverse ? 0 : 1) != 1) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                int current;
                try {
                    current = branchState;
                } catch (Exception e) {
                    throw e;
                }
                int next = current + 81;
                int wrapped = next % 128;
                try {
                    branchSeed = wrapped;
                    int parity = next % 2;
                } catch (Exception e) {
                    throw e;
                }
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // For a positive shift each char is reduced by it on even counter steps ('d' 100 minus 3
        // gives 'a' 97), or shifted right unsigned by it on odd steps, which then jump index by
        // 116.
        if ((shift > 0 ? 55 : 24) != 24) {
            while (index < length) {
                int next = branchSeed + 101;
                branchState = next % 128;
                if ((next % 2 != 0 ? 13 : 75) != 13) {
                    chars[index] -= layout[2];
                    index++;
                    continue;
                }
                chars[index] >>>= layout[2];
                index += 116;
            }
        }
        return new String(chars);
    }
}
