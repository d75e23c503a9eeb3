/*
 * Receives results from the stream that InstanceIdTask subscribes it to and writes each one into
 * that task's result LiveData, which it reaches through InstanceIdTask.getResultLiveData. Errors
 * do not reach the LiveData. Instead, onError builds a text with decode from ViewConfiguration,
 * ImageFormat and KeyEvent values and passes it to Logger2.log. The static counter and counterOut
 * fields are stepped modulo 128 on every call and are shared by all instances.
 */
package app.core;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.observers.DisposableObserver;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceIdObserver extends DisposableObserver {
    /**
     * Key table read by decode; while it is non-null, shortKeys is not consulted.
     */
    private static byte[] byteKeys = {-61, -14, 18, 30, -34, -14, 30, -19, -11, 10, -5, 5, 35, -33, -8, 35, -34, -1, 6, -11, 17, -2, -15, 5, -3, 34, -21, -17, 4, 13, -14, 17, 19};
    private static short[] shortKeys;
    private static int counterOut = 0;
    private static int counter = 1;
    private static int offset = 94;
    private static int keyA = 2141696596;
    private static int keyB = -2002870443;
    /**
     * Owning task, set once in the constructor; every onNext value ends up in its result LiveData.
     */
    private InstanceIdTask task;

    @Override
    public final void onNext(Object status) {
        int step = counter + 89;
        counterOut = step % 128;
        Result result = (Result) status;
        Intrinsics.checkNotNullParameter(result, "status");
        // setValue hands the result to the LiveData observers at once, and LiveData requires this
        // call on the main thread, so the stream must deliver there.
        InstanceIdTask.getResultLiveData(task).setValue(result);
        if (step % 2 != 0) {
        }
    }

    @Override
    public final void onError(Throwable e) {
        int step = counter + 65;
        counterOut = step % 128;
        Intrinsics.checkNotNullParameter(e, "e");
        short shift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        int start = 2002870522 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The last argument subtracts the same constant that keyA holds, so inside decode the
        // index keyA + transformIndex reduces to the getDeadChar result.
        String str0 = InstanceIdObserver.decode(shift, start, (byte) (1-(zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))), -96-ImageFormat.getBitsPerPixel(0), KeyEvent.getDeadChar(0,0)-2141696596).intern();
        String str1 = "E";
        String str2 = "Error:";
        Logger2.log(str1, str0, str2, true);
        int stepAfter = counter + 111;
        counterOut = stepAfter % 128;
        if (stepAfter % 2 != 0) {
        }
    }

    @Override
    public final void onComplete() {
        int step = counterOut + 81;
        counter = step % 128;
        if (step % 2 == 0) {
        }
    }

    InstanceIdObserver(InstanceIdTask task) {
        this.task = task;
    }
    /**
     * Builds transformMode chars: the first is offsetLength + keyB, and each later char adds a key
     * entry, shifted by offsetBase and XORed with stringLength, to the previous char while
     * keyIndex walks downward. If transformMode is 0 or less, the result is an empty string.
     */
    private static String decode(short offsetBase, int offsetLength, byte stringLength, int keyAMode, int transformIndex) {
        StringBuilder transformBuilder = new StringBuilder();
        int transformMode = keyAMode + InstanceIdObserver.offset;
        // -1 means the length is stored in the first key entry
        boolean lengthFromKeys = transformMode == -1;
        if (lengthFromKeys) {
            counter = (counterOut + 25) % 128;
            if (byteKeys != null) {
                counter = (counterOut + 101) % 128;
                // Here the length comes from the key table itself, and keyIndex below starts one
                // entry higher, so that length entry is never read as a character.
                transformMode = (byte) (byteKeys[keyA + transformIndex] + offset);
            } else {
                transformMode = (short) (shortKeys[keyA + transformIndex] + offset);
            }
        }
        if(transformMode > 0) {
            int keyIndex = transformIndex + transformMode - 2 + keyA + (lengthFromKeys ? 1 : 0);
            char calculatedCharacter = (char) (offsetLength + InstanceIdObserver.keyB);
            transformBuilder.append(calculatedCharacter);
            for (int transformCounter = 1; transformCounter < transformMode; transformCounter++) {
                int step = counter + 39;
                counterOut = step % 128;
                if (step % 2 != 0) {
                }
                if (byteKeys != null) {
                    // The addition wraps within the 16-bit char, so a sum past 0xFFFF rolls over
                    // instead of failing.
                    calculatedCharacter += (byte) (byteKeys[keyIndex] + offsetBase) ^ stringLength;
                } else {
                    calculatedCharacter += (short) (shortKeys[keyIndex] + offsetBase) ^ stringLength;
                    counter = (counterOut + 79) % 128;
                }
                --keyIndex;
                transformBuilder.append(calculatedCharacter);
                counterOut = (counter + 107) % 128;
            }
        }
        return transformBuilder.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
