/*
 * Static helpers that read device identity and capability from Build constants, Settings.Secure,
 * the Bluetooth adapter and the PackageManager. Each public method also updates the shared static
 * counters cursor and sequence: it reads one, adds a constant, and stores the sum modulo 128 in
 * the other. The parity of that sum picks a branch. In most methods both branches give the same
 * value, but in isSpecialDevice the chosen branch changes the SDK threshold, so the result there
 * depends on earlier calls. decode maps index arrays through charTable and keyOffset.
 */
package app.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.ExpandableListView;

public final class DeviceInfo2 {
    /**
     * Subtracted from every charTable entry that decode reads, to get each output character.
     */
    private static int keyOffset = 0xf4;
    // counters that choose between the equivalent branches of each method
    private static int cursor = 1;
    /**
     * Partner counter to cursor. Methods read one counter and write the other, and the modulo
     * keeps both in 0..127 because every operand is non-negative.
     */
    private static int sequence = 0;
    /**
     * Starts empty. decode indexes into it, so decoding any non-empty index array throws
     * ArrayIndexOutOfBoundsException while it stays empty.
     */
    private static char[] charTable = {};
    private static boolean useChars = true;
    /**
     * useBytes is tested before useChars in decode, so with both true only the byte path runs.
     */
    private static boolean useBytes = true;

    /**
     * Returns the ANDROID_ID secure setting through the context's ContentResolver, which can be
     * null if the setting is absent. Both branches make identical calls, and the decoded string is
     * only interned and then dropped.
     */
    public static String getAndroidId(Context context) {
        // With cursor at its initial 1, step is 1 + 123 = 124, sequence becomes 124, and 124 is
        // even, so the else branch runs.
        int step = cursor + 0x7b;
        sequence = step % 0x80;
        String androidId;
        String decoded;
        if (step % 2 != 0) {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            decoded = decode(ExpandableListView.getPackedPositionGroup(0L) + 0x7f, null, new byte[]{}, null);
        } else {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            decoded = decode(ExpandableListView.getPackedPositionGroup(0L) + 0x7f, null, new byte[]{}, null);
        }
        decoded.intern();

        // The second counter update comes after the read, and its step is never tested again.
        step = cursor + 0x67;
        sequence = step % 0x80;
        return androidId;
    }

    /**
     * Returns Build.VERSION.RELEASE, whichever branch the parity selects.
     */
    public static String getOsVersion() {
        int step = cursor + 0x2d;
        sequence = step % 0x80;
        String release;
        if (step % 2 != 0) {
            release = Build.VERSION.RELEASE;
        } else {
            release = Build.VERSION.RELEASE;
        }

        return release;
    }

    public static String getBuildDisplay() {
        int step = cursor + 0x59;
        sequence = step % 0x80;
        String display = Build.DISPLAY;
        if (step % 2 != 0) {
            Object missing = null;
        }

        return display;
    }

    /**
     * This method runs the other way round: it reads sequence and writes cursor.
     * BluetoothAdapter.getDefaultAdapter() returns null on hardware without Bluetooth, which sends
     * the call straight to the Build.DEVICE fallback.
     */
    public static String getDeviceName() {
        int step = sequence + 0x1d;
        cursor = step % 0x80;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (step % 2 == 0) {
            Object missing = null;
        }

        if (adapter != null) {
            try {
                String name = adapter.getName();
                if (name != null) {
                    // cursor is updated again only when a non-null adapter name is returned.
                    step = sequence + 83;
                    cursor = step % 0x80;
                    return name;
                }
            } catch (SecurityException e) {
                // the adapter name is not readable; fall back to the device name
            }
        }

        // Reached when there is no adapter, when the name is null, or when reading it threw
        // SecurityException.
        return Build.DEVICE;
    }

    public static String getBuildId() {
        int step = cursor + 73;
        sequence = step % 0x80;
        String id = Build.ID;
        // The second step is computed from cursor again, not from the first step, so only this
        // second value decides the branch. Both paths return the same Build.ID.
        step = cursor + 0x4f;
        sequence = step % 0x80;
        if (step % 2 == 0) {
            return id;
        }

        Object missing = null;
        return id;
    }

    /**
     * Build.MODEL with every space replaced by an underscore, for example "Model X 2" becomes
     * "Model_X_2".
     */
    public static String getSanitizedModel() {
        int step = sequence + 3;
        cursor = step % 0x80;
        String model = Build.MODEL.replace(' ', '_');
        step = sequence + 41;
        cursor = step % 0x80;
        if (step % 2 == 0) {
        }

        return model;
    }

    public static int getSdkInt() {
        int step = sequence + 0x1f;
        cursor = step % 0x80;
        int sdk = Build.VERSION.SDK_INT;
        if (step % 2 == 0) {
        }

        step = sequence + 0x6b;
        cursor = step % 0x80;
        return sdk;
    }

    /**
     * Case-insensitive comparison with Build.MANUFACTURER, so "ACME" and "acme" both match "Acme".
     * A null argument gives false.
     */
    public static boolean isManufacturer(String manufacturer) {
        int step = sequence + 0x5f;
        cursor = step % 0x80;
        boolean matches = Build.MANUFACTURER.equalsIgnoreCase(manufacturer);
        if (step % 2 == 0) {
        }

        // Reads the cursor just written, so sequence ends as (cursor + 11) % 128.
        step = cursor + 11;
        sequence = step % 0x80;
        return matches;
    }

    /**
     * Reports ApplicationInfo.enabled for the package, looked up with no flags. A package that is
     * not installed throws NameNotFoundException and is reported as false.
     */
    public static boolean isPackageEnabled(Context context, String packageName) {
        int step = cursor + 0x1f;
        sequence = step % 0x80;
        PackageManager packageManager = context.getPackageManager();

        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isTelevision(Context context) {
        int step = cursor + 0x75;
        sequence = step % 0x80;
        boolean television = context.getPackageManager().hasSystemFeature("com.google.android.tv");
        if (step % 2 != 0) {
        }

        return television;
    }

    /**
     * API level 24 is Android 7.0 (Nougat). The counter update happens only on the older-version
     * path.
     */
    public static boolean isAtLeastNougat() {
        int step = sequence + 0x57;
        cursor = step % 0x80;
        boolean atLeastNougat = false;
        if (Build.VERSION.SDK_INT >= 24) {
            atLeastNougat = true;
        } else {
            step = cursor + 0x6d;
            sequence = step % 0x80;
        }

        return atLeastNougat;
    }

    public static String getManufacturer() {
        int step = cursor + 7;
        sequence = step % 0x80;
        String manufacturer = Build.MANUFACTURER;
        if (step % 2 != 0) {
            Object missing = null;
        }

        return manufacturer;
    }

    /**
     * Combines four ComponentHelper lookups, two by intent action with the DEFAULT category and
     * two by explicit component. The || short-circuits, so the later lookups run only while every
     * earlier one is false.
     */
    public static boolean hasMiuiAutoStart(Context context) {
        int step = sequence + 83;
        cursor = step % 0x80;
        boolean autoStartAction = ComponentHelper.hasActivityForAction(context, "miui.intent.action.OP_AUTO_START", "android.intent.category.DEFAULT");
        if (step % 2 == 0) {
        }

        boolean available = autoStartAction
                || ComponentHelper.activityExists(context.getPackageManager(), new android.content.ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))
                || ComponentHelper.hasActivityForAction(context, "miui.intent.action.POWER_HIDE_MODE_APP_LIST", "android.intent.category.DEFAULT")
                || ComponentHelper.activityExists(context.getPackageManager(), new android.content.ComponentName("com.miui.securitycenter", "com.miui.powercenter.PowerSettings"));

        step = sequence + 0xb;
        cursor = step % 0x80;
        if (step % 2 == 0) {
        }

        return available;
    }

    public static String getModel() {
        int step = sequence + 0x35;
        cursor = step % 0x80;
        String model = Build.MODEL;
        step = cursor + 0x55;
        sequence = step % 0x80;
        return model;
    }

    /**
     * Only a device whose manufacturer equals the compared literal and whose model differs from
     * the named one can be special. The SDK threshold then depends on counter parity. For example,
     * with cursor 1, sequence becomes 102, then step is 102 + 63 = 165, which is odd, so the test
     * is SDK_INT >= 24.
     */
    public static boolean isSpecialDevice() {
        int step;
        boolean special = false;
        if (Build.MANUFACTURER.equalsIgnoreCase("")) {
            step = cursor + 0x65;
            sequence = step % 0x80;
            if (!Build.MODEL.equalsIgnoreCase("Nexus 6P")) {
                step = sequence + 0x3f;
                cursor = step % 0x80;
                if (step % 2 != 0) {
                    special = Build.VERSION.SDK_INT >= 0x18;
                } else {
                    special = Build.VERSION.SDK_INT >= 49;
                }
            }
        }

        step = sequence + 0x33;
        cursor = step % 0x80;
        if (step % 2 == 0) {
            Object missing = null;
        }

        return special;
    }

    // reads the given indices back to front and maps each through charTable
    private static String decode(int shift, char[] chars, byte[] bytes, int[] ints) {
        int step = sequence + 99;
        cursor = step % 0x80;
        char[] table = DeviceInfo2.charTable;
        int offset = DeviceInfo2.keyOffset;
        int index = 0;
        if (DeviceInfo2.useBytes) {
            int length = bytes.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                step = sequence + 57;
                cursor = step % 0x80;
                // Bytes are signed, so negative values rely on shift to bring the index into
                // range.
                out[index] = (char) (table[bytes[length - 1 - index] + shift] - offset);
            }
            return new String(out);
        }

        if (DeviceInfo2.useChars) {
            step = sequence + 85;
            cursor = step % 0x80;
            int length = chars.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                out[index] = (char) (table[chars[length - 1 - index] - shift] - offset);
            }
            return new String(out);
        }

        // Reached only when both useBytes and useChars are false.
        int length = ints.length;
        char[] out = new char[length];
        for (int position = 0; position < length; position++) {
            out[position] = (char) (table[ints[length - 1 - position] - shift] - offset);
        }
        return new String(out);
    }

    /** The device's Android API level. */
    public static int sdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
