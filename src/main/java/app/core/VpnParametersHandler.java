/*
 * Passes VPN service info to the privacy repository and, in a nested class, resolves whether
 * Firebase data collection is enabled by default. execute casts its argument to
 * VpnServiceInfoData, runs decode on an empty array, hands the data to applyParameters and returns
 * Unit. DataCollectionConfig fixes its flag once in the constructor, from a stored preference if
 * one exists and otherwise from manifest meta-data, and later reads that flag under a lock.
 */
package app.core;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VpnParametersHandler extends UseCase {
    private final PrivacyRepository privacySettings;

    public VpnParametersHandler(PrivacyRepository privacy) {
        Intrinsics.checkNotNullParameter((Object) privacy, "privacy");
        this.privacySettings = privacy;
    }

    @Override
    public final Object execute(Object parameters) {
        int i = stateB + 107;
        stateA = i % 128;
        int parity = i % 2;
        // An argument that is not a VpnServiceInfoData fails here with ClassCastException, before
        // the null check runs.
        VpnServiceInfoData vpnServiceInfoData = (VpnServiceInfoData) parameters;
        Intrinsics.checkNotNullParameter((Object) vpnServiceInfoData, "parameters");
        decode(new char[0]).intern();
        this.privacySettings.applyParameters(vpnServiceInfoData);
        Unit instance = Unit.INSTANCE;
        int next = stateB + 71;
        stateA = next % 128;
        int nextParity = next % 2;
        return instance;
    }

    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * Empty input returns "" at once. Otherwise input[0] seeds a per-index XOR, and each result is
     * also XORed with key.
     */
    private static String decode(char[] input) {
        if (input.length == 0) return "";
        int i = stateA + 53;
        stateB = i % 128;
        int parity = i % 2;
        char seed = input[0];
        char[] output = new char[(input.length - 1)];
        for (int index = 1; index < input.length; index++) {
            int step = stateB + 35;
            stateA = step % 128;
            int stepParity = step % 2;
            int target = index - 1;
            output[target] = (char) ((int) (((long) (input[index] ^ (index * seed))) ^ key));
        }
        String str = new String(output);
        int last = stateB + 105;
        stateA = last % 128;
        int lastParity = last % 2;
        return str;
    }

    private static long key;

    static void initKey() {
        key = -3535695969272404674L;
    }

    static {
        initKey();
        int i = stateA + 15;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static final class DataCollectionConfig {
        private Context context;
        private SharedPreferences preferences;
        private boolean dataCollectionEnabled;

        private DataCollectionConfig() {
        }

        public DataCollectionConfig(Context context, String name) {
            // On API 24 and above the preferences live in device-protected storage, which can be
            // read before the user unlocks the device.
            if (Build.VERSION.SDK_INT >= 24) {
                context = ContextCompat.createDeviceProtectedStorageContext(context);
            }
            this.context = context;
            // Mode 0 is MODE_PRIVATE. String.valueOf turns a null name into the suffix "null"
            // instead of throwing.
            this.preferences = this.context.getSharedPreferences("com.google.firebase.common.prefs:".concat(String.valueOf(name)), 0);
            this.dataCollectionEnabled = this.preferences.contains("firebase_data_collection_default_enabled") ? this.preferences.getBoolean("firebase_data_collection_default_enabled", true) : readManifestDefault();
        }

        // Falls back to the manifest meta-data, defaulting to enabled.
        private boolean readManifestDefault() {
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (!(packageManager == null)) {
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    PackageItemInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                    if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                        if (applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                            return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
            // Reached when the manager, info or meta-data is null, when the key is missing, or
            // when the package is not found.
            return true;
        }

        public final boolean isDataCollectionEnabled() {
            boolean enabled;
            // The field is only assigned in the constructor, and this lock gives callers on any
            // thread a consistent read of it.
            synchronized (this) {
                enabled = this.dataCollectionEnabled;
            }
            return enabled;
        }
    }
}
