/*
 * Immutable holder of VPN service details: an int ttl, a service URL string, and string maps of
 * headers and params, with value equality and Parcel support. The no-argument constructor produces
 * an empty instance through a private byte-tagged constructor. writeToParcel writes the ttl, the
 * URL, and then each map as a size followed by key/value strings. VpnServiceInfoDataCreator reads
 * the fields back in that exact order.
 */
package com.telteno.ucf.interfaces.provisioning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import app.core.Preconditions2;

public final class VpnServiceInfoData implements Parcelable {
   public static final Creator CREATOR = new VpnServiceInfoDataCreator();
   private final int ttl;
   private final String serviceUrl;
   public final HashMap<String, String> headers;
   public final HashMap<String, String> params;

   public VpnServiceInfoData(int ttl, String serviceUrl, HashMap<String, String> headers, HashMap<String, String> params) {
      Preconditions2.checkNotNull(serviceUrl, "serviceUrl");
      Preconditions2.checkNotNull(headers, "headers");
      Preconditions2.checkNotNull(params, "params");
      this.ttl = ttl;
      this.serviceUrl = serviceUrl;
      this.headers = headers;
      this.params = params;
   }

   // Empty data: ttl -1, no URL, no headers or params.
   private VpnServiceInfoData(byte ignored) {
      this(-1, "", new HashMap<String, String>(), new HashMap<String, String>());
   }

   public VpnServiceInfoData() {
      // The dummy byte only selects the private overload; its value is never read.
      this((byte) 0);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof VpnServiceInfoData) {
            VpnServiceInfoData data = (VpnServiceInfoData)other;
            // ttl is compared directly, and the URL and both maps through Preconditions2.areEqual.
            // All four must match, the same fields that hashCode uses.
            if (this.ttl == data.ttl && Preconditions2.areEqual((Object)this.serviceUrl, (Object)data.serviceUrl) && Preconditions2.areEqual(this.headers, data.headers) && Preconditions2.areEqual(this.params, data.params)) {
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
      int result = this.ttl;
      String url = this.serviceUrl;
      int urlHash = url != null ? url.hashCode() : 0;
      HashMap<String, String> headerMap = this.headers;
      int headersHash = headerMap != null ? headerMap.hashCode() : 0;
      HashMap<String, String> paramMap = this.params;
      // Starts from ttl and folds in the URL, headers and params hashes with factor 31. For
      // example, a ttl of 5 contributes 5*31*31*31 = 148955 before the other hashes are added.
      return ((result * 31 + urlHash) * 31 + headersHash) * 31 + (paramMap != null ? paramMap.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VpnServiceInfoData(");
      builder.append("ttl=");
      builder.append(this.ttl);
      builder.append(", ");
      builder.append("serviceUrl=");
      builder.append(this.serviceUrl);
      builder.append(", ");
      builder.append("headers=");
      builder.append(this.headers);
      builder.append(", ");
      builder.append("params=");
      builder.append(this.params);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Preconditions2.checkNotNull(parcel, "parcel");
      parcel.writeInt(this.ttl);
      parcel.writeString(this.serviceUrl);
      HashMap<String, String> map = this.headers;
      // Each map is written as a size and then alternating key and value strings; the creator
      // relies on this size prefix to know how many pairs to read.
      parcel.writeInt(map.size());

      for (Map.Entry<String, String> entry : map.entrySet()) {
         parcel.writeString(entry.getKey());
         parcel.writeString(entry.getValue());
      }

      map = this.params;
      parcel.writeInt(map.size());

      for (Map.Entry<String, String> entry : map.entrySet()) {
         parcel.writeString(entry.getKey());
         parcel.writeString(entry.getValue());
      }

   }

   public static final class VpnServiceInfoDataCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         Preconditions2.checkNotNull(in, "in");
         int ttl = in.readInt();
         String serviceUrl = in.readString();
         int count = in.readInt();

         HashMap<String, String> headers;
         // The loop runs count times, reading a key and then a value. With a count of 0 the map
         // stays empty, as it does for the no-argument instance.
         for(headers = new HashMap<>(count); count != 0; --count) {
            headers.put(in.readString(), in.readString());
         }

         // The params block begins only after all header pairs have been read, so headers must
         // keep being written before params.
         count = in.readInt();

         HashMap<String, String> params;
         for(params = new HashMap<>(count); count != 0; --count) {
            params.put(in.readString(), in.readString());
         }

         return new VpnServiceInfoData(ttl, serviceUrl, headers, params);
      }

      @Override
      public final Object[] newArray(int size) {
         return new VpnServiceInfoData[size];
      }
   }
}
