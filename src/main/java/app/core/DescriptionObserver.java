/*
 * Shows a string value in a TextView, or hides the view when the value is null.
 */
package app.core;

import android.widget.TextView;
import androidx.lifecycle.Observer;

final class DescriptionObserver<T> implements Observer {
   private TextView descriptionView;

   @Override
   public final void onChanged(Object value) {
      String description = (String)value;
      // Only null hides the view; an empty string is still shown, as an empty visible label.
      if (description != null) {
         this.descriptionView.setText((CharSequence)description);
         // 0 is View.VISIBLE and the 8 below is View.GONE, so a hidden view also gives up its
         // layout space.
         this.descriptionView.setVisibility(0);
      } else {
         this.descriptionView.setVisibility(8);
      }

   }

   DescriptionObserver(TextView view) {
      this.descriptionView = view;
   }
}
