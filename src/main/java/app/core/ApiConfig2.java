/*
 * Builds one app-wide set of settings from three assets read in a fixed order into a single
 * Properties object: a decrypted asset whose first 5 bytes are skipped, then config.properties,
 * then buildtype.properties, so a key loaded later replaces the same key loaded earlier. The
 * singleton is created on the first getInstance call, and every static getter reads its key
 * through that instance, falling back to a default when the key is absent. getUserAgent joins the
 * configured app id, or the package name, with the app version and Build fields into one formatted
 * string. Most methods also rewrite the shared static counters indexA, indexB and indexC modulo
 * 128, without synchronization.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.R;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public final class ApiConfig2 {
    /**
     * Set only by getInstance; the first Context passed decides what gets loaded.
     */
    private static ApiConfig2 instance;

    /**
     * Split into two 32-bit halves by wrapStream to build the stream key; set by initStatics.
     */
    private static long keySeed;

    private static int counterA;

    private static int flagB;

    private static int flagA;

    private static int indexA = 1;

    /**
     * Handed to DecryptingInputStream by wrapStream together with flagA and flagB.
     */
    private static byte[] keyBytes;

    /**
     * Public counters that most methods rewrite modulo 128; the parity of indexC plus an offset
     * picks a branch in buildHost, decodeString and getLaunchPendingIntent.
     */
    public static int indexB = 1;

    public static int indexC;

    /**
     * Byte table read by decode, which walks it from an offset given by the key argument; the
     * constructor takes its decode arguments from fixed positions in this table.
     */
    public static final byte[] ENCODED = {};

    public static final int KEY_OFFSET;

    /**
     * Read by getUserAgent from position 4 onward to build the 16-byte pattern the app id must
     * match.
     */
    private static byte[] tokenBytes;

    public static final int BASE_CODE_VALUE;

    /**
     * decodeString clones this for each call, so the array itself is never passed on.
     */
    private static int[] keyInts;

    private Properties properties;
    public String userAgentAppId;

    static {
        KEY_OFFSET = 3;
        tokenBytes = new byte[]{};
        BASE_CODE_VALUE = 101;
        // initStatics runs inside the static block, so keySeed, flagA and flagB are set before any
        // constructor can reach wrapStream.
        initStatics();
        keyInts = new int[]{};
    }

    /**
     * Each of the three loads has its own try, so a failure in one is logged, or for a missing
     * file ignored, and the next load still runs.
     */
    private ApiConfig2(Context context) {
        properties = new Properties();
        try {
            // Encrypted properties asset, opened reflectively
            try {
                AssetManager assets = context.getAssets();
                String assetName = decode((byte) 30, ENCODED[5], ENCODED[33]);
                InputStream inputStream;
                try {
                    inputStream = (InputStream) Class.forName(decode(ENCODED[25], ENCODED[13], ENCODED[33]))
                            .getMethod(decode((byte) (KEY_OFFSET | 0x28), ENCODED[15], ENCODED[13]), String.class)
                            .invoke(assets, assetName);
                } catch (Throwable t) {
                    // Method.invoke wraps any exception from AssetManager.open in an
                    // InvocationTargetException; throwing its cause lets an IOException reach the
                    // catch below rather than being wrapped.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                inputStream.skip(5L);
                // View.resolveSizeAndState(0, 0, 0) yields 0, so mode is 16; any tap timeout below
                // 65536 ms shifts right by 16 to 0, leaving keyMask at 233172087.
                InputStream inputStream2 = wrapStream(inputStream, (short) (16 - View.resolveSizeAndState(0, 0, 0)),
                        233172087 - (ViewConfiguration.getTapTimeout() >> 16));
                properties.load(inputStream2);
                inputStream2.close();
            } catch (IOException | ArrayIndexOutOfBoundsException e) {
                AppLogger.log(decodeString(new int[]{}).intern(), e);
            }
            try {
                AssetManager assets = context.getAssets();
                InputStream open;
                try {
                    open = (InputStream) Class.forName(decode(ENCODED[25], ENCODED[13], ENCODED[33]))
                            .getMethod(decode((byte) (KEY_OFFSET | 0x28), ENCODED[15], ENCODED[13]), String.class)
                            .invoke(assets, "config.properties");
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                properties.load(open);
                open.close();
            } catch (FileNotFoundException unused) {
            } catch (IOException | ArrayIndexOutOfBoundsException e2) {
                AppLogger.log(decodeString(new int[]{}).intern(), e2);
            }
            try {
                AssetManager assets = context.getAssets();
                indexA = (counterA + 65) % 128;
                InputStream open2;
                try {
                    open2 = (InputStream) Class.forName(decode(ENCODED[25], ENCODED[13], ENCODED[33]))
                            .getMethod(decode((byte) (KEY_OFFSET | 0x28), ENCODED[15], ENCODED[13]), String.class)
                            .invoke(assets, "buildtype.properties");
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                properties.load(open2);
                open2.close();
                indexA = (counterA + 25) % 128;
            } catch (FileNotFoundException unused2) {
            } catch (IOException | ArrayIndexOutOfBoundsException e3) {
                AppLogger.log(decodeString(new int[]{}).intern(), e3);
            }
            // The primary package always gets an empty id; any other package takes user_agent_app,
            // which stays null if the key was not loaded.
            this.userAgentAppId = isPrimaryAppPackage(context) ? "" : property("user_agent_app");
        } catch (Throwable t) {
            // Any Throwable, including checked ones rethrown from an invocation cause, leaves the
            // constructor unchecked through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Returns the raw value or null; callers that need a default go through getProperty.
     */
    private String property(String key) {
        indexB = (indexC + 25) % 128;
        String property = this.properties.getProperty(key);
        indexB = (indexC + 91) % 128;
        return property;
    }

    /**
     * Every later call returns the first instance whatever Context is passed; the application
     * context is stored so no Activity is kept alive by the singleton.
     */
    public static ApiConfig2 getInstance(Context context) {
        indexC = (indexB + 95) % 128;
        if (instance == null) {
            instance = new ApiConfig2(context.getApplicationContext());
            indexC = (indexB + 51) % 128;
        }
        return instance;
    }

    /**
     * Only a missing key gives the default; an empty value is returned as is, e.g. absent api_name
     * gives "---", while "api_name=" gives the empty string.
     */
    private static String getProperty(Context context, String key, String defaultValue) {
        indexB = (indexC + 87) % 128;
        String property = getInstance(context).property(key);
        if (property == null) {
            return defaultValue;
        }
        indexC = (indexB + 121) % 128;
        indexB = (indexC + 93) % 128;
        return property;
    }

    public static String getApiInstance(Context context) {
        indexC = (indexB + 11) % 128;
        String property = getProperty(context, "api_instance", "");
        indexB = (indexC + 59) % 128;
        return property;
    }

    /**
     * Without api_address, name is put into the host template, and both parity branches give the
     * same string.
     */
    public static String buildHost(Context context, String name) {
        indexC = (indexB + 29) % 128;
        indexB = (indexC + 45) % 128;
        String property = getInstance(context).property("api_address");
        indexB = (indexC + 19) % 128;
        if (property == null) {
            int i = indexC + 43;
            indexB = i % 128;
            if (i % 2 == 0) {
                Object[] args = new Object[1];
                args[0] = name;
                return String.format(Locale.US, "%s.vpn-service.example", args);
            }
            return String.format(Locale.US, "%s.vpn-service.example", name);
        }
        // Every string ends with the empty suffix, so both checks are false for a present address
        // and the address itself is formatted into the template instead of name.
        if (!property.endsWith("")) {
            indexB = (indexC + 93) % 128;
            if (!property.endsWith("")) {
                indexB = (indexC + 65) % 128;
                return property;
            }
        }
        return String.format(Locale.US, "%s.vpn-service.example", property);
    }

    public static String getApiName(Context context) {
        indexC = (indexB + 85) % 128;
        String property = getProperty(context, "api_name", "---");
        indexB = (indexC + 53) % 128;
        return property;
    }

    public static boolean isInitWithActivate(Context context) {
        indexB = (indexC + 121) % 128;
        // Only the exact lowercase "true" turns this on; "TRUE" or a missing key gives false.
        return "true".equals(getProperty(context, "api_init_with_activate", ""));
    }

    public static boolean isAllowDevRid(Context context) {
        indexC = (indexB + 33) % 128;
        return "true".equals(getProperty(context, "allow_dev_rid", ""));
    }

    public static boolean isPrimaryAppPackage(Context context) {
        int i = indexB + 21;
        indexC = i % 128;
        // A plain prefix match on the package name; any package whose name starts with this prefix
        // counts as primary.
        boolean startsWith = context.getPackageName().startsWith("com.example.vpnapp.");
        indexC = (indexB + 71) % 128;
        return startsWith;
    }

    public static String getUserAgent(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appId = getInstance(context).userAgentAppId;
            // A configured app id must match a pattern built from tokenBytes before it is used; an
            // id that does not match throws a RuntimeException that is not caught here.
            if (!TextUtils.isEmpty(appId)) {
                // Build the pattern of allowed characters from the token bytes
                byte[] token = tokenBytes;
                byte[] pattern = new byte[16];
                int position = 0;
                int value;
                int tokenIndex;
                if (token == null) {
                    // Without token bytes the first pattern byte and start position differ; with
                    // them the first byte is 91 and reading starts at token index 4.
                    value = 16 - 4 + 10;
                    tokenIndex = 4 + 1;
                } else {
                    value = 91;
                    tokenIndex = 4;
                }
                while (true) {
                    // Each later byte is the previous one minus the next token byte plus 10; the
                    // loop ends once 16 bytes are written, reading token indexes 4 through 18.
                    int next = position + 1;
                    pattern[position] = (byte) value;
                    if (next == 16) {
                        // The deprecated String(byte[], int hibyte) constructor with 0 turns each
                        // byte into the char of the same value.
                        if (!appId.matches(new String(pattern, 0))) {
                            throw new RuntimeException("Invalid characters in user-agent app id: " + appId);
                        }
                        break;
                    }
                    byte b = token[tokenIndex];
                    position = next;
                    value = value - b + 10;
                    tokenIndex++;
                }
            } else {
                indexB = (indexC + 99) % 128;
                appId = context.getPackageName();
            }
            String versionName = packageInfo.versionName;
            String cpuAbi = Build.CPU_ABI;
            String release = Build.VERSION.RELEASE;
            String manufacturer = Build.MANUFACTURER;
            // Only the first letter is upper-cased with Locale.US, so "samsung" becomes "Samsung";
            // a null or empty manufacturer gives an empty string.
            String manufacturerName = manufacturer != null && manufacturer.length() != 0
                    ? manufacturer.substring(0, 1).toUpperCase(Locale.US) + manufacturer.substring(1) : "";
            String model = Build.MODEL;
            String deviceType;
            if (LocalSocketConnector.isChromebook()) {
                deviceType = "chromebook";
            } else {
                deviceType = context.getString(2131886714);
                indexB = (indexC + 91) % 128;
            }
            // Arguments are passed in this order: app id, version name, an empty argument, CPU
            // ABI, Android release, manufacturer, model, device type.
            return String.format("", appId, versionName, "", cpuAbi, release, manufacturerName, model, deviceType);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be resolved is logged and gives null, so callers must handle a
            // missing user agent.
            AppLogger.log(decodeString(new int[]{}).intern(), e);
            return null;
        }
    }

    /**
     * Returns null when the package has no launch intent; the PendingIntent request code is 1 or 0
     * depending on the parity of indexC + 49.
     */
    public static PendingIntent getLaunchPendingIntent(Context context) {
        indexC = (indexB + 83) % 128;
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            int i = indexC + 49;
            indexB = i % 128;
            PendingIntent activity;
            if (i % 2 == 0) {
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP and 134217728 is
                // PendingIntent.FLAG_UPDATE_CURRENT, so an existing launch task is reused and any
                // earlier extras are replaced.
                launchIntentForPackage.addFlags(67108864);
                activity = PendingIntent.getActivity(context, 1, launchIntentForPackage, 134217728);
            } else {
                launchIntentForPackage.addFlags(67108864);
                activity = PendingIntent.getActivity(context, 0, launchIntentForPackage, 134217728);
            }
            indexC = (indexB + 85) % 128;
            return activity;
        }
        return null;
    }

    // Decodes a string packed as pairs of 16-bit chars per int, using keyInts
    private static String decodeString(int[] iArr) {
        // An empty input gives an empty string without touching the counters or the key.
        if (iArr.length == 0) {
            return "";
        }
        int index = indexC + 95;
        indexB = index % 128;
        char[] cArr2;
        char[] cArr;
        int[] key;
        if (index % 2 == 0) {
            cArr2 = new char[5];
            cArr = new char[16];
            key = keyInts.clone();
        } else {
            cArr2 = new char[4];
            cArr = new char[16];
            key = keyInts.clone();
        }
        // Reads iArr[0..7] in four steps of two ints, each int giving a high and a low 16-bit
        // char; each group of four chars goes through R.If.read with the cloned key before being
        // copied out.
        for (int i = 0; i < 8; i += 2) {
            indexB = (indexC + 83) % 128;
            cArr2[0] = (char) (iArr[i] >> 16);
            cArr2[1] = (char) iArr[i];
            int i2 = i + 1;
            cArr2[2] = (char) (iArr[i2] >> 16);
            cArr2[3] = (char) iArr[i2];
            R.If.read(cArr2, key);
            // i << 1 places the groups at offsets 0, 4, 8 and 12, filling all 16 chars; only the
            // first 13 are returned.
            int i3 = i << 1;
            cArr[i3] = cArr2[0];
            cArr[i3 + 1] = cArr2[1];
            cArr[i3 + 2] = cArr2[2];
            cArr[i3 + 3] = cArr2[3];
        }
        return new String(cArr, 0, 13);
    }

    /**
     * Builds the stream key by XORing keyMask into each half of keySeed: key[0] takes the high 32
     * bits and key[1] the low 32 bits.
     */
    private InputStream wrapStream(InputStream inputStream, short mode, int keyMask) {
        int[] key = new int[2];
        long seed = keySeed;
        key[0] = (int) (seed >>> 32) ^ keyMask;
        key[1] = keyMask ^ (int) seed;
        return new DecryptingInputStream(inputStream, key, flagA, keyBytes, mode, flagB);
    }

    static void initStatics() {
        keySeed = 3154866501867524283L;
        flagA = 0;
        flagB = 2;
    }

    // Decodes an obfuscated string from the ENCODED table
    private static String decode(byte key, short blockIndex, byte base) {
        // With an empty table every call returns an empty string, so the constructor receives
        // empty asset and method names.
        if (ENCODED.length == 0) return "";
        // The output has 32 - 2 * blockIndex bytes; e.g. blockIndex 10 gives 12 bytes, the first
        // being 111 - 14 * base.
        int dataOffset = key + 4;
        int value = 111 - base * 14;
        byte[] encoded = ENCODED;
        int blockLength = 32 - blockIndex * 2;
        byte[] result = new byte[blockLength];
        int lastIndex = blockLength - 1;
        int i = 0;
        if (encoded == null) {
            value = value - dataOffset - 1;
        }
        while (true) {
            dataOffset++;
            result[i] = (byte) value;
            if (i == lastIndex) {
                return new String(result, 0);
            }
            i++;
            // Each further byte is the previous one minus the table byte at the next offset,
            // starting at key + 5, minus 1.
            value = value - encoded[dataOffset] - 1;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable escapes
     * undeclared; the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
