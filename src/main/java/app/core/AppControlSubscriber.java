/*
 * Applies received parental-control configuration to local storage. onNext hands each Result, with
 * three callbacks, to the shown call; the SyncDataHandler callback then uses the static helpers
 * here. Those helpers turn the time section into seven weekday TimeLimitPolicy objects and the
 * applications section into a package-to-AccessPolicy map. They then write the results.
 * saveTimeLimits fills the time_limits and daily_limits tables. applyAccessModes stores one policy
 * per launcher package and several settings keys. The three collaborators are set once in the
 * constructor and shared by every call.
 */
package app.core;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.core.R;
import com.telteno.ucf.appcontrol.InvalidParameterException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppControlSubscriber extends io.reactivex.observers.DisposableObserver {
    // Key table used by decode()
    private static int[] keyTable;
    // Control-flow counters that drive the opaque branches below
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Written by saveTimeLimits; applyAccessModes writes through the access helper's own appRepo
     * instead of this field.
     */
    private final ApplicationControlStore appRepo;
    /**
     * Read by SyncDataHandler for the consent flag and written by applyAccessModes and
     * saveTimeLimits for blocking, new-app, lite-mode and time-limit keys.
     */
    private final AppControlSettings applicationControlSettings;
    /**
     * Also serves as the lock in applyAccessModes, so two calls sharing this helper cannot
     * interleave their profile and per-package writes.
     */
    private final PackageAccessController applicationAccessModeHelper;

    static {
        // Sets keyTable when the class loads, before any instance exists, because decode clones it
        // on every non-empty call.
        initKeyTable();
        int i = flowCounter + 115;
        flowState = i % 128;
        if (i % 2 != 0) {
        }
    }

    public AppControlSubscriber(ApplicationControlStore appRepo, AppControlSettings applicationControlSettings,
                                PackageAccessController applicationAccessModeHelper) {
        super();

        Preconditions2.checkNotNullParameter(appRepo, "appRepo");
        Preconditions2.checkNotNullParameter(applicationControlSettings, "applicationControlSettings");
        Preconditions2.checkNotNullParameter(applicationAccessModeHelper, "applicationAccessModeHelper");

        this.appRepo = appRepo;
        this.applicationControlSettings = applicationControlSettings;
        this.applicationAccessModeHelper = applicationAccessModeHelper;
    }

    /**
     * Public entry for SyncDataHandler. It returns buildTimeLimits' map, or null when the time
     * data throws InvalidParameterException.
     */
    public static final Map getTimeLimits(CosmosMergedValues.Common.Time time) {
        int i1 = flowCounter + 89;
        flowState = i1 % 128;
        boolean odd = i1 % 2 != 0;
        Map<String, TimeLimitPolicy> map = buildTimeLimits(time);
        if (odd) {
        }
        int i2 = flowState + 91;
        flowCounter = i2 % 128;
        return map;
    }

    /**
     * Returns buildAccessModes' map, or null if reading the application data threw any Exception,
     * so callers must test for null as SyncDataHandler does.
     */
    public static final Map getAppAccessModes(CosmosMergedValues.Common.Applications applications) {
        int i = flowCounter + 53;
        flowState = i % 128;
        boolean odd = i % 2 != 0;
        Map<String, AccessPolicy> map = buildAccessModes(applications);
        if (odd) {
        }
        int i2 = flowState + 63;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return map;
        }
        return map;
    }

    /**
     * Static accessor that lets SyncDataHandler reach the private settings field without a getter
     * on the instance.
     */
    public static final AppControlSettings getSettings(AppControlSubscriber subscriber) {
        int i = flowCounter + 41;
        flowState = i % 128;
        AppControlSettings settings = subscriber.applicationControlSettings;
        int i2 = flowState + 13;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return settings;
        }
        return settings;
    }

    @Override
    public final void onNext(Object data) {
        // The cast runs before the null check, so an item that is not a Result fails with
        // ClassCastException.
        Result cosmosMergedValues = (Result) data;
        Preconditions2.checkNotNullParameter(cosmosMergedValues, "cosmosMergedValues");
        decode(KeyEvent.keyCodeFromString("") + 26, new int[]{}).intern();
        // The SyncDataHandler passed here is bound to this subscriber, which is how received data
        // reaches saveTimeLimits and applyAccessModes. The other two callbacks only return Unit.
        R.If.MediaBrowserCompat$CustomActionResultReceiver(cosmosMergedValues, (Function1) new SyncDataHandler(this),
                (Function1) AppControlErrorLogger.INSTANCE, (Function0) EmptyAction.INSTANCE);
        int i = flowCounter + 11;
        flowState = i % 128;
    }

    @Override
    public final void onError(Throwable e) {
        int i = flowState + 107;
        flowCounter = i % 128;
        String s;
        if (i % 2 == 0) {
            Preconditions2.checkNotNullParameter(e, "");
            s = decode(43 / android.os.Process.getGidForName(""), new int[]{});
        } else {
            Preconditions2.checkNotNullParameter(e, "");
            s = decode(25 - android.os.Process.getGidForName(""), new int[]{});
        }
        s.intern();
    }

    /**
     * Completion writes nothing; everything is persisted from onNext.
     */
    @Override
    public final void onComplete() {
        int i = flowCounter + 61;
        flowState = i % 128;
    }

    /**
     * Builds seven entries keyed by lowercase weekday name, from Sunday=1 to Saturday=7. It then
     * changes those TimeLimitPolicy objects in place in two independent passes: daily quota first,
     * then curfew ranges.
     */
    private static Map<String, TimeLimitPolicy> buildTimeLimits(CosmosMergedValues.Common.Time time) {
        decode(26 - KeyEvent.getDeadChar(0, 0), new int[]{}).intern();
        try {
            Map<String, TimeLimitPolicy> map = new HashMap<>(7);
            map.put("sunday", new TimeLimitPolicy(1));
            map.put("monday", new TimeLimitPolicy(2));
            map.put("tuesday", new TimeLimitPolicy(3));
            map.put("wednesday", new TimeLimitPolicy(4));
            map.put("thursday", new TimeLimitPolicy(5));
            map.put("friday", new TimeLimitPolicy(6));
            map.put("saturday", new TimeLimitPolicy(7));
            // Quota pass. A weekday gets a limit only when its quota day exists and is enabled.
            // The duration is multiplied by 1000, so 3600 is stored as 3600000. Missing or
            // disabled days keep what the TimeLimitPolicy constructor set.
            if (time.quota.enabled) {
                Iterator<Map.Entry<String, TimeLimitPolicy>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    int i1 = flowState + 21;
                    flowCounter = i1 % 128;
                    Map.Entry<String, TimeLimitPolicy> entry = iterator.next();
                    String key = entry.getKey();
                    TimeLimitPolicy value = entry.getValue();
                    CosmosMergedValues.Common.Time.Quota.QuotaDay day = time.quota.getDay(key);
                    if (i1 % 2 == 0) {
                    }
                    if (day == null) {
                        continue;
                    }
                    if (!day.enabled) {
                        continue;
                    }
                    int i3 = flowCounter + 25;
                    flowState = i3 % 128;
                    value.setDailyLimit(day.duration * 1000);
                    // At this point day.enabled is always true, because disabled days were skipped
                    // above.
                    value.enabled = day.enabled;
                }
            }
            // The curfew pass does not depend on the quota flag, so a day can get ranges without
            // getting a daily limit.
            if (time.curfew.enabled) {
                int i1 = flowState + 23;
                flowCounter = i1 % 128;
                Iterator<Map.Entry<String, TimeLimitPolicy>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, TimeLimitPolicy> entry = iterator.next();
                    String key = entry.getKey();
                    TimeLimitPolicy value = entry.getValue();
                    CosmosMergedValues.Common.Time.Curfew.CurfewDay day = time.curfew.getDay(key);
                    if (day == null) {
                        continue;
                    }
                    // A new list is built for each curfew day. A day present with no ranges
                    // therefore passes an empty list to setTimeRanges.
                    ArrayList<TimeRange2> list = new ArrayList<>();
                    for (CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range range : day.ranges) {
                        list.add(new TimeRange2(range.from, range.until));
                        int i3 = flowState + 89;
                        flowCounter = i3 % 128;
                    }
                    value.setTimeRanges(list);
                }
            }
            return map;
        } catch (InvalidParameterException e) {
            decode(26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new int[]{}).intern();
            return null;
        }
    }

    /**
     * Maps each control app to a mode. If allowed and not time-limited, the mode is AllowAlways.
     * If allowed and time-limited, it is AllowWithTimeLimits. If not allowed while control is
     * enabled, it is BlockAlways. If not allowed while control is disabled, it stays
     * AllowWithTimeLimits.
     */
    private static Map<String, AccessPolicy> buildAccessModes(CosmosMergedValues.Common.Applications applications) {
        HashMap<String, AccessPolicy> map = new HashMap<>();
        try {
            Map<String, CosmosMergedValues.Common.Applications.Control.ControlApp> controlMap = applications.control.map;
            Preconditions2.checkNotNullExpressionValue(controlMap, "applications.control.map");
            Iterator iterator = controlMap.entrySet().iterator();
            while (iterator.hasNext()) {
                CosmosMergedValues.Common.Applications.Control.ControlApp controlApp =
                        (CosmosMergedValues.Common.Applications.Control.ControlApp) ((Map.Entry) iterator.next())
                                .getValue();
                // AllowWithTimeLimits is the fallback that the branches below replace, for example
                // an app with allowed=false under enabled control becomes BlockAlways.
                AccessPolicy mode = AccessPolicy.AllowWithTimeLimits;
                if (controlApp.allowed) {
                    if (!controlApp.time_limited) {
                        int i1 = flowState + 67;
                        flowCounter = i1 % 128;
                        mode = AccessPolicy.AllowAlways;
                        if (i1 % 2 == 0) {
                        }
                    }
                } else {
                    int i = flowState + 5;
                    flowCounter = i % 128;
                    boolean enabled;
                    if (i % 2 != 0) {
                        enabled = applications.control.enabled;
                    } else {
                        enabled = applications.control.enabled;
                    }
                    if (enabled) {
                        int i3 = flowState + 37;
                        flowCounter = i3 % 128;
                        mode = AccessPolicy.BlockAlways;
                        if (i3 % 2 == 0) {
                        }
                    }
                }
                String packageId = controlApp.packageId;
                Preconditions2.checkNotNullExpressionValue(packageId, "controlApp.packageId");
                // The key is the app's packageId rather than the control map's key, so two entries
                // with the same packageId leave only the last one iterated.
                map.put(packageId, mode);
            }
            return map;
        } catch (Exception e) {
            decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 26, new int[]{}).intern();
            return null;
        }
    }

    /**
     * Persists access modes in order. It saves the profile, refreshes packages, and then saves one
     * policy per launcher package, all under the helper's lock. Next it writes the new-app,
     * blocking and lite-mode settings. It returns true whenever it does not throw.
     */
    public static final boolean applyAccessModes(AppControlSubscriber subscriber, boolean controlEnabled,
            Map pAccessModes, AccessPolicy pDefaultMode, boolean allowUnknown, String liteModeSwitchResourceId,
            String liteModeSwitchResourceIdOld) {
        PackageAccessController helper = subscriber.applicationAccessModeHelper;
        synchronized (helper) {
            Preconditions2.checkNotNullParameter(pAccessModes, "pAccessModes");
            AccessPolicy defaultMode = pDefaultMode;
            Preconditions2.checkNotNullParameter(pDefaultMode, "pDefaultMode");
            // The raw map is saved as the profile before any per-package policy is written.
            helper.appRepo.saveProfile(pAccessModes);
            ApplicationControlStore repo = helper.appRepo;
            List<PackageInfo> packages = helper.getLauncherPackages();
            // updatePackages receives the same launcher list that the loop below walks, so both
            // see one consistent snapshot of installed packages.
            repo.updatePackages(false, packages, helper.getSystemPackageNames(), false, null, null);
            for (PackageInfo packageInfo : packages) {
                String packageName = packageInfo.packageName;
                AccessPolicy mode;
                // Listed packages get their own mode and every other launcher package gets
                // defaultMode. For example, when SyncDataHandler passes BlockAlways, an unlisted
                // launcher app is saved as BlockAlways.
                if (pAccessModes.containsKey(packageName)) {
                    mode = (AccessPolicy) pAccessModes.get(packageName);
                    ApplicationControlStore.decodeString(77 - AndroidCharacter.getMirror('0'), false,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8, -16776959 - Color.rgb(0, 0, 0),
                            new char[]{})
                            .intern();
                } else {
                    int length = TextUtils.getCapsMode("", 0, 0) + 29;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ApplicationControlStore.decodeString(length, false,
                            9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            257 - ExpandableListView.getPackedPositionType(0L),
                            new char[]{})
                            .intern();
                    mode = defaultMode;
                }
                repo.savePolicy(packageName, mode);
            }
            // Listeners are notified once, after every policy is saved and while the lock is still
            // held.
            repo.notifyListeners(true);
        }
        AppControlSettings settings = subscriber.applicationControlSettings;
        // BLOCK_NEW_APPS is stored as the inverse of allowUnknown: allowUnknown=true stores false.
        settings.put(AppControlKey.BLOCK_NEW_APPS,
                Boolean.valueOf(!allowUnknown), boolean.class);
        AppControlSettings consentSettings = subscriber.applicationControlSettings;
        if (controlEnabled) {
            consentSettings.getBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT);
        }
        consentSettings.put(AppControlKey.APP_CONTROL_BLOCKING_ENABLED,
                Boolean.valueOf(controlEnabled), boolean.class);
        // A null or empty resource id leaves the stored value unchanged rather than clearing it.
        if (liteModeSwitchResourceId != null && liteModeSwitchResourceId.length() != 0) {
            subscriber.applicationControlSettings.putString(AppControlKey.CHROME_LITE_MODE_SWITCH_RESOURCE_ID,
                    liteModeSwitchResourceId);
        }
        if (liteModeSwitchResourceIdOld != null && liteModeSwitchResourceIdOld.length() != 0) {
            subscriber.applicationControlSettings.putString(AppControlKey.CHROME_LITE_MODE_SWITCH_RESOURCE_ID_OLD,
                    liteModeSwitchResourceIdOld);
        }
        return true;
    }

    /**
     * For each policy, it writes the day's curfew ranges to time_limits and its limit and enabled
     * flag to daily_limits, then resets AD_HOC_TIME to 0. Only the map values are used, so the day
     * number comes from each TimeLimitPolicy.
     */
    public static final boolean saveTimeLimits(AppControlSubscriber subscriber, boolean enabled, Map pUpdatedLimits) {
        try {
            AppControlSettings settings = subscriber.applicationControlSettings;
            settings.put(AppControlKey.TIME_LIMITS_ENABLED,
                    Boolean.valueOf(enabled), boolean.class);
            Iterator iterator = pUpdatedLimits.entrySet().iterator();
            while (iterator.hasNext()) {
                int i1 = flowCounter + 51;
                flowState = i1 % 128;
                TimeLimitPolicy limit = (TimeLimitPolicy) ((Map.Entry) iterator.next()).getValue();
                ApplicationControlStore repo = subscriber.appRepo;
                int day = limit.day;
                ArrayList<TimeRange2> ranges = limit.timeRanges;
                // The day's range rows are deleted before re-inserting, so repeated syncs replace
                // the day's ranges instead of adding to them.
                repo.delete("time_limits", "", new String[]{String.valueOf(day)});
                for (TimeRange2 range : ranges) {
                    ContentValues rangeValues = new ContentValues();
                    rangeValues.put("", Integer.valueOf(day));
                    rangeValues.put("", Integer.valueOf(range.start));
                    rangeValues.put("", Integer.valueOf(range.end));
                    repo.insert("time_limits", rangeValues);
                }
                int duration = limit.dailyLimit;
                boolean dayEnabled = limit.enabled;
                ContentValues values = new ContentValues();
                values.put("", Integer.valueOf(day));
                values.put("", Integer.valueOf(duration));
                values.put("", Boolean.valueOf(dayEnabled));
                String[] args = {String.valueOf(day)};
                Cursor cursor = null;
                try {
                    // A non-null cursor selects an update of the existing row; a null cursor
                    // selects an insert.
                    cursor = repo.query("daily_limits", "", args, (String) null);
                    if (cursor != null) {
                        repo.update("daily_limits", "", args, values);
                    } else {
                        repo.insert("daily_limits", values);
                        int i4 = flowCounter + 105;
                        flowState = i4 % 128;
                    }
                } catch (Throwable t) {
                    // The cursor is closed before rethrowing so a failed update or insert does not
                    // leave it open.
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw t;
                }
                if (cursor != null) {
                    cursor.close();
                }
                int i5 = flowCounter + 85;
                flowState = i5 % 128;
                AppControlSettings repoSettings = repo.settings;
                // The reset runs once per day in the map, so a full seven-day map writes it seven
                // times.
                repoSettings.put(AppControlKey.AD_HOC_TIME,
                        Integer.valueOf(0), int.class);
            }
            return true;
        } catch (Throwable t) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(t);
        }
    }

    // Decrypts an obfuscated string from pairs of packed ints
    private static String decode(int length, int[] data) {
        if (data.length == 0) return ""; // blank table: nothing to decode
        // Each pair of ints yields four chars: the high and low 16 bits of each int. The chars are
        // processed with a clone of keyTable, so the static table is never passed to process.
        int i1 = flowCounter + 95;
        flowState = i1 % 128;
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        int[] key = (int[]) keyTable.clone();
        for (int i = 0; i < data.length; i += 2) {
            int i2 = flowCounter + 99;
            flowState = i2 % 128;
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            CharBlockCipher.process(block, key, false);
            // Pair index i writes output offset 2i, so i=2 fills chars 4 to 7.
            int offset = i << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
        }
        // length must not exceed twice data.length, or the String constructor throws.
        return new String(out, 0, length);
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable pair of ints with public fields; the private no-argument constructor leaves both at
     * 0.
     */
    public static final class IntPair {
        public int first;
        public int second;

        private IntPair() {
        }

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
