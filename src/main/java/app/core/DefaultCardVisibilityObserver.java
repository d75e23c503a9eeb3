/*
 * Shows or hides a card and its spacer together, based on a Boolean from a LiveData stream. The
 * two views are captured at construction, and each onChanged sets both of them to the same
 * visibility, so they never disagree.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class DefaultCardVisibilityObserver<T> implements Observer {
    private ViewGroup card;
    private View spacer;

    public void onChanged(Object enabled) {
        // Only Boolean.TRUE shows the views; both null and false fall to the else branch and hide
        // them.
        if (Intrinsics.areEqual((Boolean) enabled, Boolean.TRUE)) {
            View cardView = (View)this.card;
            Intrinsics.checkExpressionValueIsNotNull(cardView, "setAsDefaultCard");
            // 0 is View.VISIBLE.
            cardView.setVisibility(0);
            View spacerView = this.spacer;
            Intrinsics.checkExpressionValueIsNotNull(spacerView, "setAsDefaultSpacer");
            spacerView.setVisibility(0);
        } else {
            View cardView = (View)this.card;
            Intrinsics.checkExpressionValueIsNotNull(cardView, "setAsDefaultCard");
            // 8 is View.GONE, so the hidden card and spacer also give up their layout space.
            cardView.setVisibility(8);
            View spacerView = this.spacer;
            Intrinsics.checkExpressionValueIsNotNull(spacerView, "setAsDefaultSpacer");
            spacerView.setVisibility(8);
        }

    }

    DefaultCardVisibilityObserver(ViewGroup card, View spacer) {
        this.card = card;
        this.spacer = spacer;
    }

}
