/*
 * Applies a browsing-protection change. execute casts its argument to SetBrowsingProtectionParams,
 * checks that it is non-null, hands its active and userEnabled flags to the privacy repository and
 * returns Unit. The static key fields are set by init when the class loads, so they are ready
 * before decode can read them. A nested FileLockHandle opens a file in the app's files directory
 * and tries a non-blocking lock on it, returning the channel and lock together or null.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetBrowsingProtectionAction extends LiveTaskRunner {
    private final PrivacyRepository   privacySettings;

    public SetBrowsingProtectionAction(final PrivacyRepository privacySettings) {
        super();
        Intrinsics.checkNotNullParameter(privacySettings, "privacy");
        this.privacySettings = privacySettings;
    }

    @Override
    public final Object execute(final Object obj) {

        // Any other argument type fails here with ClassCastException before the null check runs; a
        // null argument passes the cast and is then rejected by checkNotNullParameter.
        final SetBrowsingProtectionParams setBrowsingProtectionParams = (SetBrowsingProtectionParams) obj;
        Intrinsics.checkNotNullParameter(setBrowsingProtectionParams, "parameters");
        final boolean b=setBrowsingProtectionParams.active;
        final boolean aBoolean = setBrowsingProtectionParams.userEnabled;

        final long currentThreadTimeMillis=SystemClock.currentThreadTimeMillis();
        decode((char) (690+(currentThreadTimeMillis < -1L ? 0-1 : (currentThreadTimeMillis == -1L ? 0 : 1))), new char[0], 1+TextUtils.lastIndexOf("", '0', 0 , 0), new char[0], new char[0]).intern();
        // The flags are passed in the same order as the params constructor, active first.
        this.privacySettings.setBrowsingProtection(b, aBoolean);

        return Unit.INSTANCE;
    }
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;

    static {
        init();
    }

    // Decodes an obfuscated string with a rolling key
    private static String decode(final char c, final char[] cArray, final int n , final char[] cArray2, final char[]  cArray3) {
        // An empty cArray3 ends the call before any key array is indexed. Otherwise cArray4 and
        // cArray5 are clones, so the mixing never changes the caller's arrays.
        if (cArray3.length == 0) return "";
        final char[] cArray4 = cArray2.clone();
        final char[] cArray5 = cArray.clone();
        cArray4[0] ^= c;
        cArray5[2] += (char)n;

        final char[] cArray6 = new char[cArray3.length];
        for (int i = 0; i < cArray3.length;i++) {
            CharMixer.mix(cArray4, cArray5, i);
            // Each output char XORs one input char with the key slot at (i + 3) % 4 and then with
            // the three static keys; for i = 0, 1 and 2 this picks slots 3, 0 and 1.
            cArray6[i] =(char)((int)(((cArray3[i]^cArray4[(i + 3) % 4]^keyLong) ^keyInt)^keyChar));
        }
        return new String(cArray6);

    }

    static void init() {
        keyLong =0x0; keyInt =0x0;    keyChar=8354;
    }

    public static final class FileLockHandle {
        /**
         * Both fields are set together by the two-argument constructor, and nothing in this class
         * releases the lock or closes the channel afterwards, so whoever receives the handle owns
         * both.
         */
        public FileLock       lock;
        public FileChannel    channel;

        private FileLockHandle() {
        }

        private FileLockHandle(final FileChannel channel, final FileLock lock) {
            super();
            this.channel = channel;
            this.lock = lock;
        }

        /**
         * Returns null when another holder keeps the lock (tryLock gives null) or when an
         * IOException, Error or OverlappingFileLockException is caught. On those paths the channel
         * is closed, so only a returned handle keeps the file open.
         */
        public static FileLockHandle tryLock(final Context context, final String s) {
            FileChannel channel = null;
            FileLock tryLock = null;
            try {
                channel = new RandomAccessFile(new File(context.getFilesDir(), s), "").getChannel();
                tryLock = channel.tryLock();
                if (tryLock != null) return new FileLockHandle(channel, tryLock);
            } catch (IOException | Error | OverlappingFileLockException ex) {}
            if (tryLock != null) {
                try {
                    tryLock.release();
                } catch (IOException ex2) {}
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ex3) {}
            }
            return null;
        }
    }
}
