/*
 * Immutable pair of flags telling whether the app is exempt from battery optimizations and whether
 * background work is restricted. Two instances with the same flags are equal and hash alike.
 */
package app.core;

public final class BackgroundRestrictionState {
   public final boolean isIgnoringBatteryOptimizations;
   public final boolean isBackgroundRestricted;

   public BackgroundRestrictionState(boolean isIgnoringBatteryOptimizations, boolean isBackgroundRestricted) {
      this.isIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations;
      this.isBackgroundRestricted = isBackgroundRestricted;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity is a fast path to true. Otherwise only another instance with both flags matching
      // counts as equal, and a null fails the instanceof test.
      if (this != other) {
         if (other instanceof BackgroundRestrictionState) {
            BackgroundRestrictionState state = (BackgroundRestrictionState)other;
            if (this.isIgnoringBatteryOptimizations == state.isIgnoringBatteryOptimizations
                    && this.isBackgroundRestricted == state.isBackgroundRestricted) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int ignoring = this.isIgnoringBatteryOptimizations ? 1 : 0;
      int restricted = this.isBackgroundRestricted ? 1 : 0;
      // Gives a distinct hash for each of the four flag combinations: (false,false)=0,
      // (false,true)=1, (true,false)=31, (true,true)=32.
      return ignoring * 31 + restricted;
   }

   @Override
   public final String toString() {
      return new StringBuilder().append("BackgroundRestrictionState(isIgnoringBatteryOptimizations=")
              .append(this.isIgnoringBatteryOptimizations).append(", isBackgroundRestricted=")
              .append(this.isBackgroundRestricted).append(")").toString();
   }
}
