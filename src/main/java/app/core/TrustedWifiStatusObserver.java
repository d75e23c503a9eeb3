/*
 * Renders a trusted Wi-Fi status into the fragment's trusted Wi-Fi card. The title is re-formatted
 * with the number of saved networks. When a current network is present, the status line shows its
 * SSID plus a marker: a colored label when the SSID is in the saved list, or a warning text when
 * it is known to be unprotected. With no current network, the current-network title returns to its
 * default text and the status line is hidden. The status string is built as HTML and parsed with
 * Html.fromHtml.
 */
package app.core;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.StringCompanionObject;

final class TrustedWifiStatusObserver<T> implements Observer<PrivacyTrustedWifiStatus> {
   final BrowsingProtectionFragment fragment;
   final TextView trustedWifiCurrentStatus;
   final TextView trustedWifiCurrentTitle;
   final TextView trustedWifiTitle;

   TrustedWifiStatusObserver(BrowsingProtectionFragment fragment, TextView trustedWifiTitle, TextView trustedWifiCurrentTitle, TextView trustedWifiCurrentStatus) {
      super();
      this.fragment = fragment;
      this.trustedWifiTitle = trustedWifiTitle;
      this.trustedWifiCurrentTitle = trustedWifiCurrentTitle;
      this.trustedWifiCurrentStatus = trustedWifiCurrentStatus;
   }

   @Override
   public final void onChanged(PrivacyTrustedWifiStatus status) {
      TextView titleView = this.trustedWifiTitle;
      Preconditions2.checkNotNullExpressionValue(titleView, "trustedWifiTitle");
      Resources resources = this.fragment.getResources();
      Object countSuffix;
      StringBuilder builder;
      // Example: three saved networks give the suffix " (3)"; an empty list gives no count suffix.
      if(((Collection)status.trustedWifiList).size() != 0) {
         builder = (new StringBuilder()).append(" (");
         countSuffix = builder.append(((Collection)status.trustedWifiList).size()).append(')').toString();
      } else {
         countSuffix = "";
      }

      titleView.setText((CharSequence)resources.getString(2131887264, new Object[]{countSuffix}));
      PrivacyTrustedWifiStatus.WifiStatus current = status.currentWifi;
      if(current != null) {
         TextView textView = this.trustedWifiCurrentTitle;
         Preconditions2.checkNotNullExpressionValue(textView, "trustedWifiCurrentTitle");
         // A current network switches the title text and makes the status line visible (0 is
         // View.VISIBLE).
         textView.setText((CharSequence)this.fragment.getString(2131887258));
         textView = this.trustedWifiCurrentStatus;
         Preconditions2.checkNotNullExpressionValue(textView, "trustedWifiCurrentStatus");
         textView.setVisibility(0);
         Iterator iterator = ((Iterable)status.trustedWifiList).iterator();

         // look for the current network among the saved networks
         Object match;
         // Stops at the first saved entry whose displaySSID equals the current one; an empty list
         // or no match leaves match null.
         while(true) {
            if(!iterator.hasNext()) {
               match = null;
               break;
            }

            match = iterator.next();
            if(Preconditions2.areEqual((Object)((PrivacyTrustedWifiStatus.WifiStatus)match).displaySSID, (Object)current.displaySSID)) {
               break;
            }
         }

         String statusText;
         // A saved match wins over the unprotected warning, so a saved network that is unprotected
         // still shows the saved label.
         if(match != null) {
            builder = (new StringBuilder()).append(current.displaySSID).append("");
            StringCompanionObject environment = StringCompanionObject.INSTANCE;
            // The color resource is resolved to an int and written with %d into a font tag, and
            // the label string is inserted with %s; copyOf only passes the two values as the
            // varargs array.
            String label = String.format("<font color=%d>%s</font>", Arrays.copyOf(new Object[]{Integer.valueOf(this.fragment.requireContext().getColor(2131099886)), this.fragment.getString(2131887262)}, 2));
            Preconditions2.checkExpressionValueIsNotNull(label, "java.lang.String.format(format, *args)");
            statusText = builder.append(label).toString();
         } else if(status.protectedStatusKnown && !current.isProtected) {
            statusText = (new StringBuilder()).append(current.displaySSID).append("").append(this.fragment.getString(2131887263)).toString();
         } else {
            statusText = current.displaySSID;
         }

         // Html.fromHtml with a flags argument exists from API 24; older versions use the
         // single-argument form, which is deprecated from that level.
         if(Build.VERSION.SDK_INT >= 24) {
            textView = this.trustedWifiCurrentStatus;
            Preconditions2.checkNotNullExpressionValue(textView, "trustedWifiCurrentStatus");
            textView.setText((CharSequence)Html.fromHtml(statusText, 63));
         } else {
            textView = this.trustedWifiCurrentStatus;
            Preconditions2.checkNotNullExpressionValue(textView, "trustedWifiCurrentStatus");
            textView.setText((CharSequence)Html.fromHtml(statusText));
         }
      } else {
         TextView textView = this.trustedWifiCurrentTitle;
         Preconditions2.checkNotNullExpressionValue(textView, "trustedWifiCurrentTitle");
         // Restores the same text that onCreateView sets initially.
         textView.setText((CharSequence)this.fragment.getString(2131887261));
         textView = this.trustedWifiCurrentStatus;
         Preconditions2.checkNotNullExpressionValue(textView, "trustedWifiCurrentStatus");
         textView.setVisibility(8);
      }

   }
}
