/*
 * Forwards each Boolean the refresher observes into the refresher's mediator LiveData, wrapped as
 * a SuccessResult.
 */
package app.core;

import androidx.lifecycle.Observer;

final class SubscriptionObserver implements Observer {
    private SubscriptionRefresher refresher;

    SubscriptionObserver(SubscriptionRefresher refresher) {
        this.refresher = refresher;
    }

    @Override // app.core.Observer3
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        // Goes through the static liveData accessor to reach the refresher's mediator.
        SubscriptionRefresher.liveData(this.refresher).setValue(new Result.SuccessResult(value));
    }
}
