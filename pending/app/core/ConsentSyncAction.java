package app.core;

import android.view.ViewConfiguration;

import androidx.appcompat.R.ResultSubscriber;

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
   private final PrivacyConfig privacy;
   private final ConfigSource buildConfiguration;
   private static char keyChar;
   private static long keyLong;
   private static int keyInt;
   private static int counterA = 0;
   private static int counterB = 1;

   static {
      initKeys();
      int step = counterA + 39;
      counterB = step % 128;
   }

   public static final SettingsStore appSettings(ConsentSyncAction action) {
      int step = counterA + 89;
      counterB = step % 128;
      SettingsStore settings = action.appSettings;
      int next = counterA + 33;
      counterB = next % 128;
      if (next % 2 == 0) {
         try {
            ((ConsentSyncAction)null).superHashCode();
            return settings;
         } catch (Throwable e) {
            throw e;
         }
      }
      return settings;
   }

   public static final PrivacyConfig privacyConfig(ConsentSyncAction action) {
      int step = counterA + 17;
      counterB = step % 128;
      PrivacyConfig config;
      if (step % 2 == 0) {
         config = action.privacy;
         try {
            int fault = 75 / 0;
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
      decodeText(
            (char)((ViewConfiguration.getTouchSlop() >> 8) + 26506),
            new char[]{},
            ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
            new char[]{},
            new char[]{}
         )
         .intern();
      Intrinsics.checkNotNullParameter(parameters, "parameters");
      if (!this.upgradeInformation.needsUpgrade()) {
         int step = counterA + 77;
         counterB = step % 128;
         if (!this.upgradeInformation.isMigrated()) {
            this.appSettings.saveToken(this.upgradeInformation.getToken());
            this.appSettings.saveVersion(this.upgradeInformation.getVersion());
            return Unit.INSTANCE;
         }
      }

      if (this.upgradeInformation.getLastClientVersion() < 1700000000) {
         int step = counterA + 81;
         counterB = step % 128;
         this.resetUseCase.run(Unit.INSTANCE);
      } else {
         if (this.upgradeInformation.needsRefresh()) {
            this.upgradeInformation.setRefreshState(this.legacySettingsHelper.resolve(this.provisioning.getServiceState()));
            this.upgradeInformation.markRefreshed();
         }

         Iterator iterator = this.updatables.iterator();
         while (iterator.hasNext()) {
            int step = counterA + 61;
            counterB = step % 128;
            VpnStateListener listener = (VpnStateListener)iterator.next();
            listener.onStateChanged(this.upgradeInformation);
            if (step % 2 == 0) {
               try {
                  int fault = 18 / 0;
               } catch (Throwable e) {
                  throw e;
               }
            }
         }

         this.upgradeInformation.withSettings(new ReadyCallback(this));
         if (this.upgradeInformation.isMigrated()) {
            CharSequence pendingToken = (CharSequence)this.appSettings.getPendingToken();
            boolean tokenMissing;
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
               this.appSettings.setKey(this.buildConfiguration.getAppName());
               if (step % 2 == 0) {
                  try {
                     int fault = 9 / 0;
                  } catch (Throwable e) {
                     throw e;
                  }
               }
            }

            CharSequence pendingKey = (CharSequence)this.appSettings.getPendingKey();
            boolean keyMissing;
            if (pendingKey == null || pendingKey.length() == 0) {
               keyMissing = true;
            } else {
               keyMissing = false;
            }

            if (keyMissing) {
               this.appSettings.setDeviceId(this.buildConfiguration.getDeviceId());
            }
         }

         if (this.upgradeInformation.isMigrated() && this.push.isEnabled()) {
            this.push.setEnabled(true);
         }

         if (this.upgradeInformation.isMigrated()) {
            ResultSubscriber.subscribe(
               this.isPrivacyEnforcedForUserUseCase.run(Unit.INSTANCE), new ConsentResultHandler(this), SilentErrorHandler.INSTANCE, UnitAction.INSTANCE
            );
         }

         this.appSettings.saveToken(this.upgradeInformation.getToken());
         this.appSettings.saveVersion(this.upgradeInformation.getVersion());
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
      PrivacyConfig privacy,
      ConfigSource buildConfiguration
   ) {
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
      char[] keyCopy = (char[])key.clone();
      char[] stateCopy = (char[])state.clone();
      keyCopy[0] = (char)(seed ^ keyCopy[0]);
      stateCopy[2] += (char)offset;
      int length = data.length;
      char[] result = new char[length];
      int step = counterB + 109;
      counterA = step % 128;

      for (int index = 0; index < length; index++) {
         KeyStream.advance(keyCopy, stateCopy, index);
         result[index] = (char)(int)(data[index] ^ keyCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
      }

      String text = new String(result);
      int next = counterA + 75;
      counterB = next % 128;
      if (next % 2 == 0) {
         try {
            int fault = ((Object[])null).length;
            return text;
         } catch (Throwable e) {
            throw e;
         }
      }

      return text;
   }

   static void initKeys() {
      keyChar = '\u2dd8';
      keyLong = 0L;
      keyInt = 0;
   }

   public static final class SafeSessionDeleter implements SafeDeleteTask {
      private ExtractionSessions.ExtractorHost host;
      private int sessionId;

      private SafeSessionDeleter() {
      }

      public SafeSessionDeleter(ExtractionSessions.ExtractorHost host, int sessionId) {
         this.host = host;
         this.sessionId = sessionId;
      }

      @Override
      public final Object execute() {
         ExtractionSessions.ExtractorHost host = this.host;
         int sessionId = this.sessionId;
         SessionRecords.ConfigInfo info = host.getSessionInfo(sessionId);
         int status = info.state.status;
         boolean terminal;
         if (status != 5 && status != 6 && status != 4) {
            terminal = false;
         } else {
            terminal = true;
         }

         if (!terminal) {
            throw new SessionStateException(String.format("Could not safely delete session %d because it is not in a terminal state.", sessionId), sessionId);
         }

         PackStorage.PackFiles files = host.packFiles;
         PackStates.PackState state = info.state;
         String packName = state.packName;
         int recordId = info.sessionId;
         long version = state.version;
         if (files.getPackFile(packName, recordId, version).exists()) {
            PackStorage.PackFiles.delete(files.getPackFile(packName, recordId, version));
         }

         PackStates.PackState currentState = info.state;
         int currentStatus = currentState.status;
         if (currentStatus == 5 || currentStatus == 6) {
            PackStorage.PackFiles packFiles = host.packFiles;
            String name = currentState.packName;
            if (new File(new File(packFiles.context.getFilesDir(), "assetpacks"), name).exists()) {
               PackStorage.PackFiles.delete(new File(new File(packFiles.context.getFilesDir(), "assetpacks"), name));
            }
         }

         return null;
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
