package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * Whether the main view promotes privacy protection (ObserveShouldPromotePrivacyProtectionUseCase):
 * the settings' flag as a Result, in promotionState (shouldPromote names the same LiveData).
 */
public final class DeviceInfo extends RequestProcessor<Unit, Boolean> {
    private final SettingsStore2 settings;
    public final LiveData<Result<Boolean>> promotionState = liveData;
    public final LiveData<Result<Boolean>> shouldPromote = liveData;
    private boolean observing;

    public DeviceInfo(SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    @Override
    public final void execute(Unit parameters) {
        if (this.observing) {
            return;
        }
        this.observing = true;
        liveData.addSource(this.settings.getPromotePrivacyProtectionLiveData(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean promote) {
                liveData.setValue(new Result.SuccessResult<>(Boolean.TRUE.equals(promote)));
            }
        });
    }

    /** Starts observing the flag (the callers' names for execute). */
    public final void refresh(Unit parameters) {
        execute(parameters);
    }

    public final void invoke(Unit parameters) {
        execute(parameters);
    }

    /** The device's Android API level (the background restriction check). */
    public static int sdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
