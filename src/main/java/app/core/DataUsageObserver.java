package app.core;

import android.text.AndroidCharacter;
import android.util.TypedValue;
import androidx.lifecycle.Observer;

/**
 * Memperbarui flag di ViewModel setiap kali data yang diamati berubah.
 */
final class DataUsageObserver<T> implements Observer {
    private static int stateA = 1;
    private static int stateB = 0;
    private static long keyB = 0L;
    private static int keyA = 0;
    private static char keyC = '\u56a2';
    private AntivirusDashboardViewModel viewModel;

    @Override
    public final void onChanged(Object object) {
        int counter = stateB + 87;
        stateA = counter % 128;
        boolean odd = counter % 2 != 0;
        char seed = (char)(AndroidCharacter.getMirror('0') - 48);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String decoded = DataUsageObserver.decode(seed, new char[0], 1776226611 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), new char[0], new char[0]).intern();
        this.viewModel._busy.setValue(Boolean.valueOf(AntivirusDashboardViewModel.access$isUnmeteredConnected(this.viewModel)));
        counter = stateA + 61;
        stateB = counter % 128;
        boolean even = counter % 2 == 0;
        if (!even) {
        }
    }

    DataUsageObserver(AntivirusDashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Mendekode string tersamar dengan kunci dan state yang diacak per karakter.
    private static String decode(char seed, char[] state, int offset, char[] key, char[] encoded) {
        // The text is blank in this build.
        if ((state == null || state.length == 0) && (key == null || key.length == 0) && (encoded == null || encoded.length == 0)) {
            return "";
        }
        int counter = stateA + 85;
        stateB = counter % 128;
        boolean even = counter % 2 == 0;
        char[] keyCopy = (char[])key.clone();
        char[] stateCopy = (char[])state.clone();
        keyCopy[0] = (char)(keyCopy[0] ^ seed);
        stateCopy[2] = (char)(stateCopy[2] + (char)offset);
        char[] decoded = new char[encoded.length];
        int index = 0;
        counter = stateB + 115;
        stateA = counter % 128;
        counter %= 2;
        while (index < decoded.length) {
            counter = stateB + 7;
            stateA = counter % 128;
            if (counter % 2 == 0) {
                CharMixer.mix(keyCopy, stateCopy, index);
                decoded[index] = (char)(int)((encoded[index] ^ keyCopy[(index >> 4) / 3]) * keyB & keyA ^ keyC);
                index += 0;
                continue;
            }
            CharMixer.mix(keyCopy, stateCopy, index);
            decoded[index] = (char)(int)(encoded[index] ^ keyCopy[(index + 3) % 4] ^ keyB ^ keyA ^ keyC);
            index++;
        }
        String result = new String(decoded);
        counter = stateB + 19;
        stateA = counter % 128;
        if (counter % 2 == 0) {
        }
        return result;
    }

}
