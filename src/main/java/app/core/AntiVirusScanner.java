/*
 * Feeds a store's connection-type data into the inherited result stream, wrapping each non-null
 * value in a success result. The constructor builds one observer that reaches the result through
 * the static getResultData accessor, and process registers it on the store's data. The static
 * counters are shared, mutable state that every method updates modulo 128. The nested ScanCallback
 * stores an event through a dispatcher's retry policy and then schedules it.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Запускает получение состояния защиты.
 */
public final class AntiVirusScanner extends RequestProcessor {
    private static long cipherKey;
    /**
     * Kept in 0..127 by the modulo updates; it starts at 0, and branchToggle is reset in the
     * static block.
     */
    private static int branchState;
    private static int branchToggle;
    private final ScanStore antiVirus;
    private final Observer<ConnectionType> connectionObserver;

    static {
        branchToggle = 1;
        initCipherKey();
        // With branchState still 0, this gives (0 + 57) % 128 = 57.
        branchToggle = (branchState + 57) % 128;
    }

    public AntiVirusScanner(ScanStore scanStore) {
        Preconditions2.checkNotNull(scanStore, "antiVirus");
        this.antiVirus = scanStore;
        final AntiVirusScanner antiVirusScanner = this;
        // One observer per scanner, so process always registers the same instance for the store's
        // data.
        this.connectionObserver = new Observer<ConnectionType>() {
            @Override
            public final void onChanged(ConnectionType state) {
                // Null states are dropped, so the result only ever receives success values.
                if (state != null) {
                    AntiVirusScanner.getResultData(antiVirusScanner).setValue(new Result.SuccessResult(state));
                }
            }
        };
    }

    @Override
    public final void process(Object parameters) {
        branchState = (branchToggle + 43) % 128;
        Preconditions2.checkNotNull(parameters, "parameters");
        decrypt(new char[]{}).intern();
        // Each later change in the store's connection data runs the observer, which sets a new
        // success result.
        result.addSource(this.antiVirus.getConnectionTypeData(), this.connectionObserver);
        int step = branchState + 115;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            // Deliberately fails with a NullPointerException on this branch
        }
    }

    /**
     * Static bridge that lets the anonymous observer reach the inherited result field.
     */
    public static final MutableLiveData getResultData(AntiVirusScanner scanner) {
        branchState = (branchToggle + 89) % 128;
        MutableLiveData data = scanner.result;
        branchState = (branchToggle + 7) % 128;
        return data;
    }

    /**
     * Treats the first char as a key and builds each output char from the input char, its index,
     * that key and cipherKey.
     */
    private static String decrypt(char[] encoded) {
        // The text is blank in this build.
        if (encoded.length == 0) {
            return "";
        }
        int i = branchState + 65;
        branchToggle = i % 128;
        char key;
        int length;
        if (i % 2 == 0) {
            key = encoded[0];
            length = encoded.length * 1;
        } else {
            key = encoded[0];
            length = encoded.length - 1;
        }
        char[] decoded = new char[length];
        branchToggle = (branchState + 125) % 128;
        // Starts at 1 because index 0 holds the key.
        int index = 1;
        while (index < encoded.length) {
            int step = branchToggle + 79;
            branchState = step % 128;
            if (step % 2 != 0) {
                decoded[index >>> 0] = (char) (encoded[index] ^ index << key | cipherKey);
                index += 49;
            } else {
                decoded[index - 1] = (char) (encoded[index] ^ index * key ^ cipherKey);
                index++;
            }
            branchToggle = (branchState + 99) % 128;
        }
        return new String(decoded);
    }

    static void initCipherKey() {
        cipherKey = 5580354682679901408L;
    }

    /**
     * Unit of work run by a ScopedRunner; it returns null and only acts on its dispatcher.
     */
    public static final class ScanCallback implements ScopedRunner.Work {
        private ScanStatusPresenter.CallbackDispatcher dispatcher;
        private TransportContext event;
        private EventInternal eventState;

        private ScanCallback() {
        }

        ScanCallback(ScanStatusPresenter.CallbackDispatcher dispatcher, TransportContext event, EventInternal eventState) {
            this.dispatcher = dispatcher;
            this.event = event;
            this.eventState = eventState;
        }

        @Override
        public final Object doWork() {
            ScanStatusPresenter.CallbackDispatcher dispatcher = this.dispatcher;
            TransportContext event = this.event;
            EventInternal eventState = this.eventState;
            // The event is persisted before it is scheduled with the value 1.
            dispatcher.retryPolicy.persist(event, eventState);
            dispatcher.scheduler.schedule(event, 1);

            return null;
        }
    }

    /**
     * Returns the hash from the superclass chain, since this class declares no hashCode of its
     * own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
