/*
 * Handles each successful provisioning result that DataSubscriber receives. When the result
 * carries a subscription status, it maps that status to a protection level. It then applies the
 * level with the subscriber's feature map and the result's offering. With or without a status, it
 * reloads the FREA group and returns the result of that call.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StatusHandler extends Lambda implements Function1 {
   private DataSubscriber subscriber;

   @Override
   public final Object invoke(Object value) {
      SubscriptionStatusData statusData = (SubscriptionStatusData)value;
      Preconditions2.checkNotNullParameter(statusData, "statusData");
      ServiceState state = statusData.subscriptionStatus;
      // A result without a status leaves protection unchanged and only triggers the reload below.
      if(state != null) {
         ProtectionController2.applyProtection(this.subscriber.controller,
                 ProtectionController2.getProtectionLevel(state),
                 this.subscriber.params.features,
                 statusData.entsOffering);
      }

      return ProtectionController2.getFreaGroup(this.subscriber.controller).loadGroup(true, false);
   }

   StatusHandler(DataSubscriber subscriber) {
      super(1);
      this.subscriber = subscriber;
   }
}
