/*
 * Exception handler that checks its argument is non-null, builds and interns a string from a char
 * array via buildString, and returns Unit.INSTANCE. The static block sets counterB to 1 and fills
 * key through initKey before INSTANCE is constructed. buildString treats the first array entry as
 * a seed and XORs each later entry with its index times that seed and with key.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Класс для обработки исключений
final class UserProfileErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {

    public static final UserProfileErrorHandler INSTANCE;
    private static long key;
    private static int counterA;
    private static int counterB;

    // Статический блок инициализации синглтона
    static {
        counterB = 1;

        // Инициализация ключа
        initKey();

        // Создание единственного экземпляра класса
        INSTANCE = new UserProfileErrorHandler();

        int i = counterA + 71;
        counterB = i % 128;
        if (i % 2 == 0) {
            int j = 53 / 0;
        }
    }

    // Метод инициализации ключа
    static void initKey() {
        key = 3517540970968312767L;
    }

    UserProfileErrorHandler() {

        super(1);
    }

    @Override
    public final Unit invoke(Exception e) {

        int i = counterB + 17;
        counterA = i % 128;
        Intrinsics.checkNotNullParameter(e, "");
        buildString(new char[]{}).intern();
        Unit result = Unit.INSTANCE;

        int j = counterB + 95;
        counterA = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // Вспомогательный метод для декодирования строки
    private static String buildString(char[] arr) {
        // An empty array returns here, before arr[0] is read as the seed.
        if (arr.length == 0) return "";

        int i = counterA + 23;
        counterB = i % 128;

        char seedValue = arr[0];  // Получение начального значения
        char[] result = new char[arr.length - 1];  // Массив для результата

        int pos = 1;
        while (pos < arr.length) {
            int k = counterB + 39;
            counterA = k % 128;

            // pos starts at 1 and the char is written at pos - 1, so an array of length 4 yields 3
            // chars; for pos = 3 the entry is XORed with 3 * seed and with key, and the casts keep
            // the low 16 bits.
            result[pos - 1] = (char) (int) (arr[pos] ^ pos * seedValue ^ key);
            pos = pos + 1;
        }

        return new String(result);
    }
}
