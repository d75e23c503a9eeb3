/*
 * Feeds a SublicenseSource's provisioning live data into the mediator inherited from
 * RequestProcessor. Each execute call detaches the previously observed live data, stores the
 * source's current one, pushes any value it already holds, and then registers a ProvisionObserver.
 * Later emissions reach the same mediator through getResults.
 */
package app.core;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class SublicenseProvisioner extends RequestProcessor {
    private final SublicenseSource source;
    private static int counter = 1;
    private static int key;
    private static int state;
    /**
     * Live data currently added as a mediator source, kept so the next execute can remove it; null
     * before the first execute.
     */
    private LiveData<Result<ProvisionSublicense>> liveData;

    @Override
    public final void execute(Object obj) {
        Unit parameters = (Unit)obj;
        Preconditions2.checkNotNullParameter(parameters, "parameters");

        int length = 43 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float complexToFloat = TypedValue.complexToFloat(0);
        decode(
                length,
                false,
                30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                View.getDefaultSize(0, 0) + 256,
                new char[]{}
        ).intern();

        // Detach the previously observed live data from the results before switching sources
        LiveData<Result<ProvisionSublicense>> previous = this.liveData;
        // Removing the old source first stops the mediator from receiving results from two live
        // data at once.
        if (previous != null) {
            this.result.removeSource(previous);
            state = (counter + 81) % 128;
        }

        // The code relies on getProvisionLiveData returning this same instance on each call,
        // because the stored instance is the one removed on the next execute.
        this.liveData = this.source.getProvisionLiveData();
        Object current = this.source.getProvisionLiveData().getValue();
        if (current == null) {
            current = null;
            state = (counter + 97) % 128;
        }

        // A null value pushes nothing, so the mediator keeps whatever result it last held.
        Result latest = (Result) current;
        if (latest != null) {
            // Seeding here gives the mediator the held value even while it has no active
            // observers, since addSource only starts observing once the mediator is active.
            this.result.setValue(latest);
            state = (counter + 87) % 128;
        }

        this.result.addSource(
                this.source.getProvisionLiveData(),
                new ProvisionObserver(this)
        );
    }

    /**
     * Gives ProvisionObserver, which holds only a provisioner reference, access to the mediator.
     */
    public static final MediatorLiveData getResults(SublicenseProvisioner provisioner) {
        MediatorLiveData results = provisioner.result;
        counter = (state + 43) % 128;
        state = (counter + 105) % 128;
        return results;
    }

    public SublicenseProvisioner(SublicenseSource source) {
        super();
        Preconditions2.checkNotNullParameter(source, "avenue");
        this.source = source;
    }

    // Shifts each char by the offset and key, rotates by splitPos and optionally reverses
    private static String decode(int length, boolean flipResult, int splitPos, int yOffset, char[] encoded) {
        // The text is blank in this build.
        if (encoded.length == 0) {
            return "";
        }
        // Each output char is the input char plus yOffset minus key, so encoded must hold at least
        // length chars.
        char[] decodedChars = new char[length];

        int i = 0;
        while (i < length) {
            state = (counter + 63) % 128;
            char encodedChar = encoded[i];
            int decodedValue = encodedChar + yOffset;

            decodedValue -= key;
            decodedChars[i] = (char)decodedValue;

            i++;
            counter = (state + 61) % 128;
        }


        if (splitPos > 0) {
            char[] tempArray = new char[length];


            System.arraycopy(decodedChars, 0, tempArray, 0, length);


            // Rotates left by splitPos, which must not exceed length; with length 3 and splitPos
            // 1, "abc" becomes "bca".
            int tailLength = length - splitPos;
            System.arraycopy(tempArray, 0, decodedChars, tailLength, splitPos);
            System.arraycopy(tempArray, splitPos, decodedChars, 0, tailLength);
            state = (counter + 35) % 128;
        }

        if (flipResult) {
            int step = state + 111;
            counter = step % 128;
            char[] flippedChars = new char[length];


            int j = (step % 2 == 0) ? 1 : 0;

            while (j < length) {
                // Index j takes the char at length minus one minus j, reversing the rotated text.
                flippedChars[j] = decodedChars[length - j - 1];
                j++;
            }

            decodedChars = flippedChars;
        }

        return new String(decodedChars);
    }

    static {
        // Assigning key here makes it ready before any decode call can use it.
        initKey();
        state = (counter + 33) % 128;
    }

    static void initKey() {
        key = 154;
    }
}
