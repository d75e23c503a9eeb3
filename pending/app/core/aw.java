/*
 * Declares a contract initialized from an as value, plus a nested contract bound to a menu item
 * and display mode.
 */
package app.core;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface aw {
    void initialize(final as source);

    public interface if_ {
        MenuItemImpl getItemData();

        void initialize(final MenuItemImpl item, final int mode);

        boolean prefersCondensedTitle();

    }
}
