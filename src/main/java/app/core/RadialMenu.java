package app.core;

import android.view.View;

import java.util.List;

/**
 * Home of the radial menu's item (the callers name it RadialMenu.RadialItem; RadialMenuView draws
 * and lays out the items).
 */
public final class RadialMenu {
    private RadialMenu() {
    }

    public static class RadialItem {
        View view;
        int ring;
        boolean selected;
        boolean enabled = true;
        // Slice geometry set by RadialMenuView's layout: leading edge, width and radii.
        float baseAngle;
        float sweep;
        float offset;
        int innerRadius;
        int outerRadius;
        List<RadialItem> children;
        RadialMenuView.DetailView detail;
        boolean detailFlipped;

        public RadialItem(View view, int ring) {
            this.view = view;
            this.ring = ring;
        }
    }
}
