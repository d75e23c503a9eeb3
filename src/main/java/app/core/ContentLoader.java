/*
 * Tracks the load state of one page URL as a MediatorLiveData of LoadState. The constructor posts
 * WAIT_INIT, load stores the URL and posts INIT_READY, and checkUrl posts ERROR when the given
 * string equals the stored URL. Both public methods also step two static counters, state and
 * tempCounter, and call decode, which builds a string from static tables that initDecoder fills in
 * the static initializer. The counters are static, so every instance shares their values.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.lifecycle.MediatorLiveData;
import kotlin.text.StringsKt;

/**
 * View Model that tracks the load state of a page URL
 *
 */

public final class ContentLoader extends BaseViewModel {
    /**
     * Set by load and compared by checkUrl; it stays null until load runs.
     */
    String url;

    /**
     * Updated with postValue, so values reach observers on the main thread, and several quick
     * posts may deliver only the latest one.
     */
    final MediatorLiveData<LoadState> loadState;

    final OpenLinkUseCase openLinkUseCase;

    /**
     * Table read by decode whenever it is non-null; shortData is read only when it is null.
     */
    private static byte[] byteData;

    /**
     * decode adds decodeBase to its length argument, decodeKey to its first character and
     * decodeOffset to its table indices.
     */
    private static int decodeBase;
    private static int decodeKey;
    private static int decodeOffset;

    private static short[] shortData;
    // Counters stepped by the obfuscated control flow
    private static int state = 1;
    private static int tempCounter;

    static {
        // initDecoder runs first in the static initializer so the tables and offsets are set
        // before any decode call can happen.
        initDecoder();
        int temp = state + 61;
        tempCounter = temp % 128;
        int parity = temp % 2;
    }


    /**
     *
     * This constructor will take the Url Use Case as the input
     *
     * @param openLinkUseCase Open Url use case
     */


    public ContentLoader(OpenLinkUseCase openLinkUseCase) {
        super();
        Preconditions2.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        this.openLinkUseCase = openLinkUseCase;
        this.loadState = new MediatorLiveData<>();
        // Posting WAIT_INIT here gives observers an initial state before load is called.
        this.loadState.postValue(LoadState.WAIT_INIT);
    }



    /**
     *
     * @param url Url address for loading the content
     */

    public final void load(final String url) {
        int tempInt = (state + 7);
        tempCounter = tempInt % 128;

        int parity = tempInt % 2;
        // url must be non-null; the check throws with the parameter name otherwise.
        Preconditions2.checkNotNullParameter(url, "url");
        this.url = url;
        decode((short)(-121 - View.combineMeasuredStates(0, 0)), (ViewConfiguration.getTapTimeout() >> 16) - 362043548,
                (byte)(90 - KeyEvent.getDeadChar(0, 0)), -54 - (ViewConfiguration.getTouchSlop() >> 8), 1885535761 - (android.os.Process.myTid() >> 22)).intern();
        // INIT_READY is posted only after the URL is stored, so an observer reacting to it finds
        // url already set.
        this.loadState.postValue(LoadState.INIT_READY);
        int tempInt2 = tempCounter + 71;
        state = tempInt2 % 128;
        if ((tempInt2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 76 / 0;
            return;
        } catch (Throwable vale) {
            throw vale;
        }
    }

    /**
     * Sets the error state when the given URL is the loaded one.
     *
     * @param response URL to compare with the loaded one
     */

    public final void checkUrl(String response) {
        int tempInt = tempCounter + 33;
        state = tempInt % 128;

        int parity = tempInt % 2;

        short shortDecoder = (short) (KeyEvent.getDeadChar(0, 0) - 121);

        int intDecoder = -362043548 - (ViewConfiguration.getMaximumDrawingCacheSize() >>
                        24);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decode(shortDecoder, intDecoder, (byte)((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 89),
                        -54 - TextUtils.indexOf("", "", 0, 0), Color.alpha(0) + 1885535761).intern();


        // StringsKt.equals with ignoreCase false compares case-sensitively and treats two nulls as
        // equal, so a null response matches while load has not yet run.
        if ((StringsKt.equals(response, this.url, false) ? 71 : 4) != 4) {
            this.loadState.postValue(LoadState.ERROR);
            int tempInt2 = tempCounter + 15;
            state = tempInt2 % 128;

            int tempInt3 = tempInt2 % 2;
        }
    }


    /**
     * Only WAIT_INIT, INIT_READY and ERROR are posted within this class; LOADING and ACTIVE are
     * never posted here.
     */
    public enum LoadState {
        WAIT_INIT,
        INIT_READY,
        LOADING,
        ACTIVE,
        ERROR
    }

    // Builds a string from the static data tables
    private static String decode(short s, int i, byte b, int i1, int i2) {
        try {
            StringBuilder sb = new StringBuilder();
            int length = i1 + decodeBase;
            int extra = 0;
            int index = 1;
            int flag;
            if ((length == -1 ? 1 : 0) != 0) {
                int counter = tempCounter + 111;
                state = counter % 128;
                int parity = counter % 2;
                flag = 1;
            } else {
                flag = 0;
            }
            if ((flag != 0 ? 30 : 31) == 30) {
                int counter;
                try {
                    counter = tempCounter;
                } catch (Exception e) {
                    throw e;
                }
                int next = counter + 83;
                int remainder = next % 128;
                try {
                    state = remainder;
                    int parity = next % 2;
                } catch (Exception e) {
                    throw e;
                }
                if ((byteData != null ? 14 : 10) != 10) {
                    length = (byte) (byteData[decodeOffset + i2] + decodeBase);
                } else {
                    length = (short) (shortData[decodeOffset + i2] + decodeBase);
                }
            }
            // A zero or negative length skips all appending, so the result is an empty string.
            if (length > 0) {
                int counter;
                try {
                    counter = tempCounter;
                } catch (Exception e) {
                    throw e;
                }
                int next = counter + 95;
                int remainder = next % 128;
                int parity;
                try {
                    state = remainder;
                    parity = next % 2;
                } catch (Exception e) {
                    throw e;
                }
                int start;
                if (parity == 0) {
                    start = ((i2 / length) >> 4) << decodeOffset;
                    if (flag != 0) {
                        extra = 1;
                    }
                } else {
                    start = i2 + length - 2 + decodeOffset;
                    if (flag != 0) {
                        extra = 1;
                    }
                }
                int position = start + extra;
                char c = (char) (i + decodeKey);
                sb.append(c);
                // index starts at 1 because the first character was appended before the loop.
                for (; index < length; index++) {
                    int loopCounter = state + 93;
                    tempCounter = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    byte[] bytes = byteData;
                    int nextPosition;
                    short delta;
                    if (bytes != null) {
                        nextPosition = position - 1;
                        delta = (byte) (bytes[position] + s);
                    } else {
                        short[] shorts;
                        try {
                            shorts = shortData;
                        } catch (Exception e) {
                            throw e;
                        }
                        nextPosition = position - 1;
                        delta = (short) (shorts[position] + s);
                    }
                    // The compound assignment casts back to char, so the sum wraps modulo 65536;
                    // for example, a char of 65535 plus 1 becomes 0.
                    c += delta ^ b;
                    position = nextPosition;
                    sb.append(c);
                }
            }
            return sb.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sets the static decode parameters; shortData is never assigned here, so decode reads
     * byteData.
     */
    static void initDecoder() {
        decodeBase = 73;
        decodeKey = 362043624;
        decodeOffset = -1885535761;
        byteData = new byte[]{-42, -44, 40, -15, 5, -63, 31, -62, 39, 32, -51, 33, 33, -40, -52,
                -47, 25, -64, 0};
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it: the cast to T is erased at
     * runtime, so the compiler accepts the throw, and the declared RuntimeException return value
     * is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
