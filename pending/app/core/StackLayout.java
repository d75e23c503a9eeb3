package app.core;

import com.telteno.ms.hawaiian_telcom2.R;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Layout that places the item views in a single column with a fixed spacing and draws the
 * selected item on top of the others.
 */

public final class StackLayout extends LayeredLayout {

    private final int spacing;

    /**
     * Listener notified when the position of {@link StackLayout} changes.
     */
    public StackLayout.PositionListener listener;

    /**
     * Listener that is notified when the position of {@link StackLayout} changes.
     */
    public interface PositionListener {
        /**
         * Handles {@link StackLayout} position change event.
         *
         * @param position reached position in the layout.
         */
        void onPositionChanged(int position);
    }

    public StackLayout(Context context) {
        spacing = (int) context.getResources().getDimension(R.dimen.settings_stack_recycler_item_spacing);
    }

    @Override public void setPosition(int position) {
        super.setPosition(position);

        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    @Override
    public void layoutItems(int posX, int posY, boolean invertDirection, float marginFactor, int state) {
        super.layoutItems(posX, posY, invertDirection, marginFactor, state);

        measureItems();
        contentWidth = itemWidth;

        // set container dimensions
        stackHeight = itemHeight + (itemViews == null ? 0 : itemViews.size() - 1) * spacing;
        stackLeft = posX + (invertDirection ? +5 : -(itemWidth + 5));
        stackTop = posY - (stackHeight / 2);

        // place children's left/right/top/bottom coordinates
        if (itemViews != null) {
            final int itemCount = itemViews.size();
            int top = stackTop;
            final int step = itemCount == 1 ? 0 : (stackHeight - itemHeight) / (itemCount - 1);

            for (View itemView : itemViews) {

                final int left = stackLeft;
                final int right = stackLeft + itemWidth;
                final int bottom = top + itemHeight;

                // trigger view layout
                itemView.layout(left, top, right, bottom);

                top += step;
            }
        }
    }

    @Override public void drawItems(Canvas canvas) {
        if (itemViews != null && selectedIndex >= 0) {
            final int size = itemViews.size();

            // draw the views before the selected one
            for (int i = 0; i < selectedIndex; ++i) {
                final View v = itemViews.get(i);

                int save = canvas.save();
                canvas.translate(v.getLeft(), v.getTop());
                v.draw(canvas);
                canvas.restoreToCount(save);
            }

            // draw the views after the selected one, starting from the last one
            int i;

            for (i = size - 1; i > selectedIndex; --i) {
                final View v = itemViews.get(i);

                int save = canvas.save();
                canvas.translate(v.getLeft(), v.getTop());
                v.draw(canvas);
                canvas.restoreToCount(save);
            }

            // the selected view is drawn last, on top of the others
            View v = itemViews.get(selectedIndex);
            int n = canvas.save();
            canvas.translate(v.getLeft(), v.getTop());
            v.draw(canvas);
            canvas.restoreToCount(n);
        }
    }

    /**
     * Maps a top coordinate within the stack to an item index.
     *
     * @param topPos view group top coordinate.
     * @return index of the item at the given coordinate.
     */
    @Override protected int positionToIndex(int topPos) {
        return (topPos - stackTop) * itemViews.size() / stackHeight;
    }
}
