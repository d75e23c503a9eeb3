package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a UserProfile to its userType. A null profile is rejected before the field is read.
 */
final class ValueExtractor extends Lambda implements Function1 {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object invoke(Object it) {
        UserProfile profile = (UserProfile) it;
        Preconditions2.checkNotNullParameter(profile, "it");
        return profile.userType;
    }

    ValueExtractor() {
        super(1);
    }
}
