/*
 * Maps the user profile Result to SettingsViewModel.isUserProfile: true only for a SuccessResult
 * whose UserProfileInfo has accountType UserType.USER; any other type, a failure or null gives
 * false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserSourceFilter extends Lambda implements Function1 {
    public static final UserSourceFilter INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        boolean isUser;
        // The && stops before the cast when the value is not a SuccessResult, so non-success
        // values never reach the UserProfileInfo cast.
        if (p1 instanceof Result.SuccessResult && ((UserProfileInfo)((Result.SuccessResult)p1).data).accountType == UserType.USER) {
            isUser = true;
        } else {
            isUser = false;
        }

        return isUser;
    }

    UserSourceFilter() {
        super(1);
    }

    static {
        UserSourceFilter instance = new UserSourceFilter();
        INSTANCE = instance;
    }
}
