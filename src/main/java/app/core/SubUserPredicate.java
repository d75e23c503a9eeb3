/*
 * One-argument predicate over UserProfileInfo: after Preconditions2.read, it returns true only
 * when the account type is SUB_USER and false for every other type.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubUserPredicate extends Lambda implements Function1 {
    public static final SubUserPredicate INSTANCE = new SubUserPredicate();

    SubUserPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        UserProfileInfo profile = (UserProfileInfo) p1;
        Preconditions2.read(profile, "");
        return Boolean.valueOf(profile.accountType == UserType.SUB_USER);
    }
}
