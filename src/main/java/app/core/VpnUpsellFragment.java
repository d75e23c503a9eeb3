/*
 * Builds the upsell screen for premium protection. onCreateView inflates the layout and obtains
 * PurchaseViewModel2. It tints the title, title image and top bar with one color whose alpha comes
 * from a resource, then fills four benefit cards with text. It also fills three learn-more cards,
 * each with a title, a description and a click listener. Every listener calls toggleLearnMore,
 * which fades a description in or hides it and turns the card's arrow. After a fade-in,
 * ScrollToBottomListener scrolls the page to the bottom. The remaining overrides return fixed
 * values.
 */
package app.core;


import androidx.core.content.ContextCompat;
import com.telteno.ms.hawaiian_telcom2.R;
import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class VpnUpsellFragment extends BaseScreenFragment {
   public static final Companion Companion = new Companion((byte)0);
   /**
    * Only ever cleared, in onDestroyView and clearCache, and both guard against null.
    */
   private HashMap cache;
   /**
    * Assigned in onCreateView; if arguments are present and it is still null, throwUninitialized
    * is called.
    */
   private PurchaseViewModel2 viewModel;

   @Override
   public final CharSequence getTitle() {
      // Returns an empty title while the fragment is not attached to a context.
      return (CharSequence)(this.getContext() != null ? "Premium Protection" : "");
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Preconditions2.checkParameterNotNull(inflater, "inflater");
      super.onCreateView(inflater, container, savedInstanceState);
      // attachToRoot is false, so container only supplies layout params and the inflated view is
      // returned to the framework.
      View view = inflater.inflate(2131492991, container, false);
      VpnUpsellFragment fragment = this;
      Function0 factoryProducer = (Function0)null;
      this.viewModel = (PurchaseViewModel2)app.core.R.RequestBridge.createViewModel(fragment, Reflection.getOrCreateKotlinClass(PurchaseViewModel2.class), (Qualifier)null, factoryProducer);
      Preconditions2.checkNotNull(view, "view");
      final View titleTextView = view.findViewById(2131297390);
      final View topBarBackground = view.findViewById(2131297297);
      View titleImage = view.findViewById(2131297389);
      // requireContext throws IllegalStateException when the fragment is detached.
      final Context context = this.requireContext();
      int color = ContextCompat.getColor(context, 2131099885);
      Resources resources = this.getResources();
      Preconditions2.checkNotNull(resources, "resources");
      TypedValue alphaValue = new TypedValue();
      // resolveRefs true follows a reference to the final value. Scaling that float by 255 and
      // rounding gives the alpha, so 0.9 gives 229.5 and then 230.
      resources.getValue(2131165618, alphaValue, true);
      color = androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.round(alphaValue.getFloat() * 255));
      Preconditions2.checkNotNull(titleTextView, "dialogTitleTextView");
      // Each of the three views gets its own ColorDrawable of the same color.
      titleTextView.setBackground((Drawable)(new ColorDrawable(color)));
      Preconditions2.checkNotNull(titleImage, "dialogTitleImage");
      titleImage.setBackground((Drawable)(new ColorDrawable(color)));
      Preconditions2.checkNotNull(topBarBackground, "topBarBackground");
      topBarBackground.setBackground((Drawable)(new ColorDrawable(color)));
      // Not checked here; each listener checks scrollView for null when clicked.
      NestedScrollView scrollView = (NestedScrollView)view.findViewById(2131297395);
      String text = this.getString(2131887522);
      Preconditions2.checkNotNull(text, "getString(R.string.vpn_upsell_dialog_benefits_vpn)");
      // All four benefit cards share one child id for their description, so the lookup must go
      // through each card rather than through view.
      View benefitLayout = (CardLayout)view.findViewById(2131297388);
      Preconditions2.checkNotNull(benefitLayout, "benefitLayoutVPN");
      View itemDescription = benefitLayout.findViewById(2131297361);
      Preconditions2.checkNotNull(itemDescription, "benefitLayout.findViewBy…enefits_item_description)");
      ((TextView)itemDescription).setText((CharSequence)text);
      text = this.getString(2131887519);
      Preconditions2.checkNotNull(text, "getString(R.string.vpn_u…benefits_private_traffic)");
      benefitLayout = (CardLayout)view.findViewById(2131297386);
      Preconditions2.checkNotNull(benefitLayout, "benefitLayoutPrivateTraffic");
      itemDescription = benefitLayout.findViewById(2131297361);
      Preconditions2.checkNotNull(itemDescription, "benefitLayout.findViewBy…enefits_item_description)");
      ((TextView)itemDescription).setText((CharSequence)text);
      text = this.getString(2131887520);
      Preconditions2.checkNotNull(text, "getString(R.string.vpn_u…efits_secure_public_wifi)");
      benefitLayout = (CardLayout)view.findViewById(2131297387);
      Preconditions2.checkNotNull(benefitLayout, "benefitLayoutSecureWiFi");
      itemDescription = benefitLayout.findViewById(2131297361);
      Preconditions2.checkNotNull(itemDescription, "benefitLayout.findViewBy…enefits_item_description)");
      ((TextView)itemDescription).setText((CharSequence)text);
      text = this.getString(2131887517);
      Preconditions2.checkNotNull(text, "getString(R.string.vpn_u…block_malicious_websites)");
      benefitLayout = (CardLayout)view.findViewById(2131297385);
      Preconditions2.checkNotNull(benefitLayout, "benefitLayoutMaliciousWebsites");
      itemDescription = benefitLayout.findViewById(2131297361);
      Preconditions2.checkNotNull(itemDescription, "benefitLayout.findViewBy…enefits_item_description)");
      ((TextView)itemDescription).setText((CharSequence)text);
      // Each learn-more card is bound to its title and description, then gets a listener holding
      // the card and scrollView.
      CardLayout encryptedDataLayout = (CardLayout)view.findViewById(2131297391);
      text = this.getString(2131887525);
      Preconditions2.checkNotNull(text, "getString(R.string.vpn_u…ore_encrypted_data_title)");
      String detail = this.getString(2131887524);
      Preconditions2.checkNotNull(detail, "getString(R.string.vpn_u…crypted_data_description)");
      Preconditions2.checkNotNull(encryptedDataLayout, "learnMoreLayoutEncryptedOnlineData");
      bindLearnMoreItem(encryptedDataLayout, text, detail);
      // The listener is set on the whole card, so a tap anywhere on it toggles the description.
      encryptedDataLayout.setOnClickListener((android.view.View.OnClickListener)(new EncryptedDataToggleListener(fragment, encryptedDataLayout, scrollView)));
      CardLayout hideIpLayout = (CardLayout)view.findViewById(2131297392);
      text = this.getString(2131887527);
      Preconditions2.checkNotNull(text, "getString(R.string.vpn_u…learn_more_hide_ip_title)");
      detail = this.getString(2131887526);
      Preconditions2.checkNotNull(detail, "getString(R.string.vpn_u…more_hide_ip_description)");
      Preconditions2.checkNotNull(hideIpLayout, "learnMoreLayoutHideIp");
      bindLearnMoreItem(hideIpLayout, text, detail);
      hideIpLayout.setOnClickListener((android.view.View.OnClickListener)(new HideIpToggleListener(fragment, hideIpLayout, scrollView)));
      CardLayout publicWifiLayout = (CardLayout)view.findViewById(2131297393);
      text = this.getString(2131887529);
      Preconditions2.checkNotNull(text, "getString(R.string.vpn_u…n_more_public_wifi_title)");
      detail = this.getString(2131887528);
      Preconditions2.checkNotNull(detail, "getString(R.string.vpn_u…_public_wifi_description)");
      Preconditions2.checkNotNull(publicWifiLayout, "learnMoreLayoutPublicWifi");
      bindLearnMoreItem(publicWifiLayout, text, detail);
      publicWifiLayout.setOnClickListener((android.view.View.OnClickListener)(new PublicWifiToggleListener(fragment, publicWifiLayout, scrollView)));
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         arguments.getBoolean("92279dae-c99d-42fc-abbf-d903867ac331", false);
         PurchaseViewModel2 currentViewModel = this.viewModel;
         if (currentViewModel == null) {
            Preconditions2.throwUninitialized("viewModel");
         }
      }

      return view;
   }

   /**
    * Writes title and description into the title and description views inside the given card;
    * checkNotNull fails if either id is missing there.
    */
   private static void bindLearnMoreItem(CardLayout learnMoreLayout, String title, String description) {
      View titleView = learnMoreLayout.findViewById(2131297375);
      Preconditions2.checkNotNull(titleView, "learnMoreLayout.findView…pn_learn_more_item_title)");
      ((TextView)titleView).setText((CharSequence)title);
      View descriptionView = learnMoreLayout.findViewById(2131297374);
      Preconditions2.checkNotNull(descriptionView, "learnMoreLayout.findView…rn_more_item_description)");
      ((TextView)descriptionView).setText((CharSequence)description);
   }

   /**
    * Visibility 8 is View.GONE and 0 is View.VISIBLE. Only a GONE description expands; VISIBLE or
    * INVISIBLE collapses to GONE.
    */
   public static final void toggleLearnMore(TextView description, ImageView arrow, NestedScrollView scrollView) {
      boolean expand;
      if (description.getVisibility() == 8) {
         expand = true;
      } else {
         expand = false;
      }

      // The animator is taken before the visibility changes. A collapse hides the text at once,
      // with no fade.
      ViewPropertyAnimator animator = description.animate();
      byte visibility;
      if (expand) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      description.setVisibility(visibility);
      if (expand) {
         // Starting from alpha 0 makes the 500 ms fade visible; when it ends, the attached
         // listener scrolls to the bottom.
         description.setAlpha(0.0F);
         animator.alpha(1.0F).setDuration(500L).setListener((Animator.AnimatorListener)(new ScrollToBottomListener(scrollView)));
      }

      animator = arrow.animate();
      Preconditions2.checkNotNull(animator, "arrowAnimator");
      // Matches the 500 ms fade, so the arrow and the text finish together.
      animator.setDuration(500L);
      float rotation;
      // The arrow flips between 0 and 180 degrees. Its direction comes from whether the card is
      // expanding, not from its own current rotation.
      if (!expand) {
         rotation = 0.0F;
      } else {
         rotation = 180.0F;
      }

      animator.rotation(rotation);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      if (this.cache != null) {
         this.cache.clear();
      }

   }

   @Override
   public final String getScreenName() {
      return "vpn_upsell_promote_view";
   }

   /**
    * This flag and the three after getScreenName are fixed to true.
    */
   @Override
   public final boolean isBackEnabled() {
      return true;
   }

   @Override
   public final void clearCache() {
      if (this.cache != null) {
         this.cache.clear();
      }

   }

   @Override
   public final boolean isFabVisible() {
      return true;
   }

   @Override
   public final boolean isRetryEnabled() {
      return true;
   }

   @Override
   public final boolean showsToolbar() {
      return true;
   }

   /**
    * Holds no state; the public byte constructor ignores its argument and forwards to the private
    * one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
