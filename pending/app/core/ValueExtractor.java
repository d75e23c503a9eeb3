package app.core;

/**
 * Maps a UserProfile to its userType. A null profile is rejected before the field is read.
 */
final class ValueExtractor extends LambdaBase implements Function1 {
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
