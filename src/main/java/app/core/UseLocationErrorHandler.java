/*
 * Exception handler for the use-location result. invoke checks that the exception is non-null,
 * builds and interns a string through buildString from an empty byte array, and returns
 * Unit.INSTANCE. The static block sets counterB to 1 and fills keyInt, the char table and both
 * mode flags through initKey before INSTANCE exists. buildString picks its input by flag: flagB
 * selects the byte array, otherwise flagA selects the char array, and else the int array is used.
 * Each output char is a table entry found from the reversed input value and encryptionKey, minus
 * keyInt.
 */
package app.core;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Класс для обработки ошибок использования местоположения
final class UseLocationErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {

    private static boolean flagA;
    private static char[] keyChars;
    private static boolean flagB;
    private static int keyInt;
    private static int counterB;
    private static int counterA;

    public static final UseLocationErrorHandler INSTANCE;

    static {
        counterB = 1;

        // Инициализация ключей
        initKey();

        // Создание единственного экземпляра класса
        INSTANCE = new UseLocationErrorHandler();

        int i = counterA + 75;
        counterB = i % 128;
    }

    // Метод инициализации ключей
    static void initKey() {
        keyInt = 10; // Ключ для арифметических операций

        keyChars = new char[]{};

        // Флаги режимов работы:
        flagA = true; // Режим символьного массива
        flagB = true; // Режим байтового массива
    }

    UseLocationErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Exception e) {

        int i = counterA + 67;
        counterB = i % 128;

        String result;
        if (i % 2 == 0) {
            Intrinsics.checkNotNullParameter(e, "");
            result = buildString(0 % Color.green(0), null, new byte[]{}, null);
        } else {
            Intrinsics.checkNotNullParameter(e, "");
            // Color.green takes bits 8 to 15 of the color, which is 0 here, so encryptionKey is
            // 127.
            result = buildString(Color.green(0) + 127, null, new byte[]{}, null);
        }

        result.intern();
        return Unit.INSTANCE;
    }

    // Вспомогательный метод для декодирования строки
    private static String buildString(
            int encryptionKey,
            char[] charData,
            byte[] byteData,
            int[] intData
    ) {
        int i1 = counterB + 35;
        counterA = i1 % 128;
        // The statics are copied into locals once, so the loops below read fixed values.
        char[] keyChars = UseLocationErrorHandler.keyChars;
        final int keyInt = UseLocationErrorHandler.keyInt;
        // flagB is checked first, so while initKey sets both flags to true the byte path is the
        // one taken.
        boolean mode2 = flagB;
        if (i1 % 2 != 0) {
            int j = 41 / 0;
        }

        if (mode2) {
            // result has one slot per input byte; with the empty array passed from invoke, size is
            // 0 and the loop body does not run.
            final int size = byteData.length;
            char[] result = new char[size];
            int i = 0;
            while (i < size) {
                int k = counterB + 75;
                counterA = k % 128;
                if (k % 2 != 0) {
                    result[i] = (char) (keyChars[byteData[size + 0 - i] * encryptionKey] - keyInt);
                    i += 117;
                } else {
                    // For size 3, i = 0, 1 and 2 read byteData[2], [1] and [0], so the input is
                    // used in reverse; that byte plus encryptionKey indexes keyChars, and keyInt
                    // is subtracted before the char cast.
                    result[i] = (char) (keyChars[byteData[size - 1 - i] + encryptionKey] - keyInt);
                    i++;
                }
            }
            return new String(result);
        } else if (flagA) {
            final int size = charData.length;
            char[] result = new char[size];
            int i = 0;
            while (i < size) {
                int k = counterB + 107;
                counterA = k % 128;
                if (k % 2 == 0) {
                    // Same reversed walk over charData, but encryptionKey is subtracted from the
                    // entry before it indexes keyChars.
                    result[i] = (char) (keyChars[charData[size - 1 - i] - encryptionKey] - keyInt);
                    i++;
                } else {
                    result[i] = (char) (keyChars[charData[(size >> 0) - i] << encryptionKey] >> keyInt);
                    i += 56;
                }
            }
            return new String(result);
        } else {
            final int size = intData.length;
            char[] result = new char[size];
            int i = 0;
            while (i < size) {
                int k = counterB + 65;
                counterA = k % 128;
                if (k % 2 != 0) {
                    result[i] = (char) (keyChars[intData[(size + 1) / i] / encryptionKey] >>> keyInt);
                    i += 36;
                } else {
                    // The int path uses the same reversed index, subtracts encryptionKey and then
                    // takes the table entry minus keyInt.
                    result[i] = (char) (keyChars[intData[size - 1 - i] - encryptionKey] - keyInt);
                    i++;
                }
            }
            return new String(result);
        }
    }
}
