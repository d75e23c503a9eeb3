/*
 * Task runner that returns the stored flag for promoting privacy protection in the main view.
 * execute validates its argument, reads the flag from the settings store, runs the state-mixing
 * decoder and returns the flag boxed as Boolean.
 */
package app.core;

import android.graphics.ImageFormat;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class AppSettingsCheck extends LiveTaskRunner {
    private final SettingsStore2 settings;
    public AppSettingsCheck(SettingsStore2 appSettings) {
        super();
        Preconditions2.check(appSettings,"appSettings") ;
        this.settings = appSettings;
    }

    @Override
    public final Object execute(Object unit){
        Preconditions2.check(unit,"parameters");
        boolean enabled = this.settings.isShouldPromotePrivacyProtectionInMainView();
        decode((char) (ImageFormat.getBitsPerPixel(0) + 1), new char[]{},
                TextUtils.lastIndexOf("", '0', 0, 0) + 1, new char[]{},
                new char[]{}).intern();
        return enabled;
    }

    // 用混合后的状态数组和静态常量异或解码字符串
    private static String decode(char first, char[] seed, int offset, char[] state,
                                 char[] data) {
        // Returns before index 0 of state and index 2 of seed are touched.
        if (data.length == 0) return "";
        // Cloned because the first state entry and the third seed entry are modified below, so the
        // caller's arrays stay unchanged.
        char[] stateCopy = state.clone();
        char[] seedCopy = seed.clone();
        stateCopy[0] = (char) (first ^ stateCopy[0]);
        seedCopy[2] += (char) offset;
        char[] result = new char[data.length];
        for(int i = 0; i < result.length; i++) {
            CharMixer.mix(stateCopy, seedCopy, i);
            // (i + 3) % 4 cycles through state entries 3, 0, 1, 2 as i goes from 0 to 3.
            result[i] = ((char)(data[i] ^ stateCopy[(i + 3) % 4] ^ base ^ scale ^ mask));
        }
        return new String(result);
    }

    private static char mask;
    private static long base;
    private static int scale;

    static void initConstants() {
        mask = '\ub25a';
        base = 0L;
        scale = 0;
    }

    static {
        initConstants();
    }
}
