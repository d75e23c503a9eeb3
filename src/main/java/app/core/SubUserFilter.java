/*
 * Maps a UserProfileInfo to true only when its accountType is UserType.SUB_USER; any other account
 * type gives false, and any other argument type throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubUserFilter extends Lambda implements Function1 {
    public static final SubUserFilter INSTANCE = new SubUserFilter();

    SubUserFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileInfo userProfile = (UserProfileInfo) obj;
        Preconditions2.checkNotNullParameter(userProfile, "");
        return Boolean.valueOf(userProfile.accountType == UserType.SUB_USER);
    }
}
