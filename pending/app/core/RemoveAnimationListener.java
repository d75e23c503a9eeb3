/*
 * Animator listener that leaves the tab in place while the removal animation runs, then, at its
 * end, detaches the tab view, drops it from the tab bar's item map and notifies the presenter.
 */
package app.core;

import android.animation.Animator;

/** used to display removal animation */
final class RemoveAnimationListener implements Animator.AnimatorListener {
    private TabBarLayout mTabBar;
    private TabBarLayout.TabItemView mTabView;
    private PurchaseState3 mItem;

    RemoveAnimationListener(TabBarLayout tabBar, TabBarLayout.TabItemView tabView, PurchaseState3 item) {
        mTabBar = tabBar;
        mTabView = tabView;
        mItem = item;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TabContainer tabContainer = mTabBar.mTabContainer;
        TabBarLayout.TabItemView tabItem = mTabView;
        int index = tabContainer.mTabs.indexOfChild(tabItem);
        int selected = tabContainer.mSelectedIndex;
        // Keeps mSelectedIndex on the same tab once this one is gone. If index 1 is removed while
        // 3 is selected, the selection becomes 2. Removing the selected tab clears it to -1, and
        // removing a later tab leaves it alone.
        if (index == selected) {
            tabContainer.mSelectedIndex = -1;
        } else if (index < selected) {
            tabContainer.mSelectedIndex = selected-1;
        }
        tabContainer.mTabs.removeView(tabItem);
        mTabBar.mTabViews.remove(mItem);
        mTabBar.mPresenter.onTabAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
