package app.core;

import androidx.lifecycle.MutableLiveData;

public final class LaunchTargetViewModel extends BaseViewModel {
    final StartupStateResolver advanceToNextLaunchTargetUseCase;
    /**
     * Has no value until something sets it; observers see nothing before then.
     */
    final MutableLiveData<Boolean> isReady;
    boolean pending;

    /**
     * Only stores the resolver; nothing runs until it is called.
     */
    public LaunchTargetViewModel(StartupStateResolver advanceToNextLaunchTargetUseCase) {
        Preconditions2.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.isReady = new MutableLiveData<>();
    }
}
