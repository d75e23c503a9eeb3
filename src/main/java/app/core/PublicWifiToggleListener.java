/*
 * Click listener for the public-Wi-Fi learn-more card: each click takes that card's description
 * and arrow, null-checks them and the scroll view, and hands them to
 * VpnUpsellFragment.toggleLearnMore to expand or collapse.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

final class PublicWifiToggleListener implements android.view.View.OnClickListener {
   private VpnUpsellFragment fragment;
   private CardLayout learnMoreLayout;
   private NestedScrollView scrollView;

   @Override
   public final void onClick(View view) {
      // The ids are resolved inside this card only.
      View descriptionView = this.learnMoreLayout.findViewById(2131297374);
      View arrowView = this.learnMoreLayout.findViewById(2131297373);
      Preconditions2.checkNotNull((Object)descriptionView, "learnMoreItemDescription");
      TextView description = (TextView)descriptionView;
      Preconditions2.checkNotNull((Object)arrowView, "learnMoreArrow");
      ImageView arrow = (ImageView)arrowView;
      Preconditions2.checkNotNull(this.scrollView, "scrollView");
      VpnUpsellFragment.toggleLearnMore(description, arrow, this.scrollView);
   }

   PublicWifiToggleListener(VpnUpsellFragment fragment, CardLayout learnMoreLayout, NestedScrollView scrollView) {
      this.fragment = fragment;
      this.learnMoreLayout = learnMoreLayout;
      this.scrollView = scrollView;
   }
}
