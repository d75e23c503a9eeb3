package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserProfileConsumer extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        UserProfile userProfile = (UserProfile) p1;
        Preconditions2.read(userProfile, "userProfile");
        userTypeRef.value = userProfile.write;
        return Unit.INSTANCE;
    }
    private Refs.ObjectRef<UserType> userTypeRef;

    UserProfileConsumer(Refs.ObjectRef<UserType> userTypeRef) {
        super(1);
        this.userTypeRef = userTypeRef;
    }
}
