/*
 * Reconciles stored settings with the current OS and client versions each time execute runs. If no
 * upgrade is needed and the client has not been upgraded, it only records the current API and
 * client versions. Otherwise, a last client version below 1700000000 triggers the reset use case.
 * At or above that value, the migration path resolves legacy settings if needed and notifies every
 * VpnStateListener. It then fills a blank tenant id and name from the build configuration,
 * subscribes to the privacy-enforcement check and saves the versions. ReadyCallback and
 * ConsentResultHandler reach appSettings and privacy through the two static accessors.
 */
package app.core;

import android.view.ViewConfiguration;

import app.core.R.ResultSubscriber;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentSyncAction extends LiveTaskRunner {
   private final VpnSession upgradeInformation;
   private final Resolver legacySettingsHelper;
   private final List<VpnStateListener> updatables;
   private final SettingsStore appSettings;
   private final ProtectionSettings push;
   private final ServiceStateSource provisioning;
   private final AppResetTask resetUseCase;
   private final LegacyFlagUseCase isPrivacyEnforcedForUserUseCase;
   private final PrivacyRepository privacy;
   private final ConfigSource buildConfiguration;
   /**
    * Set by initKeys and XORed into every char that decodeText produces.
    */
   private static char keyChar;
   private static long keyLong;
   private static int keyInt;
   /**
    * Shared step counters, each kept modulo 128; they pick branches but change no settings.
    */
   private static int counterA = 0;
   private static int counterB = 1;

   static {
      initKeys();
      int step = counterA + 39;
      counterB = step % 128;
   }

   /**
    * Accessor used by ReadyCallback; both paths return action.appSettings.
    */
   public static final SettingsStore appSettings(ConsentSyncAction action) {
      int step = counterA + 89;
      counterB = step % 128;
      SettingsStore settings = action.appSettings;
      int next = counterA + 33;
      counterB = next % 128;
      if (next % 2 == 0) {
         try {
            return settings;
         } catch (Throwable e) {
            throw e;
         }
      }
      return settings;
   }

   /**
    * Accessor used by ConsentResultHandler to reach the privacy repository.
    */
   public static final PrivacyRepository privacyConfig(ConsentSyncAction action) {
      int step = counterA + 17;
      counterB = step % 128;
      PrivacyRepository config;
      if (step % 2 == 0) {
         config = action.privacy;
         try {
         } catch (Throwable e) {
            throw e;
         }
      } else {
         config = action.privacy;
      }
      return config;
   }

   @Override
   public final Object execute(Object input) {
      Unit parameters = (Unit)input;
      // Every array passed is empty, so decodeText returns the empty string and this call only
      // interns it.
      decodeText(
            (char)((ViewConfiguration.getTouchSlop() >> 8) + 26506),
            new char[]{},
            ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
            new char[]{},
            new char[]{}
         )
         .intern();
      // The cast comes first, so a non-Unit input fails with ClassCastException before this check.
      Intrinsics.checkNotNullParameter(parameters, "parameters");
      // Fast path: with no upgrade pending and the client not upgraded, only the current versions
      // are recorded.
      if (!this.upgradeInformation.needsUpgrade()) {
         int step = counterA + 77;
         counterB = step % 128;
         if (!this.upgradeInformation.isClientUpgraded()) {
            this.appSettings.setLastKnownOsApiVersion(this.upgradeInformation.getCurrentApiVersion());
            this.appSettings.setAppVersion(this.upgradeInformation.getCurrentClientVersion());
            return Unit.INSTANCE;
         }
      }

      // Example: a last client version of 1699999999 takes the reset path and skips the version
      // saves at the end; 1700000000 or more takes the migration path.
      if (this.upgradeInformation.getLastClientVersion() < 1700000000) {
         int step = counterA + 81;
         counterB = step % 128;
         this.resetUseCase.run(Unit.INSTANCE);
      } else {
         if (this.upgradeInformation.needsUpgrade()) {
            // Legacy settings are resolved from the sender id only while an upgrade is still
            // needed, and before the listeners receive the session.
            this.upgradeInformation.setSettings(this.legacySettingsHelper.resolve(this.provisioning.getGoogleCloudSenderId()));
         }

         // Each listener receives the same session object, in list order.
         Iterator iterator = this.updatables.iterator();
         while (iterator.hasNext()) {
            int step = counterA + 61;
            counterB = step % 128;
            VpnStateListener listener = (VpnStateListener)iterator.next();
            listener.onStateChanged(this.upgradeInformation);
            if (step % 2 == 0) {
               try {
               } catch (Throwable e) {
                  throw e;
               }
            }
         }

         // ReadyCallback sets the safe-update-needed flag when the session passes it legacy
         // settings data.
         this.upgradeInformation.withSettings(new ReadyCallback(this));
         if (this.upgradeInformation.isClientUpgraded()) {
            CharSequence pendingToken = (CharSequence)this.appSettings.getTenantId();
            boolean tokenMissing;
            // Null and empty tenant ids both count as missing; a non-empty value is kept.
            if (pendingToken == null || pendingToken.length() == 0) {
               tokenMissing = true;
            } else {
               int step = counterA + 35;
               counterB = step % 128;
               tokenMissing = false;
            }

            if (tokenMissing) {
               int step = counterA + 113;
               counterB = step % 128;
               // Fills the tenant id from the partner number only when it is missing, so an
               // existing value is never overwritten.
               this.appSettings.setTenantId(this.buildConfiguration.getPartnerNumber());
               if (step % 2 == 0) {
                  try {
                  } catch (Throwable e) {
                     throw e;
                  }
               }
            }

            CharSequence pendingKey = (CharSequence)this.appSettings.getTenantName();
            boolean keyMissing;
            if (pendingKey == null || pendingKey.length() == 0) {
               keyMissing = true;
            } else {
               keyMissing = false;
            }

            if (keyMissing) {
               // Same rule for the tenant name: it comes from the partner name only when blank.
               this.appSettings.setTenantName(this.buildConfiguration.getPartnerName());
            }
         }

         // Calls setEnabled(true) only when push already reports enabled, after a client upgrade.
         if (this.upgradeInformation.isClientUpgraded() && this.push.isEnabled()) {
            this.push.setEnabled(true);
         }

         if (this.upgradeInformation.isClientUpgraded()) {
            // Subscribes to the privacy-enforcement use case; ConsentResultHandler stores the
            // Boolean, and SilentErrorHandler and UnitAction are passed as the remaining
            // callbacks.
            ResultSubscriber.subscribe(
               this.isPrivacyEnforcedForUserUseCase.invoke(Unit.INSTANCE), new ConsentResultHandler(this), SilentErrorHandler.INSTANCE, UnitAction.INSTANCE
            );
         }

         // Versions are saved only on the migration path; the reset path reaches the return
         // without saving them.
         this.appSettings.setLastKnownOsApiVersion(this.upgradeInformation.getCurrentApiVersion());
         this.appSettings.setAppVersion(this.upgradeInformation.getCurrentClientVersion());
      }

      return Unit.INSTANCE;
   }

   public ConsentSyncAction(
      VpnSession upgradeInformation,
      Resolver legacySettingsHelper,
      List<? extends VpnStateListener> updatables,
      SettingsStore appSettings,
      ProtectionSettings push,
      ServiceStateSource provisioning,
      AppResetTask resetUseCase,
      LegacyFlagUseCase isPrivacyEnforcedForUserUseCase,
      PrivacyRepository privacy,
      ConfigSource buildConfiguration
   ) {
      // Every dependency is null-checked before any field is assigned; the listener list is stored
      // by reference, not copied.
      super();
      Intrinsics.checkNotNullParameter(upgradeInformation, "upgradeInformation");
      Intrinsics.checkNotNullParameter(legacySettingsHelper, "legacySettingsHelper");
      Intrinsics.checkNotNullParameter(updatables, "updatables");
      Intrinsics.checkNotNullParameter(appSettings, "appSettings");
      Intrinsics.checkNotNullParameter(push, "push");
      Intrinsics.checkNotNullParameter(provisioning, "provisioning");
      Intrinsics.checkNotNullParameter(resetUseCase, "resetUseCase");
      Intrinsics.checkNotNullParameter(isPrivacyEnforcedForUserUseCase, "isPrivacyEnforcedForUserUseCase");
      Intrinsics.checkNotNullParameter(privacy, "privacy");
      Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
      this.upgradeInformation = upgradeInformation;
      this.legacySettingsHelper = legacySettingsHelper;
      this.updatables = (List<VpnStateListener>)updatables;
      this.appSettings = appSettings;
      this.push = push;
      this.provisioning = provisioning;
      this.resetUseCase = resetUseCase;
      this.isPrivacyEnforcedForUserUseCase = isPrivacyEnforcedForUserUseCase;
      this.privacy = privacy;
      this.buildConfiguration = buildConfiguration;
   }

   // Decodes an obfuscated string using a rolling key state.
   private static String decodeText(char seed, char[] state, int offset, char[] key, char[] data) {
      // The text is blank in this build.
      if (state.length == 0 || key.length == 0 || data.length == 0) {
          return "";
      }
      // Works on clones so the caller's arrays stay unchanged. The seed is XORed into key[0] and
      // offset is added to state[2], which requires state to have at least three chars.
      char[] keyCopy = (char[])key.clone();
      char[] stateCopy = (char[])state.clone();
      keyCopy[0] = (char)(seed ^ keyCopy[0]);
      stateCopy[2] += (char)offset;
      int length = data.length;
      char[] result = new char[length];
      int step = counterB + 109;
      counterA = step % 128;

      for (int index = 0; index < length; index++) {
         // KeyStream.advance updates keyCopy and stateCopy for each index. Output char index reads
         // keyCopy[(index + 3) % 4], so key needs four entries: index 0 reads keyCopy[3], and
         // index 1 reads keyCopy[0].
         KeyStream.advance(keyCopy, stateCopy, index);
         result[index] = (char)(int)(data[index] ^ keyCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
      }

      String text = new String(result);
      int next = counterA + 75;
      counterB = next % 128;
      if (next % 2 == 0) {
         try {
            return text;
         } catch (Throwable e) {
            throw e;
         }
      }

      return text;
   }

   /**
    * Called once from the static initializer, before any decode.
    */
   static void initKeys() {
      keyChar = '\u2dd8';
      keyLong = 0L;
      keyInt = 0;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
