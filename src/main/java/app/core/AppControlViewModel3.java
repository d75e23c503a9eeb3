/*
 * While executing, this task ties the privacy repository's state live data to the inherited
 * mediator live data. Each Boolean it emits sets the app install store's enabled flag to the
 * opposite value. The observer is built once in the constructor and reaches the store through the
 * static accessor. onCleared removes the same source that execute added.
 */
package app.core;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class AppControlViewModel3 extends RequestProcessor<Unit, Unit> {
    private static long key;
    private static char[] chars;

    private final PrivacyRepository privacy;
    private final AppInstallStore appControl;
    private final Observer<Boolean> observer;

    static {
        initKey();
    }

    // Lets the observer reach the app control store.
    public static final AppInstallStore getAppControl(AppControlViewModel3 instance) {
        return instance.appControl;
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        float maxVolume = AudioTrack.getMaxVolume();
        // The mask is 1 minus the sign of the maximum volume, so it is 0 when that volume is
        // positive and 1 when it is zero.
        decode((KeyEvent.getMaxKeyCode() >> 16) + 32, ViewConfiguration.getJumpTapTimeout() >> 16,
                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern();
        // The same observer instance is reused on every call, so adding the same source again does
        // not make MediatorLiveData throw.
        liveData.addSource(privacy.getStateLiveData(), observer);
    }

    public AppControlViewModel3(PrivacyRepository privacy, AppInstallStore appControl) {
        super();
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        Preconditions2.checkNotNullParameter(appControl, "appControl");
        this.privacy = privacy;
        this.appControl = appControl;
        final AppControlViewModel3 self = this;
        this.observer = new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean t) {
                // A true state disables the store. Unboxing a null emission would throw
                // NullPointerException.
                AppControlViewModel3.getAppControl(self).setEnabled(!t.booleanValue());
            }
        };
    }

    @Override
    public final void onCleared() {
        liveData.removeSource(privacy.getStateLiveData());
    }

    // Decodes an embedded string from the char table.
    private static String decode(int length, int start, char mask) {
        if (chars.length == 0) return ""; // blank table: nothing to decode
        char[] res = new char[length];
        int j = 0;
        while (j < length) {
            // The product j * key is computed as a long and the cast keeps only its low 16 bits.
            res[j] = (char) (chars[start + j] ^ j * key ^ mask);
            j++;
        }
        return new String(res);
    }

    static void initKey() {
        chars = new char[]{};
        key = -9146811131798232343L;
    }
}
