/*
 * Pushes a Boolean into the browsingProtectionActive value of the view model held by the given
 * BrowsingProtectionActiveObserver. invoke unboxes the value, decodes and interns an empty array,
 * sets the value and returns Unit. decode runs chars in pairs through PairCipher.decrypt with four
 * static key chars.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanWifiAction extends Lambda implements Function1 {
    /**
     * The four key chars go to PairCipher.decrypt in the order key1, key2, key3, key4 for every
     * pair.
     */
    private static char key3 = '\u39da';
    private static int cycleIndex;
    private static int cycleState = 1;
    private static char key4 = '\u62ce';
    private static char key1 = '\u63a4';
    private static char key2 = '\u0eaf';
    private BrowsingProtectionActiveObserver toggleObserver;

    @Override
    public final Object invoke(Object value) {
        int step = cycleIndex + 41;
        cycleState = step % 128;
        Unit unit;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            boolean enabled = (Boolean) value;
            decode(new char[]{}).intern();
            toggleObserver.viewModel.browsingProtectionActive.setValue(Boolean.valueOf(enabled));
            unit = Unit.INSTANCE;
        } else {
            boolean enabled = (Boolean) value;
            decode(new char[]{}).intern();
            toggleObserver.viewModel.browsingProtectionActive.setValue(Boolean.valueOf(enabled));
            unit = Unit.INSTANCE;
            int length = ((Object[]) null).length;
        }
        int next = cycleState + 15;
        cycleIndex = next % 128;
        int parity = next % 2;
        return unit;
    }

    // Decodes an obfuscated string; the first decoded char holds the length
    private static String decode(char[] data) {
        // Empty input returns before any counter step and before the length is read from out[0].
        if (data.length == 0) return "";
        int step = cycleState + 63;
        cycleIndex = step % 128;
        int parity = step % 2;
        char[] out = new char[data.length];
        char[] pair = new char[2];
        int index = 0;
        // Each pass reads index and index + 1, so data must have an even length.
        while ((index < data.length ? 0 : 1) != 1) {
            int loopStep = cycleIndex + 17;
            cycleState = loopStep % 128;
            int loopParity = loopStep % 2;
            pair[0] = data[index];
            int next = index + 1;
            pair[1] = data[next];
            PairCipher.decrypt(pair, key1, key2, key3, key4);
            out[index] = pair[0];
            out[next] = pair[1];
            index += 2;
        }
        // The first decrypted char gives the length of the text that starts at out[1], so a first
        // char of 5 yields out[1] to out[5].
        char length = out[0];
        return new String(out, 1, length);
    }

    /**
     * Arity 1 matches the single argument of invoke.
     */
    BooleanWifiAction(BrowsingProtectionActiveObserver toggleObserver) {
        super(1);
        this.toggleObserver = toggleObserver;
    }
}
