/*
 * Applies a loaded profile to the dashboard's current user. If that user already has a name or
 * avatar URL and its type equals the profile's account type, nothing changes. Otherwise the user
 * is replaced by one built from the profile's user name and account type. A group fetch is then
 * requested through getStatusViewModel with GetGroupParams(false, false, null).
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UserProfileHandler extends Lambda implements Function1 {
    private UserProfileResultObserver outer;
    UserProfileHandler(UserProfileResultObserver userProfileResultObserver) {
        super(1);
        this.outer = userProfileResultObserver;
    }

    @Override
    public final Object invoke(Object value) {
        UserProfileInfo profile = (UserProfileInfo) value;
        Preconditions2.checkParameter(profile, "");
        CurrentUser current = this.outer.owner.currentUserState.getValue();
        // The constructor's UNKNOWN user has neither name nor avatar URL, so a profile arriving
        // while it is still in place replaces it.
        boolean hasDetails = (current != null ? current.name : null) != null;
        if (!hasDetails) {
            CurrentUser curr2 = outer.owner.currentUserState.getValue();
            hasDetails = (curr2 != null ? curr2.avatarUrl : null) != null;
        }
        if (hasDetails) {
            CurrentUser curr3 = outer.owner.currentUserState.getValue();
            if ((curr3 != null ? curr3.type : null) == profile.accountType) {
                return Unit.INSTANCE;
            }
        }

        outer.owner.currentUserState.setValue(new CurrentUser(profile.userName, null, profile.accountType, null, null));
        DashboardViewModel2.getStatusViewModel(outer.owner).execute(new GetGroupParams(false, false, null));
        return Unit.INSTANCE;
    }
}
