/*
 * Adapts a support-library submenu to the platform SubMenu interface so platform-facing code can
 * drive it. Every header and icon setter forwards to the wrapped submenu and then returns this
 * wrapper, not the wrapped object, so chained calls stay on the platform type. The submenu's own
 * item is handed out wrapped through the inherited item-wrapping helper.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportSubMenu;

public final class SubMenuWrapper extends MenuWrapperICS implements SubMenu {
    /**
     * The same object given to the superclass, kept with its submenu type so submenu-only calls
     * need no cast.
     */
    private final SupportSubMenu menuBuilder;

    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        this.menuBuilder = subMenu;
    }

    public final SubMenu setHeaderTitle(int titleRes) {
        this.menuBuilder.setHeaderTitle(titleRes);
        return this;
    }

    public final SubMenu setHeaderTitle(CharSequence title) {
        this.menuBuilder.setHeaderTitle(title);
        return this;
    }

    public final SubMenu setHeaderIcon(int iconRes) {
        this.menuBuilder.setHeaderIcon(iconRes);
        return this;
    }

    public final SubMenu setHeaderIcon(Drawable icon) {
        this.menuBuilder.setHeaderIcon(icon);
        return this;
    }

    public final SubMenu setHeaderView(View view) {
        this.menuBuilder.setHeaderView(view);
        return this;
    }

    public final void clearHeader() {
        this.menuBuilder.clearHeader();
    }

    public final SubMenu setIcon(int iconRes) {
        this.menuBuilder.setIcon(iconRes);
        return this;
    }

    public final SubMenu setIcon(Drawable icon) {
        this.menuBuilder.setIcon(icon);
        return this;
    }

    public final MenuItem getItem() {
        // Callers receive a platform MenuItem backed by the support item, never the support item
        // itself.
        return this.wrapMenuItem(this.menuBuilder.getItem());
    }
}
