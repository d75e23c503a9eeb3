/*
 * Function that returns a UserProfileInfo's accountType; UserTypeResolver passes it as the success
 * mapping for a profile Result.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProfileTypeSelector extends Lambda<UserType> implements Function1<UserProfileInfo, UserType> {
    public static final ProfileTypeSelector INSTANCE = new ProfileTypeSelector();

    ProfileTypeSelector() {
        super(1);
    }

    @Override
    public final UserType invoke(UserProfileInfo it) {
        // The profile must be non-null, or this throws before reading it.
        checkNotNullParameter(it, "it");
        return it.accountType;
    }
}
