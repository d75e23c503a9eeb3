package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class UserProfileConsumer extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        UserProfile userProfile = (UserProfile) p1;
        Preconditions2.read(userProfile, "userProfile");
        userTypeRef.element = userProfile.write;
        return Unit.INSTANCE;
    }
    private Ref.ObjectRef<UserType> userTypeRef;

    UserProfileConsumer(Ref.ObjectRef<UserType> userTypeRef) {
        super(1);
        this.userTypeRef = userTypeRef;
    }
}
