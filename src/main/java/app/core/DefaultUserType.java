/*
 * Zero-argument function that always yields UserType.UNKNOWN; UserTypeResolver passes it to its
 * helper as the last callback.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultUserType extends Lambda<UserType> implements Function0<UserType> {
    public static final DefaultUserType INSTANCE = new DefaultUserType();

    DefaultUserType() {
        super(0);
    }

    @Override
    public final UserType invoke() {
        return UserType.UNKNOWN;
    }
}
