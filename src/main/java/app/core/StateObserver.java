/*
 * Keeps a MediatorLiveData equal to the controller's flag live data. On every change of the
 * source, onChanged reads the source's current value again and writes it into the mediator with
 * setValue. LiveStateFactory creates each instance with itself and the mediator being fed. The
 * static key and counter fields are shared by all instances; decode uses them and runs CharCipher
 * over pairs of characters.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

final class StateObserver implements Observer {
    private static char keyA = '\u0084';
    private static char keyB = '\udd52';
    private static int seedA = 1;
    private static char keyC = '\u38cb';
    private static int stateFlag;
    private static char keyD = '\u3b95';
    private LiveStateFactory factory;
    private MediatorLiveData liveData;

    @Override
    public final void onChanged(Object o) {
        int counter = seedA + 93;
        stateFlag = counter % 128;
        int parity = counter % 2;
        Object value = ((MutableLiveData) factory.controller.flagProvider.getValue()).getValue();
        decode(new char[]{}).intern();
        MediatorLiveData liveData = this.liveData;
        // Mirrors the source's current value, or null while it has none
        Object current = ((MutableLiveData) factory.controller.flagProvider.getValue()).getValue();
        if (current != null) {
            int next = seedA + 3;
            stateFlag = next % 128;
        } else {
            current = null;
        }
        // setValue on the mediator must run on the main thread; a null from the source is passed
        // on unchanged.
        liveData.setValue(current);
        int last = stateFlag + 65;
        seedA = last % 128;
    }

    // Decodes an obfuscated string, two characters at a time
    private static String decode(char[] array) {
        if (array.length == 0) return ""; // the text is blank in this build
        int counter = stateFlag + 83;
        seedA = counter % 128;
        char[] result;
        char[] pair;
        if (counter % 2 == 0) {
            result = new char[array.length];
            pair = new char[4];
        } else {
            result = new char[array.length];
            pair = new char[2];
        }
        // Characters are taken in pairs, so the array must have an even length; each pair is
        // deciphered with the four static keys and written back at the same positions.
        for (int i = 0; i < array.length; i += 2) {
            int step = stateFlag + 75;
            seedA = step % 128;
            int parity = step % 2;
            pair[0] = array[i];
            int next = i + 1;
            pair[1] = array[next];
            CharCipher.decipher(pair, keyA, keyB, keyD, keyC);
            result[i] = pair[0];
            result[next] = pair[1];
        }
        // The first deciphered char holds the text length, and the text starts right after it; a
        // leading value of 3 returns the characters at indices 1 to 3.
        char length = result[0];
        return new String(result, 1, length);
    }

    StateObserver(LiveStateFactory factory, MediatorLiveData liveData) {
        this.factory = factory;
        this.liveData = liveData;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
