/*
 * Recomputes the whole provisioning state on every finder enabled change and stores it in the
 * controller's LiveData.
 */
package app.core;

import androidx.lifecycle.Observer;

final class FinderStatusObserver implements Observer<Boolean> {
    private FinderStatusController owner;

    @Override
    public final void onChanged(Boolean finderOngoing) {
        // The incoming flag is not used; getState rereads the enabled value and also checks the
        // feature flag and availability.
        FinderStatusController.getLiveData(owner).setValue(new Result.SuccessResult(FinderStatusController.getState(owner)));
    }

    FinderStatusObserver(FinderStatusController owner) {
        this.owner = owner;
    }
}
