/*
 * Use case that stores its Boolean parameter as the Chrome lite mode instructions-seen flag in the
 * settings store and returns Unit.
 */
package app.core;

import android.os.SystemClock;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsUpdateUseCase extends LiveTaskRunner {
    private final SettingsStore2 settings;

    public AppSettingsUpdateUseCase(SettingsStore2 appSettings) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public final Object execute(Object parameters) {
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean
        // parameter.
        this.settings.setChromeLiteModeInstructionsSeen(((Boolean) parameters).booleanValue());
        return Unit.INSTANCE;
    }
}
