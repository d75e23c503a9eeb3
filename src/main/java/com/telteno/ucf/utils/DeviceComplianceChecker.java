/*
 * Captures two facts about the device in a Parcelable value so they can be passed between
 * components. On construction it resolves one fixed activity component when the manufacturer and
 * model checks allow it, keeping it only if the package manager finds it. It also derives
 * versionAtLeastFive from a package's major version. writeToParcel and the private Parcel
 * constructor must use the same field order: the flag as an int, then the component. decrypt
 * relies on decodeKey, which the static block sets.
 */
package com.telteno.ucf.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.DeviceInfo2;
import app.core.StringDecoder;

public class DeviceComplianceChecker implements Parcelable {
    /**
     * Required for unparceling; it delegates to the private Parcel constructor.
     */
    public static final Creator<DeviceComplianceChecker> CREATOR = new Creator<DeviceComplianceChecker>() {
        public final DeviceComplianceChecker createFromParcel(Parcel parcel) {
            return new DeviceComplianceChecker(parcel);
        }

        public final DeviceComplianceChecker[] newArray(int i) {
            return new DeviceComplianceChecker[i];
        }
    };
    private static long decodeKey;
    private static int flowIndex;
    private static int flowCounter = 1;
    public final ComponentName component;
    public final boolean versionAtLeastFive;

    static {
        initDecoderKey();
        int i = flowIndex + 115;
        flowCounter = i % 128;
        // Guard branch: divides by zero when the step is even
        if (i % 2 == 0) {
            int guard = 25 / 0;
        }
    }

    // Major version of the package, or the default when it cannot be read
    private static int motionType(Context context) {
        // Parses the part of versionName before the first dot, so "7.1.2" gives 7. Any failure,
        // such as a missing package, a null versionName or non-numeric text, returns the flags
        // value, 0 or 1, instead.
        int parseInt;
        int i = flowIndex + 77;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            parseInt = 0;
        } else {
            parseInt = 1;
        }
        try {
            parseInt = Integer.parseInt(context.getPackageManager().getPackageInfo("", parseInt).versionName.split("\\.")[0]);
        } catch (Exception unused) {
            decrypt(new char[]{}).intern();
        }
        int i2 = flowIndex + 35;
        flowCounter = i2 % 128;
        return parseInt;
    }

    @Override
    public int describeContents() {
        int i = flowCounter + 69;
        flowIndex = i % 128;
        int i2 = i % 2;
        int i3 = flowCounter + 97;
        flowIndex = i3 % 128;
        return 0;
    }

    public DeviceComplianceChecker(Context context) {
        boolean z;
        boolean z2 = false;
        ComponentName name = null;
        if (DeviceInfo2.getManufacturer().equalsIgnoreCase("") && !DeviceInfo2.getModel().equalsIgnoreCase("Nexus 6P")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ComponentName componentName = new ComponentName("", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                // Throws NameNotFoundException when the activity does not exist, which leaves
                // component null.
                packageManager.getActivityInfo(componentName, 0);
                int i3 = flowCounter + 83;
                flowIndex = i3 % 128;
                name = componentName;
            } catch (PackageManager.NameNotFoundException e) {
                decrypt(new char[]{}).intern();
                e.toString();
            }
        } else {
            int i = flowIndex + 109;
            flowCounter = i % 128;
        }
        this.component = name;
        int motionType = motionType(context);
        if (motionType > 0) {
            z = false;
        } else {
            z = true;
        }
        // The flag is true for major version 5 or higher and also for 0 or below, so 3 gives false
        // while 0 and 6 give true.
        if (z || motionType >= 5) {
            z2 = true;
        }
        this.versionAtLeastFive = z2;
        int i4 = flowCounter + 123;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    private DeviceComplianceChecker(Parcel parcel) {
        // Only the int 1 maps to true, matching the 1/0 written by writeToParcel.
        int readInt = parcel.readInt();
        boolean z;
        if (readInt != 1) {
            int i = flowIndex + 57;
            flowCounter = i % 128;
            z = false;
        } else {
            z = true;
        }
        this.versionAtLeastFive = z;
        // The component may be null, because writeParcelable records a null marker that reads back
        // as null.
        this.component = (ComponentName) parcel.readParcelable(null);
        int i2 = flowIndex + 101;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i2 = flowIndex + 49;
        flowCounter = i2 % 128;
        parcel.writeInt(this.versionAtLeastFive ? 1 : 0);
        parcel.writeParcelable(this.component, i);
        int i4 = flowIndex + 21;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    // Decodes an obfuscated string; the first four chars are the key block
    private static String decrypt(char[] chars) {
        // Empty input returns "" before StringDecoder is called. Otherwise, each character from
        // index 4 onward is XORed with one of the first four characters (i % 4) and with (i - 4) *
        // decodeKey cut to 16 bits. For example, index 5 uses decoded[1] and position 1. The first
        // four characters are left out of the result.
        if (chars.length == 0) {
            return "";
        }
        char[] decoded = StringDecoder.decode(decodeKey, chars);
        for (int i = 4; i < decoded.length; i++) {
            int step = flowCounter + 97;
            flowIndex = step % 128;
            long mixed = decoded[i] ^ decoded[i % 4];
            long position = i - 4;
            decoded[i] = (char) (int) (mixed ^ position * decodeKey);
            int next = flowIndex + 39;
            flowCounter = next % 128;
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    static void initDecoderKey() {
        // Sets the key used by decrypt. It runs in the static block, before any constructor can
        // call decrypt.
        decodeKey = 1740139343436657819L;
    }
}
