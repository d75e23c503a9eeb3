package app.core;

import app.core.een;

final class ProfileFieldSelector extends LambdaBase implements een {
    public static final ProfileFieldSelector INSTANCE = new ProfileFieldSelector();

    public final Object invoke(Object value) {
        UserProfile profile = (UserProfile)value;
        Preconditions2.checkNotNullParameter(profile, "userProfile");
        return profile.userType;
    }

    ProfileFieldSelector() {
        super(1);
    }
}
