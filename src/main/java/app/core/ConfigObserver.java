/*
 * Receives Result values from a reactive stream and hands each one to
 * R.If.MediaBrowserCompat$CustomActionResultReceiver with three callbacks. The first is a
 * ConfigResultHandler bound to this observer, which turns a config Bundle into activation
 * parameters for useCase; the other two are the shared error and completion handlers. Stream
 * errors are logged with a message built from the throwable, and stream completion only updates
 * the static counters. stateCounter and stateIndex are static, so all instances and decrypt share
 * them.
 */
package app.core;

import android.graphics.Color;
import android.telephony.PhoneNumberUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import app.core.R;
import io.reactivex.observers.DisposableObserver;

/**
 * Наблюдатель для получения конфигурации.
 * Обрабатывает результат запроса конфигурации и диспатчит параметры активации.
 */
public final class ConfigObserver extends DisposableObserver {
    /**
     * The use case is stored so that the ConfigResultHandler created in each onNext can reach it
     * through the package-visible field.
     */
    ConfigObserver(ActivationUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onNext(Object value) {
        // The cast throws ClassCastException if the stream emits anything other than a Result.
        Result item = (Result)value;
        Preconditions2.checkNotNullParameter(item, "result");
        // A fresh ConfigResultHandler is built for each item so that it holds this observer and
        // its useCase; the error and completion callbacks are stateless singletons.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(item, new ConfigResultHandler(this), ConfigErrorHandler.INSTANCE, ConfigCompleteHandler.INSTANCE);
        // Счётчик состояния; при чётном значении обращение к null бросает NullPointerException
        int counter = stateCounter + 15;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            int unused = ((Object[]) null).length;
        }
    }

    @Override
    public final void onError(Throwable error) {
        Preconditions2.checkNotNullParameter(error, "");
        // The logged message is the fixed prefix followed by the throwable's toString output.
        StringBuilder sb = new StringBuilder("App config observer onError: ");
        sb.append(error);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The tag comes from decrypt, whose five arguments are computed from Android utility calls
        // on zero or empty inputs; intern returns the pooled instance of the resulting text.
        Logger2.log("", decrypt((short) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 83), PhoneNumberUtils.toaFromString("") - 360505156, (byte) Color.alpha(0), View.resolveSizeAndState(0, 0, 0) - 107, -1101312156 - KeyEvent.normalizeMetaState(0)).intern(), sb.toString(), true);
        // Счётчик состояния; при чётном значении деление на ноль бросает ArithmeticException
        int counter = stateCounter + 115;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            int unused = 61 / 0;
        }
    }

    @Override
    public final void onComplete() {
        // Completion dispatches nothing and logs nothing; it only advances stateIndex.
        int counter = stateCounter + 123;
        stateIndex = counter % 128;
    }

    /**
     * Package-visible so that ConfigResultHandler can pass it to ActivationUseCase.dispatchParams.
     */
    final ActivationUseCase useCase;

    private static short[] shortTable;
    private static byte[] byteTable = {};
    private static int keyA = 1101312156;
    private static int keyB = 360505092;
    private static int keyC = 106;
    /**
     * Each update computes stateIndex or stateCounter as a sum modulo 128, which keeps the value
     * in 0..127 while the sums stay non-negative.
     */
    private static int stateCounter;
    private static int stateIndex = 1;

    // Декодирует строку, скрытую обфускатором
    private static String decrypt(short delta, int start, byte mask, int length, int offset) {
        // With byteTable empty as initialised, decrypt returns at once and never reads the keys.
        if (byteTable.length == 0) return "";
        StringBuilder builder = new StringBuilder();
        // The character count is length plus keyC; only when that sum is exactly -1 is the count
        // read from the table entry at keyA + offset instead.
        int count = length + keyC;
        boolean countFromTable = count == -1;
        if (countFromTable) {
            int counter = stateIndex + 111;
            stateCounter = counter % 128;
            if (counter % 2 != 0) {
                int unused = ((Object[]) null).length;
                if (byteTable != null) {
                    count = (byte) (byteTable[keyA + offset] + keyC);
                } else {
                    count = (short) (shortTable[keyA + offset] + keyC);
                }
            } else if (byteTable != null) {
                count = (byte) (byteTable[keyA + offset] + keyC);
            } else {
                count = (short) (shortTable[keyA + offset] + keyC);
            }
        }
        // A zero or negative count produces an empty string.
        if (count > 0) {
            // index starts at the last table entry for this string and walks backwards; the extra
            // 1 skips the count entry when the count came from the table.
            int index = offset + count - 2 + keyA + (countFromTable ? 1 : 0);
            // The first character is start plus keyB. Each later character adds (entry + delta)
            // XOR mask to the previous one, so the characters are running sums that wrap modulo
            // 65536 through the char compound assignment.
            char c = (char) (start + keyB);
            builder.append(c);
            for (int i = 1; i < count; i++) {
                if (byteTable != null) {
                    c += (byte) (byteTable[index--] + delta) ^ mask;
                    int counter = stateCounter + 37;
                    stateIndex = counter % 128;
                } else {
                    c += (short) (shortTable[index--] + delta) ^ mask;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
