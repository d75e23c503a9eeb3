package app.core;

final class SubUserFilter extends LambdaBase implements Function1 {
    public static final SubUserFilter INSTANCE = new SubUserFilter();

    SubUserFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Preconditions2.checkNotNullParameter(userProfile, "");
        return Boolean.valueOf(userProfile.type == AccountType.SUB_USER);
    }
}
