/*
 * Waits for the watched view's first layout with a real size, then sets the scroll view's top
 * padding to the fragment's topMargin. Left, right and bottom padding are set to zero.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

// Applies the top inset as scroll view padding once the layout has been measured.
public final class LayoutPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
   private View view;
   private FamilyRulesDetailsFragment fragment;
   private NestedScrollView scrollView;

   @Override
   public final void onGlobalLayout() {
      // Layout passes where either measured dimension is 0 are ignored, and the listener stays
      // registered until both are positive.
      if (this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
         // The listener is removed before setPadding. The padding change causes a further layout,
         // and without this step the listener would run again on it.
         this.view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
         this.scrollView.setPadding(0, this.fragment.topMargin(), 0, 0);
      }

   }

   public LayoutPaddingListener(View view, FamilyRulesDetailsFragment fragment, NestedScrollView scrollView) {
      this.view = view;
      this.fragment = fragment;
      this.scrollView = scrollView;
   }
}
