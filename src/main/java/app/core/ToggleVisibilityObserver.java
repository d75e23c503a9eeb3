/*
 * Shows or hides the browsing, HTTPS and tracking toggle cards together from one Boolean, using
 * View.VISIBLE (0) when it is true and View.GONE (8) when it is false. The three card views are
 * captured when the fragment builds its view.
 */
package app.core;

import android.view.View;
import androidx.lifecycle.Observer;

final class ToggleVisibilityObserver<T> implements Observer<Boolean> {
   final View browsingHttpsToggleView;
   final View browsingToggleView;
   final CardLayout trackingToggleView;

   /**
    * The parameter order (browsing, tracking, HTTPS) differs from the field declaration order; the
    * fragment passes the views in this constructor order.
    */
   ToggleVisibilityObserver(View browsingToggleView, CardLayout trackingToggleView, View browsingHttpsToggleView) {
      super();
      this.browsingToggleView = browsingToggleView;
      this.trackingToggleView = trackingToggleView;
      this.browsingHttpsToggleView = browsingHttpsToggleView;
   }

   @Override
   public final void onChanged(Boolean available) {
      Preconditions2.checkNotNullExpressionValue(available, "available");
      View target;
      if(available.booleanValue()) {
         target = this.browsingToggleView;
         Preconditions2.checkNotNullExpressionValue(target, "browsingToggleView");
         target.setVisibility(0);
         target = this.trackingToggleView;
         Preconditions2.checkNotNullExpressionValue(target, "trackingToggleView");
         target.setVisibility(0);
         target = this.browsingHttpsToggleView;
         Preconditions2.checkNotNullExpressionValue(target, "browsingHttpsToggleView");
         target.setVisibility(0);
      } else {
         // GONE rather than INVISIBLE means the hidden cards take no space in the layout.
         target = this.browsingToggleView;
         Preconditions2.checkNotNullExpressionValue(target, "browsingToggleView");
         target.setVisibility(8);
         target = this.trackingToggleView;
         Preconditions2.checkNotNullExpressionValue(target, "trackingToggleView");
         target.setVisibility(8);
         target = this.browsingHttpsToggleView;
         Preconditions2.checkNotNullExpressionValue(target, "browsingHttpsToggleView");
         target.setVisibility(8);
      }

   }
}
