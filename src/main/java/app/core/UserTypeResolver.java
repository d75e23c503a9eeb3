/*
 * Turns a Result of UserProfileInfo into a UserType by handing it to a shared helper with three
 * callbacks: the profile's accountType, UNKNOWN for an exception, and UNKNOWN again from a
 * no-argument callback.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import app.core.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserTypeResolver extends Lambda<UserType> implements Function1<Result<? extends UserProfileInfo>, UserType> {
    public static final UserTypeResolver INSTANCE = new UserTypeResolver();

    UserTypeResolver() {
        super(1);
    }

    @Override
    public final UserType invoke(Result<? extends UserProfileInfo> profile) {
        checkNotNullExpressionValue(profile, "profile");
        // The helper's untyped return is cast to UserType, which all three callbacks produce.
        return (UserType) R.If.MediaBrowserCompat$CustomActionResultReceiver(profile, ProfileTypeSelector.INSTANCE, DefaultUserTypeOnError.INSTANCE, DefaultUserType.INSTANCE);
    }
}
