/*
 * Copies the accountType of a UserProfileInfo into an ObjectRef it shares with its creator. The
 * profile goes through Preconditions2.read before the write.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class UserProfileConsumer extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        UserProfileInfo userProfile = (UserProfileInfo) p1;
        Preconditions2.read(userProfile, "userProfile");
        userTypeRef.element = userProfile.accountType;
        return Unit.INSTANCE;
    }
    /**
     * StartupStateResolver.execute reads the type after the call. It keeps its earlier value,
     * UNKNOWN there, if invoke never runs.
     */
    private Ref.ObjectRef<UserType> userTypeRef;

    UserProfileConsumer(Ref.ObjectRef<UserType> userTypeRef) {
        super(1);
        this.userTypeRef = userTypeRef;
    }
}
