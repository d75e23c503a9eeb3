/*
 * Scrolls the observer's NestedScrollView to the bottom when posted. It takes the content height
 * from computeVerticalScrollRange, subtracts the current offsets and smooth-scrolls by the result
 * over 250 ms, which also resets horizontal scroll.
 */
package app.core;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;

final class ScrollToBottomTask implements Runnable {
   private ScrollOnChangeObserver observer;

   @Override
   public final void run() {
      NestedScrollView scrollView = this.observer.scrollView;
      View bottomSource = this.observer.scrollView;
      Intrinsics.checkNotNullExpressionValue(bottomSource, "scrollView");
      // Example: with a range of 1800 and scrollY at 400, the vertical delta is 1400.
      int bottom = scrollView.computeVerticalScrollRange();
      // scroll by the distance from the current position to the bottom
      scrollView.smoothScrollBy(0 - scrollView.getScrollX(), bottom - scrollView.getScrollY(), 250);
   }

   ScrollToBottomTask(ScrollOnChangeObserver observer) {
      this.observer = observer;
   }
}
