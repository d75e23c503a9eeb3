package app.core;

import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Menjalankan aksi tertunda milik ViewModel setiap kali data yang diamati berubah.
 */
final class NetworkStateObserver<T> implements Observer {
    private static int stateA = 1;
    private static int stateB = 0;
    private static long keyA = -2375385910972812853L;
    private AntivirusDashboardViewModel owner;

    @Override
    public final void onChanged(Object object) {
        int counter = stateA + 89;
        stateB = counter % 128;
        boolean odd = counter % 2 != 0;
        String decoded = NetworkStateObserver.decode(new char[0]).intern();
        AntivirusDashboardViewModel viewModel = this.owner;
        viewModel._getNetworkStateUseCase.execute(Unit.INSTANCE, viewModel._networkResult);
        counter = stateB + 99;
        stateA = counter % 128;
        boolean even = counter % 2 == 0;
        if (even) {
        }
    }

    NetworkStateObserver(AntivirusDashboardViewModel viewModel) {
        this.owner = viewModel;
    }

    // Mendekode string tersamar; empat karakter pertama hanya dipakai sebagai kunci.
    private static String decode(char[] input) {
        // The text is blank in this build.
        if ((input == null || input.length == 0)) {
            return "";
        }
        char[] chars = StringDecoder.decode(keyA, input);
        int i = 4;
        while (i < chars.length) {
            int counter = stateA + 125;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                chars[i] = (char)(int)((chars[i] ^ chars[i % 4]) ^ (long)(i - 4) * keyA);
                i++;
                continue;
            }
            chars[i] = (char)(int)((chars[i] | chars[i % 2]) | ((long)(i / 3) | keyA));
            i += 22;
        }
        String result = new String(chars, 4, chars.length - 4);
        int counter = stateB + 55;
        stateA = counter % 128;
        boolean odd = counter % 2 != 0;
        return result;
    }

}
