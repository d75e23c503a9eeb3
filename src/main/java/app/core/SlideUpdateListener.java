/*
 * Animation frames that spread the displayed items out from one item's angle: at fraction 0 every
 * other item sits at target, and at 1 each is back at its own baseAngle.
 */
package app.core;

import app.core.RadialMenu.RadialItem;
import android.animation.ValueAnimator;

final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private RadialMenuView radial;
    private RadialItem item;
    private float target;

    SlideUpdateListener(RadialMenuView menuView, RadialItem radialItem, float targetAngle) {
        radial = menuView;
        item = radialItem;
        target = targetAngle;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        for (RadialItem p : radial.displayedItems) {
            if (p != item) {
                // Example: with target 1.2 and baseAngle 0.3, offset is 0.9 at the start, 0.45
                // halfway and 0 at the end.
                p.offset = (1.0f - animation.getAnimatedFraction()) * (target - p.baseAngle);
            }
        }
        radial.invalidate();
    }
}
