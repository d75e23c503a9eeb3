package app.core;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.core.R;
import io.reactivex.observers.DisposableObserver;

public final class ScanControllerStateObserver extends DisposableObserver {
    final ScanController controller;
    private static int counter;
    private static int nextCounter = 1;
    private static char[] alphabet = {};
    private static char gridSize = '\u0004';

    ScanControllerStateObserver(ScanController scanController) {
        this.controller = scanController;
    }

    @Override
    public final void onNext(Object value) {
        Result result = (Result) value;
        Preconditions2.checkNotNullParameter(result, "");
        decode((byte) (67 - TextUtils.indexOf("", "")), new char[]{}, 23 - TextUtils.lastIndexOf("", '0')).intern();
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, new ScanControllerStateHandler(this), new ErrorHandler(this), NoOpCallback.INSTANCE);
        int step = counter + 105;
        nextCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            return;
        }
    }

    @Override
    public final void onComplete() {
        int step = nextCounter + 57;
        counter = step % 128;
        ((step % 2 != 0 ? 1 : 0) != 1
                ? decode((byte) (115 - AndroidCharacter.getMirror('0')), new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 25)
                : decode((byte) (113 << AndroidCharacter.getMirror('7')), new char[]{}, 74 / TextUtils.lastIndexOf("", '\u0003', 1, 1))).intern();
    }

    @Override
    public final void onError(Throwable e) {
        int step = counter + 57;
        nextCounter = step % 128;
        int parity = step % 2;
        Preconditions2.checkNotNullParameter(e, "");
        decode((byte) (67 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), new char[]{}, TextUtils.indexOf("", '0', 0, 0) + 25).intern();
        int nextStep = counter + 101;
        nextCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Reverses a pairwise substitution over the alphabet grid.
    private static String decode(byte shift, char[] input, int length) {
        if (input.length == 0) return ""; // blank table: nothing to decode
        char[] alphabet = ScanControllerStateObserver.alphabet;
        char size = gridSize;
        char[] output = new char[length];
        int oddLength = length % 2;
        int i = 0;
        if ((oddLength != 0 ? 0 : 1) != 1) {
            int step = counter + 125;
            nextCounter = step % 128;
            int parity = step % 2;
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if ((length > 1 ? 95 : 63) == 95) {
            int step = counter + 109;
            nextCounter = step % 128;
            int parity = step % 2;
            for (; (i < length ? 56 : 65) != 65; i += 2) {
                char first = input[i];
                int next = i + 1;
                char second = input[next];
                if (first != second) {
                    int firstRow = CharGrid.rowOf(first, size);
                    int firstColumn = CharGrid.columnOf(first, size);
                    int secondRow = CharGrid.rowOf(second, size);
                    int secondColumn = CharGrid.columnOf(second, size);
                    if ((firstColumn == secondColumn ? 27 : 7) != 27) {
                        if (firstRow == secondRow) {
                            int firstShifted = CharGrid.shift(firstColumn, size);
                            int secondShifted = CharGrid.shift(secondColumn, size);
                            int firstCell = CharGrid.cellAt(firstRow, firstShifted, size);
                            int secondCell = CharGrid.cellAt(secondRow, secondShifted, size);
                            output[i] = alphabet[firstCell];
                            output[next] = alphabet[secondCell];
                            int rowStep = counter + 23;
                            nextCounter = rowStep % 128;
                            int rowParity = rowStep % 2;
                            continue;
                        }
                        int firstCell = CharGrid.cellAt(firstRow, secondColumn, size);
                        int secondCell = CharGrid.cellAt(secondRow, firstColumn, size);
                        output[i] = alphabet[firstCell];
                        output[next] = alphabet[secondCell];
                        continue;
                    }
                    int columnStep = nextCounter + 55;
                    counter = columnStep % 128;
                    int columnParity = columnStep % 2;
                    int firstShifted = CharGrid.shift(firstRow, size);
                    int secondShifted = CharGrid.shift(secondRow, size);
                    int firstCell = CharGrid.cellAt(firstShifted, firstColumn, size);
                    int secondCell = CharGrid.cellAt(secondShifted, secondColumn, size);
                    output[i] = alphabet[firstCell];
                    output[next] = alphabet[secondCell];
                    continue;
                }
                int equalStep = nextCounter + 69;
                counter = equalStep % 128;
                int equalParity = equalStep % 2;
                output[i] = (char) (first - shift);
                output[next] = (char) (second - shift);
            }
        }
        return new String(output);
    }
}
