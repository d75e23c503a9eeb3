package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LaunchTargetViewModel extends BaseViewModel {
    final StartupStateResolver advanceToNextLaunchTargetUseCase;
    /**
     * Has no value until something sets it; observers see nothing before then.
     */
    final MutableLiveData<Boolean> readyState;
    /** Set once the screen raised action (all its permissions done). */
    boolean launched;
    /** Raised by the permissions screen when every permission is done: the start-up moves on. */
    final MutableLiveData<Boolean> action = new MutableLiveData<>();
    private final Observer<Boolean> actionObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean done) {
            if (Boolean.TRUE.equals(done)) {
                advanceToNextLaunchTargetUseCase.invoke(Boolean.TRUE);
            }
        }
    };

    /**
     * Only stores the resolver; nothing runs until it is called.
     */
    public LaunchTargetViewModel(StartupStateResolver advanceToNextLaunchTargetUseCase) {
        Preconditions2.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.readyState = new MutableLiveData<>();
        this.action.observeForever(this.actionObserver);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.action.removeObserver(this.actionObserver);
    }
}
