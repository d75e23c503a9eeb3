/*
 * Applies a Boolean toggle: execute unboxes its argument, passes it to SettingsController.refresh
 * and returns Unit. Two static counters step forward around each call, and static keys set at
 * class load feed decode, which converts char pairs through CharCipher.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import okio.Buffer;
import okio.Source;
import okio.Timeout;
import kotlin.Unit;
import okio.Segment;

/**
 * トグルのアクション
 */
public final class ToggleAction extends UseCase {
    public ToggleAction(SettingsController settings) {
        Preconditions2.read(settings, "");
        this.settings = settings;
    }

    @Override
    public final Object execute(Object parameters) {
        // Starting from flowState 89, left by the static initializer, flowCounter becomes (89 +
        // 59) % 128 = 20.
        int state = flowState + 59;
        flowCounter = state % 128;
        // A null argument throws NullPointerException, and a non-Boolean argument throws
        // ClassCastException.
        boolean enabled = (Boolean) parameters;
        decode(new char[]{}).intern();
        settings.refresh(enabled);
        Unit result = Unit.INSTANCE;
        state = flowState + 49;
        flowCounter = state % 128;
        return result;
    }

    private final SettingsController settings;

    /**
     * These counters are shared by every instance, and each update keeps them in 0..127.
     */
    private static int flowCounter = 0;
    private static int flowState = 1;
    private static char firstKey;
    private static char secondKey;
    private static char thirdKey;
    private static char fourthKey;

    static {
        try {
            initKeys();
        } catch (Exception e) {
            throw e;
        }

        // flowCounter is still 0 here, so flowState becomes 89.
        int state = flowCounter + 89;
        flowState = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Works through the chars two at a time using the four static keys, so data needs an even
     * length.
     */
    private static String decode(char[] data) {
        if (data.length == 0) return ""; // the text is blank in this build
        int i = flowCounter + 1;
        flowState = i % 128;

        char[] destination = new char[data.length];
        char[] passBuffer = new char[2];
        int index = 0;
        while (index < data.length) {
            i = flowCounter + 101;
            flowState = i % 128;

            passBuffer[0] = data[index];
            passBuffer[1] = data[index + 1];
            CharCipher.decodePair(passBuffer, firstKey, secondKey, thirdKey, fourthKey);
            destination[index] = passBuffer[0];
            destination[index + 1] = passBuffer[1];
            index += 2;

            i = flowCounter + 123;
            flowState = i % 128;
        }

        // the first decoded char holds the length of the text that follows
        char length = destination[0];
        // Text starts after the length char, so a length of 3 needs at least four decoded chars.
        return new String(destination, 1, length);
    }

    /**
     * 復元キー
     */
    static void initKeys() {
        // The static initializer calls this, so the keys are set before decode runs.
        firstKey = '\u46f4';
        secondKey = '\u2b3c';
        thirdKey = '\u0e39';
        fourthKey = '\u7495';
    }


}
