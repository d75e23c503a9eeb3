package app.core;

import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Meneruskan status jaringan dari hasil ke ViewModel.
 */
final class NetworkResultHandler
extends Lambda implements Function1 {
    private static int stateA = 1;
    private static int stateB = 0;
    private static int[] keyA = new int[]{};
    private NetworkResultObserver parent;

    NetworkResultHandler(NetworkResultObserver parent) {
        super(1);
        this.parent = parent;
    }

    @Override
    public final Object invoke(Object object) {
        int counter = stateA + 19;
        stateB = counter % 128;
        boolean odd = counter % 2 != 0;
        NetworkState networkState = (NetworkState)object;
        Preconditions2.checkParameter((Object)networkState, "");
        String decoded = NetworkResultHandler.decode(12 + MotionEvent.axisFromString(""), new int[0]).intern();
        this.parent.owner._networkState.setValue(networkState);
        Unit unit = Unit.INSTANCE;
        counter = stateA + 43;
        stateB = counter % 128;
        boolean even = counter % 2 == 0;
        if (!even) {
            return unit;
        }
        return unit;
    }

    // Mendekode string tersamar per blok empat karakter.
    private static String decode(int length, int[] encoded) {
        // The text is blank in this build.
        if ((encoded == null || encoded.length == 0)) {
            return "";
        }
        char[] block = new char[4];
        char[] decoded = new char[encoded.length << 1];
        int[] key = keyA.clone();
        int index = 0;
        while (index < encoded.length) {
            int counter = stateA + 25;
            stateB = counter % 128;
            boolean odd = counter % 2 != 0;
            block[0] = (char)(encoded[index] >> 16);
            block[1] = (char)encoded[index];
            block[2] = (char)(encoded[index + 1] >> 16);
            block[3] = (char)encoded[index + 1];
            BlockCipher.process(block, key, false);
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
            index += 2;
        }
        String result = new String(decoded, 0, length);
        int counter = stateA + 95;
        stateB = counter % 128;
        boolean odd = counter % 2 != 0;
        if (odd) {
        }
        return result;
    }
}
