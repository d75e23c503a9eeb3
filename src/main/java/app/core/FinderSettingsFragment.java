/*
 * Builds the finder settings screen, which has a main on/off switch, three feature rows (locate,
 * alarm, lock) and an allow-permissions button, all driven by LiveData on a FinderViewModel
 * obtained from Koin. onCreateView must run first, because it creates the view model and looks up
 * every view field, and any earlier read throws an uninitialized-property exception. Observers on
 * finderEnabled, locateEnabled, alarmEnabled, lockEnabled and permissionsGranted each call
 * updateViews, which redraws the switch, every row and the button from the current values. User
 * toggles go the other way: they write finderEnabled, may open the permission dialog, call
 * activateFinder and log analytics. onResume asks for a fresh locate state and fires the refresh
 * trigger each time the screen returns.
 */
package app.core;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import java.util.AbstractMap;
import java.util.HashMap;

import org.json.JSONObject;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

public final class FinderSettingsFragment extends SettingsFragment {
   /**
    * Cleared in onDestroyView and clearViewCache, and both calls do nothing while it is null.
    */
   private HashMap viewCache;
   /**
    * Assigned at the top of onCreateView. Every read goes through a null check that throws, so no
    * method here may run before the view exists.
    */
   private FinderViewModel viewModel;
   private Switch finderMainSwitch;
   /**
    * Its text follows the switch's own checked state through updateFinderTitle, not the stored
    * finderEnabled value.
    */
   private TextView finderMainTitleLabel;
   /**
    * Each status label is paired with the missing-permissions group from the same row by bindRow,
    * and setStatus always receives them together.
    */
   private TextView locateStatusLabel;
   private TextView alarmStatusLabel;
   private TextView lockStatusLabel;
   private AccountGroupLayout locatePermissionsMissingGroup;
   private AccountGroupLayout alarmPermissionsMissingGroup;
   private AccountGroupLayout lockPermissionsMissingGroup;
   /**
    * Visible only while permissionsGranted holds Boolean.TRUE, as decided in updateViews.
    */
   private Button permissionsButton;

   @Override
   public final CharSequence getTitle() {
      String title = this.getString(2131886770);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.feature_title_finder)");
      return (CharSequence)title;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Gets the fragment-scoped view model with no qualifier and no parameters. It must be
      // assigned before any observer below is attached, since every observer reads it.
      this.viewModel = (FinderViewModel)org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(FinderViewModel.class), (org.koin.core.qualifier.Qualifier)null, (Function0)null);
      // Inflated without attaching to the container, because the fragment framework attaches the
      // returned view itself.
      final View view = inflater.inflate(2131492976, container, false);
      final NestedScrollView scrollView = (NestedScrollView)view.findViewById(2131297093);
      // The main switch row reuses the generic settings-row layout, whose title and description
      // ids also appear in every feature row (bindRow looks up the same ids), so lookups must
      // start from this row view rather than the whole screen.
      final View mainSwitchView = view.findViewById(2131296679);
      View found = mainSwitchView.findViewById(2131297135);
      Intrinsics.checkNotNullExpressionValue(found, "mainSwitchView.findViewById(R.id.setting_switch)");
      this.finderMainSwitch = (Switch)found;
      found = mainSwitchView.findViewById(2131297136);
      Intrinsics.checkNotNullExpressionValue(found, "mainSwitchView.findViewById(R.id.setting_title)");
      this.finderMainTitleLabel = (TextView)found;
      TextView finderMainDescriptionLabel = (TextView)mainSwitchView.findViewById(2131297125);
      Intrinsics.checkNotNullExpressionValue(finderMainDescriptionLabel, "finderMainDescriptionLabel");
      // 8 is View.GONE, so the main row takes no space for a description.
      finderMainDescriptionLabel.setVisibility(8);
      Switch mainSwitch = this.finderMainSwitch;
      if (mainSwitch == null) {
         Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
      }

      FinderViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Seeds the switch before observing. A missing value counts as off, because only
      // Boolean.TRUE passes the comparison.
      Object enabledValue = model.finderEnabled.getValue();
      boolean checked;
      if (enabledValue == null) {
         enabledValue = null;
      }

      checked = Intrinsics.areEqual((Boolean)enabledValue, Boolean.TRUE);
      mainSwitch.setChecked(checked);
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      LiveData liveData = model.finderEnabled;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Keeps the checked state in step with finderEnabled while the view lifecycle is active, and
      // a null value makes the parameter check throw. setChecked triggers the listener bound below
      // only when the state changes, and that listener stops early once it sees the stored value
      // already equal.
      Observer observer = (Observer)(new Observer() {
         @Override
         public void onChanged(Object value) {
            this.onChanged((Boolean)value);
         }

         public final void onChanged(Boolean enabled) {
            Switch finderSwitch = FinderSettingsFragment.access$getFinderMainSwitch$p(FinderSettingsFragment.this);
            Intrinsics.checkNotNullParameter(enabled, "");
            finderSwitch.setChecked(enabled);
         }
      });
      liveData.observe(owner, observer);
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      liveData = model.switchEnabled;
      // switchEnabled decides whether the switch accepts input at all, independently of whether it
      // is checked.
      observer = (Observer)(new Observer() {
         @Override
         public void onChanged(Object value) {
            this.onChanged((Boolean)value);
         }

         public final void onChanged(Boolean enabled) {
            Switch finderSwitch = FinderSettingsFragment.access$getFinderMainSwitch$p(FinderSettingsFragment.this);
            Intrinsics.checkNotNullParameter(enabled, "");
            finderSwitch.setEnabled(enabled);
         }
      });
      liveData.observe(owner, observer);
      // Sets the title for the seeded state. Later changes reach the title through the
      // checked-change listener.
      this.updateFinderTitle();
      Intrinsics.checkNotNullExpressionValue(mainSwitchView, "mainSwitchView");
      Switch toggledSwitch = this.finderMainSwitch;
      if (toggledSwitch == null) {
         Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
      }

      // The listener fires for taps and for programmatic setChecked calls alike, and isPressed is
      // what separates a finger toggle from an update coming from the observers.
      this.bindSwitch(mainSwitchView, toggledSwitch, (CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // while the feature is only available, a user toggle opens the subscription screen instead
            if (FinderSettingsFragment.access$getFinderMainSwitch$p(FinderSettingsFragment.this).isPressed() && FinderSettingsFragment.access$getViewModel$p(FinderSettingsFragment.this).provisioningState == ProvisioningState.AVAILABLE) {
               FinderSettingsFragment.access$getViewModel$p(FinderSettingsFragment.this).navigation.navigate(new NavigationParams(ScreenView.SUBSCRIPTION_VIEW, null));
               FinderSettingsFragment.access$getFinderMainSwitch$p(FinderSettingsFragment.this).setChecked(false);
            } else {
               // Every change that is not the subscription redirect refreshes the title first,
               // even one that the equality check below then ignores.
               FinderSettingsFragment.access$setTitle(FinderSettingsFragment.this);
               Object current = FinderSettingsFragment.access$getViewModel$p(FinderSettingsFragment.this).finderEnabled.getValue();
               if (current == null) {
                  current = null;
               }

               // Stops here when the stored value already matches. This keeps updates driven by
               // observers (setChecked in the finderEnabled observer or in updateViews) from
               // writing the same value back and repeating the permission, activation and
               // analytics steps.
               if (!Intrinsics.areEqual((Boolean)current, Boolean.valueOf(isChecked))) {
                  FinderViewModel finderModel = FinderSettingsFragment.access$getViewModel$p(FinderSettingsFragment.this);
                  FinderViewModel.fromChars(new char[]{}).intern();
                  // Stored before the permission check. LiveData.setValue on the main thread
                  // notifies active observers at once, so the rows redraw with the new state
                  // first.
                  finderModel.finderEnabled.setValue(Boolean.valueOf(isChecked));
                  // The same locate request onResume makes, using the view model's token.
                  finderModel.locateRequest.invoke(Unit.INSTANCE, finderModel.locateToken);
                  // Held in a Ref so the handler lambda can clear it. It starts true, meaning the
                  // dialog may open.
                  Ref.BooleanRef notify = new Ref.BooleanRef();
                  notify.element = true;
                  Object resultValue = finderModel.result.getValue();
                  if (resultValue == null) {
                     resultValue = null;
                  }

                  Result lastResult = (Result)resultValue;
                  if (lastResult != null) {
                     // the dialog was already shown for this switch-on: do not show it again
                     Function1 handler = (Function1)(Object shown) -> { notify.element = !Boolean.TRUE.equals(shown); return Unit.INSTANCE; };
                     Function0 fallback = (Function0)() -> Unit.INSTANCE;
                     app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(lastResult, handler, (Function1)(Object error) -> Unit.INSTANCE, fallback);
                  }

                  // Opens the permission dialog only when switching on, when notify is still true
                  // and when isAllowed passes. Afterwards result becomes SuccessResult(TRUE), so
                  // the next switch-on finds a non-null lastResult and the handler gets a chance
                  // to clear notify. Example: first switch-on with result empty opens the dialog;
                  // switch off skips it because isChecked is false.
                  if (notify.element && finderModel.isAllowed() && isChecked) {
                     FinderViewModel.fromChars(new char[]{}).intern();
                     finderModel.navigation.navigate(new NavigationParams(ScreenView.FINDER_PERMISSION_DIALOG, null));
                     finderModel.result.setValue(new Result.SuccessResult(Boolean.TRUE));
                  }

                  // Called on every real change, on or off, whether or not the dialog opened.
                  finderModel.activateFinder.invoke(Boolean.valueOf(isChecked));
                  // Logged under the same screen name that getScreenName returns, with
                  // finder_enabled carrying the new state.
                  JSONObject param = finderModel.analytics.createParams("finder_enabled", Boolean.valueOf(isChecked));
                  finderModel.analytics.logEvent("settings_finder_view", "finder_main_switch_toggled_action", param, null, false);
               }
            }

         }
      }));
      TextView instructionsLabel = (TextView)view.findViewById(2131296677);
      Intrinsics.checkNotNullExpressionValue(instructionsLabel, "instructionsLabel");
      Resources resources = this.getResources();
      this.getResources();
      // The instructions string takes one format argument, supplied here as a fixed literal.
      instructionsLabel.setText((CharSequence)resources.getString(2131886797, new Object[]{"Acme Shield"}));
      found = view.findViewById(2131296681);
      Intrinsics.checkNotNullExpressionValue(found, "locateView");
      // Each row gets its title, and only the lock row gets a description. bindRow returns the
      // row's status label and missing-permissions group for later setStatus calls.
      Pair<TextView, AccountGroupLayout> row = this.bindRow(found, 2131886791, (Integer)null);
      this.locateStatusLabel = row.getFirst();
      this.locatePermissionsMissingGroup = row.getSecond();
      found = view.findViewById(2131296680);
      Intrinsics.checkNotNullExpressionValue(found, "alarmView");
      row = this.bindRow(found, 2131886790, (Integer)null);
      this.alarmStatusLabel = row.getFirst();
      this.alarmPermissionsMissingGroup = row.getSecond();
      found = view.findViewById(2131296682);
      Intrinsics.checkNotNullExpressionValue(found, "lockView");
      row = this.bindRow(found, 2131886793, Integer.valueOf(2131886792));
      this.lockStatusLabel = row.getFirst();
      this.lockPermissionsMissingGroup = row.getSecond();
      found = view.findViewById(2131296371);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.allow_permissions_button)");
      this.permissionsButton = (Button)found;
      Button button = this.permissionsButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("permissionsButton");
      }

      // Opens the same permission dialog as the switch path, but without the isAllowed and
      // earlier-result checks, and result is not written.
      button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            FinderViewModel finderModel = FinderSettingsFragment.access$getViewModel$p(FinderSettingsFragment.this);
            FinderViewModel.fromChars(new char[]{}).intern();
            finderModel.navigation.navigate(new NavigationParams(ScreenView.FINDER_PERMISSION_DIALOG, null));
            finderModel.analytics.logEvent("settings_finder_view", "finder_allow_permissions_action", null, null, false);
         }
      }));
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      liveData = model.finderEnabled;
      owner = this.getViewLifecycleOwner();
      // This observer and the three below ignore the value they receive and just rerun
      // updateViews, which reads every current value again. A change to any single state therefore
      // redraws all rows.
      observer = (Observer)(new Observer() {
         @Override
         public void onChanged(Object value) {
            this.onChanged((Boolean)value);
         }

         public final void onChanged(Boolean value) {
            FinderSettingsFragment.updateViews(FinderSettingsFragment.this);
         }
      });
      liveData.observe(owner, observer);
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      liveData = model.locateEnabled;
      owner = this.getViewLifecycleOwner();
      observer = (Observer)(new Observer() {
         @Override
         public void onChanged(Object value) {
            this.onChanged((Boolean)value);
         }

         public final void onChanged(Boolean value) {
            FinderSettingsFragment.updateViews(FinderSettingsFragment.this);
         }
      });
      liveData.observe(owner, observer);
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      liveData = model.alarmEnabled;
      owner = this.getViewLifecycleOwner();
      observer = (Observer)(new Observer() {
         @Override
         public void onChanged(Object value) {
            this.onChanged((Boolean)value);
         }

         public final void onChanged(Boolean value) {
            FinderSettingsFragment.updateViews(FinderSettingsFragment.this);
         }
      });
      liveData.observe(owner, observer);
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      liveData = model.lockEnabled;
      owner = this.getViewLifecycleOwner();
      observer = (Observer)(new Observer() {
         @Override
         public void onChanged(Object value) {
            this.onChanged((Boolean)value);
         }

         public final void onChanged(Boolean value) {
            FinderSettingsFragment.updateViews(FinderSettingsFragment.this);
         }
      });
      liveData.observe(owner, observer);
      model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // permissionsGranted gets a dedicated observer that also redraws, and on TRUE scrolls. It
      // reuses the view lifecycle owner fetched for lockEnabled.
      liveData = model.permissionsGranted;
      observer = (Observer)(new ScrollOnChangeObserver(this, scrollView));
      liveData.observe(owner, observer);
      return view;
   }

   /**
    * Reads the switch, not finderEnabled, so inside the checked-change listener the title already
    * shows the new state before the value is stored. The two texts are fixed literals rather than
    * resources.
    */
   private final void updateFinderTitle() {
      Switch mainSwitch = this.finderMainSwitch;
      if (mainSwitch == null) {
         Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
      }

      boolean isOn = mainSwitch.isChecked();
      TextView titleLabel = this.finderMainTitleLabel;
      if (titleLabel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("finderMainTitleLabel");
      }

      CharSequence title;
      if (isOn) {
         this.getResources();
         title = (CharSequence)"Finder is ON";
      } else {
         this.getResources();
         title = (CharSequence)"Finder is OFF";
      }

      titleLabel.setText(title);
   }

   /**
    * Looks up the title, description, status label and missing-permissions group by ids shared by
    * all rows, so rowView must be the row itself. A null descriptionResId hides the description
    * (GONE); any other value fills it and makes it VISIBLE (0). The label and group in the
    * returned pair are cast without a null check.
    */
   private final Pair<TextView, AccountGroupLayout> bindRow(View rowView, int titleResId, Integer descriptionResId) {
      TextView titleLabel = (TextView)rowView.findViewById(2131297136);
      Intrinsics.checkNotNullExpressionValue(titleLabel, "titleLabel");
      titleLabel.setText((CharSequence)this.getResources().getString(titleResId));
      TextView descriptionLabel = (TextView)rowView.findViewById(2131297125);
      if (descriptionResId != null) {
         Intrinsics.checkNotNullExpressionValue(descriptionLabel, "descriptionLabel");
         descriptionLabel.setText((CharSequence)this.getResources().getString(descriptionResId.intValue()));
         descriptionLabel.setVisibility(0);
      } else {
         Intrinsics.checkNotNullExpressionValue(descriptionLabel, "descriptionLabel");
         descriptionLabel.setVisibility(8);
      }

      TextView label = (TextView)rowView.findViewById(2131297134);
      AccountGroupLayout group = (AccountGroupLayout)rowView.findViewById(2131296993);
      return new Pair<>(label, group);
   }

   @Override
   public final void onResume() {
      // The call to super comes first, and the view model set in onCreateView must already exist;
      // the fragment lifecycle creates the view before resuming.
      super.onResume();
      FinderViewModel model = this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Repeated on every resume so the rows can pick up changes made while the screen was hidden,
      // for example in system settings after the permission dialog.
      model.locateRequest.invoke(Unit.INSTANCE, model.locateToken);
      FinderViewModel refreshModel = this.viewModel;
      if (refreshModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      refreshModel.refreshTrigger.execute(Unit.INSTANCE);
   }

   /**
    * Chooses one of two status strings: granted TRUE with the finder on gives the first, and any
    * other case (FALSE, null, or finder off) gives the second. The missing-permissions group
    * appears only for granted FALSE with the finder on. Example: finder on with granted null gives
    * the second text and a hidden group; finder off with granted FALSE gives the same.
    */
   private final void setStatus(TextView label, AccountGroupLayout group, Boolean granted, boolean isFinderOn) {
      Resources resources = this.getResources();
      int statusResId;
      if (Intrinsics.areEqual(granted, Boolean.TRUE) && isFinderOn) {
         statusResId = 2131886806;
      } else {
         statusResId = 2131886805;
      }

      label.setText((CharSequence)resources.getString(statusResId));
      if (Intrinsics.areEqual(granted, Boolean.FALSE) && isFinderOn) {
         group.setVisibility(0);
      } else {
         group.setVisibility(8);
      }

   }

   /**
    * Static, so the observers and ScrollOnChangeObserver can call it. It recomputes the whole
    * screen from current LiveData values regardless of which one changed, treating a null
    * finderEnabled as off.
    */
   public static final void updateViews(FinderSettingsFragment fragment) {
      FinderViewModel model = fragment.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      Object enabledValue = model.finderEnabled.getValue();
      if (enabledValue == null) {
         enabledValue = null;
      }

      boolean finderOn = Intrinsics.areEqual((Boolean)enabledValue, Boolean.TRUE);
      Switch mainSwitch = fragment.finderMainSwitch;
      if (mainSwitch == null) {
         Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
      }

      // Triggers the checked-change listener only if the state differs, and that listener then
      // finds finderEnabled equal, so it only refreshes the title.
      mainSwitch.setChecked(finderOn);
      TextView locateLabel = fragment.locateStatusLabel;
      if (locateLabel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("locateStatusLabel");
      }

      AccountGroupLayout locateGroup = fragment.locatePermissionsMissingGroup;
      if (locateGroup == null) {
         Intrinsics.throwUninitializedPropertyAccessException("locatePermissionsMissingGroup");
      }

      model = fragment.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      Object locateValue = model.locateEnabled.getValue();
      if (locateValue == null) {
         locateValue = null;
      }

      fragment.setStatus(locateLabel, locateGroup, (Boolean)locateValue, finderOn);
      TextView alarmLabel = fragment.alarmStatusLabel;
      if (alarmLabel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("alarmStatusLabel");
      }

      AccountGroupLayout alarmGroup = fragment.alarmPermissionsMissingGroup;
      if (alarmGroup == null) {
         Intrinsics.throwUninitializedPropertyAccessException("alarmPermissionsMissingGroup");
      }

      model = fragment.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      Object alarmValue = model.alarmEnabled.getValue();
      if (alarmValue == null) {
         alarmValue = null;
      }

      fragment.setStatus(alarmLabel, alarmGroup, (Boolean)alarmValue, finderOn);
      TextView lockLabel = fragment.lockStatusLabel;
      if (lockLabel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lockStatusLabel");
      }

      AccountGroupLayout lockGroup = fragment.lockPermissionsMissingGroup;
      if (lockGroup == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lockPermissionsMissingGroup");
      }

      model = fragment.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      Object lockValue = model.lockEnabled.getValue();
      if (lockValue == null) {
         lockValue = null;
      }

      fragment.setStatus(lockLabel, lockGroup, (Boolean)lockValue, finderOn);
      View button = fragment.permissionsButton;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("permissionsButton");
      }

      model = fragment.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      Object grantedValue = model.permissionsGranted.getValue();
      if (grantedValue == null) {
         grantedValue = null;
      }

      // 0 is View.VISIBLE and 8 is View.GONE, so a null or FALSE permissionsGranted hides the
      // button.
      button.setVisibility(Intrinsics.areEqual((Boolean)grantedValue, Boolean.TRUE) ? 0 : 8);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The view fields are not cleared here and stay set until the next onCreateView replaces
      // them.
      AbstractMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public final String getScreenName() {
      // Matches the screen name passed to both analytics logEvent calls above.
      return "settings_finder_view";
   }

   public final void clearViewCache() {
      AbstractMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns a constant, so every caller sees the finder as supported.
    */
   public final boolean isFinderSupported() {
      return true;
   }

   /**
    * These static accessors let the anonymous listeners reach private members. Like direct reads,
    * the two field getters throw instead of returning null when called before onCreateView.
    */
   public static final void access$setTitle(FinderSettingsFragment $this) {
      $this.updateFinderTitle();
   }

   public static final FinderViewModel access$getViewModel$p(FinderSettingsFragment $this) {
      FinderViewModel model = $this.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return model;
   }

   public static final Switch access$getFinderMainSwitch$p(FinderSettingsFragment $this) {
      Switch mainSwitch = $this.finderMainSwitch;
      if (mainSwitch == null) {
         Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
      }

      return mainSwitch;
   }
}
