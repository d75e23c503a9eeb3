/*
 * Applies the HTTPS-mode setting of browsing protection. execute casts its argument to
 * SetBrowsingProtectionHttpsModeParams, checks that it is non-null, passes active and userEnabled
 * to the privacy repository and returns Unit. Before that it calls decode, whose static keys and
 * tables are filled by init when the class loads. A nested ScheduledFutureCanceller is a task
 * completion listener that cancels a scheduled future once the task finishes.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetBrowsingProtectionHttpsModeAction extends LiveTaskRunner {
    private final PrivacyRepository privacySettings;

    public SetBrowsingProtectionHttpsModeAction(final PrivacyRepository privacySettings) {
        super();

        Intrinsics.checkNotNullParameter(privacySettings, "privacy");
        this.privacySettings = privacySettings;
    }

    @Override
    public final Object execute(final Object p0) {
        final SetBrowsingProtectionHttpsModeParams setBrowsingProtectionHttpsModeParams = (SetBrowsingProtectionHttpsModeParams) p0;
        Intrinsics.checkNotNullParameter(setBrowsingProtectionHttpsModeParams, "parameters");
        final short a = (short)(ViewConfiguration.getEdgeSlop() >> 16);
        final int n = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1542886255;
        final byte b = (byte)(ViewConfiguration.getKeyRepeatTimeout() >> 16);
        final long uptimeMillis = SystemClock.uptimeMillis();
        // Comparing uptime with zero yields -1, 0 or 1, so n2 is -55, -56 or -57; uptime is
        // normally positive, which gives -57.
        final int n2 = -56 - ((uptimeMillis < 0L) ? -1 : ((uptimeMillis == 0L) ? 0 : 1));
        decode(a, n, b, n2, TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0) - 1856803938).intern();
        // The flags go in the same order as the params constructor, active first.
        this.privacySettings.setBrowsingProtectionHttpsMode(setBrowsingProtectionHttpsModeParams.active, setBrowsingProtectionHttpsModeParams.userEnabled);
        return Unit.INSTANCE;
    }

    /**
     * keyOffset is added to the requested start to form the length, and indexBase is added to
     * every data index. byteData is read whenever it is set; shortData is read only when byteData
     * is null.
     */
    private static int keyOffset;
    private static int keyInt;
    private static int indexBase;
    private static short[] shortData;
    private static byte[] byteData;

    static {
        init();
    }

    static void init() {
        keyOffset = 56;
        keyInt = -1542886172;
        indexBase = 1856803938;
        byteData = new byte[]{};
    }
    public static final class ScheduledFutureCanceller implements OnCompleteListener {
         private ScheduledFuture future;

         private ScheduledFutureCanceller() {
         }

         public ScheduledFutureCanceller(final ScheduledFuture future) {

             this.future = future;
         }

         @Override
         public final void onComplete(final Task task2) {
             // Passing false lets a run already in progress finish without interruption; only runs
             // that have not started yet are stopped.
             future.cancel(false);
         }
     }
    // Decodes an obfuscated string; the length comes from the data when it is -1
    private static String decode(short shortKey, int charKey, byte index, int start, int offset) {
        // An empty byteData ends the call at once with an empty string.
        if (byteData.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        // The length is start + keyOffset, and the value -1 is a flag meaning the length is stored
        // in the data at indexBase + offset. With the usual -57 from execute, -57 + 56 = -1, which
        // selects the stored length.
        int iL = start + keyOffset;
        boolean storedLength = iL == -1;
        if (storedLength) {
            if (byteData != null) {
                iL = (byte) (byteData[indexBase + offset] + keyOffset);
            } else {
                iL = (short) (shortData[indexBase + offset] + keyOffset);
            }
        }
        if (iL >0) { 

            // Reading starts at the last entry of the run and moves backward; when the length was
            // stored, the +1 steps past that length entry. For example, with offset + indexBase =
            // 0 and a stored length of 3, currS = 0 + 3 - 2 + 0 + 1 = 2, so entries 2 and then 1
            // are read.
            int currS = offset + iL - 2 + indexBase + (storedLength ? 1 : 0);
            char ch = (char)((charKey  + keyInt));
            sb.append(ch);
            for (int i18 = 1; i18 < iL;i18++) {
                short s1;
                if (byteData != null) {
                    s1 = (byte) (byteData[currS] + shortKey);
                } else {
                    s1 = (short) (shortData[currS] + shortKey);
                }
                // Each char is the previous char plus the shifted data value XORed with index, so
                // one wrong entry carries into every later char.
                ch += s1 ^ index;
                currS--;
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
