/*
 * Maps a UserProfileInfo to its accountType field, which showNotification compares with
 * UserType.USER; any other argument type fails the cast with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProfileFieldSelector extends Lambda implements Function1 {
    public static final ProfileFieldSelector INSTANCE = new ProfileFieldSelector();

    public final Object invoke(Object value) {
        UserProfileInfo profile = (UserProfileInfo)value;
        Preconditions2.checkNotNullParameter(profile, "userProfile");
        return profile.accountType;
    }

    ProfileFieldSelector() {
        super(1);
    }
}
