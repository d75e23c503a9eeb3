/*
 * Decides, per installed package, whether it is always allowed, allowed with time limits or
 * blocked, and lists which packages fall under that control. A system set is gathered from the
 * apps that handle dialing, emergency calls, SMS and contact picking, plus the default launchers
 * and a fixed list of names. The managed set is every package with a launcher activity, minus that
 * system set, the settings app and this app's own package. getAccessMode reads the stored policy,
 * calling refreshAccess first for packages the store lacks. It resolves category-based policies by
 * merging each category's policy. Both methods lock on the controller instance, so a refresh and a
 * lookup never interleave.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class PackageAccessController {

    public PackageAccessController(Context context, ApplicationControlStore appRepo,
                                   String ourPackageName, String ourBrowserActivityName,
                                   AppControlSettings applicationControlSettings, PsbStatusListener dis) {
        // Each check throws at once on a null argument; the listener's check passes an empty name,
        // so its message names no parameter.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appRepo, "appRepo");
        Intrinsics.checkNotNullParameter(ourPackageName, "ourPackageName");
        Intrinsics.checkNotNullParameter(ourBrowserActivityName, "ourBrowserActivityName");
        Intrinsics.checkNotNullParameter(applicationControlSettings, "applicationControlSettings");
        Intrinsics.checkNotNullParameter(dis, "");
        this.context = context;
        this.appRepo = appRepo;
        this.ourPackageName = ourPackageName;
        this.ourBrowserActivityName = ourBrowserActivityName;
        this.applicationControlSettings = applicationControlSettings;
        statusListener = dis;
        // appContext holds the same reference as context, not a separate application context.
        this.appContext = context;
    }

    /** The names AppControlController reads: the application context, the installed launchable apps
     * (the apps app control manages), the system packages kept out of the app list. */
    final Context appContext;

    public final List<PackageInfo> getPackages() {
        // Nothing is cached, so each call queries the package manager again and reflects current
        // installs.
        return getLauncherPackages();
    }

    public final Set<String> getSelected() {
        // Returns the system set, the same as getPackageNames, built fresh on each call.
        return getSystemPackageNames();
    }

    public final Set<String> getManagedPackages() {
        return getLauncherPackageNames();
    }

    public final Set<String> getPackageNames() {
        return getSystemPackageNames();
    }

    /** Whether app control manages the app (a launchable app, not a system one): PackageEventHandler. */
    public final boolean isManaged(String packageName) {
        // Builds the whole managed set on every call, which means a launcher query plus all the
        // system lookups.
        return getLauncherPackageNames().contains(packageName);
    }

    /** A managed app was installed or changed: its access mode is decided now (PackageEventHandler). */
    public final void addApplication(String packageName) {
        // Delegates to refreshAccess, so the policy is saved and store listeners are notified
        // before this returns.
        refreshAccess(packageName);
    }

    final ApplicationControlStore appRepo;
    final AppControlSettings applicationControlSettings;
    final Context context;
    final PsbStatusListener statusListener;
    private final String ourBrowserActivityName;
    private final String ourPackageName;

    public final Set<String> getAllPackageNames() {

        // The fresh system set is reused as the result, so names like "android" appear even if the
        // installed list does not report them.
        Set<String> system = getSystemPackageNames();

        List<ApplicationInfo> all = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo appInfo : all) {
            // Duplicates with the system names collapse in the set.
            system.add(appInfo.packageName);
        }
        return system;
    }

    public final Set<String> getSystemPackageNames() {

        HashSet<String> usefulApps = new HashSet<>();
        // Added unconditionally, before any intent lookups.
        usefulApps.add("android");

        Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
        addComponentPackages(context, dialerIntent, usefulApps);

        Intent emergencyIntent = new Intent("android.intent.action.CALL_EMERGENCY");
        // Handlers that register this action with a data URI are resolved, and their packages join
        // the set.
        Uri data = Uri.fromParts("", "112", null);
        emergencyIntent.setData(data);
        addComponentPackages(context, emergencyIntent, usefulApps);

        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:"));
        addComponentPackages(context, smsIntent, usefulApps);

        // Default launcher packages.
        for (String packageName : LauncherUtil.getLauncherPackages(context)) {
            usefulApps.add(packageName);
        }

        // These names are added whether or not the packages are installed. Any exception from the
        // contacts lookup propagates to the caller unchanged.
        try {
            usefulApps.add("com.google.android.googlequicksearchbox");
            usefulApps.add("com.android.systemui.navigationbar");
            usefulApps.add("com.android.systemui");
            usefulApps.add("com.android.keyguard");
            Intent contacts = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            addComponentPackages(context, contacts, usefulApps);
        } catch (Exception e) {
            throw e;
        }
        return usefulApps;
    }

    public final List<PackageInfo> getLauncherPackages() {

        PackageManager pm = context.getPackageManager();
        // Computed once before the loop, so membership checks inside it do no further queries.
        Set<String> mainNames = getLauncherPackageNames();

        List<PackageInfo> list = pm.getInstalledPackages(PackageManager.GET_META_DATA);

        List<PackageInfo> apps = new LinkedList<>();
        // Keeps the package manager's order. Packages with a launcher activity that are not
        // reported as installed are simply absent.
        for (PackageInfo pi : list) {
            if (mainNames.contains(pi.packageName)) {
                apps.add(pi);
            }
        }

        StringCompanionObject environment2 = StringCompanionObject.INSTANCE;
        String format = String.format("Package count in device %d, with main: %d, returned %d",
                Arrays.copyOf(new Object[]{list.size(), mainNames.size(), apps.size()}, 3));
        return apps;
    }

    /**
     * A package joins only if some launcher activity resolves to it and it is neither a system
     * package nor settings. For example, a dialer with a launcher icon is dropped because the dial
     * query already put it in the system set.
     */
    final Set<String> getLauncherPackageNames() {
        PackageManager pm = context.getPackageManager();
        Set<String> system = getSystemPackageNames();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);

        Set<String> mainNames = new HashSet<>();
        for (ResolveInfo resolveInfo : list) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (system.contains(packageName)) {
                // System packages are not listed.
            } else if (Intrinsics.areEqual("com.android.settings", packageName)) {
                // The settings app is not listed either.
            } else {
                mainNames.add(packageName);
            }
        }
        // Removed after the loop, so this app is excluded even though it has a launcher activity.
        mainNames.remove(ourPackageName);
        return mainNames;
    }

    public final AccessPolicy getAccessMode(String pPackageName, String activityName) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(pPackageName, "pPackageName");
            AccessPolicy accessMode;

            // Only this app's own package with a non-null activity name takes this branch. A null
            // activity name falls through to the store, even for this app.
            if ((activityName != null) &&
                Intrinsics.areEqual((Object) pPackageName, (Object) ourPackageName)) {
                accessMode = (Intrinsics.areEqual((Object) ourBrowserActivityName, (Object) activityName)) ?
                        AccessPolicy.AllowWithTimeLimits : AccessPolicy.AllowAlways;
            } else {
                // Refreshing first guarantees getPolicy reads a saved value for packages never
                // seen before.
                if (appRepo.isAbsent(pPackageName)) {
                    refreshAccess(pPackageName);
                }
                accessMode = appRepo.getPolicy(pPackageName);
                if (accessMode == AccessPolicy.BasedOnCategory) {
                    // An id of -1 means the store has no entry, and the package is then blocked.
                    int index = appRepo.findAppId(pPackageName);
                    if (index != -1) {
                        Set<AppCategory> catSet = appRepo.getCategories(index);
                        if (catSet.size() > 0) {
                            // The merge starts from AllowAlways and folds in each category's
                            // policy. It stops early once the merged result is BlockAlways.
                            accessMode = AccessPolicy.AllowAlways;
                            for (AppCategory cat : catSet) {
                                accessMode = ApplicationControlStore.mergePolicy(accessMode,
                                        appRepo.getCategoryPolicy(cat));
                                if (accessMode == AccessPolicy.BlockAlways) {
                                    break;
                                }
                            }
                        } else {
                            // A category-based app with no categories gets no allowance and is
                            // blocked.
                            accessMode = AccessPolicy.BlockAlways;
                        }
                    } else {
                        accessMode = AccessPolicy.BlockAlways;
                    }
                }
            }
            return accessMode;
        }
    }


    public final void refreshAccess(String packageName) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");

            AccessPolicy mode;
            boolean blockNew = false;

            // Launchers are always allowed and skip both the consent check and the listener.
            if (LauncherUtil.isLauncher(context, packageName)) {
                mode = AccessPolicy.AllowAlways;
            } else if (!applicationControlSettings.isEnabled(AppControlKey.HAS_APP_CONTROL_CONSENT)) {
                mode = AccessPolicy.AllowWithTimeLimits;
            } else {
                mode = appRepo.getProfilePolicy(packageName);
                blockNew = false;
                if (mode == null) {
                    // The BLOCK_NEW_APPS setting is consulted only when the profile holds no
                    // policy for the package.
                    blockNew = applicationControlSettings.isEnabled(AppControlKey.BLOCK_NEW_APPS);
                    if (blockNew) {
                        mode = AccessPolicy.BlockAlways;
                        blockNew = true;
                    } else {
                        mode = AccessPolicy.AllowWithTimeLimits;
                    }
                }
                // Reports true only when the new-app fallback chose BlockAlways; an explicit
                // profile policy always reports false.
                statusListener.update(packageName, blockNew);
            }
            // Saving and notifying happen on every branch, launcher and no-consent cases included.
            appRepo.savePolicy(packageName, mode);
            appRepo.notifyListeners(true);
        }
    }

    private static void addComponentPackages(Context context, Intent intent,
                                             Set<String> usefulApps) {
        // A null result adds nothing. Several components from one package collapse to one entry.
        List<ComponentName> list = ComponentHelper.queryComponents(context, intent);
        if (list != null) {
            Iterator<ComponentName> iterator = list.iterator();
            while (iterator.hasNext()) {
                ComponentName componentName = iterator.next();

                String packageName = componentName.getPackageName();
                usefulApps.add(packageName);
            }
        }
    }

    /**
     * Adapts a Kotlin Function0 to Runnable. Each run call invokes the wrapped function once, on
     * whatever thread executes it.
     */
    public static final class ActionRunnable implements Runnable {

        public ActionRunnable(Function0 to) {
            function = to;
        }

        private ActionRunnable() {
        }

        @Override
        public final void run() {
            function.invoke();
        }


        private  Function0 function;
    }



    private static long key;

    static {
        // Runs initKey when the class loads, so key is set before any decode call.
        initKey();
    }

    static void initKey() {
        key = -6231000533509089335L;
    }

    // The first four chars of the transformed array act as the per-string key.
    static String decode(char[] carr) {
        if (carr.length == 0) return ""; // blank table: nothing to decode
        // The empty check comes first, so the transform is never called with an empty array.
        char[] cArray = CharCipher.transform(key, carr);

        for (int i = 4; i < cArray.length; i++) {
            // Indices 0 to 3 are never written by the loop, so every step XORs with an unchanged
            // key char. For i = 5 the char is XORed with cArray[1] and with key * 1. The cast then
            // keeps only the low 16 bits of the long product.
            cArray[i] = (char) (cArray[i] ^ cArray[i % 4] ^ key * (i-4));
        }
        // Skips the four key chars, so the result is four chars shorter than the transformed
        // array.
        return new String(cArray, 4, cArray.length - 4);
    }
}
