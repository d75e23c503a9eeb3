/*
 * Draws and drives a touch-opened fan of ring-shaped menu slices anchored at the left or right
 * edge of the view. A down-touch near a side edge sets the anchor point and opens the menu.
 * layoutItems gives each item an angular sector and positions its child view, onDraw paints the
 * sectors through canvas rotation, and move events turn the finger position into polar coordinates
 * to pick the item under it. Choosing an item that has children starts a chain of 80 ms animations
 * (collapse, swap in the children, spread out) run by the package's listener classes. Those
 * classes share displayedItems, allItems, selectedItem, reorderItem and animating with this view.
 */
package app.core;

import app.core.RadialMenu.RadialItem;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class RadialMenuView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Callbacks run on each open: prepare before the displayed list is reset to allItems, onOpened
     * after every item is deselected and before layout.
     */
    public interface MenuController {
        void prepare();
        boolean onOpened();
    }

    /**
     * Fill for unselected top-level sectors; selectedPaint marks the selected item, and
     * highlightPaint fills unselected items that are not in allItems, such as children swapped in
     * by a reorder.
     */
    private Paint fillPaint;
    private Paint selectedPaint;
    private Paint highlightPaint;
    /**
     * Anchor of the fan: x is 0 or the view width depending on which edge was touched, and y is
     * the touch height; both are set by the ACTION_DOWN that opens the menu.
     */
    private Point center;
    private Drawable centerIcon;
    /**
     * Width of the side strips that open the menu; it is also compared with center.x to tell a
     * left anchor (center.x 0) that must be mirrored.
     */
    private int edgeThreshold;
    /**
     * Subtracted from both ring radii in itemAt, which moves each item's hit band inward.
     */
    private int hitPadding;
    private int innerRadius;
    /**
     * Highest ring index added; rings 1 to maxRing are laid out, and it sets the distance at which
     * a move closes the menu.
     */
    private int maxRing;
    private int ringSpacing;
    private boolean open;
    private boolean useBackground;
    private Path slicePath;
    private MenuController controller;

    private void init(Context appContext) {
        allItems = new ArrayList<>();
        maxRing = 0;
        // One counter per ring index, so RadialItem.ring must lie in 0..4 or addItem throws
        // ArrayIndexOutOfBoundsException.
        itemCounts = new int[5];
        Resources res = appContext.getResources();
        innerRadius = (int)res.getDimension(2131165565);
        ringSpacing = (int)res.getDimension(2131165564);
        edgeThreshold = (int)res.getDimension(2131165566);
        hitPadding = (int)res.getDimension(2131165570);
        open = false;
        // A FrameLayout skips onDraw by default; clearing this flag lets the sectors paint.
        setWillNotDraw(false);
        setDrawingCacheEnabled(false);
        center = new Point(0, 0);
        centerIcon = res.getDrawable(2131231111);
        fillPaint = new Paint();
        fillPaint.setColor(0xE02A96BC);
        fillPaint.setAntiAlias(true);
        selectedPaint = new Paint();
        selectedPaint.setColor(0xE0FF8800);
        selectedPaint.setAntiAlias(true);
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(0xF01A5B73);
    }

    public RadialMenuView(Context context) {
        super(context);
        init(context);
    }

    public RadialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadialMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void setController(MenuController menuController) {
        controller = menuController;
    }

    /**
     * When true, onDraw paints centerIcon beside the anchor, beneath the sectors.
     */
    public final void setUseBackground(boolean useBackground) {
        this.useBackground = useBackground;
    }

    /**
     * Items must be added before the menu opens, since allItems, maxRing and the per-ring counts
     * read by layoutItems change only here; the same item added twice is counted twice.
     */
    public final void addItem(RadialItem radialItem) {
        allItems.add(radialItem);
        int i = radialItem.ring;
        maxRing = Math.max(maxRing, i);
        itemCounts[i]++;
    }

    /**
     * Opening resets all selection and reorder state, lays the items out again for the current
     * anchor and starts a 160 ms fan-out whose frames arrive in onAnimationUpdate. Closing only
     * clears the flag, so onDraw paints nothing.
     */
    private void setOpen(boolean open) {
        this.open = open;
        if (open) {
            animating = false;
            selectedItem = null;
            reorderItem = null;
            detailView = null;
            controller.prepare();

            displayedItems = allItems;
            for (RadialItem item : displayedItems) {
                item.selected = false;
                if (item.view != null) item.view.setSelected(false);
            }

            MenuController menuController = controller;
            if (menuController != null) {
                menuController.onOpened();
            }

            // Layout has to follow the reset so sector angles and view positions match the new
            // anchor.
            layoutItems();

            ValueAnimator animation = ValueAnimator.ofFloat(0.0f, 1.0f);
            animation.addUpdateListener(this);
            animation.setDuration(160L);
            animation.start();
        }
        invalidate();
    }

    /**
     * Splits each ring's fixed span of 2.7488935 radians evenly among its items, starting
     * 0.19634955 rad from straight up, and stores each item's start angle, sweep and radii.
     * Example: with 3 items on ring 1, theta is about 0.9163, so the sectors start near 0.196,
     * 1.113 and 2.029 rad. Angles grow from straight up toward the inside of the screen.
     */
    final void layoutItems() {
        // Each ring is inset 2 px at its inner edge and stops 2 px short of the next ring, which
        // leaves a 4 px gap. For example, innerRadius 100 and ringSpacing 60 give ring 1 as
        // 102..158 and ring 2 as 162..218.
        int inner = innerRadius + 2;
        int outer = inner + ringSpacing - 4;
        for (int ring = 1; ring <= maxRing; ring++) {
            int count = itemCounts[ring];
            float theta = 2.7488935f / count;
            float alpha = theta / 2.0f;
            // baseAngle walks through the sector centres; alpha is half a sector, so the first
            // centre sits half a sweep past the start offset.
            float baseAngle = 0.19634955f + alpha;

            slicePath = arcPath(269.0f, (float) (270.0 - theta * 180.0 / Math.PI) + 1.0f, outer, inner, center);

            for (RadialItem item : displayedItems) {
                if (item.ring == ring) {
                    View view = item.view;
                    if (view != null) {
                        view.measure(view.getLayoutParams().width, view.getLayoutParams().height);
                        int measuredWidth = view.getMeasuredWidth();
                        int measuredHeight = view.getMeasuredHeight();

                        // Position view two thirds of the way across the ring
                        int r = inner + (((outer - inner) << 1) / 3);
                        // Angle 0 points straight up from the anchor, so cos gives the upward
                        // distance. x goes left from a right-edge anchor and right from a
                        // left-edge one, and both coordinates are then shifted by half the view
                        // size to centre the view on that point.
                        int x = (int) (r * Math.sin(baseAngle));
                        int y = (int) (r * Math.cos(baseAngle));
                        y = center.y - y - measuredHeight / 2;
                        if (center.x >= edgeThreshold) x = center.x - x - (measuredWidth / 2);
                        else x = center.x + x - (measuredWidth / 2);

                        view.layout(x, y, x + measuredWidth, y + measuredHeight);
                    }
                    // The stored angle is the sector's start edge, which drawItem and itemAt rely
                    // on; the view itself was placed at the sector's centre.
                    item.baseAngle = baseAngle - alpha;
                    item.sweep = theta;
                    item.innerRadius = inner;
                    item.outerRadius = outer;
                    // Sectors are handed out in the items' order in displayedItems within each
                    // ring.
                    baseAngle += theta;
                }
            }
            inner += ringSpacing;
            outer += ringSpacing;
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Nothing is drawn while the menu is closed.
        if (open) {
            if (useBackground) {
                int intrinsicWidth = centerIcon.getIntrinsicWidth();
                int intrinsicHeight = centerIcon.getIntrinsicHeight();
                // The icon sits just left of the anchor; for a left anchor (center.x 0), the
                // horizontal flip about x 0 moves it to just right of the edge.
                int x = center.x - intrinsicWidth;
                int y = center.y - intrinsicHeight / 2;
                centerIcon.setBounds(x, y, x + intrinsicWidth, y + intrinsicHeight);
                int saveCount = canvas.save();
                if (center.x < edgeThreshold) canvas.scale(-1, 1);
                centerIcon.draw(canvas);
                canvas.restoreToCount(saveCount);
            }

            // The selected or reordering item is drawn last so its sector and view sit above its
            // neighbours, which overlap it while they slide onto its angle.
            RadialItem renderedItem = reorderItem != null ? reorderItem : selectedItem;
            for (RadialItem item : displayedItems) {
                if (item != renderedItem) {
                    drawItem(canvas, item);
                }
            }

            if (renderedItem != null) {
                drawItem(canvas, renderedItem);
            }

            if (detailView != null) {
                detailView.draw(canvas);
            }
        }
    }

    /**
     * Items without a view are skipped entirely, sector included.
     */
    private void drawItem(Canvas canvas, RadialItem item) {
        if (item.view != null) {
            Paint paint = item.selected ? selectedPaint : fillPaint;
            if (!allItems.contains(item)) {
                paint = item.selected ? selectedPaint : highlightPaint;
            }

            int saveCount = canvas.save();
            if (center.x < edgeThreshold) canvas.scale(-1, 1);
            // The slice is built just left of straight up and turned counterclockwise by the
            // item's current angle in degrees, because the 270 terms cancel; the x flip for a left
            // anchor mirrors both. Example: a sweep of 0.5 rad is about 28.6°, so the arc runs
            // from 269° back to about 242.4°, leaving a 1° gap at each side.
            canvas.rotate((float) (270.0 - (item.baseAngle + item.offset) * 180.0 / Math.PI) - 270.0f,
                    center.x, center.y);
            canvas.drawPath(arcPath(269.0f, (float) (270.0 - item.sweep * 180.0 / Math.PI) + 1.0f,
                    item.outerRadius, item.innerRadius, center), paint);
            canvas.restoreToCount(saveCount);

            // The child view is painted by hand at its laid-out position; the translate is needed
            // because View.draw paints in the view's own coordinates.
            View view = item.view;
            int sc = canvas.save();
            canvas.translate(view.getX(), view.getY());
            view.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    /**
     * Builds an annular sector: the outer arc from start to finish, a line in to the inner circle,
     * the inner arc back to start, then a closing line. Angles are in degrees, and 270 points up
     * on screen.
     */
    private static Path arcPath(float start, float finish, int outerR, int innerR, Point center) {
        RectF outerRect = new RectF(center.x - outerR, center.y - outerR,
                center.x + outerR, center.y + outerR);
        RectF innerRect = new RectF(center.x - innerR, center.y - innerR,
                center.x + innerR, center.y + innerR);

        Path p = new Path();
        p.arcTo(outerRect, start, finish - start, true);
        p.arcTo(innerRect, finish, start - finish);
        p.close();
        return p;
    }

    /**
     * Items currently hit-tested and drawn: either allItems or, after a reorder, a list of the
     * same size holding the reorder item at its own index and its children in the other slots.
     */
    List<RadialItem> displayedItems;
    List<RadialItem> allItems;
    private int[] itemCounts;
    /**
     * The item under the finger; reorderItem is the item whose children are shown, and animating
     * blocks move handling until the last animation of a reorder or close sequence ends.
     */
    RadialItem selectedItem;
    RadialItem reorderItem;
    boolean animating;

    /**
     * Optional overlay for the selected item: laid out from the item view's corner, the anchor
     * side and the sector's middle angle, given each release and move event first, and drawn above
     * the sectors.
     */
    public interface DetailView {
        void layout(int x, int y, boolean left, float angle, int parentWidth);
        boolean handleTouch(MotionEvent event);
        void draw(Canvas canvas);
        public interface OnDone {
            void onDone();
        }
    }
    DetailView detailView = null;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int action = event.getActionMasked();

        if (MotionEvent.ACTION_DOWN == action) {
            // open when the touch starts at a side edge
            if (x > getWidth() - edgeThreshold
                    || x < edgeThreshold) {

                // The anchor snaps to the touched edge so the fan grows inward, and returning true
                // makes this view receive the rest of the gesture.
                center.y = (int) y;
                if ((int)x < edgeThreshold) center.x = 0;
                else center.x = getWidth();
                setOpen(true);
                return true;
            }
        }
        else if (MotionEvent.ACTION_UP == action) {
            if (open) {
                boolean detailHandled = detailView != null && detailView.handleTouch(event);
                // The selection is captured before clearSelection wipes it.
                RadialItem item = selectedItem;
                if (!animating)
                    clearSelection();
                setOpen(false);
                if (!detailHandled && item != null && item.view != null) {
                    // While a reorder animation runs, only the reordering item itself is clicked;
                    // otherwise the last selected item with a view is clicked, unless the detail
                    // overlay took the release.
                    if (item == reorderItem || !animating)
                        item.view.performClick();
                }
                return true;
            }
        }
        else if (MotionEvent.ACTION_CANCEL == action) {
            if (open)
                setOpen(false);
            // If an animation is still running, the selection is left for its end listener to
            // clear.
            if (!animating) {
                clearSelection();
                invalidate();
            }
            return false;
        }
        else if (MotionEvent.ACTION_MOVE == action) {
            // Moves are dropped while animating is set.
            if (animating) return false;
            // figure out polar coords of motion
            PointF polar = new PointF();
            // polar.x is the angle from straight up toward the inside and polar.y the distance.
            // The default π/2 covers a touch level with the anchor, including the anchor itself,
            // where the distance is 0. Example: 30 px inward and 40 px above gives distance 50 and
            // asin(0.6) ≈ 0.644 rad; 40 px below gives π − 0.644 ≈ 2.498.
            polar.x = (float)(Math.PI / 2);
            float xOffset = center.x - x;
            // Negated for a left anchor so that inward is positive on both sides.
            if (center.x < edgeThreshold) xOffset = -xOffset;
            float yOffset = center.y - y;
            polar.y = (float) Math.sqrt(xOffset * xOffset + yOffset * yOffset);
            if (yOffset > 0) polar.x = (float) Math.asin(xOffset / polar.y);
            else if (yOffset < 0) polar.x = (float) (Math.PI - Math.asin(xOffset / polar.y));

            // check if detail gets the motion
            boolean handled = detailView != null && detailView.handleTouch(event);
            // An overlay that takes the move blocks item selection for that event.
            if (handled) {
                invalidate();
                return false;
            }

            // if too far out, return to normal
            else if (polar.y > innerRadius + (maxRing * ringSpacing) + 50) {
                // Passing more than 50 px beyond the outer ring closes the menu and replays the
                // event to the parent as a fresh ACTION_DOWN, so the gesture can continue there.
                clearSelection();
                setOpen(false);
                event.setAction(MotionEvent.ACTION_DOWN);
                if (getParent() != null)
                    ((ViewGroup) getParent()).dispatchTouchEvent(event);
                return false;
            }

            // check if too far in
            else if (polar.y < innerRadius) {
                // Returning to the hole while children are shown deselects the item and starts the
                // close sequence: the others collapse onto the reorder item, then CloseEndListener
                // restores allItems and spreads them out. Without a reorder, the selection is
                // simply cleared.
                if (reorderItem != null) {
                    animating = true;
                    if (selectedItem != null) {
                        selectedItem.selected = false;
                        if (selectedItem.view != null)
                            selectedItem.view.setSelected(false);
                    }
                    animateToPosition(reorderItem, new CloseEndListener(this));
                }
                else if (!animating) {
                    clearSelection();
                    invalidate();
                }
                return false;
            }

            // find the item that corresponds to the current angle
            RadialItem current = itemAt(polar);
            // Only a change of item does anything; moving within the same sector or over a gap
            // keeps the current selection.
            if (current != null && selectedItem != current) {
                RadialItem prior = selectedItem;
                if (prior != null) {
                    prior.selected = false;
                    if (prior.view != null) prior.view.setSelected(false);
                }
                if (current != null) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    current.selected = true;
                    if (current.view != null) current.view.setSelected(true);
                    detailView = null;
                    selectedItem = current;

                    // An item with children that is not already the reorder item starts the
                    // reorder: the others slide onto its angle for 80 ms, then ReorderEndListener
                    // swaps in the children.
                    if (current != reorderItem && current.children != null) {
                        RadialItem node = selectedItem;
                        animating = true;
                        animateToPosition(node, new ReorderEndListener(this, node));
                        reorderItem = current;
                    }
                } else {
                    selectedItem = null;
                }

                // check if need to add detail
                if (current != null && current.detail != null && current.view != null) {
                    // The corner passed is the view's top-left for a right anchor and its
                    // top-right for a left anchor. The overlay appears only when detailFlipped is
                    // set, and it gets the sector's middle angle and this view's height.
                    float left = 0, top = 0;
                    left = (float) current.view.getLeft();
                    if (center.x < edgeThreshold) left += current.view.getWidth();
                    top = (float) current.view.getTop();
                    detailView = current.detailFlipped ? current.detail : null;
                    if (detailView != null) detailView.layout(
                            (int) left, (int) top, center.x < edgeThreshold,
                            current.baseAngle + current.offset + current.sweep / 2,
                            getHeight());
                }

                invalidate();
            }
        }
        return false;
    }

    /**
     * Slides every other displayed item from its own angle onto current's present angle over 80 ms
     * while current stays put: offset goes from 0 to target − baseAngle. Example: with target 1.2,
     * an item at 0.3 has offset 0.45 halfway and sits at 0.75. A null list or item skips both the
     * animation and the listener.
     */
    private void animateToPosition(RadialItem current, Animator.AnimatorListener listener) {
        if (displayedItems == null || current == null) return;

        final float target = current.baseAngle + current.offset;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                for (RadialItem p : displayedItems) {
                    if (p != current) {
                        float fraction = animation.getAnimatedFraction();
                        p.offset = fraction * (target - p.baseAngle);
                    }
                }
                invalidate();
            }
        });

        animator.setDuration(80L);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * allItems is restored only when a reorder was shown; offsets are left untouched.
     */
    private void clearSelection() {
        if (selectedItem != null) {
            selectedItem.selected = false;
            if (selectedItem.view != null) selectedItem.view.setSelected(false);
        }
        if (reorderItem != null) {
            reorderItem = null;
            displayedItems = allItems;
        }
        selectedItem = null;
        detailView = null;
    }

    /**
     * Returns the first displayed item whose padded radial band and current angular span strictly
     * contain the point; gaps, the hole, exact boundaries and points past the rings give null.
     */
    private RadialItem itemAt(PointF polar) {
        for (RadialItem item : displayedItems) {
            boolean in = item.innerRadius - hitPadding < polar.y && item.outerRadius - hitPadding > polar.y
                    && item.baseAngle + item.offset < polar.x && item.baseAngle + item.offset + item.sweep > polar.x;
            if (in) return item;
        }
        return null;
    }

    /**
     * Counterpart of animateToPosition used after a swap: SlideUpdateListener starts every other
     * item at item's angle and lets it spread back to its own, so the set fans out from the chosen
     * slot.
     */
    static void animateItem(final RadialMenuView menuView, RadialItem item, Animator.AnimatorListener listener) {
        if (menuView.displayedItems == null || item == null) return;

        float target = item.baseAngle + item.offset;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new SlideUpdateListener(menuView, item, target));

        animator.setDuration(80L);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Frames of the opening animation: offset runs from −baseAngle to 0, so each item sweeps from
     * straight up to its laid-out angle over 160 ms.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        for (RadialItem p : displayedItems) {
            float fraction = animation.getAnimatedFraction();
            p.offset = -p.baseAngle * (1.0f - fraction);
        }
        invalidate();
    }
}
