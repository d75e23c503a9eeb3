/*
 * Receives infection-stream results and passes each to R.RequestBridge.handle with three
 * callbacks: a fresh InfectionFoundHandler for values, the shared InfectionErrorHandler for errors
 * and the shared InfectionCompleteAction for completion. A new found-handler is made per result so
 * it can reach this observer's presenter. As a PauseableObserver it is paused and resumed by the
 * presenter from the store's enabled state.
 */
package app.core;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InfectionObserver extends PauseableObserver {
    private static long keyA;
    private static int seedA;
    private static int seedB = 1;
    private static int keyB;
    private static char keyC = '\u901b';
    /**
     * Read by InfectionFoundHandler to reach notifications and navigation.
     */
    final ScanStatusPresenter presenter;

    InfectionObserver(ScanStatusPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void handleNext(Object value) {
        Result result = (Result) value;
        Preconditions2.checkParameter(result, "");
        decode((char) (24023 - ImageFormat.getBitsPerPixel(0)), new char[]{},
                4 - AndroidCharacter.getEastAsianWidth('0'), new char[]{},
                new char[]{}).intern();
        R.RequestBridge.handle(result, (Function1) new InfectionFoundHandler(this),
                (Function1) InfectionErrorHandler.INSTANCE, (Function0) InfectionCompleteAction.INSTANCE);
        seedB = (seedA + 73) % 128;
    }

    /**
     * XORs each input char with a rolling four-char state and three static keys. With all three
     * arrays empty, as at its only call, it returns the empty string before using any key.
     */
    private static String decode(char seed, char[] keyData, int offset, char[] stateData, char[] chars) {
        // The text is blank in this build.
        if ((keyData == null || keyData.length == 0) && (stateData == null || stateData.length == 0) && (chars == null || chars.length == 0)) {
            return "";
        }
        seedA = (seedB + 81) % 128;
        // Both arrays are cloned, so ShiftCipher.next works on copies and the caller's arrays stay
        // unchanged.
        char[] decrypt_long = (char[]) stateData.clone();
        char[] keyCopy = (char[]) keyData.clone();
        decrypt_long[0] = (char) (seed ^ decrypt_long[0]);
        // Needs keyData of at least three entries and stateData of at least four, since index (i +
        // 3) % 4 reaches 3 when i is 0.
        keyCopy[2] += (char) offset;
        int length = chars.length;
        char[] dec = new char[length];
        seedA = (seedB + 41) % 128;
        for (int i = 0; i < length; i++) {
            ShiftCipher.next(decrypt_long, keyCopy, i);
            dec[i] = (char) (int) (chars[i] ^ decrypt_long[(i + 3) % 4] ^ keyA ^ keyB ^ keyC);
        }
        return new String(dec);
    }
}
