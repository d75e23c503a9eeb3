package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A card container: children stack as in a FrameLayout. A child whose CardLayoutParams carry
 * offsets is placed by them instead: its top edge at topOffset, its bottom edge at bottomOffset
 * when fillHeight is set, and its end edge endOffset pixels in from the end (startOffset from
 * the start). The status detail screens set these offsets from code.
 */
public class CardLayout extends FrameLayout {

    public CardLayout(Context context) {
        super(context);
    }

    public CardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (child.getVisibility() != GONE && params instanceof CardLayoutParams && ((CardLayoutParams) params).isPlaced()) {
                CardLayoutParams card = (CardLayoutParams) params;
                int width = Math.max(0, getMeasuredWidth() - card.startOffset - card.endOffset);
                int heightSpec = card.fillHeight
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, card.bottomOffset - card.topOffset), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (child.getVisibility() != GONE && params instanceof CardLayoutParams && ((CardLayoutParams) params).isPlaced()) {
                CardLayoutParams card = (CardLayoutParams) params;
                int childLeft = rtl ? card.endOffset : card.startOffset;
                child.layout(childLeft, card.topOffset, childLeft + child.getMeasuredWidth(), card.topOffset + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CardLayoutParams;
    }

    /** Layout parameters of a card's child: the frame gravity and margins plus the card offsets. */
    public static class CardLayoutParams extends FrameLayout.LayoutParams {
        public boolean fillHeight;
        public int topOffset;
        public int bottomOffset;
        public int startOffset;
        public int endOffset;

        public CardLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CardLayoutParams(int width, int height) {
            super(width, height);
        }

        public CardLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Whether the offsets place the child (any offset set). */
        final boolean isPlaced() {
            return fillHeight || topOffset != 0 || bottomOffset != 0 || startOffset != 0 || endOffset != 0;
        }
    }

    /** The layout parameters that layouts nested in cards extend. */
    public static class LayoutParams extends CardLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
