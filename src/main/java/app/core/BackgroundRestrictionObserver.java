/*
 * Reacts to each new value that the view model's backgroundRestrictionStateResult source pushes
 * through its mediator. The value is cast to Result and handed to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver along with three callbacks. The first
 * callback is a PostResultLambda holding this observer, through which a state reaches
 * viewModel.backgroundRestrictionState. The other two callbacks only return Unit. The static
 * fields feed decryptMessage and are rewritten as a running counter on each pass.
 */
package app.core;

import android.os.Process;
import android.view.ViewConfiguration;

import app.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class BackgroundRestrictionObserver implements Observer {
    private static int seedInt;
    private static long seedLong;
    private static int counter = 1;
    private static int sequence;
    private static char seedChar = 18111;
    /**
     * Set once in the constructor and read by PostResultLambda to reach the mediator it updates.
     */
    final BackgroundRestrictionViewModel viewModel;

    @Override
    public final void onChanged(Object result) {
        Result value = (Result) result;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The data array passed here is empty, so decryptMessage returns "" at its first check and
        // ignores the other arguments.
        decryptMessage((char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 24917), new char[]{}, Process.getGidForName("") - 1973723862, new char[]{}, new char[]{}).intern();
        Preconditions2.checkNotNullExpressionValue(value, "result");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(value, new PostResultLambda(this), new Function1() {
            @Override
            public Object invoke(Object exc) {
                Preconditions2.checkNotNullParameter((Exception) exc, "");
                return Unit.INSTANCE;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                return Unit.INSTANCE;
            }
        });
        // sequence is never assigned in this class, so it stays 0, i3 is 17 and counter becomes
        // 17; both outcomes of the test below end the method.
        int i3 = sequence + 17;
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? 'J' : '\u0011') != 'J') {
            try {
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string by mixing the key with the given state.
    private static String decryptMessage(char seed, char[] state, int offset, char[] key, char[] data) {
        if (data.length == 0) {
            return "";
        }
        try {
            // Working on clones leaves the caller's arrays untouched; when data is non-empty, key
            // needs at least four entries and state at least three, or the indexing throws.
            char[] keyCopy = (char[]) key.clone();
            char[] stateCopy = (char[]) state.clone();
            keyCopy[0] = (char) (keyCopy[0] ^ seed);
            stateCopy[2] = (char) (stateCopy[2] + offset);
            int length = data.length;
            char[] out = new char[length];
            int step = sequence + 67;
            counter = step % 128;
            int parity = step % 2;
            int index = 0;
            while (!(index >= length)) {
                CharMixer.mix(keyCopy, stateCopy, index);
                // Each output char is the input char XORed with one of four key entries as
                // CharMixer.mix left them, picked by (index + 3) % 4 so index 0 uses entry 3, then
                // with the three static seeds.
                out[index] = (char) (data[index] ^ (keyCopy[(index + 3) % 4] ^ seedLong) ^ seedInt ^ seedChar);
                int next = sequence + 3;
                counter = next % 128;
                int nextParity = next % 2;
                index++;
            }
            return new String(out);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    BackgroundRestrictionObserver(BackgroundRestrictionViewModel backgroundRestrictionViewModel) {
        super();
        this.viewModel = backgroundRestrictionViewModel;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged without a throws clause, and
        // the return type lets callers write throw.
        throw (T) thrown;
    }
}
