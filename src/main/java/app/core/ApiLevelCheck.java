/*
 * Task runner that reports whether the device's SDK level is below 29; execute checks its
 * argument, runs the static decoder, then returns the comparison.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiLevelCheck extends LiveTaskRunner {
    public ApiLevelCheck() {
        super();
    }

    @Override
    public final Object execute(Object unit){
        Preconditions2.check(unit,"parameters");
        decode(new char[]{}).intern();
        // Autoboxed to Boolean: SDK 28 gives true, 29 or higher gives false.
        return (DeviceInfo2.sdkVersion() < 29);
    }

    // 首字符作为种子，与位置和静态密钥异或解码字符串
    private static String decode(char[] data) {
        // Guards the read of data[0], which an empty array lacks.
        if (data.length == 0) {
            return "";
        }
        char first = data[0];
        char[] result = new char[data.length - 1];
        for(int i = 1; i < data.length; ++i) {
            result[i - 1] = ((char)(data[i] ^ i * first ^ ApiLevelCheck.key));
        }
        return new String(result);
    }
    
    static void initKey() {
        key = -9127677889196917659L;
    }

    static {
        initKey();
    }
    /**
     * Declared after the static block but without an initializer, so the value set by initKey is
     * not overwritten.
     */
    private static long key;

}
