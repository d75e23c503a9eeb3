/*
 * Predicate that SubUserResultMapper uses. It returns true only when the profile's accountType is
 * SUB_USER, and a null profile fails the parameter check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsSubUserPredicate extends Lambda<Boolean> implements Function1<UserProfileInfo, Boolean> {
    public static final IsSubUserPredicate INSTANCE = new IsSubUserPredicate();

    IsSubUserPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(UserProfileInfo userProfile) {
        Preconditions2.checkNotNullParameter(userProfile, "it");
        return Boolean.valueOf(userProfile.accountType == UserType.SUB_USER);
    }
}
