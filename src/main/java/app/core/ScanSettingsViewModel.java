/*
 * Holds the antivirus scan settings, built on SettingsStore4 with defaults from defaultSettings
 * and keys from SettingKey. The allowed network type is also exposed as LiveData: the constructor
 * seeds it from the stored int, and a listener re-reads and posts it whenever that key changes.
 */
package app.core;

import android.content.Context;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import androidx.lifecycle.MutableLiveData;

public final class ScanSettingsViewModel
        extends SettingsStore4<ScanSettingsViewModel.SettingKey> {
    MutableLiveData<ConnectionType> networkType ;

    private static Map<SettingKey, Object> defaultSettings() {
        Map<SettingKey, Object> map = new HashMap<SettingKey, Object>();
        // The epoch date serves as the default for a full scan that has not yet happened.
        map.put(SettingKey.LAST_FULL_SCAN_DATE, new Date(0));
        map.put(SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED, true);
        map.put(SettingKey.VIRUS_SCAN_UPON_INSTALLATION, true);
        map.put(SettingKey.IS_BOOT_SCAN_ENABLED, true);
        // The network type is stored as its int value and turned back into a ConnectionType
        // through ConnectionType.Factory.fromValue.
        map.put(SettingKey.AV_ALLOWED_NETWORK_TYPE, ConnectionType.METERED.value);
        map.put(SettingKey.SCHEDULED_SCAN, false);
        map.put(SettingKey.SCAN_FREQUENCY, ScanFrequency.WEEKLY);
        map.put(SettingKey.INFECTION_STATUS, false);
        map.put(SettingKey.SCAN_HISTORY, new ScanHistoryData(new ArrayList<>()));
        map.put(SettingKey.AV_ACTIVE, true);
        map.put(SettingKey.PERMISSIONS_GRANTED, false);

        return map;
    }

    public enum SettingKey implements ApiVersionSource {
        LAST_FULL_SCAN_DATE(1),
        VIRUS_SCAN_UPON_STORAGE_MOUNTED(2),
        VIRUS_SCAN_UPON_INSTALLATION(3),
        IS_BOOT_SCAN_ENABLED(4),
        AV_ALLOWED_NETWORK_TYPE(5),
        SCHEDULED_SCAN(6),
        SCAN_FREQUENCY(7),
        INFECTION_STATUS(8),
        SCAN_HISTORY(9),
        /**
         * TOTAL_FILES_SCANNED and TOTAL_APPS_SCANNED have no entry in defaultSettings.
         */
        TOTAL_FILES_SCANNED(10),
        TOTAL_APPS_SCANNED(11),
        AV_ACTIVE(12),
        PERMISSIONS_GRANTED(13);

        private final int id;

        SettingKey(int i) {
            this.id = i;
        }

        /**
         * Returns the fixed number given to each constant, 1 through 13, rather than its ordinal.
         */
        @Override
        public final int getId() {
            return this.id;
        }
    }


    public static final class Setting {
        public String value;
        private int version;

        /**
         * The private constructor leaves value null and version 0, while the public one sets
         * version to 1.
         */
        private Setting() {
        }

        public Setting(String str) {
            this.value = str;
            this.version = 1;
        }
    }


    public ScanSettingsViewModel(Context context) {
        super(context, "3404460a-0fc9-48ff-81f7-39e5d3dc6637", defaultSettings());
        MutableLiveData<ConnectionType> networkType2 = new MutableLiveData<ConnectionType>(
                ConnectionType.Factory.fromValue(getInt(SettingKey.AV_ALLOWED_NETWORK_TYPE)));
        this.networkType = networkType2;
        ScanSettingsViewModel viewModel = this;
        addListener((Callback2<Object>) new Callback2<Object>() {
            @Override
            public final void onResult(Object obj) {
                // The listener receives the changed key, and only AV_ALLOWED_NETWORK_TYPE updates
                // networkType; postValue allows the update to come from any thread.
                if (obj == SettingKey.AV_ALLOWED_NETWORK_TYPE) {
                    MutableLiveData<ConnectionType> liveData = viewModel.networkType;
                    liveData.postValue(ConnectionType.Factory.fromValue(viewModel.getInt(SettingKey.AV_ALLOWED_NETWORK_TYPE)));
                }
            }
        });
    }
}
