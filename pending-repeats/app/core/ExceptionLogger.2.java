/*
 * Shared handler for an Exception. invoke passes the exception to efr.read, builds and interns a
 * string through buildString, and returns the ecc.IconCompatParcelizer constant. The static block
 * sets counterB to 1 and fills the key fields through initKeys before INSTANCE is created, so
 * buildString reads set keys. invoke and buildString both rewrite the shared static counters.
 * buildString copies its two key arrays, mixes them for each position through CharMixer.mix, and
 * XORs each input char with one entry of the mixed array and with the three static keys.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;

import app.core.ecc;
import app.core.een;
import app.core.efr;
import app.core.efs;

// Обработчик ошибок наблюдения за администратором устройства
final class ExceptionLogger extends efs implements een<Exception, ecc> {

    public static final ExceptionLogger INSTANCE;
    private static int keyInt;
    private static char keyChar;
    private static long keyLong;
    private static int counterB;
    private static int counterA;

    // Статический блок инициализации синглтона
    static {
        counterB = 1;

        // Инициализация ключа
        initKeys();

        // Создание единственного экземпляра класса
        INSTANCE = new ExceptionLogger();

        int i = counterA + 39;
        counterB = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Метод инициализации ключа
    static void initKeys() {
        // initKeys runs from the static block before INSTANCE is built, so buildString sees these
        // values on each call.
        keyChar = '\0';
        keyLong = 0L;
        keyInt = 296371665;
    }

    ExceptionLogger() {

        super(1);
    }

    @Override
    public final ecc invoke(Exception e) {

        int i = counterA + 7;
        counterB = i % 128;
        efr.read(e, "");

        // The first argument is 21576 plus the scroll delay shifted right by 16, which is 21576
        // for any delay below 65536; the offset is View.combineMeasuredStates(0, 0).
        ExceptionLogger.buildString(
                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21576),
                new char[]{},
                View.combineMeasuredStates(0, 0),
                new char[]{},
                new char[]{}
        ).intern();

        ecc result = ecc.IconCompatParcelizer;
        int j = counterA + 9;
        counterB = j % 128;
        if (j % 2 == 0) {
            ((ExceptionLogger) null).superHashCode();
        }
        return result;
    }

    // Вспомогательный метод для декодирования строки
    private static String buildString(
            char input,
            char[] key1,
            int offset,
            char[] key2,
            char[] encrypted
    ) {
        int i1 = counterB + 47;
        counterA = i1 % 128;

        // The clones keep the caller's arrays unchanged while workArray1[0] and workArray2[2] are
        // altered below; key2 feeds workArray1 and key1 feeds workArray2, crossing the parameter
        // order.
        char[] workArray1 = key2.clone();
        char[] workArray2 = key1.clone();

        workArray1[0] = (char) (input ^ workArray1[0]);
        workArray2[2] += (char) offset;

        int length = encrypted.length;
        char[] output = new char[length];

        for (int i = 0; i < length; i++) {
            int j = counterB + 23;
            counterA = j % 128;

            CharMixer.mix(workArray1, workArray2, i);

            // Each output char XORs the input char with the mixed entry at (i + 3) % 4, index 3
            // for i = 0 and index 0 for i = 1, then with keyLong, keyInt and keyChar; the int and
            // char casts keep the low 16 bits.
            output[i] = (char) (int) (
                    encrypted[i]
                            ^ workArray1[(i + 3) % 4]
                            ^ keyLong
                            ^ keyInt
                            ^ keyChar
            );
        }

        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
