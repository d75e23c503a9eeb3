/*
 * Immutable value recording whether protection logging is enabled, plus its start, end and expiry
 * times as longs, with value equality and Parcel support. writeToParcel emits the flag as an int
 * and then the three longs. ProtectionLogStateCreator reads them back in that same order into the
 * four-argument constructor.
 */
package com.telteno.ucf.interfaces.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.Preconditions2;

public final class ProtectionLogState implements Parcelable {
   public static final Creator CREATOR = new ProtectionLogStateCreator();
   public final long expiryTime;
   public final long endTime;
   public final boolean isEnabled;
   private final long startTime;

   public ProtectionLogState(boolean isEnabled, long startTime, long endTime, long expiryTime) {
      this.isEnabled = isEnabled;
      this.startTime = startTime;
      this.endTime = endTime;
      this.expiryTime = expiryTime;
   }

   @Override
   public final int hashCode() {
      int result = (this.isEnabled ? 1 : 0) * 31;
      long start = this.startTime;
      long end = this.endTime;
      long expiry = this.expiryTime;
      // Each long is folded to 32 bits by XOR of its high and low halves, as Long.hashCode does,
      // and the parts are combined with factor 31. startTime is included even though it has no
      // public accessor.
      return ((result + (int)(start ^ start >>> 32)) * 31 + (int)(end ^ end >>> 32)) * 31 + (int)(expiry ^ expiry >>> 32);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof ProtectionLogState) {
            ProtectionLogState state = (ProtectionLogState)other;
            // All four fields must match, which keeps equals consistent with hashCode.
            if (this.isEnabled == state.isEnabled && this.startTime == state.startTime && this.endTime == state.endTime && this.expiryTime == state.expiryTime) {
               result = true;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ProtectionLogState(");
      builder.append("isEnabled=");
      builder.append(this.isEnabled);
      builder.append(", ");
      builder.append("startTime=");
      builder.append(this.startTime);
      builder.append(", ");
      builder.append("endTime=");
      builder.append(this.endTime);
      builder.append(", ");
      builder.append("expiryTime=");
      builder.append(this.expiryTime);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Preconditions2.checkNotNull(parcel, "parcel");
      // The flag is encoded as 1 or 0. The creator treats 0 as false and any other value as true.
      parcel.writeInt(this.isEnabled ? 1 : 0);
      parcel.writeLong(this.startTime);
      parcel.writeLong(this.endTime);
      parcel.writeLong(this.expiryTime);
   }

   public static final class ProtectionLogStateCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         Preconditions2.checkNotNull(in, "in");
         boolean enabled = true;
         if (in.readInt() == 0) {
            enabled = false;
         }

         // Java evaluates arguments left to right, so the three readLong calls fill startTime,
         // endTime and expiryTime in the order they were written.
         return new ProtectionLogState(enabled, in.readLong(), in.readLong(), in.readLong());
      }

      @Override
      public final Object[] newArray(int size) {
         return new ProtectionLogState[size];
      }
   }
}
