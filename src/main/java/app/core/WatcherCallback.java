/*
 * Turns file-created events from the download watcher into scan requests. For each new absolute
 * path, it records the time in the watcher's shared map and enqueues a scan on the controller's
 * main queue, passing the controller's package data. A path already in the map is ignored, so each
 * file is queued at most once for as long as the watcher and its map live.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.File;

final class WatcherCallback implements FileEventListener {
    private static char tweakChar = '⃤';
    private static int scrambleMask;
    private static int opCounter = 1;
    private static long scrambleSeed;
    private static int opSlot;

    private DownloadWatcher watcher;

    WatcherCallback(DownloadWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onFileCreated(String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        String filePath = file.getAbsolutePath();
        // A repeat event for the same path, such as a file written and closed again, returns here
        // without queueing anything.
        if (this.watcher.lastEventTimes.containsKey(filePath)) {
            return;
        }
        this.watcher.lastEventTimes.put(filePath, System.currentTimeMillis());
        ScannerController info = this.watcher.appInfo;
        info.mainQueue.enqueue(
                9,
                filePath,
                true,
                null,
                true,
                false,
                info.packages
        );
        // decode is given empty data here, so it returns at once without touching the static
        // counters.
        decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{},
                TextUtils.indexOf("", '0', 0, 0) + 1, new char[]{},
                new char[]{}).intern();
        int counter = opCounter + 47;
        opSlot = counter % 128;
        if (counter % 2 != 0) {
        }
    }

    /**
     * For each data character, the key arrays are mixed at that index, and the character is XORed
     * with one mixed entry and the static values. The static counters advance along the way.
     * Non-empty data needs keyChars of at least one element and seed of at least three.
     */
    private static String decode(char key, char[] seed, int offset, char[] keyChars, char[] data) {
        // The text is blank in this build; empty data gives the empty string.
        if (data.length == 0) {
            return "";
        }
        int counter = opCounter + 45;
        opSlot = counter % 128;
        int parity = counter % 2;

        char[] mixed = keyChars.clone();
        char[] state = seed.clone();
        mixed[0] = (char) (key ^ mixed[0]);
        state[2] += (char) offset;
        int length = data.length;
        char[] result = new char[length];

        int step = opCounter + 41;
        opSlot = step % 128;
        int stepParity = step % 2;

        for (int index = 0; index < length; index++) {
            int loopCounter = opSlot + 95;
            opCounter = loopCounter % 128;
            int loopParity = loopCounter % 2;
            CharMixer.mix(mixed, state, index);
            result[index] = (char) (int) (data[index] ^ mixed[(index + 3) % 4] ^ scrambleSeed
                    ^ scrambleMask ^ tweakChar);
        }
        return new String(result);
    }
}
