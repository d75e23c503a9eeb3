/*
 * Maps any non-null Exception to UserType.UNKNOWN without reading it; UserTypeResolver hands it to
 * its helper as the exception callback.
 */
package app.core;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultUserTypeOnError extends Lambda<UserType> implements Function1<Exception, UserType> {
    public static final DefaultUserTypeOnError INSTANCE = new DefaultUserTypeOnError();

    DefaultUserTypeOnError() {
        super(1);
    }

    @Override
    public final UserType invoke(Exception it) {
        // A null exception throws here instead of yielding UNKNOWN.
        checkNotNullParameter(it, "it");
        return UserType.UNKNOWN;
    }
}
