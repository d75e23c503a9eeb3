/*
 * Holds an image URL together with the ImageView it targets, with equality, hashing and text form
 * all defined over both fields.
 */
package app.core;

import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class LoadImageParams {
   final String url;
   final ImageView imageView;

   public LoadImageParams(String url, ImageView imageView) {
      // Both arguments are checked before assignment, so construction fails on a null instead of
      // storing it.
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(imageView, "imageView");
      this.url = url;
      this.imageView = imageView;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof LoadImageParams) {
            LoadImageParams params = (LoadImageParams)other;
            // Equal only when the URLs match by value and areEqual, which uses equals, holds for
            // both ImageView references.
            if(Intrinsics.areEqual((Object)this.url, (Object)params.url)
                  && Intrinsics.areEqual(this.imageView, params.imageView)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      String url = this.url;
      int result = 0;
      int urlHash;
      if(url != null) {
         urlHash = url.hashCode();
      } else {
         urlHash = 0;
      }

      // Combines as 31 times the URL hash plus the view hash; for example, a URL hash of 2 and a
      // view hash of 5 give 67.
      int scaled = urlHash * 31;
      ImageView imageView = this.imageView;
      if(imageView != null) {
         result = imageView.hashCode();
      }

      return scaled + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LoadImageParams(url=");
      builder.append(this.url);
      builder.append(", imageView=");
      builder.append(this.imageView);
      builder.append(")");
      String text = builder.toString();
      return text;
   }
}
