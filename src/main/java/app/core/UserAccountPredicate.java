package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserAccountPredicate extends Lambda implements Function1 {
    public static final UserAccountPredicate INSTANCE = new UserAccountPredicate();

    UserAccountPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileInfo up = (UserProfileInfo) obj;
        Preconditions2.checkNotNullParameter(up, "");
        return Boolean.valueOf(up.accountType == UserType.USER);
    }
}
