/*
 * Completes the first half of a reorder once the other items have slid onto the chosen item's
 * angle. It builds a new displayed list the size of allItems, lays it out, and fans the new items
 * out from the chosen item's angle. animating is cleared only when that second animation ends.
 */
package app.core;

import app.core.RadialMenu.RadialItem;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

final class ReorderEndListener extends AnimatorListenerAdapter {
    private RadialItem item;
    final RadialMenuView outer;

    ReorderEndListener(RadialMenuView radialMenuView, RadialItem radialItem) {
        outer = radialMenuView;
        item = radialItem;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Iterator<RadialItem> iterator = outer.displayedItems.iterator();
        while (iterator.hasNext()) {
            RadialItem p = iterator.next();
            p.offset = 0.0f;
        }
        // The chosen item keeps its own index and the other slots take its children in order, so
        // children needs at least allItems.size() − 1 entries or get throws
        // IndexOutOfBoundsException.
        outer.displayedItems = new ArrayList<>(outer.allItems.size());
        int ri = 0;
        for (int i = 0; i < outer.allItems.size(); i++) {
            if (outer.allItems.get(i) == item) {
                outer.displayedItems.add(item);
            } else {
                outer.displayedItems.add(item.children.get(ri));
                ri++;
            }
        }
        outer.layoutItems();
        final ReorderEndListener self = this;
        RadialMenuView.animateItem(outer, item, new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                for (RadialItem p : self.outer.displayedItems) {
                    p.offset = 0.0f;
                }
                self.outer.animating = false;
            }
        });
    }
}
