/*
 * While executing, this task forwards the repository's browsing-protection live data into the
 * inherited mediator live data. The observer it uses is a new PrivacyStateChangeObserver, which
 * reaches that mediator through the static accessor. onCleared asks the repository for the source
 * again to remove it. The removal only matches if that call returns the same LiveData instance
 * that was added.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ObservedStateController extends RequestProcessor<Unit, Object> {
    private static int tableOffset;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int indexBase;
    private static int charBase;

    private final PrivacyRepository privacy;

    static {
        initTables();
    }

    @Override
    public final void execute(Unit parameters) {
        Preconditions2.checkNotNullParameter(parameters, "parameters");
        decode((short) (34 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                -687125173 - View.resolveSize(0, 0), (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 32),
                -42 - KeyEvent.normalizeMetaState(0), (KeyEvent.getMaxKeyCode() >> 16) + 1055338376).intern();
        // Each call creates a new observer. If the same source is added a second time before
        // onCleared, MediatorLiveData rejects it with IllegalArgumentException.
        liveData.addSource(privacy.observeBrowsingProtection(), new PrivacyStateChangeObserver(this));
    }

    public ObservedStateController(PrivacyRepository privacy) {
        super();
        Preconditions2.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final void onCleared() {
        liveData.removeSource(privacy.observeBrowsingProtection());
    }

    // Lets the observer reach the inherited live data.
    public static final MediatorLiveData getLiveData(ObservedStateController instance) {
        return instance.liveData;
    }

    // Decodes an embedded string from the byte table, or the short table when no byte table is set.
    private static String decode(short delta, int charOffset, byte mask, int lengthOffset, int index) {
        // A null byte table does not return early; decoding falls through to the short table.
        if (byteTable != null && byteTable.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int length = lengthOffset + tableOffset;
        // A computed length of -1 means the length is read from the table entry at indexBase +
        // index.
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[indexBase + index] + tableOffset);
            } else {
                length = (short) (shortTable[indexBase + index] + tableOffset);
            }
        }
        if (length > 0) {
            // The position starts at the last entry of the run and walks backward. With a length
            // of 3 given by the arguments, it reads index+indexBase+1 and then index+indexBase.
            // When the length comes from the table, one is added so the length entry itself is
            // skipped.
            int position = index + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            char c = (char) (charOffset + charBase);
            builder.append(c);
            for (int k = 1; k < length; k++) {
                short step;
                if (byteTable != null) {
                    step = (byte) (byteTable[position] + delta);
                } else {
                    step = (short) (shortTable[position] + delta);
                }
                position--;
                // Each character is the previous one plus the masked step, and char arithmetic
                // wraps modulo 65536.
                c += step ^ mask;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    static void initTables() {
        tableOffset = 41;
        charBase = 687125252;
        indexBase = -1055338376;
        byteTable = new byte[]{};
    }

}
