/*
 * Task runner that returns the site groups from the privacy repository. execute validates its
 * argument, runs the block decoder and returns getSiteGroups() unchanged. The decoder's key table
 * is created by the static block.
 */
package app.core;

import android.content.Context;

import java.io.File;

public final class CrashReportDir extends LiveTaskRunner {
    private static int[] table;
    private final PrivacyRepository privacy;
    public CrashReportDir(PrivacyRepository privacy) {
        super();
        Preconditions2.check(privacy,"privacy") ;
        this.privacy = privacy;
    }

    @Override
    public final Object execute(Object unit){
        Preconditions2.check(unit,"parameters");
        decode(19 - android.os.Process.getGidForName(""), new int[]{}).intern();
        return this.privacy.getSiteGroups();
    }

    // 每两个整数拆成四个字符，经块解密后拼接，截取前 length 个字符
    private static String decode(int length, int[] data) {
        if (data.length == 0) return "";
        char[] block = new char[0x4];
        // Each int carries two chars in its high and low 16 bits, so 4 ints give 8 chars.
        char[] result = new char[data.length << 1];
        // Cloned so the shared static table is not handed to BlockCipher directly.
        int[] keys = (int[])table.clone();
        int i;
        // Expects an even length, since each step reads both data[i] and data[i + 1].
        for(i = 0; i < data.length; i += 2) {
            block[0] = (char)(data[i] >> 16);
            block[1] = (char)data[i];
            block[2] = (char)(data[i + 1] >> 16);
            block[3] = (char)data[i + 1];
            BlockCipher.decrypt(block, keys, false);
            result[i << 1] = block[0];
            result[(i << 1) + 1] = block[1];
            result[(i << 1) + 2] = block[2];
            result[(i << 1) + 3] = block[3];
        }
        // A length below the filled size drops trailing chars of the last block.
        return new String(result, 0, length);
    }

    static void initTable() {
        table = new int[0x0];
    }

    static {
        initTable();
    }
}
