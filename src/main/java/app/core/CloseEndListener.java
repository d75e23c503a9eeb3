/*
 * Finishes the close sequence of a reorder. It runs once the displayed items have collapsed onto
 * the reorder item, puts the top-level items back, drops the detail overlay and fans the items out
 * from that item's angle. The nested listener then zeroes all offsets and clears animating,
 * reorderItem and selectedItem, so move events are handled again.
 */
package app.core;

import app.core.RadialMenu.RadialItem;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CloseEndListener extends AnimatorListenerAdapter {
    final RadialMenuView outer;

    CloseEndListener(RadialMenuView radialMenuView) {
        this.outer = radialMenuView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        for (RadialItem p : outer.displayedItems) {
            p.offset = 0.0f;
        }
        outer.displayedItems = outer.allItems;
        outer.detailView = null;
        final CloseEndListener self = this;
        RadialMenuView.animateItem(outer, outer.reorderItem, new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                for (RadialItem p : self.outer.displayedItems) {
                    p.offset = 0.0f;
                }
                self.outer.animating = false;
                self.outer.reorderItem = null;
                self.outer.selectedItem = null;
            }
        });
    }
}
