/*
 * Connects the clear-browsing-history setting to the browser connection and manages one result
 * subscription. The constructor builds a single observer that copies each setting value into the
 * connection's pending-clear flag. execute registers that observer and subscribes a fresh
 * BrowserResultObserver to the connection, disposing the earlier one if it is still live.
 * onCleared undoes both, so it releases what execute attached.
 */
package app.core;

import android.util.Log;
import android.view.KeyEvent;

import java.io.File;
import java.io.IOException;
import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Keeps the browser connection in sync with the settings and re-subscribes to its results on each run.
 */
public final class BrowserController extends RequestProcessor {
    /**
     * Substitution alphabet and key read by the static decode; initKeys sets both from the static
     * initializer before any instance exists.
     */
    private static char[] keyChars;
    private static char keyChar;

    static {
        initKeys();
    }

    private final SettingsStore settings;
    private final AboutSafeBankingService connection;
    /**
     * Current result observer on the connection; replaced on every execute, disposed in onCleared,
     * and null until the first execute.
     */
    private io.reactivex.observers.DisposableObserver<Result<Unit>> subscription;

    /**
     * Built once so the same instance can be given to observeForever and later to removeObserver.
     */
    private final Observer<Boolean> observer;

    public BrowserController(SettingsStore settings, AboutSafeBankingService connection) {
        Preconditions2.read(settings, "appSettings");
        Preconditions2.read(connection, "browserConnection");
        this.settings = settings;
        this.connection = connection;
        this.observer = new Observer() {
            private static final char KEY_0 = '\uc17b';
            private static final char KEY_1 = '\u6593';
            private static final char KEY_2 = '\u19b5';
            private static final char KEY_3 = '\u0e5a';

            @Override
            public final void onChanged(Object value) {
                Boolean enabled = (Boolean) value;
                decode(new char[]{}).intern();
                AboutSafeBankingService browserConnection = BrowserController.getConnection(BrowserController.this);
                // The value is checked here because the next line unboxes it.
                Preconditions2.checkNotNullValue(enabled, "");
                browserConnection.setClearHistoryPending(enabled.booleanValue());
            }

            // Decrypts the characters pairwise; the first decrypted char holds the string length.
            private String decode(char[] input) {
                if (input.length == 0) return ""; // blank table: nothing to decode
                char[] output = new char[input.length];
                char[] pair = new char[2];
                // Each step reads index i + 1, so the input length must be even, and the length
                // held in output[0] must not exceed input.length - 1 for the String constructor.
                for (int i = 0; i < input.length; i += 2) {
                    pair[0] = input[i];
                    int next = i + 1;
                    pair[1] = input[next];
                    PairCipher.decrypt(pair, KEY_0, KEY_1, KEY_2, KEY_3);
                    output[i] = pair[0];
                    output[next] = pair[1];
                }
                char length = output[0];
                return new String(output, 1, length);
            }
        };
    }

    /**
     * Static accessors give the anonymous observer and ForwardHandler access to the private
     * collaborators.
     */
    public static final SettingsStore getSettings(BrowserController controller) {
        return controller.settings;
    }

    public static final AboutSafeBankingService getConnection(BrowserController controller) {
        return controller.connection;
    }

    @Override
    public final void execute(Object params) {
        Preconditions2.read((Unit) params, "parameters");
        decode((byte) (53 - (android.os.Process.myTid() >> 22)), new char[]{}, 30 - KeyEvent.keyCodeFromString("")).intern();
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        settings.getClearBrowsingHistoryLiveData().observeForever(observer);

        // Disposes the old observer only when one exists and is still live, so only the newest
        // subscription stays active on the connection.
        if (subscription == null || !subscription.isDisposed()) {
            if (subscription != null) {
                subscription.dispose();
            }
        }

        subscription = new BrowserResultObserver(this);
        if (subscription != null) {
            connection.subscribeSettings(subscription);
        }
    }

    @Override
    public final void onCleared() {
        // Forever observers are not detached automatically, so the setting observer has to be
        // removed here.
        settings.getClearBrowsingHistoryLiveData().removeObserver(observer);
        if (subscription != null) {
            subscription.dispose();
        }
        super.onCleared();
    }

    // Decodes character pairs with a grid substitution over keyChars.
    private static String decode(byte shift, char[] input, int length) {
        if (input.length == 0) return ""; // blank table: nothing to decode
        // Output is sized by length rather than by input, so input must hold at least length
        // characters.
        char[] output = new char[length];
        // An odd length decodes its last character alone by subtracting shift; for length 5, index
        // 4 is handled here and the loop handles pairs (0,1) and (2,3).
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = input[i];
                int next = i + 1;
                char second = input[next];
                // Identical characters skip the grid and are each shifted back by shift.
                if (first == second) {
                    output[i] = (char) (first - shift);
                    output[next] = (char) (second - shift);
                } else {
                    int column1 = CharCipher2.columnOf(first, keyChar);
                    int row1 = CharCipher2.write(first, keyChar);
                    int column2 = CharCipher2.columnOf(second, keyChar);
                    int row2 = CharCipher2.write(second, keyChar);
                    // Same row: both columns move by CharCipher2.shift and each keeps its row.
                    if (row1 == row2) {
                        int shiftedColumn1 = CharCipher2.shift(column1, keyChar);
                        int shiftedColumn2 = CharCipher2.shift(column2, keyChar);
                        int index1 = CharCipher2.indexOf(shiftedColumn1, row1, keyChar);
                        int index2 = CharCipher2.indexOf(shiftedColumn2, row2, keyChar);
                        output[i] = keyChars[index1];
                        output[next] = keyChars[index2];
                    } else if (column1 != column2) {
                        int index1 = CharCipher2.indexOf(column1, row2, keyChar);
                        int index2 = CharCipher2.indexOf(column2, row1, keyChar);
                        output[i] = keyChars[index1];
                        output[next] = keyChars[index2];
                    } else {
                        int shiftedRow1 = CharCipher2.shift(row1, keyChar);
                        int shiftedRow2 = CharCipher2.shift(row2, keyChar);
                        int index1 = CharCipher2.indexOf(column1, shiftedRow1, keyChar);
                        int index2 = CharCipher2.indexOf(column2, shiftedRow2, keyChar);
                        output[i] = keyChars[index1];
                        output[next] = keyChars[index2];
                    }
                }
            }
        }
        return new String(output);
    }

    /**
     * Runs from the static initializer, so keyChars and keyChar are set before decode can read
     * them.
     */
    static void initKeys() {
        keyChars = new char[]{};
        keyChar = 5;
    }
}
