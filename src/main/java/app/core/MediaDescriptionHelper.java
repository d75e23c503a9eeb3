/*
 * Static bridge to android.media.MediaDescription that takes and returns plain Object, casting on
 * each call so callers need not name the platform type. Reading goes through the getters,
 * serialization through writeToParcel and fromParcel, and creation through BuilderHelper:
 * createBuilder, then any setters on that same object, then build.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public class MediaDescriptionHelper {

	public static String getMediaId(Object target) {
		// Each accessor casts its argument, so passing anything other than a MediaDescription
		// throws ClassCastException.
		return ((MediaDescription) target).getMediaId();
	}

	public static CharSequence getTitle(Object target) {
		return ((MediaDescription) target).getTitle();
	}

	public static CharSequence getSubtitle(Object target) {
		return ((MediaDescription) target).getSubtitle();
	}

	public static CharSequence getDescription(Object target) {
		return ((MediaDescription) target).getDescription();
	}

	public static Bitmap getIconBitmap(Object target) {
		return ((MediaDescription) target).getIconBitmap();
	}

	public static Uri getIconUri(Object target) {
		return ((MediaDescription) target).getIconUri();
	}

	public static Bundle getExtras(Object target) {
		return ((MediaDescription) target).getExtras();
	}

	public static void writeToParcel(Object target, Parcel dest, int flags) {
		((MediaDescription) target).writeToParcel(dest, flags);
	}

	public static Object fromParcel(Parcel in) {
		// Reads from the parcel's current position via the platform CREATOR, so the parcel must
		// hold data written by writeToParcel.
		return MediaDescription.CREATOR.createFromParcel(in);
	}

	public static class BuilderHelper {

		public static Object createBuilder() {
			return new MediaDescription.Builder();
		}

		/**
		 * Setter results are discarded because the platform builder updates itself in place; the
		 * same builder object must later be passed to build.
		 */
		public static void setMediaId(Object target, String mediaId) {
			((MediaDescription.Builder) target).setMediaId(mediaId);
		}

		public static void setTitle(Object target, CharSequence title) {
			((MediaDescription.Builder) target).setTitle(title);
		}

		public static void setSubtitle(Object target, CharSequence subtitle) {
			((MediaDescription.Builder) target).setSubtitle(subtitle);
		}

		public static void setDescription(Object target, CharSequence description) {
			((MediaDescription.Builder) target).setDescription(description);
		}

		public static void setIconBitmap(Object target, Bitmap icon) {
			((MediaDescription.Builder) target).setIconBitmap(icon);
		}

		public static void setIconUri(Object target, Uri iconUri) {
			((MediaDescription.Builder) target).setIconUri(iconUri);
		}

		public static void setExtras(Object target, Bundle extras) {
			((MediaDescription.Builder) target).setExtras(extras);
		}

		public static Object build(Object target) {
			return ((MediaDescription.Builder) target).build();
		}

	}
}
