package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * The identity provider app's store URL (observeIdpStoreUrlUseCase of the IdP deep-link screen),
 * from the family service's installer URL: invoke() starts observing it and asks the group
 * controller to load; storeUrlLiveData gets Loading, then the URL (or an error when the service
 * has none).
 */
public final class LoginUseCase {
    public final MediatorLiveData<Result<String>> storeUrlLiveData = new MediatorLiveData<>();
    private final FreaGroupController freaGroupController;
    private boolean observing;

    public LoginUseCase(FreaGroupController freaGroupController) {
        Preconditions2.checkNotNullParameter(freaGroupController, "freaGroupController");
        this.freaGroupController = freaGroupController;
    }

    public final void invoke(Unit parameters) {
        this.storeUrlLiveData.setValue(Result.LoadingResult.INSTANCE);
        if (!this.observing) {
            this.observing = true;
            this.storeUrlLiveData.addSource(this.freaGroupController.getInstallerUrl(), new Observer<InstallerUrl>() {
                @Override
                public void onChanged(InstallerUrl installerUrl) {
                    if (installerUrl != null && installerUrl.storeUrl != null) {
                        storeUrlLiveData.setValue(new Result.SuccessResult<>(installerUrl.storeUrl));
                    } else {
                        storeUrlLiveData.setValue(new Result.ErrorResult<>(new IllegalStateException("no store url")));
                    }
                }
            });
        }
        this.freaGroupController.refresh();
    }
}
