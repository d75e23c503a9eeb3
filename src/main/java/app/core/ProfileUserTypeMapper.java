/*
 * Maps a Result profile to a UserType by passing it to R.Outcomes.fold with WriteFieldSelector,
 * UserTypeReader and UnknownUserTypeProvider and casting the folded value to UserType.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ProfileUserTypeMapper extends Lambda implements Function1 {
    public static final ProfileUserTypeMapper INSTANCE = new ProfileUserTypeMapper();

    ProfileUserTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Result result = (Result) o1;
        // A null profile fails here, reported under the name "profile".
        Intrinsics.checkNotNullParameter(result, "profile");
        return (UserType) app.core.R.Outcomes.fold(result, WriteFieldSelector.INSTANCE, UserTypeReader.INSTANCE, UnknownUserTypeProvider.INSTANCE);
    }
}
