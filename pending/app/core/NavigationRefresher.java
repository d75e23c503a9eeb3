/*
 * Refreshes the navigation menu after a detail view finishes. It reloads the tab list into the
 * controller's adapter, updates the host's menu and moves the tab stack to the browser's selected
 * index. It reads NavigationController's package-private fields directly.
 */
package app.core;

import java.util.List;

final class NavigationRefresher implements RadialMenuView.DetailView.OnDone
{
    private NavigationController navigation;

    NavigationRefresher(NavigationController controller)
    {
        this.navigation = controller;
    }

    @Override
    public final void onDone()
    {
        List<BrowserItem> items = this.navigation.browser.getTabItems();
        this.navigation.host.getMenu().updateMenu();
        // The new list is installed before notifyDataSetChanged so the adapter's views read it.
        this.navigation.adapter.items = items;
        this.navigation.adapter.notifyDataSetChanged();
        // The stack is taken from the settings button only while that button is enabled.
        StackLayout stackLayout = ((StackLayout)(this.navigation.settingsButton.enabled ? this.navigation.settingsButton.stack : null));
        stackLayout.setCurrentItem(this.navigation.browser.getItemList().selectedIndex);
    }
}
