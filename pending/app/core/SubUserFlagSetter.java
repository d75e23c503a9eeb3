package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubUserFlagSetter extends Lambda implements Function1 {
    private Refs.BooleanRef isSubUser;

    @Override
    public final Object invoke(Object obj) {
        boolean subUser = true;
        UserProfileInfo userProfileInfo = (UserProfileInfo) obj;
        Intrinsics.checkNotNullParameter(userProfileInfo, "");
        Refs.BooleanRef booleanRef = this.isSubUser;
        if (userProfileInfo.accountType != AccountType.SUB_USER) {
            subUser = false;
        }
        booleanRef.value = subUser;
        return Unit.INSTANCE;
    }

    SubUserFlagSetter(Refs.BooleanRef booleanRef) {
        super(1);
        this.isSubUser = booleanRef;
    }
}
