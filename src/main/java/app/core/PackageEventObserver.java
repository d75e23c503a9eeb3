/*
 * Receives package-event results from an RxJava stream. Each Result is passed on together with
 * three callbacks: a new PackageEventHandler bound to this observer's controller,
 * ErrorHandlerFunction and NoOpAction. Stream errors are logged with a fixed message, and
 * completion only advances counters. The static seed and stateFlag fields are changed by every
 * callback and by decode, so all instances share them.
 */
package app.core;

import android.view.ViewConfiguration;

import app.core.R;
public final class PackageEventObserver extends io.reactivex.observers.DisposableObserver {
    private static int stateFlag;
    private static int seed = 1;
    private static int keyOffset = 119;
    private static char[] keyChars = {};
    private static boolean charMode = true;
    private static boolean byteMode = true;
    final AppControlController controller;

    PackageEventObserver(AppControlController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onNext(Object o) {
        Result result = (Result) o;
        Preconditions2.checkNotNullParameter(result, "result");
        // A fresh PackageEventHandler is built for each result and keeps this observer so it can
        // reach controller.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new PackageEventHandler(this),
                ErrorHandlerFunction.INSTANCE, NoOpAction.INSTANCE);
        int counter = stateFlag + 13;
        seed = counter % 128;
        if (counter % 2 == 0) {
        }
    }

    @Override
    public final void onError(Throwable t) {
        int counter = stateFlag + 21;
        seed = counter % 128;
        int parity = counter % 2;
        Preconditions2.checkNotNullParameter(t, "");
        // (getJumpTapTimeout() >> 16) + 127 gives an offset of 127 for any timeout below 65536 ms;
        // the trailing true is passed straight to Logger2.log.
        Logger2.log("",
                decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, new byte[]{}, null).intern(),
                "Received error from package events observer", true);
        int next = stateFlag + 15;
        seed = next % 128;
        if (next % 2 == 0) {
        }
    }

    // Decodes an obfuscated string from byte, char or int indices into the key table
    private static String decode(int offset, char[] chars, byte[] bytes, int[] ints) {
        char[] table = keyChars;
        int shift = keyOffset;
        boolean useBytes = byteMode;
        int index = 0;
        // byteMode and charMode are static and start as true, and nothing here changes them, so
        // the byte path runs; that is why callers such as onError can pass null for chars and
        // ints.
        if (useBytes) {
            int counter = stateFlag + 1;
            seed = counter % 128;
            int parity = counter % 2;
            int length = bytes.length;
            char[] output = new char[length];
            while (index < length) {
                int step = stateFlag + 79;
                seed = step % 128;
                if (step % 2 == 0) {
                    output[index] = (char) (table[bytes[(length >>> 0) - index] % offset] - shift);
                    index += 126;
                    continue;
                }
                // Bytes are read from the end, offset into keyChars, and each looked-up char is
                // lowered by keyOffset; a byte of 3 with offset 127 reads keyChars[130] minus 119.
                output[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                index++;
            }
            return new String(output);
        }
        if (charMode) {
            int length = chars.length;
            char[] output = new char[length];
            while (index < length) {
                // The char and int paths subtract offset from each index instead of adding it,
                // again reading from the end.
                output[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                index++;
                int step = seed + 105;
                stateFlag = step % 128;
                int parity = step % 2;
            }
            String decoded = new String(output);
            int counter = stateFlag + 45;
            seed = counter % 128;
            int parity = counter % 2;
            return decoded;
        }
        int length = ints.length;
        char[] output = new char[length];
        for (; index < length; index++) {
            output[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
        }
        return new String(output);
    }

    @Override
    public final void onComplete() {
        // Completion only moves the shared counters.
        int counter = stateFlag + 73;
        seed = counter % 128;
        int parity = counter % 2;
    }
}
