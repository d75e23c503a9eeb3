/*
 * A NestedScrollView that stops handling a touch when the touch falls inside one chosen view, so
 * that view's area does not start a scroll. The touch point is moved into content coordinates by
 * adding the current vertical scroll, which onScrollChanged keeps up to date.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetScrollView extends NestedScrollView {
    private View ignoredView;
    private int verticalOffset;

    public OffsetScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public final void setIgnoreView(View view) {
        this.ignoredView = view;
    }

    public final void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        // Only y is shifted. For example, with the view scrolled to 300, a touch at y=50 is tested
        // as 350. A view spanning top 320 to bottom 400 then contains it.
        float y = event.getY() + ((float) this.verticalOffset);
        View view = this.ignoredView;
        // The bounds are inclusive at every edge. With no ignored view set, every touch goes to
        // normal scrolling.
        if (view == null || view.getLeft() > x || view.getRight() < x || view.getTop() > y || view.getBottom() < y) {
            return super.onTouchEvent(event);
        }
        // Returning false leaves the touch unconsumed by this scroll view.
        return false;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Records the new scroll top for the next touch test.
        this.verticalOffset = t;
    }
}
