/*
 * After the description fade-in ends, smoothly scrolls the NestedScrollView over 250 ms back to x
 * 0 and down toward its bottom.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.widget.NestedScrollView;

public final class ScrollToBottomListener extends AnimatorListenerAdapter {
   private NestedScrollView scrollView;

   @Override
   public final void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      NestedScrollView view = this.scrollView;
      // The extra 1000 overshoots on purpose; NestedScrollView clamps the target, so scrollY 300
      // with range 2000 asks for dy 2700 and stops at the bottom.
      view.smoothScrollBy(0 - view.getScrollX(), view.computeVerticalScrollRange() + 1000 - view.getScrollY(), 250);
   }

   ScrollToBottomListener(NestedScrollView scrollView) {
      this.scrollView = scrollView;
   }
}
