/*
 * Holds one in-app push message (type, title, body, button title and URI, campaign id and numeric
 * id) and moves it between Android components through Parcel. A message is built either from a
 * Type or from a type name, which is trimmed, upper-cased and mapped by getTypeFromString. The
 * parcel constructor reads the fields back in exactly the order that writeToParcel writes them.
 * The body is the only field that can change after construction.
 */
package com.telteno.ucf.interfaces.inapppushmessaging;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;
import java.util.Locale;

public class PushNotificationMessage implements Parcelable {
   /**
    * Android uses this to rebuild instances from a Parcel; the Parcelable contract requires the
    * field to be named CREATOR.
    */
   public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
      @Override
      public final PushNotificationMessage createFromParcel(Parcel parcel) {
         return new PushNotificationMessage(parcel);
      }

      @Override
      public final PushNotificationMessage[] newArray(int size) {
         return new PushNotificationMessage[size];
      }
   };
   private int mPushMessageId;
   private String mCampaignId;
   private URI mButtonUrl;
   private String mButtonTitle;
   private String mBody;
   private String mTitle;
   private PushNotificationMessage.Type mTypeId;

   public PushNotificationMessage(PushNotificationMessage.Type typeId, String title, String body, String buttonTitle, URI buttonUrl, String campaignId, int pushMessageId) {
      super();
      this.mTypeId = typeId;
      this.mTitle = title;
      this.mBody = body;
      this.mButtonTitle = buttonTitle;
      this.mButtonUrl = buttonUrl;
      this.mCampaignId = campaignId;
      this.mPushMessageId = pushMessageId;
   }

   public PushNotificationMessage(String typeId, String title, String body, String buttonTitle, URI buttonUrl, String campaignId, int pushMessageId) {
      // typeId must be non-null. For example " nps " becomes "NPS" and maps to Type.NPS, while an
      // unmatched name yields DB_MARKETING. Locale.ENGLISH keeps the upper-casing independent of
      // the device locale.
      this(getTypeFromString(typeId.trim().toUpperCase(Locale.ENGLISH)), title, body, buttonTitle, buttonUrl, campaignId, pushMessageId);
   }

   private PushNotificationMessage(Parcel parcel) {
      // The type travels as its ordinal, so reordering or inserting Type constants changes which
      // type an already written parcel decodes to. Fields must be read in the same order that
      // writeToParcel writes them.
      this.mTypeId = PushNotificationMessage.Type.values()[parcel.readInt()];
      this.mTitle = parcel.readString();
      this.mBody = parcel.readString();
      this.mButtonTitle = parcel.readString();
      // The URI goes through Java serialization, matching the writeSerializable call in
      // writeToParcel.
      this.mButtonUrl = (URI)parcel.readSerializable();
      this.mCampaignId = parcel.readString();
      this.mPushMessageId = parcel.readInt();
   }

   // Unknown type names fall back to DB_MARKETING.
   private static PushNotificationMessage.Type getTypeFromString(String typeId) {
      PushNotificationMessage.Type type;
      try {
         type = PushNotificationMessage.Type.valueOf(typeId);
      } catch (IllegalArgumentException e) {
         type = PushNotificationMessage.Type.DB_MARKETING;
      }

      return type;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.mTypeId.ordinal());
      parcel.writeString(this.mTitle);
      parcel.writeString(this.mBody);
      parcel.writeString(this.mButtonTitle);
      parcel.writeSerializable(this.mButtonUrl);
      parcel.writeString(this.mCampaignId);
      parcel.writeInt(this.mPushMessageId);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public PushNotificationMessage.Type getTypeId() {
      return this.mTypeId;
   }

   public String getTitle() {
      return this.mTitle;
   }

   public String getBody() {
      return this.mBody;
   }

   public void setBody(String body) {
      this.mBody = body;
   }

   public String getButtonTitle() {
      return this.mButtonTitle;
   }

   public URI getButtonUrl() {
      return this.mButtonUrl;
   }

   public String getCampaignId() {
      return this.mCampaignId;
   }

   public int getPushMessageId() {
      return this.mPushMessageId;
   }

   public static enum Type {
      DB_MARKETING,
      NAGGING,
      NPS,
      PRODUCT_TIP
   }
}
