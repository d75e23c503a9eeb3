package app.core;
import app.core.R.RequestBridge;

import android.view.KeyEvent;
import android.view.View;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Membagikan hasil ke penangan data, kesalahan, dan kosong.
 */
final class NetworkResultObserver<T> implements Observer {
    private static int stateA = 0;
    private static int stateB = 1;
    private static char[] charKeys = new char[]{};
    private static char keyChar = 3;
    final AntivirusDashboardViewModel owner;

    @Override
    public final void onChanged(Object object) {
        Result result = (Result)object;
        String decoded = NetworkResultObserver.transform((byte)(KeyEvent.normalizeMetaState(0) + 125), new char[0], 11 + View.getDefaultSize(0, 0)).intern();
        Preconditions2.checkValue((Object)result, "result");
        RequestBridge.dispatch(result, (Function1)new NetworkResultHandler(this), (Function1)NetworkErrorHandler.INSTANCE, (Function0)NetworkCompleteAction.INSTANCE);
        int counter = stateA + 77;
        stateB = counter % 128;
        boolean odd = counter % 2 != 0;
    }

    // Mendekode string tersamar berpasangan dengan tabel karakter (gaya Playfair).
    private static String transform(byte offset, char[] input, int length) {
        // The text is blank in this build.
        if ((input == null || input.length == 0)) {
            return "";
        }
        char[] table = charKeys;
        char key = keyChar;
        char[] output = new char[length];
        if (length % 2 != 0) {
            int counter = stateA + 115;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                length += 63;
                output[length] = (char)(input[length] >>> offset);
            } else {
                length--;
                output[length] = (char)(input[length] - offset);
            }
        }
        if (length > 1) {
            int counter = stateB + 9;
            stateA = counter % 128;
            for (int i = 0; i < length; i += 2) {
                int step = stateA + 67;
                stateB = step % 128;
                char first = input[i];
                char second = input[i + 1];
                if (first == second) {
                    output[i] = (char)(first - offset);
                    output[i + 1] = (char)(second - offset);
                    continue;
                }
                int firstRow = CharCipher2.rowOf(first, key);
                int firstColumn = CharCipher2.columnOf(first, key);
                int secondRow = CharCipher2.rowOf(second, key);
                int secondColumn = CharCipher2.columnOf(second, key);
                if (firstColumn == secondColumn) {
                    int nextFirstRow = CharCipher2.nextIndex(firstRow, key);
                    int nextSecondRow = CharCipher2.nextIndex(secondRow, key);
                    int firstIndex = CharCipher2.cellIndex(nextFirstRow, firstColumn, key);
                    int secondIndex = CharCipher2.cellIndex(nextSecondRow, secondColumn, key);
                    output[i] = table[firstIndex];
                    output[i + 1] = table[secondIndex];
                    continue;
                }
                if (firstRow == secondRow) {
                    int rowStep = stateA + 83;
                    stateB = rowStep % 128;
                    int nextFirstColumn = CharCipher2.nextIndex(firstColumn, key);
                    int nextSecondColumn = CharCipher2.nextIndex(secondColumn, key);
                    int firstIndex = CharCipher2.cellIndex(firstRow, nextFirstColumn, key);
                    int secondIndex = CharCipher2.cellIndex(secondRow, nextSecondColumn, key);
                    output[i] = table[firstIndex];
                    output[i + 1] = table[secondIndex];
                    continue;
                }
                int firstIndex = CharCipher2.cellIndex(firstRow, secondColumn, key);
                int secondIndex = CharCipher2.cellIndex(secondRow, firstColumn, key);
                output[i] = table[firstIndex];
                output[i + 1] = table[secondIndex];
            }
        }
        return new String(output);
    }

    NetworkResultObserver(AntivirusDashboardViewModel viewModel) {
        this.owner = viewModel;
    }
}
