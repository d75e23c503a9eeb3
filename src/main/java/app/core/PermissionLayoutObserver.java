package app.core;

import android.view.View;
import androidx.lifecycle.Observer;

final class PermissionLayoutObserver<T> implements Observer<Boolean> {
   final View currentWifiLayout;
   final View permissionLayout;
   final View permissionWarning;

   PermissionLayoutObserver(View currentWifiLayout, View permissionWarning, View permissionLayout) {
      super();
      this.currentWifiLayout = currentWifiLayout;
      this.permissionWarning = permissionWarning;
      this.permissionLayout = permissionLayout;
   }

   @Override
   public final void onChanged(Boolean needed) {
      Preconditions2.checkNotNullExpressionValue(needed, "needed");
      View target;
      if(needed.booleanValue()) {
         target = this.currentWifiLayout;
         Preconditions2.checkNotNullExpressionValue(target, "currentWifiLayout");
         target.setVisibility(8);
         target = this.permissionWarning;
         Preconditions2.checkNotNullExpressionValue(target, "permissionWarning");
         target.setVisibility(0);
         target = this.permissionLayout;
         Preconditions2.checkNotNullExpressionValue(target, "permissionLayout");
         target.setVisibility(0);
      } else {
         target = this.currentWifiLayout;
         Preconditions2.checkNotNullExpressionValue(target, "currentWifiLayout");
         target.setVisibility(0);
         target = this.permissionWarning;
         Preconditions2.checkNotNullExpressionValue(target, "permissionWarning");
         target.setVisibility(8);
         target = this.permissionLayout;
         Preconditions2.checkNotNullExpressionValue(target, "permissionLayout");
         target.setVisibility(8);
      }

   }
}
