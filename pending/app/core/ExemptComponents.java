package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.telteno.ucf.utils.DeviceComplianceChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExemptComponents {
    public final Set<String> packageNames;
    public final AppInfo appInfo;
    public final Set<ComponentName> exemptComponents;
    public final Map<String, Boolean> componentStates;
    public final Context context;
    public final Set<String> exemptClassNames;
    public final ComponentName settingsComponent;
    // Flow counters; each parity check picks the normal path or a trap that throws.
    private static int slotA = 0;
    private static int slotB = 1;
    private static char[] encodedChars = {};
    private static long decodeKey = 171843792706452801L;

    ExemptComponents(Context context, AppInfo appInfo) {
        this.packageNames = new HashSet();
        this.componentStates = new LruMap(3);
        this.exemptClassNames = new HashSet();
        this.exemptComponents = new HashSet();
        this.context = context;
        this.appInfo = appInfo;
        this.exemptComponents.add(new ComponentName("com.android.vpndialogs", "android.app.Dialog"));
        this.exemptComponents.add(new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ManageDialog"));
        this.exemptComponents.add(new ComponentName("com.android.settings", "com.android.settings.Settings$VpnSettingsActivity"));
        this.settingsComponent = new ComponentName("com.android.settings", ".DeviceAdminAdd");
    }

    public final void addStates(Map<String, Boolean> states) {
        DeviceComplianceChecker checker = new DeviceComplianceChecker(this.context);
        ComponentName component;
        if (checker.compliant) {
            component = null;
        } else {
            int step = slotB + 37;
            slotA = step % 128;
            if (step % 2 == 0) {
                component = checker.vpnDialog;
            } else {
                component = checker.vpnDialog;
                int trap = 87 / 0;
            }
            int next = slotA + 59;
            slotB = next % 128;
        }

        if (component != null) {
            int step = slotB + 25;
            slotA = step % 128;
            states.put(component.flattenToShortString(), Boolean.valueOf(true));
        }

        for (Iterator iterator = this.exemptComponents.iterator(); iterator.hasNext(); states.put(((ComponentName) iterator.next()).flattenToShortString(), Boolean.valueOf(false))) {
        }

        states.put(this.settingsComponent.flattenToShortString(), Boolean.valueOf(false));
    }

    public final void addUninstallActivities(Set<String> activities) {
        String packageName = this.context.getPackageName();
        Uri uri = Uri.fromParts("package", packageName, (String) null);
        Intent intent = new Intent("android.intent.action.DELETE", uri);
        PackageManager packageManager = this.context.getPackageManager();
        Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(intent, 65536).iterator();
        int step = slotB + 29;
        slotA = step % 128;
        while (iterator.hasNext()) {
            ResolveInfo info = iterator.next();
            ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            activities.add(component.flattenToShortString());
        }
        int next = slotA + 33;
        slotB = next % 128;
    }

    public final void setComponentState(ComponentName component, boolean enabled) {
        int step = slotB + 39;
        slotA = step % 128;
        if (component != null) {
            int branch = slotB + 13;
            slotA = branch % 128;
            if (branch % 2 == 0) {
                if (!this.componentStates.containsKey(component.flattenToShortString())) {
                    return;
                }
            } else {
                boolean known = this.componentStates.containsKey(component.flattenToShortString());
                int trap = ((Object[]) null).length;
                if (!known) {
                    return;
                }
            }
            this.componentStates.put(component.flattenToShortString(), Boolean.valueOf(enabled));
        }
    }

    public final List<String> getDisabledComponents() {
        decode(10 - (ViewConfiguration.getEdgeSlop() >> 16), 4 - AndroidCharacter.getEastAsianWidth('0'),
                (char) (Long.signum(SystemClock.uptimeMillis()) - 1)).intern();

        ArrayList<String> disabled = new ArrayList<>();
        Iterator<Map.Entry<String, Boolean>> iterator = this.componentStates.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator.next();
            if (!entry.getValue().booleanValue()) {
                int step = slotB + 93;
                slotA = step % 128;
                disabled.add(entry.getKey());
            }
        }

        int step = slotB + 15;
        slotA = step % 128;
        return disabled;
    }

    static String decode(int length, int offset, char mask) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int step = slotB + 65;
            slotA = step % 128;
            if (step % 2 != 0) {
                chars[index] = (char) (int) (encodedChars[offset + index] % (index / decodeKey) | mask);
                index += 123;
                continue;
            }
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
            index++;
        }
        String result = new String(chars);
        int next = slotB + 55;
        slotA = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }
}
