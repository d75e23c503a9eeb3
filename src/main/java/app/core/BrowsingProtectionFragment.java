/*
 * Builds the browsing protection settings screen, made of three labelled switch cards (browsing
 * protection, HTTPS mode and tracking protection) and a trusted Wi-Fi section. onCreateView
 * inflates the layout, gets the view model from Koin and seeds each switch from the view model's
 * LiveData. It then registers observers and checked-change listeners, which live in separate
 * classes and reach back into this fragment through the static getters at the bottom. Those
 * getters read the view model and switch fields, which are only set inside onCreateView, so every
 * observer and listener relies on onCreateView having run first. onResume reloads the Wi-Fi
 * permission state each time the fragment resumes.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.R;

import java.util.HashMap;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class BrowsingProtectionFragment extends SettingsFragment {
   /**
    * Emptied by clearCache, which onDestroyView calls.
    */
   private HashMap cache;
   /**
    * Set once per onCreateView from Koin; the getViewModel accessor and every inline null check
    * report an uninitialized property if it is read before then.
    */
   private BrowsingProtectionViewModel viewModel;
   /**
    * The switch fields are bound from each card's switch view in onCreateView. The observer and
    * listener classes then read them through the static getters.
    */
   private Switch browsingToggleSwitch;
   private Switch httpsToggleSwitch;
   private Switch trackingToggleSwitch;

   @Override
   public final void clearCache() {
      HashMap map = this.cache;
      if(map != null) {
         map.clear();
      }

   }

   @Override
   public final CharSequence getTitle() {
      String title = this.getString(2131887497);
      Preconditions2.checkNotNullExpressionValue(title, "getString(R.string.vpn_title)");
      return (CharSequence)title;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Preconditions2.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false, so the inflated view is returned to the fragment framework rather
      // than added to container here.
      View view = inflater.inflate(2131492977, container, false);
      // Koin resolves the view model for this fragment with no qualifier and no parameters. It
      // must be stored before any of the getters below are used.
      BrowsingProtectionViewModel createdModel = (BrowsingProtectionViewModel)org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(BrowsingProtectionViewModel.class), (Qualifier)null, (Function0)null);
      this.viewModel = createdModel;
      Preconditions2.checkNotNullExpressionValue(view, "view");
      // The three toggle cards share the same child ids for their title, description and switch,
      // so those views are looked up inside each card rather than in the whole layout.
      View browsingToggleView = view.findViewById(2131296468);
      View browsingTitleView = browsingToggleView.findViewById(2131297136);
      Preconditions2.checkNotNullExpressionValue(browsingTitleView, "browsingToggleView.findV\u2026wById(R.id.setting_title)");
      TextView title = (TextView)browsingTitleView;
      if(title == null) {
         Preconditions2.throwUninitializedPropertyAccessException("browsingToggleTitle");
      }

      title.setText((CharSequence)this.getString(2131886581));
      TextView browsingProtectionDescription = (TextView)browsingToggleView.findViewById(2131297125);
      View browsingSwitchView = browsingToggleView.findViewById(2131297135);
      Preconditions2.checkNotNullExpressionValue(browsingSwitchView, "browsingToggleView.findV\u2026ById(R.id.setting_switch)");
      this.browsingToggleSwitch = (Switch)browsingSwitchView;
      Preconditions2.checkNotNullExpressionValue(browsingProtectionDescription, "browsingProtectionDescription");
      browsingProtectionDescription.setText((CharSequence)this.getString(2131886573));
      // The HTTPS card sets only a title; its description view is left as inflated.
      View browsingHttpsToggleView = view.findViewById(2131296467);
      View httpsTitleView = browsingHttpsToggleView.findViewById(2131297136);
      Preconditions2.checkNotNullExpressionValue(httpsTitleView, "browsingHttpsToggleView.\u2026wById(R.id.setting_title)");
      title = (TextView)httpsTitleView;
      if(title == null) {
         Preconditions2.throwUninitializedPropertyAccessException("browsingHttpsToggleTitle");
      }

      title.setText((CharSequence)this.getString(2131886577));
      View httpsSwitchView = browsingHttpsToggleView.findViewById(2131297135);
      Preconditions2.checkNotNullExpressionValue(httpsSwitchView, "browsingHttpsToggleView.\u2026ById(R.id.setting_switch)");
      this.httpsToggleSwitch = (Switch)httpsSwitchView;
      // The tracking card is cast to CardLayout because ToggleVisibilityObserver takes it as that
      // type.
      CardLayout trackingToggleView = (CardLayout)view.findViewById(2131297308);
      View trackingView = trackingToggleView.findViewById(2131297136);
      Preconditions2.checkNotNullExpressionValue(trackingView, "trackingToggleView.findV\u2026wById(R.id.setting_title)");
      title = (TextView)trackingView;
      if(title == null) {
         Preconditions2.throwUninitializedPropertyAccessException("trackingToggleTitle");
      }

      title.setText((CharSequence)this.getString(2131887435));
      TextView trackingProtectionDescription = (TextView)trackingToggleView.findViewById(2131297125);
      View trackingSwitchView = trackingToggleView.findViewById(2131297135);
      Preconditions2.checkNotNullExpressionValue(trackingSwitchView, "trackingToggleView.findV\u2026ById(R.id.setting_switch)");
      this.trackingToggleSwitch = (Switch)trackingSwitchView;
      Preconditions2.checkNotNullExpressionValue(trackingProtectionDescription, "trackingProtectionDescription");
      trackingProtectionDescription.setText((CharSequence)this.getString(2131887434));
      // Initial checked states are set here, before the checked-change listeners are passed to
      // bindSwitch further down. These setChecked calls therefore run before any of this
      // fragment's listeners are handed to the switches.
      Switch browsingSwitch = this.browsingToggleSwitch;
      if(browsingSwitch == null) {
         Preconditions2.throwUninitializedPropertyAccessException("browsingToggleSwitch");
      }

      BrowsingProtectionViewModel browsingModel = this.viewModel;
      if(browsingModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      Object browsingValue = browsingModel.browsingEnabled.getValue();
      // areEqual against TRUE treats a null LiveData value as off, so null or false leaves the
      // switch unchecked.
      browsingSwitch.setChecked(Preconditions2.areEqual((Boolean)browsingValue, Boolean.valueOf(true)));
      BrowsingProtectionViewModel browsingObserveModel = this.viewModel;
      if(browsingObserveModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      // Observers use getViewLifecycleOwner, so they stop with the view and a new set is
      // registered on the next onCreateView instead of piling up on the fragment's longer
      // lifecycle.
      browsingObserveModel.browsingEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new BrowsingSwitchObserver(this)));
      Switch httpsSwitch = this.httpsToggleSwitch;
      if(httpsSwitch == null) {
         Preconditions2.throwUninitializedPropertyAccessException("browsingHttpsToggleSwitch");
      }

      BrowsingProtectionViewModel httpsModel = this.viewModel;
      if(httpsModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      Object httpsValue = httpsModel.httpsEnabled.getValue();
      httpsSwitch.setChecked(Preconditions2.areEqual((Boolean)httpsValue, Boolean.valueOf(true)));
      BrowsingProtectionViewModel httpsObserveModel = this.viewModel;
      if(httpsObserveModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      httpsObserveModel.httpsEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new HttpsSwitchObserver(this)));
      Switch trackingSwitch = this.trackingToggleSwitch;
      if(trackingSwitch == null) {
         Preconditions2.throwUninitializedPropertyAccessException("trackingToggleSwitch");
      }

      BrowsingProtectionViewModel trackingModel = this.viewModel;
      if(trackingModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      // Example: enabled TRUE and allowed TRUE gives checked. Enabled TRUE with allowed false or
      // null gives unchecked, and so does enabled false or null.
      Object trackingState = trackingModel.trackingEnabled.getValue();

      // the tracking switch is only shown as on when tracking protection is both enabled and allowed
      boolean checked;
      checkedState: {
         if(Preconditions2.areEqual((Boolean)trackingState, Boolean.valueOf(true))) {
            BrowsingProtectionViewModel allowedModel = this.viewModel;
            if(allowedModel == null) {
               Preconditions2.throwUninitializedPropertyAccessException("viewModel");
            }

            trackingState = allowedModel.trackingAllowed.getValue();
            if(Preconditions2.areEqual((Boolean)trackingState, Boolean.valueOf(true))) {
               checked = true;
               break checkedState;
            }
         }

         checked = false;
      }

      trackingSwitch.setChecked(checked);
      BrowsingProtectionViewModel trackingObserveModel = this.viewModel;
      if(trackingObserveModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      // Two observers keep the tracking switch in step. TrackingStateObserver reacts to
      // trackingEnabled and TrackingEnabledObserver reacts to trackingAllowed, and each applies
      // its new value only while the other LiveData is TRUE.
      trackingObserveModel.trackingEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new TrackingStateObserver(this)));
      trackingModel = this.viewModel;
      if(trackingModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      trackingModel.trackingAllowed.observe(this.getViewLifecycleOwner(), (Observer)(new TrackingEnabledObserver(this)));
      httpsModel = this.viewModel;
      if(httpsModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      // The three SwitchEnabled LiveData control whether each switch can be toggled, separately
      // from whether it is checked. HttpsSwitchEnabledObserver also keeps the HTTPS switch
      // disabled while the browsing switch is unchecked.
      httpsModel.browsingSwitchEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new BrowsingSwitchEnabledObserver(this)));
      browsingObserveModel = this.viewModel;
      if(browsingObserveModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      browsingObserveModel.httpsSwitchEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new HttpsSwitchEnabledObserver(this)));
      browsingModel = this.viewModel;
      if(browsingModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      browsingModel.trackingSwitchEnabled.observe(this.getViewLifecycleOwner(), (Observer)(new TrackingSwitchEnabledObserver(this)));
      Preconditions2.checkNotNullExpressionValue(browsingToggleView, "browsingToggleView");
      browsingSwitch = this.browsingToggleSwitch;
      if(browsingSwitch == null) {
         Preconditions2.throwUninitializedPropertyAccessException("browsingToggleSwitch");
      }

      // bindSwitch takes the whole card along with the switch and its listener. Each listener
      // decides whether to write to the view model based on whether its switch is pressed.
      SettingsFragment.bindSwitch(browsingToggleView, browsingSwitch, (CompoundButton.OnCheckedChangeListener)(new BrowsingToggleListener(this)));
      Preconditions2.checkNotNullExpressionValue(browsingHttpsToggleView, "browsingHttpsToggleView");
      httpsSwitch = this.httpsToggleSwitch;
      if(httpsSwitch == null) {
         Preconditions2.throwUninitializedPropertyAccessException("browsingHttpsToggleSwitch");
      }

      SettingsFragment.bindSwitch(browsingHttpsToggleView, httpsSwitch, (CompoundButton.OnCheckedChangeListener)(new HttpsToggleListener(this)));
      Preconditions2.checkNotNullExpressionValue(trackingToggleView, "trackingToggleView");
      trackingView = (View)trackingToggleView;
      trackingSwitch = this.trackingToggleSwitch;
      if(trackingSwitch == null) {
         Preconditions2.throwUninitializedPropertyAccessException("trackingToggleSwitch");
      }

      SettingsFragment.bindSwitch(trackingView, trackingSwitch, (CompoundButton.OnCheckedChangeListener)(new TrackingToggleListener(this)));
      // trackingObserveModel is the same view model instance; its trackingToggleVisible value
      // shows or hides all three toggle cards together.
      trackingObserveModel.trackingToggleVisible.observe(this.getViewLifecycleOwner(), (Observer)(new ToggleVisibilityObserver(browsingToggleView, trackingToggleView, browsingHttpsToggleView)));
      View trustedWifiView = view.findViewById(2131297328);
      TextView trustedWifiTitle = (TextView)trustedWifiView.findViewById(2131297329);
      TextView trustedWifiCurrentTitle = (TextView)trustedWifiView.findViewById(2131297325);
      TextView trustedWifiCurrentStatus = (TextView)trustedWifiView.findViewById(2131297324);
      View currentWifiLayout = view.findViewById(2131297323);
      View permissionWarning = view.findViewById(2131296876);
      View permissionLayout = view.findViewById(2131297413);
      Preconditions2.checkNotNullExpressionValue(trustedWifiTitle, "trustedWifiTitle");
      // The trusted Wi-Fi title takes a format argument; TrustedWifiStatusObserver re-formats the
      // same string with a count suffix once a status arrives.
      trustedWifiTitle.setText((CharSequence)this.getString(2131887264, new Object[]{""}));
      Preconditions2.checkNotNullExpressionValue(trustedWifiCurrentTitle, "trustedWifiCurrentTitle");
      trustedWifiCurrentTitle.setText((CharSequence)this.getString(2131887261));
      Preconditions2.checkNotNullExpressionValue(trustedWifiCurrentStatus, "trustedWifiCurrentStatus");
      // 8 is View.GONE, so the current-network status line stays hidden until
      // TrustedWifiStatusObserver reports a current network.
      trustedWifiCurrentStatus.setVisibility(8);
      trackingModel = this.viewModel;
      if(trackingModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      trackingModel.trustedWifiStatus.observe(this.getViewLifecycleOwner(), (Observer)(new TrustedWifiStatusObserver(this, trustedWifiTitle, trustedWifiCurrentTitle, trustedWifiCurrentStatus)));
      // This is the same view as trustedWifiView; the click only navigates when permissionNeeded
      // is FALSE.
      view.findViewById(2131297328).setOnClickListener((View.OnClickListener)(new TrustedWifiClickListener(this)));
      httpsModel = this.viewModel;
      if(httpsModel == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      // permissionNeeded is handed to PermissionLayoutObserver together with the current-network
      // row, the permission warning and the permission layout views.
      httpsModel.permissionNeeded.observe(this.getViewLifecycleOwner(), (Observer)(new PermissionLayoutObserver(currentWifiLayout, permissionWarning, permissionLayout)));
      ((Button)view.findViewById(2131296371)).setOnClickListener((View.OnClickListener)(new AllowPermissionsClickListener(this)));
      return view;
   }

   @Override
   public final void onDestroyView() {
      // Clears the cache map once the view is gone. The switch and view model fields keep their
      // references until the next onCreateView replaces them.
      super.onDestroyView();
      this.clearCache();
   }

   @Override
   public final void onResume() {
      super.onResume();
      BrowsingProtectionViewModel model = this.viewModel;
      if(model == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      // Reloads the permission state into permissionState on every resume, so a change made while
      // the screen was in the background shows when it returns. The view model already exists at
      // this point because onCreateView runs before onResume.
      model.getTrustedWifiPermissionStateUseCase.loadPermissionState(Unit.INSTANCE, model.permissionState);
   }

   @Override
   public final String getScreenName() {
      // The same name is passed as the analytics screen in AllowPermissionsClickListener.
      return "settings_privacy_view";
   }

   @Override
   public final boolean shouldRetainState() {
      return true;
   }

   /**
    * These static accessors let the separate observer and listener classes read private fields.
    * Each reports an uninitialized property when called before onCreateView has set the field.
    */
   public static final BrowsingProtectionViewModel getViewModel(BrowsingProtectionFragment fragment) {
      BrowsingProtectionViewModel model = fragment.viewModel;
      if(model == null) {
         Preconditions2.throwUninitializedPropertyAccessException("viewModel");
      }

      return model;
   }

   public static final Switch getBrowsingToggleSwitch(BrowsingProtectionFragment fragment) {
      Switch toggle = fragment.browsingToggleSwitch;
      if(toggle == null) {
         Preconditions2.throwUninitializedPropertyAccessException("browsingToggleSwitch");
      }

      return toggle;
   }

   public static final Switch getHttpsToggleSwitch(BrowsingProtectionFragment fragment) {
      Switch toggle = fragment.httpsToggleSwitch;
      if(toggle == null) {
         Preconditions2.throwUninitializedPropertyAccessException("browsingHttpsToggleSwitch");
      }

      return toggle;
   }

   public static final Switch getTrackingToggleSwitch(BrowsingProtectionFragment fragment) {
      Switch toggle = fragment.trackingToggleSwitch;
      if(toggle == null) {
         Preconditions2.throwUninitializedPropertyAccessException("trackingToggleSwitch");
      }

      return toggle;
   }
}
