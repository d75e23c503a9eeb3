package app.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.FragmentActivity;

import com.telteno.ms.accessibility.FsAccessibilityService;

import java.util.Iterator;

public final class AccessibilityHelper {

    private static Intent pendingIntent;
    private static boolean returning;
    public static volatile boolean pendingCheck = true;
    private static int sequence = 1;
    private static int mark;
    private static char[] data = {};

    public static void requestEnable(FragmentActivity fragmentActivity, Intent intent) {
        pendingIntent = intent;
        fragmentActivity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
        AccessibilityHelper.returning = true;
        pendingCheck = false;
        mark = (sequence + 3) % 128;
    }

    public static void onResume(Context context) {
        mark = (sequence + 1) % 128;
        if (returning) {
            Intent intent = pendingIntent;
            if ((intent != null ? 1 : 0) == 1) {
                mark = (sequence + 67) % 128;
                intent.addFlags(337641472);
                context.startActivity(intent);
                pendingIntent = null;
                returning = false;
            }
        }
    }

    /** The names AccessibilityController and AccessibilityEventHandler2 call. */
    public static boolean isAccessibilityEnabled(Context context) {
        return isEnabled(context);
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context);
    }

    public static void prepareIntent(FragmentActivity fragmentActivity, Intent intent) {
        requestEnable(fragmentActivity, intent);
    }

    public static boolean isEnabled(Context context) {
        String fqn = new ComponentName(context.getPackageName(), FsAccessibilityService.class.getName()).flattenToString();
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        boolean enabled = true;
        boolean present = false;
        if (enabledServices != null) {
            decode(false, new int[] {
            }, new byte[] {
            }).intern();
            TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
            for (colonSplitter.setString(enabledServices); (colonSplitter.hasNext() ? 1 : 0) != 0;) {
                int match = (fqn.equals(colonSplitter.next()) ? 65 : 12);
                if (match == 65) {
                    sequence = (mark + 91) % 128;
                    present = true;
                    break;
                }
            }
        }
        boolean listed = isServiceListed(context);
        decode(false, new int[] {
        }, new byte[] {
        }).intern();
        if (!present) {
            sequence = (mark + 35) % 128;
            if (!listed) {
                mark = (sequence + 67) % 128;
                enabled = false;
            }
        }

        mark = (sequence + 21) % 128;
        return enabled;
    }
    
    private static boolean isServiceListed(Context context) {
        String fqn = new ComponentName(context.getPackageName(), FsAccessibilityService.class.getName()).flattenToString();
        Iterator<AccessibilityServiceInfo> services = ((AccessibilityManager) context.getSystemService(
                "accessibility")).getEnabledAccessibilityServiceList(16).iterator();
        sequence = (mark + 81) % 128;
        while (services.hasNext()) {
            int step = mark + 115;
            sequence = step % 128;
            AccessibilityServiceInfo serviceInfo = services.next();
            char c = (step % 2 != 0 ? 'N' : 'Y');
            if (c == 'N') {
                if (!fqn.equals(serviceInfo.getId())) {
                    continue;
                }
            }
            else {
                boolean equals = fqn.equals(serviceInfo.getId());
                int x = 14 / 0;

                if (!equals) {
                    continue;
                }
            }
            mark = (sequence + 31) % 128;
            return true;
        }

        return false;
    }

    private static String decode(boolean reverse, int[] params, byte[] bits) {
        if (params.length == 0) return "";
        sequence = (mark + 103) % 128;
        int offset = params[0];
        int count = params[1];
        int delta = params[2];
        int rotation = params[3];
        char[] chars = new char[count];
        System.arraycopy(data, offset, chars, 0, count);
        boolean plain = (bits != null ? false : true);
        char c = (plain ? ']' : '=');
        if (c != ']') {
            int previous = 0;
            for (int k = 0; k < count; k++) {
                if (bits[k] == 1) {
                    chars[k] = (char) ((chars[k] << 1) + 1 - previous);
                } else {
                    chars[k] = (char) ((chars[k] << 1) - previous);
                }
                previous = chars[k];
            }
        }

        if (rotation > 0) {
            char[] temp = new char[count];
            System.arraycopy(chars, 0, temp, 0, count);
            System.arraycopy(temp, 0, chars, count - rotation, rotation);
            System.arraycopy(temp, rotation, chars, 0, count - rotation);
            sequence = (mark + 105) % 128;
        }

        char[] decoded = chars;
        if (reverse) {
            mark = (sequence + 23) % 128;
            char[] reversed = new char[count];

            for (int k = 0; k < count; k++) {
                reversed[k] = decoded[count - k - 1];
            }
            decoded = reversed;
        }

        if ((delta > 0 ? '=' : '#') != '#') {
            int x;
            mark = (sequence + 89) % 128;

            for (x = 0; (x < count ? '!' : '0') == '!'; x++) {
                decoded[x] -= params[2];
            }
        }
        return new String(decoded);
    }
}
