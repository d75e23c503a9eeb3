/*
 * Animator listener that puts an already built tab view into the tab bar's container when the
 * animation starts and notifies the presenter when it ends.
 */
package app.core;

import android.animation.Animator;
import android.view.View;

/** adds the tab view when the animation starts */
final class AddAnimationListener implements Animator.AnimatorListener {
    private TabBarLayout mTabBar;
    private TabBarLayout.TabItemView mTabView;

    AddAnimationListener(TabBarLayout tabBar, PurchaseState3 item, TabBarLayout.TabItemView tabView) {
        mTabBar = tabBar;
        mTabView = tabView;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mTabBar.mPresenter.onTabAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        TabContainer tabContainer = mTabBar.mTabContainer;
        View tabItem = mTabView;
        // The view is added only at animation start, so it does not appear before the animation
        // runs.
        tabContainer.mTabs.addView(tabItem);
        // This comes after addView because TabItemView.setActivated reads its layout params, and a
        // view only has them once it has a parent.
        tabItem.setActivated(false);
    }
}
