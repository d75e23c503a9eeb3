package app.core;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * Reports that the user has granted (or refused) access to the storage holding the infected files,
 * so a removal that failed for lack of permission can be run again (result: success or error).
 */
public final class RequestDeletePermissionUseCase {
    private final ScanStore antiVirus;
    public final MutableLiveData<Result<Unit>> result = new MutableLiveData<>();

    public RequestDeletePermissionUseCase(ScanStore antiVirus) {
        Preconditions2.checkNotNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    /**
     * The screen calls this with the user's answer to the storage access request.
     */
    public final void onPermissionResult(boolean granted) {
        if (granted) {
            result.setValue(new Result.SuccessResult<>(Unit.INSTANCE));
        } else {
            result.setValue(new Result.ErrorResult(new SecurityException("Storage access not granted")));
        }
    }
}
