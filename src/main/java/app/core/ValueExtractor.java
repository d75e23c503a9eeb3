/*
 * Maps a UserProfileInfo to its accountType field; the argument must be non-null, or
 * checkNotNullParameter fails.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ValueExtractor extends Lambda implements Function1 {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object invoke(Object it) {
        UserProfileInfo profile = (UserProfileInfo) it;
        Preconditions2.checkNotNullParameter(profile, "it");
        return profile.accountType;
    }

    ValueExtractor() {
        super(1);
    }
}
