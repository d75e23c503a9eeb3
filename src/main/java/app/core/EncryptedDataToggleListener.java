/*
 * Click listener for the encrypted-data learn-more card: it finds the card's description text and
 * arrow, checks them and the scroll view for null, then lets VpnUpsellFragment.toggleLearnMore
 * show or hide the text and turn the arrow.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

final class EncryptedDataToggleListener implements android.view.View.OnClickListener {
   private VpnUpsellFragment fragment;
   private CardLayout learnMoreLayout;
   private NestedScrollView scrollView;

   @Override
   public final void onClick(View view) {
      // Both ids are looked up inside this card only, so each card toggles its own children.
      View descriptionView = this.learnMoreLayout.findViewById(2131297374);
      View arrowView = this.learnMoreLayout.findViewById(2131297373);
      Preconditions2.checkNotNull((Object)descriptionView, "learnMoreItemDescription");
      TextView description = (TextView)descriptionView;
      Preconditions2.checkNotNull((Object)arrowView, "learnMoreArrow");
      ImageView arrow = (ImageView)arrowView;
      Preconditions2.checkNotNull(this.scrollView, "scrollView");
      VpnUpsellFragment.toggleLearnMore(description, arrow, this.scrollView);
   }

   EncryptedDataToggleListener(VpnUpsellFragment fragment, CardLayout learnMoreLayout, NestedScrollView scrollView) {
      this.fragment = fragment;
      this.learnMoreLayout = learnMoreLayout;
      this.scrollView = scrollView;
   }
}
