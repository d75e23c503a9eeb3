/*
 * Wraps DevicePolicyManager for the admin component backed by OnDeviceAdminActionReceiver. It
 * checks and revokes that admin, tests whether the device has a secure lock, and locks the screen
 * only when it does. isAdminEnabled calls removeAdmin whenever the system's admin list does not
 * confirm the component. lockIfPasswordSet checks isPasswordSecure before calling lockNow.
 */
package app.core;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.telteno.antitheft.receiver.OnDeviceAdminActionReceiver;

import java.util.Iterator;
import java.util.List;

public final class DeviceAdminManager {

    /**
     * Static state read by decode: charShift is subtracted from each table entry, charTable is the
     * lookup table, and the two flags choose which input array is read.
     */
    private static int charShift = 187;
    private static char[] charTable = {};
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

    private Context context;
    final ComponentName adminComponent;
    final DevicePolicyManager devicePolicyManager;

    DeviceAdminManager(Context context) {
        adminComponent = new ComponentName(context, OnDeviceAdminActionReceiver.class);
        this.devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.context = context;
    }

    /**
     * Removes device administrator mode and enabled state
     */
    public final void removeAdmin() {
        try {
            // A SecurityException from the policy manager is caught here and does not reach
            // callers such as isAdminEnabled.
            devicePolicyManager.removeActiveAdmin(adminComponent);
        } catch (SecurityException e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, null,
                    new byte[]{}, null).intern();
        }
    }

    /**
     * Checks whether admin is still enabled or not
     *
     * @return true if antitheft admin is enabled, otherwise false
     */
    public final boolean isAdminEnabled() {
        // isAdminActive alone is not enough; the component must also appear in getActiveAdmins.
        if (!devicePolicyManager.isAdminActive(adminComponent)) {
            return false;
        }
        List<ComponentName> activeAdmins = devicePolicyManager.getActiveAdmins();
        // A null list, or a list without the component, leads to removeAdmin before false is
        // returned.
        if (activeAdmins == null) {
            removeAdmin();
            return false;
        }
        Iterator<ComponentName> iterator = activeAdmins.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(adminComponent)) {
                return true;
            }
        }
        removeAdmin();
        return false;
    }

    /**
     * Locks screen immediately if password is set
     *
     * @return true if screen was locked, otherwise false
     */
    final boolean lockIfPasswordSet() {
        // Without a PIN, pattern or password, lockNow is not called and false is returned.
        if (isPasswordSecure()) {
            devicePolicyManager.lockNow();
            try {
                // Waits 200 ms after lockNow. An interrupt only ends the wait early, and true is
                // still returned.
                Thread.sleep(200L);
            } catch (InterruptedException ignored) {
            }
            return true;
        }
        return false;
    }

    /**
     * Checks if password is set to a user's device.
     *
     * @return true if password is set, otherwise false
     */
    public final boolean isPasswordSecure() {
        Context context = this.context;
        boolean isSecure = false;
        // A missing context or a missing KeyguardManager is logged, and the result stays false.
        if (context != null) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                isSecure = keyguardManager.isDeviceSecure();
            } else {
                Logger2.log("",
                        decode(TextUtils.lastIndexOf("", '0', 0, 0) + 128, null,
                        new byte[]{}, null).intern(),
                        "Password couldn't be checked due to null keyguardmanager", true);
            }
        } else {
            Logger2.log("",
                    decode(127 - View.resolveSizeAndState(0, 0, 0), null,
                    new byte[]{}, null).intern(), "Password couldn't be checked due to null context", true);
        }
        decode(TextUtils.indexOf("", "") + 127, null,
                new byte[]{}, null).intern();
        return isSecure;
    }

    // Reads the input backwards and maps each entry through the character table.
    private static String decode(int offset, char[] chars, byte[] bytes, int[] ints) {
        char[] table = charTable;
        int shift = charShift;
        int index = 0;
        // The bytes branch is taken whenever decodeFromBytes is set, and chars and ints are then
        // not read, which allows the null arguments the callers pass.
        if (decodeFromBytes) {
            int length = bytes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                // Byte entries are shifted up by offset into the table, whereas the char and int
                // branches below subtract offset.
                result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            }
            return new String(result);
        }
        if (decodeFromChars) {
            int length = chars.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        }
        int length = ints.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            result[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
        }
        return new String(result);
    }
}
