/*
 * Turns the device OS API level held in a MediatorLiveData into a yes/no result. Each execute call
 * reads the current value and returns true only when the level is 30 or higher.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.Unit;

public final class CrashCollectionGate extends LiveTaskRunner {
    private final MediatorLiveData<Integer> deviceOsApiVersion;

    public CrashCollectionGate(MediatorLiveData<Integer> deviceOsApiVersion) {
        super();
        Preconditions2.read(deviceOsApiVersion, "deviceOsApiVersion");
        this.deviceOsApiVersion = deviceOsApiVersion;
    }

    @Override
    public final Object execute(Object unit) {
        Preconditions2.read((Unit) unit, "parameters");
        // getValue returns null while no value has been set yet; the fallback below handles that
        // case.
        Integer num = (Integer) this.deviceOsApiVersion.getValue();
        // an unknown API level counts as 23
        int intValue = num != null ? num.intValue() : 23;
        // Example: 29 gives false and 30 gives true; a null value falls back to 23, which gives
        // false.
        return Boolean.valueOf(intValue >= 30);
    }
}
