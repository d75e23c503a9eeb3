/*
 * Read-only child-mode screen that shows the family rules. onCreateView inflates the layout and
 * ties each label to a LiveData on the DashboardViewModel obtained through the lazy viewModel.
 * Every observer is registered against the view lifecycle owner. Yes/no flags go through
 * BooleanLabelObserver. App counts, time limits and the footer go through inline observers and the
 * static bind helpers, which show fallback text when a value is null. The view also gets a
 * one-time layout listener for top padding and a background color computed from resources.
 * onDestroyView and clearCache both empty stateMap when it exists.
 */
package app.core;

import androidx.core.content.ContextCompat;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONObject;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.core.qualifier.Qualifier;

public final class FamilyRulesDetailsFragment extends BaseScreenFragment {
   private HashMap stateMap;
   /**
    * Each binding in onCreateView reaches the view model through getValue on this Lazy, built in
    * the constructor from a DashboardViewModelInitializer for this fragment.
    */
   private final Lazy viewModel;

   static {
      KProperty viewModelProperty = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FamilyRulesDetailsFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/familyrules/FamilyRulesViewModel;"));
   }

   public FamilyRulesDetailsFragment() {
      this.viewModel = new SynchronizedLazyImpl(new DashboardViewModelInitializer(this, (Qualifier)null, (Function0)null));
   }

   @Override
   public final CharSequence getTitle() {
      this.getResources();
      // The title is a fixed English literal, not a string resource.
      return (CharSequence)"Family Rules settings";
   }

   @Override
   public final JSONObject getConfig() {
      // Each call resolves TelemetryReporter from the Koin container with no qualifier or
      // parameters, and returns its createEvent result for "view_spec_version" with value 2.
      return ((TelemetryReporter)org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Qualifier)null, (Function0)null)).createEvent("view_spec_version", Integer.valueOf(2));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View view = inflater.inflate(2131492960, container, false);
      TextView mainDescriptionView = (TextView)view.findViewById(2131296650);
      this.getResources();
      // The app name literal is passed as the format argument of the description resource.
      mainDescriptionView.setText((CharSequence)this.getResources().getString(2131886639, new Object[]{"Acme Family Shield"}));

      TextView appControlStatusLabel = (TextView)view.findViewById(2131296381);
      final LiveData appControlEnabled = (LiveData)((DashboardViewModel)this.viewModel.getValue()).appBlockingEnabled;
      Observer appControlObserver = (Observer)(new BooleanLabelObserver(this, appControlStatusLabel));
      // Observing with the view lifecycle owner removes the observer when the view is destroyed. A
      // recreated view therefore does not collect duplicate observers that write to old TextViews.
      appControlEnabled.observe(this.getViewLifecycleOwner(), appControlObserver);
      // Child mode always allows two system apps in addition to the counted ones.
      final TextView limitedAppsCountLabel = (TextView)view.findViewById(2131296380);
      final TextView appControlAlwaysAllowedAppsLabel = (TextView)view.findViewById(2131296376);
      ((DashboardViewModel)this.viewModel.getValue()).appStats.observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public final void onChanged(Object value) {
            AppControlAppStats stats = (AppControlAppStats)value;
            limitedAppsCountLabel.setText((CharSequence)FamilyRulesDetailsFragment.this.getResources().getString(2131886625, new Object[]{String.valueOf(stats.timeLimitedAppsCount)}));
            // The count goes through String.valueOf before formatting. For example,
            // alwaysAllowedInstalledAppsCount 3 shows as "5".
            appControlAlwaysAllowedAppsLabel.setText((CharSequence)FamilyRulesDetailsFragment.this.getResources().getString(2131886622, new Object[]{String.valueOf(stats.alwaysAllowedInstalledAppsCount + 2)}));
         }
      });
      TextView alwaysAllowedDescriptionView = (TextView)view.findViewById(2131296375);
      ((DashboardViewModel)this.viewModel.getValue()).appStatsText.observe(this.getViewLifecycleOwner(), (Observer)(new DescriptionObserver(alwaysAllowedDescriptionView)));
      TextView dailyUseStatusLabel = (TextView)view.findViewById(2131296556);
      ((LiveData)((DashboardViewModel)this.viewModel.getValue()).dailyTimeLimitsEnabled).observe(this.getViewLifecycleOwner(), (Observer)(new BooleanLabelObserver(this, dailyUseStatusLabel)));
      TextView bedtimeStatusLabel = (TextView)view.findViewById(2131296434);
      ((LiveData)((DashboardViewModel)this.viewModel.getValue()).bedtimesEnabled).observe(this.getViewLifecycleOwner(), (Observer)(new BooleanLabelObserver(this, bedtimeStatusLabel)));
      final TextView dailyWeekdaysLabel = (TextView)view.findViewById(2131296560);
      final TextView dailyWeekendLabel = (TextView)view.findViewById(2131296563);
      final TextView bedtimeSchoolNightsLabel = (TextView)view.findViewById(2131296439);
      final TextView bedtimeWeekendLabel = (TextView)view.findViewById(2131296442);
      ((DashboardViewModel)this.viewModel.getValue()).timeStats.observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public final void onChanged(Object value) {
            TimeStats limits = (TimeStats)value;
            // Any of the four limits may be null; the bind helpers then show "Not setup yet" for
            // that label alone.
            bindDuration(FamilyRulesDetailsFragment.this, dailyWeekdaysLabel, limits.weekdayDailyLimit);
            bindDuration(FamilyRulesDetailsFragment.this, dailyWeekendLabel, limits.weekendDailyLimit);
            bindTimeRange(FamilyRulesDetailsFragment.this, bedtimeSchoolNightsLabel, limits.weekdayBedTime);
            bindTimeRange(FamilyRulesDetailsFragment.this, bedtimeWeekendLabel, limits.weekendBedTime);
         }
      });
      TextView contentFilteringStatusLabel = (TextView)view.findViewById(2131296531);
      ((LiveData)((DashboardViewModel)this.viewModel.getValue()).contentBlockingActive).observe(this.getViewLifecycleOwner(), (Observer)(new BooleanLabelObserver(this, contentFilteringStatusLabel)));
      final TextView footerTextLabel = (TextView)view.findViewById(2131296699);
      ((DashboardViewModel)this.viewModel.getValue()).currentUser.observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public final void onChanged(Object value) {
            CurrentUser user = (CurrentUser)value;
            // A null name is replaced by an empty string inside bindFooter.
            bindFooter(FamilyRulesDetailsFragment.this, footerTextLabel, user.name);
         }
      });

      NestedScrollView scrollView = (NestedScrollView)view.findViewById(R.id.scrollView);
      View layoutView = (View)scrollView;
      // The listener removes itself after the first layout with a measured size, so the padding is
      // applied once per view.
      layoutView.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new LayoutPaddingListener(layoutView, this, scrollView)));

      int backgroundColor = ContextCompat.getColor(this.requireContext(), 2131099885);
      Resources resources = this.getResources();
      TypedValue typedValue = new TypedValue();
      resources.getValue(2131165618, typedValue, true);
      // The resource is read as a float with references resolved. That float and the color are
      // passed to R.If.write, and the result becomes the view background.
      view.setBackgroundColor(app.core.R.If.write(backgroundColor, typedValue.getFloat()));
      return view;
   }

   /**
    * A non-null range is written as its start and end times, each formatted by
    * DisplayFormatter.formatTime and inserted into a string resource. A null range shows the
    * literal "Not setup yet".
    */
   public static final void bindTimeRange(FamilyRulesDetailsFragment fragment, TextView textView, TimeRange timeRange) {
      String text;
      if (timeRange != null) {
         text = fragment.getResources().getString(2131886807, new Object[]{DisplayFormatter.formatTime(timeRange.startTime), DisplayFormatter.formatTime(timeRange.endTime)});
      } else {
         fragment.getResources();
         text = "Not setup yet";
      }

      textView.setText((CharSequence)text);
   }

   /**
    * The app and service names are fixed literals. A null display name is replaced by "", so the
    * footer format always gets three arguments.
    */
   public static final void bindFooter(FamilyRulesDetailsFragment fragment, TextView textView, String displayName) {
      fragment.getResources();
      String appName = "Acme Family Shield";
      fragment.getResources();
      String serviceName = "Acme Parent Portal";
      String formatString;
      if (displayName != null) {
         formatString = fragment.getResources().getString(2131886608, new Object[]{displayName, appName, serviceName});
      } else {
         formatString = fragment.getResources().getString(2131886608, new Object[]{"", appName, serviceName});
      }

      textView.setText((CharSequence)formatString);
   }

   /**
    * A non-null seconds value is unboxed and formatted by DisplayFormatter.formatDuration with the
    * fragment's resources; null shows "Not setup yet".
    */
   public static final void bindDuration(FamilyRulesDetailsFragment fragment, TextView textView, Integer seconds) {
      CharSequence text;
      if (seconds != null) {
         Resources resources = fragment.getResources();
         text = (CharSequence)DisplayFormatter.formatDuration(resources, seconds.intValue(), false);
      } else {
         fragment.getResources();
         text = "Not setup yet";
      }

      textView.setText(text);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The map is cleared only when it exists; a null stateMap is left as it is.
      HashMap cache = this.stateMap;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public final void clearCache() {
      HashMap cache = this.stateMap;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public final String getScreenName() {
      return "child_family_rules_details_view";
   }

   /**
    * All three screen flags are fixed true for this screen.
    */
   public final boolean isReadOnly() {
      return true;
   }

   public final boolean isChildScreen() {
      return true;
   }

   public final boolean isDetailsScreen() {
      return true;
   }
}
