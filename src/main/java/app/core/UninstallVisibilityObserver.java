/*
 * Switches between two uninstall presentations based on the uninstallVisible value. Only
 * Boolean.TRUE shows the uninstall row and the notifications card and hides the child uninstall
 * layout; false and null do the reverse. The notifications card is therefore visible only together
 * with the uninstall row, whatever DevicesNotificationObserver does to the layouts inside it.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class UninstallVisibilityObserver<T> implements Observer {


    private CardLayout notificationsLayout;

    private AccountGroupLayout uninstallViewChildLayout;

    private View uninstallView;

    @Override
    public void onChanged(Object it) {
        // areEqual accepts null without failing, so a null emission takes the else branch just
        // like false.
        if( Preconditions2.areEqual((Boolean) it, Boolean.TRUE)) {
            View uninstallView=this.uninstallView;
            Preconditions2.checkNotNullExpressionValue(uninstallView, "uninstallView");
            uninstallView.setVisibility(View.VISIBLE);
            View view=notificationsLayout;
            Preconditions2.checkNotNullExpressionValue(view, "notificationsLayout");
            view.setVisibility(View.VISIBLE);
            View view1=uninstallViewChildLayout;
            Preconditions2.checkNotNullExpressionValue(view1, "uninstallViewChild");
            view1.setVisibility(View.GONE);
        } else {
            View uninstallView=this.uninstallView;
            Preconditions2.checkNotNullExpressionValue(uninstallView, "uninstallView");
            uninstallView.setVisibility(View.GONE);
            View view=notificationsLayout;
            Preconditions2.checkNotNullExpressionValue(view, "notificationsLayout");
            view.setVisibility(View.GONE);
            View view1=uninstallViewChildLayout;
            Preconditions2.checkNotNullExpressionValue(view1, "uninstallViewChild");
            view1.setVisibility(View.VISIBLE);

        }
    }

   /**
    * Parameter order is uninstall row, notifications card, then child layout, which differs from
    * the field declaration order.
    */
   UninstallVisibilityObserver(View uninstallViewExt, CardLayout notificationViewLayout, AccountGroupLayout uninstallViewChildExt) {
        this.uninstallView = uninstallViewExt;
        this.notificationsLayout = notificationViewLayout;
        this.uninstallViewChildLayout = uninstallViewChildExt;
    }
}
