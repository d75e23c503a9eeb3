/*
 * Click listener for the hide-IP learn-more card: on a click it fetches that card's description
 * and arrow views, checks them and the scroll view for null, and passes them to
 * VpnUpsellFragment.toggleLearnMore.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

final class HideIpToggleListener implements android.view.View.OnClickListener {
   private VpnUpsellFragment fragment;
   private CardLayout learnMoreLayout;
   private NestedScrollView scrollView;

   @Override
   public final void onClick(View view) {
      // The lookups are scoped to learnMoreLayout, so the same ids used in the other cards cannot
      // match here.
      View descriptionView = this.learnMoreLayout.findViewById(2131297374);
      View arrowView = this.learnMoreLayout.findViewById(2131297373);
      Preconditions2.checkNotNull((Object)descriptionView, "learnMoreItemDescription");
      TextView description = (TextView)descriptionView;
      Preconditions2.checkNotNull((Object)arrowView, "learnMoreArrow");
      ImageView arrow = (ImageView)arrowView;
      Preconditions2.checkNotNull(this.scrollView, "scrollView");
      VpnUpsellFragment.toggleLearnMore(description, arrow, this.scrollView);
   }

   HideIpToggleListener(VpnUpsellFragment fragment, CardLayout learnMoreLayout, NestedScrollView scrollView) {
      this.fragment = fragment;
      this.learnMoreLayout = learnMoreLayout;
      this.scrollView = scrollView;
   }
}
