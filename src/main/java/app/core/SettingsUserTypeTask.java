/*
 * Builds the current user's profile from stored settings. The input must be a non-null Unit and is
 * otherwise ignored. The user type, UUID and profile name all come from SettingsStore2.
 */
package app.core;

import kotlin.Unit;

public final class SettingsUserTypeTask extends LiveTaskRunner {
   private final SettingsStore2 appSettings;

   @Override
   public final Object execute(Object params) {
      Preconditions2.checkNotNull((Unit)params, "parameters");
      // A child profile maps to SUB_USER. Every other profile maps to USER.
      UserType userType = this.appSettings.isSafeUserProfileTypeChild() ? UserType.SUB_USER : UserType.USER;
      String userId = this.appSettings.getSafeUserUuid();
      return new UserProfileInfo(userType, userId, this.appSettings.getSafeProfileName());
   }

   public SettingsUserTypeTask(SettingsStore2 appSettings) {
      Preconditions2.checkNotNull(appSettings, "appSettings");
      this.appSettings = appSettings;
   }
}
