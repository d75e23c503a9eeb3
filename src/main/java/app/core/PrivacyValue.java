/*
 * Task runner that returns the protection log end time from the privacy repository, after
 * validating its argument and running the seed-based decoder. Its static block sets the decoder's
 * key before any instance exists.
 */
package app.core;

public final class PrivacyValue extends LiveTaskRunner {
    private static long key;
    private final PrivacyRepository privacy;

    static {
        initKey();
    }

    public PrivacyValue(PrivacyRepository privacy) {
        super();
        Preconditions2.check(privacy,"privacy") ;
        this.privacy = privacy;
    }

    @Override
    public final Object execute(Object unit){
        Preconditions2.check(unit,"parameters");
        decode(new char[]{}).intern();
        return this.privacy.getProtectionLogEndTime();
    }


    // 首字符作为种子，与位置和静态密钥异或解码字符串
    private static String decode(char[] data) {
        if (data.length == 0) return "";
        char first = data[0];
        char[] result = new char[data.length - 1];
        for(int i = 1; i < data.length; ++i) {
            // i * first changes the mask at each position; for first = 2, the position term is 2,
            // 4, 6 for i = 1 to 3.
            result[i - 1] = ((char)(data[i] ^ i * first ^ key));
        }
        return new String(result);
    }

    static void initKey() {
        key = 460902636026740234L;
    }
}
