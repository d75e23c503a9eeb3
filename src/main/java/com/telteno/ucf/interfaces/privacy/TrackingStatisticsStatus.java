/*
 * Pairs two maps from site name to an Integer, one for tracking sites and one for unsafe sites,
 * with value equality and Parcel support. Each map is parcelled as its size followed by key/value
 * pairs, with the tracking map first. TrackingStatisticsStatusCreator reads the two blocks back in
 * the same order. The maps are held as given and exposed as public fields, so changes made through
 * them alter the results of equals and hashCode.
 */
package com.telteno.ucf.interfaces.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import app.core.Preconditions2;

public final class TrackingStatisticsStatus implements Parcelable {
   public static final Creator CREATOR = new TrackingStatisticsStatusCreator();
   public final HashMap<String, Integer> trackingSites;
   public final HashMap<String, Integer> unsafeSites;

   public TrackingStatisticsStatus(HashMap<String, Integer> trackingSites, HashMap<String, Integer> unsafeSites) {
      Preconditions2.checkNotNull(trackingSites, "trackingSites");
      Preconditions2.checkNotNull(unsafeSites, "unsafeSites");
      this.trackingSites = trackingSites;
      this.unsafeSites = unsafeSites;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof TrackingStatisticsStatus) {
            TrackingStatisticsStatus status = (TrackingStatisticsStatus)other;
            if (Preconditions2.areEqual(this.trackingSites, status.trackingSites) && Preconditions2.areEqual(this.unsafeSites, status.unsafeSites)) {
               result = true;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      HashMap<String, Integer> tracking = this.trackingSites;
      int result = tracking != null ? tracking.hashCode() : 0;
      HashMap<String, Integer> unsafe = this.unsafeSites;
      // The two map hashes are combined with factor 31, so swapping the maps changes the result.
      return result * 31 + (unsafe != null ? unsafe.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TrackingStatisticsStatus(");
      builder.append("trackingSites=");
      builder.append(this.trackingSites);
      builder.append(", ");
      builder.append("unsafeSites=");
      builder.append(this.unsafeSites);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Preconditions2.checkNotNull(parcel, "parcel");
      HashMap<String, Integer> sites = this.trackingSites;
      parcel.writeInt(sites.size());

      // Iteration order is whatever HashMap yields; the reader does not depend on it because it
      // rebuilds a map.
      for (Map.Entry<String, Integer> entry : sites.entrySet()) {
         parcel.writeString(entry.getKey());
         // Unboxing means a null value in either map throws NullPointerException here.
         parcel.writeInt(entry.getValue());
      }

      sites = this.unsafeSites;
      parcel.writeInt(sites.size());

      for (Map.Entry<String, Integer> entry : sites.entrySet()) {
         parcel.writeString(entry.getKey());
         parcel.writeInt(entry.getValue());
      }

   }

   public static final class TrackingStatisticsStatusCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Preconditions2.checkNotNull(parcel, "in");
         int count = parcel.readInt();

         HashMap<String, Integer> trackingSites;
         // count is the size written first. The map is presized to it and the loop runs count
         // times, each pass reading a key and then its value; for example, a count of 2 reads
         // string, int, string, int.
         for(trackingSites = new HashMap<>(count); count != 0; --count) {
            trackingSites.put(parcel.readString(), parcel.readInt());
         }

         // The second size prefix starts the unsafe-site block, which lines up only after all
         // tracking pairs have been consumed.
         count = parcel.readInt();

         HashMap<String, Integer> unsafeSites;
         for(unsafeSites = new HashMap<>(count); count != 0; --count) {
            unsafeSites.put(parcel.readString(), parcel.readInt());
         }

         return new TrackingStatisticsStatus(trackingSites, unsafeSites);
      }

      @Override
      public final Object[] newArray(int i) {
         return new TrackingStatisticsStatus[i];
      }
   }
}
