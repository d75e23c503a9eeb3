/*
 * Bridges a ScanStore's boolean status LiveData into this runner's inherited result mediator.
 * process registers one fixed observer as a source of that mediator. Each non-null status then
 * reaches the mediator wrapped in a Result.SuccessResult, through the static statusLiveData
 * accessor. SetupParams is a separate injectable holder for a context and two suppliers. Two
 * static counters are stepped on each call, and the reversal step in decode reads one of them.
 */
package app.core;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import javax.inject.Inject;
import kotlin.Unit;

public final class AntiVirusToggleAction extends RequestProcessor<Unit, Boolean> {
    static void initKey() {
        decodeKey = 50;
    }
    private final ScanStore antiVirus;
    /**
     * Built once in the constructor, so every process call hands the same observer instance to
     * addSource; null statuses are dropped rather than published.
     */
    private final Observer<Boolean> changeObserver;
    
    public AntiVirusToggleAction(final ScanStore antiVirus) {
        super();
        Preconditions2.checkNotNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
        this.changeObserver = new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean b) {
                if (b != null) {
                    // setValue on LiveData must run on the main thread, so status changes are
                    // expected to arrive there.
                    statusLiveData(AntiVirusToggleAction.this).setValue(new Result.SuccessResult(b));
                }
            }
        };
    }
    
    @Override
    public final void process(final Unit unit) {
        int counterB = AntiVirusToggleAction.counterB + 37;
        AntiVirusToggleAction.counterA = counterB % 128;
        final int n = counterB % 2;
        Preconditions2.checkNotNullParameter(unit, "parameters");
        decode(KeyEvent.keyCodeFromString("") + 22, false, PhoneNumberUtils.toaFromString("") - 111, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 148, new char[]{}).intern();
        // MediatorLiveData accepts the same source with the same observer again but throws if the
        // source is paired with a different one, which is why the observer is a single field. The
        // source is only observed while the result has active observers.
        result.addSource(this.antiVirus.statusLiveData(), this.changeObserver);
        int counterA = AntiVirusToggleAction.counterA + 79;
        AntiVirusToggleAction.counterB = counterA % 128;
        counterA %= 2;
    }
    
    /**
     * Injectable bundle; the private no-argument constructor leaves all three fields null.
     */
    public static final class SetupParams
    {
        public Context context;
        public ValueSupplier primary;
        public ValueSupplier secondary;
        
        private SetupParams() {
        }
        
        @Inject
        public SetupParams(final Context context, final ValueSupplier primary, final ValueSupplier secondary) {
            super();
            this.context = context;
            this.primary = primary;
            this.secondary = secondary;
        }
    }

    // Shifts, rotates and optionally reverses the encoded characters.
    private static String decode(int length, final boolean reverse, int rotation, int offset, char[] encoded) {
        // The text is blank in this build.
        if (encoded.length == 0) {
            return "";
        }
        int counter = counterA + 57;
        counterB = counter % 128;
        int parity = counter % 2;
        char[] out = new char[length];
        int start = 0;
        int index = 0;

        while (index < length) {
            // Each character becomes encoded plus offset minus decodeKey, with the char cast
            // wrapping modulo 65536.
            out[index] = (char) (encoded[index] + offset);
            out[index] -= decodeKey;
            index++;
            int stepCounter = counterA + 81;
            counterB = stepCounter % 128;
            int stepParity = stepCounter % 2;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            try {
                System.arraycopy(out, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, out, split, rotation);
                System.arraycopy(copy, rotation, out, 0, split);
            } catch (Exception e) {
                throw e;
            }
        }
        // Reversal writes out back to front into a fresh array.
        if (reverse) {
            int reverseCounter = counterA + 109;
            counterB = reverseCounter % 128;
            char[] reversed;
            if (reverseCounter % 2 == 0) {
                reversed = new char[length];
                start = 1;
            } else {
                reversed = new char[length];
            }
            for (; start < length; start++) {
                reversed[start] = out[length - start - 1];
            }
            out = reversed;
        }
        return new String(out);
    }

    /**
     * Static accessor so the anonymous observer can reach the inherited result field.
     */
    public static final MediatorLiveData statusLiveData(final AntiVirusToggleAction action) {
        int counter = counterB + 37;
        counterA = counter % 128;
        int parity = counter % 2;
        MediatorLiveData<Result<Boolean>> liveData = action.result;
        int next = counterA + 25;
        counterB = next % 128;
        int nextParity = next % 2;
        return liveData;
    }

    /**
     * Set to 50 by initKey from the static initializer, before any decode call.
     */
    private static int decodeKey;
    private static int counterB;
    private static int counterA;

    static {
        // counterB is seeded first, then initKey fills decodeKey.
        counterB = 1;
        initKey();
        int counter = counterA + 9;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            int unused = 27 / 0;
        }
    }
}
