/*
 * Forwards each non-null Boolean from the privacy protection source into the owning
 * AuthTokenRequest's live data as a success result.
 */
package app.core;

import androidx.lifecycle.Observer;

final class AuthTokenObserver implements Observer<Boolean> {
    private AuthTokenRequest owner;

    AuthTokenObserver(AuthTokenRequest authTokenRequest) {
        this.owner = authTokenRequest;
    }

    @Override
    public final void onChanged(Boolean bool) {
        Boolean bool2 = bool;
        // A null emission is dropped, so the live data keeps its previous value.
        if (bool2 != null) {
            AuthTokenRequest.getLiveData(this.owner).setValue(new Result.SuccessResult(Boolean.valueOf(bool2.booleanValue())));
        }
    }
}
