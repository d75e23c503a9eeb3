/*
 * Watches permissionsGranted for the finder settings screen. Each change redraws the fragment
 * through updateViews, and a TRUE value also posts a scroll to the bottom 300 ms later. A null
 * value throws at the non-null check after the redraw.
 */
package app.core;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class ScrollOnChangeObserver<T> implements Observer {
   private FinderSettingsFragment fragment;
   final NestedScrollView scrollView;

   @Override
   public final void onChanged(Object value) {
      Boolean permissionsGranted = (Boolean)value;
      FinderSettingsFragment.updateViews(this.fragment);
      Intrinsics.checkNotNullExpressionValue(permissionsGranted, "");
      if (permissionsGranted.booleanValue()) {
         // The task reads scrollView when it runs, so it uses the content range measured 300 ms
         // after the redraw.
         this.scrollView.postDelayed((Runnable)(new ScrollToBottomTask(this)), 300L);
      }

   }

   ScrollOnChangeObserver(FinderSettingsFragment fragment, NestedScrollView scrollView) {
      this.fragment = fragment;
      this.scrollView = scrollView;
   }
}
