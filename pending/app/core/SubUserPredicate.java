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
        UserProfile profile = (UserProfile) p1;
        Preconditions2.read(profile, "");
        return Boolean.valueOf(profile.type == UserType.SUB_USER);
    }
}
