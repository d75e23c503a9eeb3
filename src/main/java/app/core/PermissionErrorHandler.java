/*
 * Exception handler that checks the exception is non-null, builds and interns a string from a char
 * array through buildString, and returns Unit.INSTANCE. The static block sets the long key through
 * initKey before INSTANCE is created. buildString treats the first array entry as a seed and XORs
 * each later entry with its index times that seed and with key.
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
final class PermissionErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {

    public static final PermissionErrorHandler INSTANCE;
    private static long key;
    private static int counterA = 1;
    private static int counterB;

    // Статический блок инициализации синглтона
    static {
        // Инициализация ключа
        initKey();

        // Создание единственного экземпляра класса
        INSTANCE = new PermissionErrorHandler();

        int i = counterA + 43;
        counterB = i % 128;
        if (i % 2 != 0) {
            int j = 79 / 0;
        }
    }

    // Метод инициализации ключа
    static void initKey() {
        key = 5390100045453834288L;
    }

    PermissionErrorHandler() {

        super(1);
    }

    @Override
    public final Unit invoke(Exception e) {
        int i = counterB + 111;
        counterA = i % 128;

        Intrinsics.checkNotNullParameter(e, "");
        PermissionErrorHandler.buildString(new char[]{}).intern();
        Unit result = Unit.INSTANCE;

        if (i % 2 == 0) {
            int j = 10 / 0;
        }
        return result;
    }

    // Вспомогательный метод для декодирования строки
    private static String buildString(char[] arr) {
        // An empty array returns at once; otherwise arr[0] is the seed and not part of the output,
        // so the result is one char shorter than arr.
        if (arr.length == 0) return "";

        int i = counterA + 21;
        counterB = i % 128;

        char seedValue = arr[0];  // Получение начального значения
        char[] result = new char[arr.length - 1];  // Массив для результата

        int j = counterA + 99;
        counterB = j % 128;

        int pos = 1;
        while (pos < arr.length) {
            int k = counterB + 115;
            counterA = k % 128;

            // For pos = 2 the entry is XORed with 2 * seed; the long XOR with key is then cut to
            // its low 16 bits by the int and char casts.
            long value = arr[pos] ^ pos * seedValue;
            result[pos - 1] = (char) (int) (value ^ key);
            pos = pos + 1;
        }

        return new String(result);
    }
}
