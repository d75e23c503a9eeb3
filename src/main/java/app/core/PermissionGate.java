package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.play.core.splitinstall.SplitInstallException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.tasks.Task;
import kotlin.Unit;

public final class PermissionGate extends LiveTaskRunner {
    private static int stateA;
    private static char keyChar;
    private static int stateB;
    private static long keyLong;
    private static int stateC;
    private final ActivityMonitor activityMonitor;
    private final SettingsStore2 appSettings;
    private final SettingsUserTypeTask getCurrentUserProfileUseCase;
    private final TransactionTask isHuaweiDeviceUseCase;

    static {
        stateC = 1;
        initSeeds();
        int counter = stateB + 105;
        stateC = counter % 128;
    }

    public PermissionGate(ActivityMonitor activityMonitor, SettingsStore2 settingsStore2, SettingsUserTypeTask settingsUserTypeTask, TransactionTask transactionTask) {
        Preconditions2.checkNotNullParameter(activityMonitor, "activityMonitor");
        Preconditions2.checkNotNullParameter(settingsStore2, "appSettings");
        Preconditions2.checkNotNullParameter(settingsUserTypeTask, "getCurrentUserProfileUseCase");
        Preconditions2.checkNotNullParameter(transactionTask, "isHuaweiDeviceUseCase");
        this.activityMonitor = activityMonitor;
        this.appSettings = settingsStore2;
        this.getCurrentUserProfileUseCase = settingsUserTypeTask;
        this.isHuaweiDeviceUseCase = transactionTask;
    }

    @Override
    public final Object execute(Object parameters) {
        Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
        boolean result = false;
        decode((char) View.MeasureSpec.getMode(0), new char[]{}, -1 - TextUtils.indexOf("", '0', 0, 0), new char[]{}, new char[]{}).intern();
        boolean isHuaweiDevice = (Boolean) app.core.R.Tasks.resolve(isHuaweiDeviceUseCase.invoke(Unit.INSTANCE),
                BooleanUnbox.INSTANCE, ExceptionRelay.INSTANCE, FalseDefault.INSTANCE);
        boolean isSubUser = (Boolean) app.core.R.Tasks.resolve(getCurrentUserProfileUseCase.invoke(Unit.INSTANCE),
                SubUserFilter.INSTANCE, ExceptionRelayAlt.INSTANCE, FalseDefaultAlt.INSTANCE);
        Object state = activityMonitor.getState().getValue();
        if (state == null) {
            state = null;
        } else {
            int counter = stateB + 117;
            stateC = counter % 128;
            if (counter % 2 == 0) {
            }
        }
        Boolean stateValue = (Boolean) state;
        boolean monitorState;
        if (stateValue != null) {
            monitorState = stateValue;
            int counter = stateC + 5;
            stateB = counter % 128;
        } else {
            monitorState = false;
        }
        if (isHuaweiDevice && DeviceInfo2.isSpecialDevice()) {
            int counter = stateB + 67;
            stateC = counter % 128;
            if (isSubUser && !monitorState) {
                int counter2 = stateC + 77;
                stateB = counter2 % 128;
                if (!appSettings.isHuaweiUltraPowerIntroductionShowToUser()) {
                    result = true;
                }
            }
        }
        return result;
    }

    // XOR-based string decoder; also advances the static counters.
    private static String decode(char key, char[] seed, int offset, char[] mask, char[] data) {
        int counter = stateC + 69;
        stateB = counter % 128;
        if (data.length == 0) return "";  // the text is blank in this build
        char[] maskCopy = (char[]) mask.clone();
        char[] seedCopy = (char[]) seed.clone();
        maskCopy[0] = (char) (key ^ maskCopy[0]);
        seedCopy[2] += (char) offset;
        int length = data.length;
        char[] decoded = new char[length];
        int index = 0;
        while (index < length) {
            int loopCounter = stateB + 57;
            stateC = loopCounter % 128;
            CharMixer.mix(maskCopy, seedCopy, index);
            decoded[index] = (char) (int) (data[index] ^ maskCopy[(index + 3) % 4] ^ keyLong ^ stateA ^ keyChar);
            index++;
        }
        String decodedString = new String(decoded);
        int endCounter = stateB + 23;
        stateC = endCounter % 128;
        if (endCounter % 2 == 0) {
            return decodedString;
        }
        return decodedString;
    }

    static void initSeeds() {
        keyChar = '\u0000';
        keyLong = 638721750453143904L;
        stateA = 0;
    }
}
