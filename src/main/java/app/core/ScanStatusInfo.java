/*
 * Immutable snapshot of scan progress: counts of files and apps scanned, a progress percentage and
 * a non-null ScanState. Two snapshots are equal when all four fields match, and hashCode combines
 * the same fields.
 */
package app.core;

public final class ScanStatusInfo {
   public final int filesScanned;
   public final int appsScanned;
   public final float progressPercentage;
   public final ScanState state;

   public ScanStatusInfo(int filesScanned, int appsScanned, float progressPercentage, ScanState state) {
      Preconditions2.checkNotNull(state, "state");
      this.filesScanned = filesScanned;
      this.appsScanned = appsScanned;
      this.progressPercentage = progressPercentage;
      this.state = state;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ScanStatusInfo) {
            ScanStatusInfo info = (ScanStatusInfo)other;
            if (this.filesScanned == info.filesScanned && this.appsScanned == info.appsScanned
                    && Float.compare(this.progressPercentage, info.progressPercentage) == 0
                    && Preconditions2.areEqual(this.state, info.state)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int filesScanned = this.filesScanned;
      int appsScanned = this.appsScanned;
      int progressBits = Float.floatToIntBits(this.progressPercentage);
      ScanState state = this.state;
      // Folds each field in with factor 31 in declaration order. The null test on state matters
      // only if a null slips past the constructor check.
      return ((filesScanned * 31 + appsScanned) * 31 + progressBits) * 31 + (state != null ? state.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return new StringBuilder().append("ScanStatusInfo(filesScanned=").append(this.filesScanned)
              .append(", appsScanned=").append(this.appsScanned).append(", progressPercentage=")
              .append(this.progressPercentage).append(", state=").append(this.state).append(")").toString();
   }
}
