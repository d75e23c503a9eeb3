/*
 * Function1 that takes a UserProfileInfo, rejects null through the not-null check, and returns its
 * accountType field.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RoleAccessor extends Lambda implements Function1 {
    public static final RoleAccessor INSTANCE = new RoleAccessor();

    RoleAccessor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileInfo up = (UserProfileInfo) obj;
        Preconditions2.checkNotNullParameter(up, "");
        return up.accountType;
    }
}
