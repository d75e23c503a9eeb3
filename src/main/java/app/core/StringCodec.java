/*
 * Static checks for short codes plus a decoder for slices of a shared char table. isLetters
 * accepts 2 up to a given number of ASCII letters, isThreeDigits accepts exactly three ASCII
 * digits, and normalize validates parts separated by dashes or underscores and returns the
 * underscore form or "". decode copies a slice of the static data array, then applies the flag
 * step, rotation, reversal and shift in that order. Most methods also step the static counters
 * lastState and seed modulo 128. The context field is only stored by the constructor.
 */
package app.core;

import android.content.Context;

public final class StringCodec {
    private static int lastState;
    private static int seed = 1;
    private static char[] data = new char[]{};
    public final Context context;

    public StringCodec(Context context) {
        this.context = context;
    }

    public static boolean isLetters(String str, int length) {
        int i = seed + 105;
        lastState = i % 128;
        int i2 = i % 2;
        int length2 = str.length();
        // Both bounds are inclusive: "ab" passes a limit of 2, while "a" or "abc" fails it.
        if (length2 < 2 || length2 > length) {
            return false;
        }
        int i3 = seed + 33;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        for (int i5 = 0; i5 < length2; i5++) {
            char charAt = str.charAt(i5);
            if (charAt >= 'a') {
                int i6 = seed + 123;
                lastState = i6 % 128;
                if (i6 % 2 != 0 ? charAt <= 'k' : charAt <= 'z') {
                    continue;
                }
            }
            if (charAt < 'A' || charAt > 'Z') {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the ASCII digits '0' to '9' count, so "007" is true while "12a" and "1234" are false.
     */
    public static boolean isThreeDigits(String str) {
        if (str.length() != 3) {
            int i = lastState + 7;
            seed = i % 128;
            int i2 = i % 2;
            return false;
        }
        for (int i = 0; i < 3; i++) {
            char charAt = str.charAt(i);
            if (charAt < '0' || charAt > '9') {
                int i2 = seed + 85;
                lastState = i2 % 128;
                if (i2 % 2 == 0) {
                    return false;
                }
                return false;
            }
        }
        int i3 = seed + 23;
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            return true;
        }
        return true;
    }

    // Replaces '-' with '_' and checks every part: 5..8 alphanumerics, or 4 alphanumerics starting with a digit.
    public static String normalize(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        // Java's split drops trailing empty parts, so "abcde_" passes as "abcde_", but a leading
        // separator yields an empty first part that fails the length checks.
        String replace = str.replace('-', '_');
        // Example: "abcde-1abc" becomes "abcde_1abc"; "abcde" is 5 alphanumerics and "1abc" is 4
        // starting with a digit, so that string is returned.
        for (String str2 : replace.split("_")) {
            if (str2.length() >= 5 && str2.length() <= 8) {
                int i = seed + 97;
                lastState = i % 128;
                int i2 = i % 2;
                if (!isAlphanumeric(str2)) {
                    int i3 = seed + 85;
                    lastState = i3 % 128;
                    if (i3 % 2 != 0) {
                        decode(true, new int[]{}, new byte[]{}).intern();
                        return "";
                    }
                    decode(false, new int[]{}, new byte[]{}).intern();
                    return "";
                }
            } else if (str2.length() == 4) {
                char charAt = str2.charAt(0);
                boolean valid = false;
                if (charAt >= '0') {
                    int i = lastState + 91;
                    seed = i % 128;
                    int i2 = i % 2;
                    if (charAt <= '9') {
                        int i3 = lastState + 55;
                        seed = i3 % 128;
                        if (i3 % 2 == 0) {
                            valid = isAlphanumeric(str2);
                        } else {
                            valid = isAlphanumeric(str2);
                        }
                    }
                }
                if (!valid) {
                    decode(false, new int[]{}, new byte[]{}).intern();
                    int i = lastState + 15;
                    seed = i % 128;
                    if (i % 2 == 0) {
                        return "";
                    }
                    return "";
                }
            } else {
                // Any part shorter than 4 or longer than 8 chars, including an empty part from
                // "__", rejects the whole input.
                decode(false, new int[]{}, new byte[]{}).intern();
                return "";
            }
            int i4 = seed + 9;
            lastState = i4 % 128;
            int i5 = i4 % 2;
        }
        return replace;
    }

    /**
     * Accepts only ASCII letters and digits; an empty string returns true because the loop never
     * runs.
     */
    private static boolean isAlphanumeric(String str) {
        int i = seed + 79;
        lastState = i % 128;
        int i2 = i % 2;
        for (int i3 = 0; i3 < str.length(); i3++) {
            char charAt = str.charAt(i3);
            if ((charAt < 'a' || charAt > 'z') && (charAt < 'A' || charAt > 'Z')) {
                if (charAt >= '0') {
                    int i4 = lastState + 3;
                    seed = i4 % 128;
                    int i5 = i4 % 2;
                    if (charAt <= '9') {
                        continue;
                    }
                }
                return false;
            }
        }
        int i6 = lastState + 125;
        seed = i6 % 128;
        if (i6 % 2 == 0) {
            return true;
        }
        return true;
    }

    // params: offset into data, length, value to subtract from each char, rotation
    public static String decode(boolean reverse, int[] params, byte[] flags) {
        int i = lastState + 93;
        seed = i % 128;
        int i2 = i % 2;
        if (params.length < 4) return "";  // the text is blank in this build
        int offset = params[0];
        int count = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] cArr = new char[count];
        // offset + count must lie within data, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(data, offset, cArr, 0, count);
        // Each output char is twice the input char, plus the flag bit, minus the previous output
        // char; e.g. inputs 3 and 5 with flags 1 and 0 give 3*2+1-0 = 7, then 5*2-7 = 3. The char
        // cast wraps the result modulo 65536.
        if (flags != null) {
            char[] cArr2 = new char[count];
            char c = 0;
            for (int i3 = 0; i3 < count; i3++) {
                if (flags[i3] == 1) {
                    int i4 = lastState + 71;
                    seed = i4 % 128;
                    int i5 = i4 % 2;
                    cArr2[i3] = (char) ((cArr[i3] << 1) + 1 - c);
                } else {
                    cArr2[i3] = (char) ((cArr[i3] << 1) - c);
                }
                c = cArr2[i3];
                int i6 = lastState + 63;
                seed = i6 % 128;
                int i7 = i6 % 2;
            }
            cArr = cArr2;
        }
        // Rotates left by rotation places, e.g. "abcde" with rotation 2 becomes "cdeab"; rotation
        // must not exceed count.
        if (rotation > 0) {
            char[] cArr2 = new char[count];
            System.arraycopy(cArr, 0, cArr2, 0, count);
            int i3 = count - rotation;
            System.arraycopy(cArr2, 0, cArr, i3, rotation);
            System.arraycopy(cArr2, rotation, cArr, 0, i3);
        }
        if (reverse) {
            char[] cArr2 = new char[count];
            for (int i3 = 0; i3 < count; i3++) {
                cArr2[i3] = cArr[count - i3 - 1];
            }
            cArr = cArr2;
        }
        // Subtracts the shift from every char, and only when it is positive.
        if (shift > 0) {
            for (int i3 = 0; i3 < count; i3++) {
                cArr[i3] -= params[2];
            }
        }
        String str = new String(cArr);
        int i8 = seed + 95;
        lastState = i8 % 128;
        if (i8 % 2 != 0) {
            int i9 = 62 / 0;
            return str;
        }
        return str;
    }
}
