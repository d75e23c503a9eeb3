/*
 * LiveData Observer that, on every change notification, recomputes whether the view model's
 * connection is unmetered and writes that to its _busy LiveData, so the value delivered to
 * onChanged is never read. The private decode helper rebuilds text from a char array by shifting
 * each character and can then rotate and reverse the result; here it receives an empty array. The
 * static index and offset fields are shared by all instances and by the helper, and each update
 * keeps them within 0 to 127.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;
import androidx.lifecycle.Observer;

final class BooleanStateObserver<T> implements Observer {
    private static int index = 1;
    private static int offset = 0;
    private static int key = 165;
    /**
     * View model whose _busy LiveData this observer writes; it is set once in the constructor.
     */
    private AntivirusDashboardViewModel viewModel;

    BooleanStateObserver(AntivirusDashboardViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onChanged(Object obj) {
        int tmp = offset + 7;
        index = tmp % 128;

        // Decodes a string and discards the result
        decode(10 - android.os.Process.getGidForName(""), false,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2,
                View.getDefaultSize(0,0) + 261, new char[]{}).intern();

        // Actual work
        viewModel._busy.setValue(AntivirusDashboardViewModel.access$isUnmeteredConnected(viewModel));

        tmp = offset + 99; // 'c'
        index = tmp % 128;
        if (tmp % 2 == 0) {
            // Deliberately dereferences null on this branch
        }
    }

    /**
     * Returns at the first check for a null or empty input, which is what the only call here
     * passes; with real input, length must not exceed input.length.
     */
    private static String decode(int length, boolean classicMode, int swapMode, int base, char[] input) {
        // The text is blank in this build.
        if ((input == null || input.length == 0)) {
            return "";
        }
        char[] decoded = new char[length];

        int i = 0;
        while (true) {
            if (i < length) {
                // Each output char is input[i] + base - key, computed in char arithmetic, so the
                // value wraps modulo 65536.
                decoded[i] = (char) (input[i] + base);
                decoded[i] = (char) (decoded[i] - key);
            } else {
                if (swapMode > 0) {
                    int tmp = offset + 85; // 'U'
                    index = tmp % 128;

                    char[] swapTemp = new char[length];
                    System.arraycopy(decoded, 0, swapTemp, 0, length);
                    // Rotates left by swapMode: with length 5 and swapMode 2, "abcde" becomes
                    // "cdeab".
                    tmp = length - swapMode;
                    System.arraycopy(swapTemp, 0, decoded, tmp, swapMode);
                    System.arraycopy(swapTemp, swapMode, decoded, 0, tmp);

                    tmp = index + 13;
                    offset = tmp % 128;
                }

                if (classicMode) {
                    char[] classicTemp = new char[length];
                    i = 0;
                    while (i < length) {
                        int tmp = index + 31;
                        offset = tmp % 128;
                        if (tmp % 2 != 0) {
                            classicTemp[i] = decoded[(length >> i) / 0];
                            i += 115; // 's'
                        } else {
                            // Fills classicTemp from the back, so "cdeab" becomes "baedc".
                            classicTemp[i] = decoded[length - i - 1];
                            i++;
                        }
                    }
                    decoded = classicTemp;
                }

                return new String(decoded);
            }
            i++;
        }
    }
}
