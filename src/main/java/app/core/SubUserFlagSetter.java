/*
 * One-argument Kotlin function that sets a caller-owned BooleanRef to whether the given
 * UserProfileInfo has accountType SUB_USER. It overwrites any earlier value, and a null profile
 * fails the Kotlin null check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class SubUserFlagSetter extends Lambda implements Function1 {
    /**
     * Owned by FinderPermissionChecker.execute, which reads it to decide whether the admin signal
     * is cleared.
     */
    private Ref.BooleanRef isSubUser;

    @Override
    public final Object invoke(Object obj) {
        boolean subUser = true;
        UserProfileInfo userProfileInfo = (UserProfileInfo) obj;
        Intrinsics.checkNotNullParameter(userProfileInfo, "");
        Ref.BooleanRef booleanRef = this.isSubUser;
        if (userProfileInfo.accountType != UserType.SUB_USER) {
            subUser = false;
        }
        booleanRef.element = subUser;
        return Unit.INSTANCE;
    }

    SubUserFlagSetter(Ref.BooleanRef booleanRef) {
        super(1);
        this.isSubUser = booleanRef;
    }
}
