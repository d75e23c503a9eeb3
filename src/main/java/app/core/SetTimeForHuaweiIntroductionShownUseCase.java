package app.core;

import kotlin.Unit;

/**
 * Stores when the Huawei ultra power saving introduction was shown: now (the synced clock) when
 * shown, 0 when the mark is reset.
 */
public final class SetTimeForHuaweiIntroductionShownUseCase extends LiveTaskRunner<Boolean, Unit> {
    private final SettingsStore2 settings;
    private final ScheduleStatus clock;

    public SetTimeForHuaweiIntroductionShownUseCase(SettingsStore2 settings, ScheduleStatus clock) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        Preconditions2.checkNotNullParameter(clock, "clock");
        this.settings = settings;
        this.clock = clock;
    }

    @Override
    public final Unit execute(Boolean shown) {
        this.settings.setHuaweiUltraPowerShownTime(Boolean.TRUE.equals(shown) ? this.clock.getTimeMillis() : 0L);
        return Unit.INSTANCE;
    }
}
