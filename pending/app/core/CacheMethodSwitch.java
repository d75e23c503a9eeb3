/*
 * Builds the lookup table that CacheProtos message types index in their write switches, turning
 * each clh.c constant into a case number from 1 to 7.
 */
package app.core;

final class CacheMethodSwitch {
    // Case numbers for the message runtime's method-to-invoke constants.
    static final int[] CASES = new int[clh.c.IconCompatParcelizer().length];

    static {
        try {
            CASES[clh.c.IconCompatParcelizer - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[clh.c.read - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[clh.c.RemoteActionCompatParcelizer - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[clh.c.MediaMetadataCompat - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[clh.c.MediaBrowserCompat$MediaItem - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[clh.c.write - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[clh.c.MediaBrowserCompat$CustomActionResultReceiver - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
