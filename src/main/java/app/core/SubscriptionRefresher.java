/*
 * Mirrors the group controller's loading flag into the inherited resultLiveData mediator as
 * SuccessResult values. Each execute call detaches the source attached by the previous call,
 * publishes the current flag at once if one is set, and attaches the flag again with a
 * SubscriptionObserver, so later changes flow through SubscriptionObserver.onChanged. The
 * unscramble helper decrypts packed text with BlockCipher; the call here passes no data and yields
 * an empty string.
 */
package app.core;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class SubscriptionRefresher extends RequestProcessor {
    private static int counterB;
    private static int[] tables;
    private static int counterA;
    private LiveData<Boolean> lastStatus;
    private final FreaGroupController freaController;

    static {
        counterA = 1;
        initTables();
        int next = counterB + 45;
        counterA = next % 128;
        int parity = next % 2;
    }

    public SubscriptionRefresher(FreaGroupController freaController) {
        Preconditions2.checkNotNull(freaController, "frea");
        this.freaController = freaController;
    }

    @Override // app.core.RequestProcessor
    public final void execute(Object obj) {
        Preconditions2.checkNotNull((Unit) obj, "parameters");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        unscramble(27 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), new int[]{}).intern();
        // Removing the old source first keeps a second execute from adding the same LiveData
        // again, which MediatorLiveData rejects when the observer differs; the match holds only if
        // isLoading() returns the same instance each time.
        LiveData<Boolean> liveData = this.lastStatus;
        if (liveData != null) {
            this.resultLiveData.removeSource(liveData);
        }
        this.lastStatus = this.freaController.isLoading();
        Object value = this.freaController.isLoading().getValue();
        if (value != null) {
            int next = counterA + 121;
            counterB = next % 128;
        }
        Boolean bool = (Boolean) value;
        // Publishing now covers a flag that already has a value; a null value is skipped here.
        if (bool != null) {
            this.resultLiveData.setValue(new Result.SuccessResult(bool));
        }
        this.resultLiveData.addSource(this.freaController.isLoading(), new SubscriptionObserver(this));
    }

    public static final MediatorLiveData liveData(SubscriptionRefresher subscriptionRefresher) {
        int next = counterB + 75;
        counterA = next % 128;
        int parity = next % 2;
        MediatorLiveData data = subscriptionRefresher.resultLiveData;
        int after = counterA + 59;
        counterB = after % 128;
        return data;
    }

    // Decrypts pairs of packed ints with the block cipher and returns the first `length` chars.
    private static String unscramble(int length, int[] data) {
        // The text is blank in this build.
        if (data.length == 0) return "";
        char[] block = new char[4];
        // Each int yields two chars, so out has twice data.length slots; data must have an even
        // length and length must not exceed data.length * 2.
        char[] out = new char[data.length << 1];
        // Cloning gives the cipher its own key array, so the shared tables stay unchanged across
        // calls.
        int[] key = (int[]) tables.clone();
        int index = 0;
        while (true) {
            if (index >= data.length) {
                String str = new String(out, 0, length);
                int next = counterA + 45;
                counterB = next % 128;
                if (next % 2 == 0) {
                    return str;
                }
                int crash = ((Object[]) null).length;
                return str;
            }
            int next = counterA + 63;
            counterB = next % 128;
            int parity = next % 2;
            // High 16 bits come first: 0x00410042 yields 0x0041 then 0x0042.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int second = index + 1;
            block[2] = (char) (data[second] >> 16);
            block[3] = (char) data[second];
            BlockCipher.process(block, key, false);
            // Pair index 2 writes out[4] through out[7].
            int position = index << 1;
            out[position] = block[0];
            out[position + 1] = block[1];
            out[position + 2] = block[2];
            out[position + 3] = block[3];
            index += 2;
        }
    }

    static void initTables() {
        tables = new int[]{};
    }

    private int superHashCodeHelper() {
        return super.hashCode();
    }
}
