package app.core;

final class UserProfileFieldSelector extends LambdaBase implements Function1 {
   public static final UserProfileFieldSelector INSTANCE = new UserProfileFieldSelector();

   @Override
   public final Object invoke(Object value) {
      UserProfile userProfile = (UserProfile) value;
      return userProfile.userType;
   }

   UserProfileFieldSelector() {
      super(1);
   }
}
