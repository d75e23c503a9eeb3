/*
 * Single-argument function that casts its argument to UserProfileInfo and returns that profile's
 * accountType; any other argument type throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserProfileFieldSelector extends Lambda implements Function1 {
   public static final UserProfileFieldSelector INSTANCE = new UserProfileFieldSelector();

   @Override
   public final Object invoke(Object value) {
      UserProfileInfo userProfile = (UserProfileInfo) value;
      return userProfile.accountType;
   }

   UserProfileFieldSelector() {
      super(1);
   }
}
