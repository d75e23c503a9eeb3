package app.core;

import io.reactivex.observers.DisposableObserver;

/**
 * Counts the unsafe sites the safe browser blocked: each block page it shows reports 1 (SafeBrowserTracker).
 * The total is stored in the content blocking settings and posted to ProtectionController's counter.
 */
final class BlockedCounter extends DisposableObserver<Result<Integer>> {
    private final ProtectionController controller;

    BlockedCounter(ProtectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onNext(Result<Integer> result) {
        if (result instanceof Result.SuccessResult) {
            Integer blocked = ((Result.SuccessResult<Integer>) result).data;
            if (blocked != null) {
                TelemetrySettings settings = ProtectionController.getTelemetrySettings(controller);
                long total = settings.getLong(TelemetrySettings.SettingKey.UNSAFE_SITES_BLOCKED) + blocked.intValue();
                settings.putLong(TelemetrySettings.SettingKey.UNSAFE_SITES_BLOCKED, total);
                ProtectionController.getUnsafeSitesCounter(controller).postValue(Long.valueOf(total));
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
