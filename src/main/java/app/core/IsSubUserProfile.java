/*
 * Maps a non-null UserProfileInfo to true only when its accountType is UserType.SUB_USER, and to
 * false for every other account type.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsSubUserProfile extends Lambda implements Function1 {
    public static final IsSubUserProfile INSTANCE = new IsSubUserProfile();

    IsSubUserProfile() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        UserProfileInfo it2 = (UserProfileInfo) it;
        Preconditions2.checkNotNullParameter(it2, "it");
        return it2.accountType == UserType.SUB_USER;
    }
}
