/*
 * Holds the use cases and telemetry reporter for the Huawei instructions screens, and turns an
 * InstructionType into telemetry data. getInstructionsKey maps the type to an instructions key,
 * getPressedAction maps it to a button action name, and buildInstructionsJson wraps the key in an
 * event from TelemetryReporter.createEvent. Every one of these helpers, and decrypt, rewrites the
 * static counters stateA and stateB as a sum modulo 128, so both stay within 0 to 127. decrypt
 * builds a String from a char array by XOR with a seed that CharMixer.mix advances per character
 * and with the static keys that initKeys sets during class loading.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class HuaweiInstructionsProvider extends BaseViewModel {
   final SetHuaweiUltraPowerIntroductionShownUseCase setHuaweiUltraPowerIntroductionShownUseCase;
   final StartupStateResolver advanceToNextLaunchTargetUseCase;
   final ActivityLaunchTask launchHuaweiBatterySettingsUseCase;
   final FlagSetter setHuaweiUltraPowerFollowUpShownUseCase;
   final SetTimeForHuaweiIntroductionShownUseCase setTimeForHuaweiIntroductionShownUseCase;
   final TelemetryReporter tracking;
   /**
    * Set only by initKeys; decrypt folds keyInt, keyLong and keyChar into every output character.
    */
   private static int keyInt;
   private static long keyLong;
   /**
    * Rolling counters: each helper below adds a constant to one of them and stores the sum modulo
    * 128 in the other.
    */
   private static int stateA;
   private static int stateB;
   private static char keyChar;

   static {
      // stateA still holds its default 0 here, so after initKeys runs, stateB ends as (0 + 123) %
      // 128 = 123.
      stateB = 1;
      initKeys();
      int next = stateA + 123;
      stateB = next % 128;
      int parity = next % 2;
   }

   /**
    * Returns an empty string for empty data without touching the counters. Otherwise it XORs key
    * into the first seed char and adds offset to the third state char before the loop, then
    * produces one output char per input char.
    */
   static String decrypt(char key, char[] state, int offset, char[] seed, char[] data) {
      if (data.length == 0) {
         return "";
      }
      int next = stateA + 21;
      stateB = next % 128;
      int parity = next % 2;
      // Works on clones, so the mixing below leaves the caller's seed and state arrays unchanged.
      char[] seedCopy = (char[])seed.clone();
      char[] stateCopy = (char[])state.clone();
      int index = 0;
      seedCopy[0] = (char)(key ^ seedCopy[0]);
      stateCopy[2] += (char)offset;
      int length = data.length;
      char[] result = new char[length];
      next = stateA + 83;
      stateB = next % 128;
      parity = next % 2;

      // Runs while index < length; the ternary compares 79 or 2 against 2, which amounts to just
      // that test.
      while ((index < length ? 79 : 2) != 2) {
         CharMixer.mix(seedCopy, stateCopy, index);
         // Each char takes seedCopy[(index + 3) % 4] after CharMixer.mix has run for that index:
         // index 0 reads seedCopy[3] and index 1 reads seedCopy[0]. That value is XORed with the
         // data char and the keys, and the char cast keeps only the low 16 bits.
         result[index] = (char)(int)((long)((seedCopy[(index + 3) % 4] ^ data[index])) ^ keyLong ^ (long)(keyInt ^ keyChar));
         ++index;
      }

      return new String(result);
   }

   /**
    * Called from the static initializer; sets the three keys that decrypt uses.
    */
   static void initKeys() {
      keyInt = 0;
      keyLong = 1481430637884157722L;
      keyChar = 0;
   }

   /**
    * Each checkNotNullParameter throws if its argument is null, so all six fields are non-null
    * once construction completes.
    */
   public HuaweiInstructionsProvider(TelemetryReporter tracking, SetHuaweiUltraPowerIntroductionShownUseCase setHuaweiUltraPowerIntroductionShownUseCase, StartupStateResolver advanceToNextLaunchTargetUseCase, ActivityLaunchTask launchHuaweiBatterySettingsUseCase, FlagSetter setHuaweiUltraPowerFollowUpShownUseCase, SetTimeForHuaweiIntroductionShownUseCase setTimeForHuaweiIntroductionShownUseCase) {
      Intrinsics.checkNotNullParameter(tracking, "tracking");
      Intrinsics.checkNotNullParameter(setHuaweiUltraPowerIntroductionShownUseCase, "setHuaweiUltraPowerIntroductionShownUseCase");
      Intrinsics.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
      Intrinsics.checkNotNullParameter(launchHuaweiBatterySettingsUseCase, "launchHuaweiBatterySettingsUseCase");
      Intrinsics.checkNotNullParameter(setHuaweiUltraPowerFollowUpShownUseCase, "setHuaweiUltraPowerFollowUpShownUseCase");
      Intrinsics.checkNotNullParameter(setTimeForHuaweiIntroductionShownUseCase, "setTimeForHuaweiIntroductionShownUseCase");
      this.tracking = tracking;
      this.setHuaweiUltraPowerIntroductionShownUseCase = setHuaweiUltraPowerIntroductionShownUseCase;
      this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
      this.launchHuaweiBatterySettingsUseCase = launchHuaweiBatterySettingsUseCase;
      this.setHuaweiUltraPowerFollowUpShownUseCase = setHuaweiUltraPowerFollowUpShownUseCase;
      this.setTimeForHuaweiIntroductionShownUseCase = setTimeForHuaweiIntroductionShownUseCase;
   }

   /**
    * Maps ULTRA_POWER_INTRODUCTION (ordinal 0) to the introduction key and ULTRA_POWER_FOLLOW_UP
    * (ordinal 1) to the follow-up key; any other ordinal throws NoWhenBranchMatchedException.
    */
   private static String getInstructionsKey(HuaweiInstructionsProvider.NoOpRunnable.InstructionType instructionType) {
      int next = stateB + 41;
      stateA = next % 128;
      int parity = next % 2;
      int ordinal = instructionType.ordinal();
      int unmatched = 1;
      byte marker;
      // The marker only records whether ordinal is 0: it is 76 for 0 and 64 for anything else, and
      // 64 falls through to the follow-up check.
      switch(ordinal) {
      case 0:
         marker = 76;
         break;
      default:
         marker = 64;
      }

      String key;
      if (marker != 64) {
         key = "huawei_instructions_ultra_power_introduction";
      } else {
         switch(ordinal) {
         case 1:
            unmatched = 0;
            break;
         default:
            break;
         }

         // unmatched stays 1 unless ordinal is 1, so an ordinal outside both known values ends up
         // throwing here.
         if (unmatched != 0) {
            throw new NoWhenBranchMatchedException();
         }

         key = "huawei_instructions_ultra_power_follow_up";
      }

      next = stateB + 17;
      stateA = next % 128;
      parity = next % 2;
      return key;
   }

   /**
    * Same shape as getInstructionsKey: ordinal 0 gives settings_pressed_action, ordinal 1 gives
    * continue_pressed_action, and anything else throws NoWhenBranchMatchedException.
    */
   static String getPressedAction(HuaweiInstructionsProvider.NoOpRunnable.InstructionType instructionType) {
      int next = stateA + 89;
      stateB = next % 128;
      int parity = next % 2;
      int ordinal = instructionType.ordinal();
      int marker;
      switch(ordinal) {
      case 0:
         marker = 73;
         break;
      default:
         marker = 98;
      }

      String action;
      if (marker != 98) {
         action = "settings_pressed_action";
      } else {
         // Reached only for ordinals other than 0; followUpMarker is 97 only for ordinal 1.
         next = stateB + 119;
         stateA = next % 128;
         parity = next % 2;
         int followUpMarker;
         switch(ordinal) {
         case 1:
            followUpMarker = 97;
            break;
         default:
            followUpMarker = 96;
         }

         if (followUpMarker != 97) {
            throw new NoWhenBranchMatchedException();
         }

         next = stateB + 77;
         stateA = next % 128;
         parity = next % 2;
         action = "continue_pressed_action";
      }

      return action;
   }

   /**
    * Builds the telemetry event for instructionType; both branches throw if instructionType is
    * null.
    */
   public final JSONObject buildInstructionsJson(HuaweiInstructionsProvider.NoOpRunnable.InstructionType instructionType) {
      int next = stateA + 107;
      stateB = next % 128;
      JSONObject json;
      // The branch depends on the parity of stateA + 107. With stateA 21 the sum is 128, which is
      // even, so the first branch runs; with stateA 20 it is 127, which is odd, so the else branch
      // runs.
      if ((next % 2 == 0 ? 36 : 49) != 49) {
         Intrinsics.checkNotNullParameter(instructionType, "instructionType");
         TelemetryReporter logger = this.tracking;
         String key = getInstructionsKey(instructionType);
         Object[] values = new Object[4];
         values[1] = "huawei_instructions_type";
         values[1] = key;
         json = logger.createEvent(values);
      } else {
         Intrinsics.checkNotNullParameter(instructionType, "instructionType");
         // Passes the attribute name huawei_instructions_type followed by the key from
         // getInstructionsKey as a two-element array.
         json = this.tracking.createEvent(new Object[]{"huawei_instructions_type", getInstructionsKey(instructionType)});
      }

      next = stateA + 39;
      stateB = next % 128;
      int parity = next % 2;
      return json;
   }

   /**
    * A Runnable whose run does nothing. Its public constructor accepts any non-null varargs array
    * and keeps none of it. It also hosts the InstructionType enum that the mapping methods above
    * switch on.
    */
   public static class NoOpRunnable implements Runnable {
      public static final HuaweiInstructionsProvider.NoOpRunnable INSTANCE = new HuaweiInstructionsProvider.NoOpRunnable();

      private NoOpRunnable() {
      }

      public NoOpRunnable(Object... values) {
         Intrinsics.checkNotNullParameter(values, "values");
      }

      @Override
      public void run() {
      }

      /**
       * The mapping methods switch on ordinal, so reordering or inserting constants changes which
       * key and action each type gets.
       */
      public static enum InstructionType {
         ULTRA_POWER_INTRODUCTION,
         ULTRA_POWER_FOLLOW_UP;
      }
   }
}
