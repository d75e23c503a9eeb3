/*
 * Sets the padding of the fragment's contents group once that group has a real size. The top
 * padding is half the fragment's action bar height. The bottom padding is the height of the host
 * activity's bottom navigation, or zero when the host is not a MainNavigationActivity. For
 * example, a 112-pixel action bar and a 168-pixel navigation bar give top 56 and bottom 168.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telteno.ui.main.MainNavigationActivity;
import kotlin.jvm.internal.Intrinsics;

// Pads the contents below the header and above the bottom navigation once laid out
public final class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The view whose measured size is watched; in onCreateView it is the same viewContents group
     * that later receives the padding.
     */
    private View view;
    private FamilyRulesFragment fragment;

    @Override
    public final void onGlobalLayout() {
        // Layout passes with a zero width or height are ignored and the listener stays registered,
        // so padding is applied only once the size is known.
        if (this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
            // Removing the listener before setPadding makes the padding one-shot, so the layout
            // pass that setPadding causes does not trigger this method again.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
            View contents = FamilyRulesFragment.getViewContents(this.fragment);
            int top = this.fragment.getActionBarHeight() / 2;
            // getContext returns null once the fragment is detached; the instanceof check is then
            // false and the bottom padding falls back to 0.
            Context context = this.fragment.getContext();
            int bottom;
            if (context instanceof MainNavigationActivity) {
                View navigation = ((MainNavigationActivity)context).bottomNavigationView;
                if (navigation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationView");
                }

                bottom = navigation.getHeight();
            } else {
                bottom = 0;
            }

            contents.setPadding(0, top, 0, bottom);
        }

    }

    public PaddingLayoutListener(View view, FamilyRulesFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
