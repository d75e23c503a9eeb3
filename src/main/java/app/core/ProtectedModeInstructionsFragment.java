/*
 * Shows a numbered list of instructions, a button that opens either an activity named by the view
 * model or the system settings screen, and a continue button that reports to the view model. The
 * view model, a telemetry reporter and the app name are created through lazy initializers, backed
 * by Koin or by a string resource. onCreateView wires both buttons and observes the view model's
 * componentName. Each emission rebuilds the rows in stepsList: three steps when a component is
 * known and four otherwise. addStep and showSteps require onCreateView to have assigned stepsList
 * first.
 */
package app.core;


import com.telteno.ms.hawaiian_telcom2.R;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import app.core.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.core.qualifier.Qualifier;
import androidx.lifecycle.Observer;

public final class ProtectedModeInstructionsFragment extends BaseFragment {
   private final Lazy viewModel;
   private final Lazy appName;
   private LinearLayout stepsList;
   private HashMap viewCache;

   // Property references of the delegated properties
   static {
      KProperty trackingProperty = (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProtectedModeInstructionsFragment.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
      KProperty viewModelProperty = (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProtectedModeInstructionsFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/instructions/ProtectedModeInstructionsViewModel;"));
      KProperty appNameProperty = (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProtectedModeInstructionsFragment.class), "appName", "getAppName()Ljava/lang/String;"));
   }

   public ProtectedModeInstructionsFragment() {
      Function0 trackingInitializer = (Function0)(new TrackingInitializer(this, (Qualifier)null, (Function0)null));
      Intrinsics.checkNotNull(trackingInitializer, "initializer");
      SynchronizedLazyImpl trackingLazy = new SynchronizedLazyImpl(trackingInitializer);
      Function0 viewModelInitializer = (Function0)(new ProtectedModeViewModelInitializer((LifecycleOwner)this, (Qualifier)null, (Function0)null));
      Intrinsics.checkNotNull(viewModelInitializer, "initializer");
      this.viewModel = (Lazy)(new SynchronizedLazyImpl(viewModelInitializer));

      final class AppNameInitializer extends Lambda implements Function0 {
         private ProtectedModeInstructionsFragment fragment;

         @Override
         public final Object invoke() {
            // getString needs the fragment attached to a context, so appName must first be read
            // after attachment, as onCreateView and showSteps do.
            return this.fragment.getString(2131886089);
         }

         AppNameInitializer(ProtectedModeInstructionsFragment fragment) {
            super(0);
            this.fragment = fragment;
         }
      }

      Function0 appNameInitializer = (Function0)(new AppNameInitializer(this));
      Intrinsics.checkNotNull(appNameInitializer, "initializer");
      this.appName = (Lazy)(new SynchronizedLazyImpl(appNameInitializer));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      super.onCreateView(inflater, container, savedInstanceState);
      // Inflates with attachToRoot false because the fragment manager adds the returned view to
      // container itself.
      View view = inflater.inflate(2131492969, container, false);
      // The description is a format string filled with appName; reading appName here resolves the
      // lazy if it has not been resolved yet.
      View description = view.findViewById(2131296575);
      Intrinsics.checkNotNullExpressionValue(description, "view.findViewById<TextView>(R.id.description)");
      ((TextView)description).setText((CharSequence)this.getString(2131886351, new Object[]{(String)this.appName.getValue()}));
      // Settings button: opens componentName's activity with ACTION_VIEW when the view model has
      // one, and otherwise opens the general system settings screen.
      View settingsButton = view.findViewById(2131297140);
      ((Button)settingsButton).setOnClickListener((android.view.View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Object value = ProtectedModeInstructionsFragment.getViewModel(ProtectedModeInstructionsFragment.this).componentName.getValue();
            ComponentName componentName = (ComponentName) value;
            // The value is read at click time, so a componentName posted after the view was built
            // is still used; null means no specific activity is known.
            if (componentName != null) {
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setComponent(componentName);
               ProtectedModeInstructionsFragment.this.startActivity(intent);
            } else {
               Intent settingsIntent = new Intent("android.settings.SETTINGS");
               ProtectedModeInstructionsFragment.this.startActivity(settingsIntent);
            }

         }
      }));
      // The continue button only pushes Unit into continueClicks; the fragment does no navigation
      // of its own here.
      View continueButton = view.findViewById(2131296534);
      ((Button)continueButton).setOnClickListener((android.view.View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ProtectedModeInstructionsFragment.getViewModel(ProtectedModeInstructionsFragment.this).continueClicks.setValue(Unit.INSTANCE);
         }
      }));
      ((ProtectedModeViewModel)this.viewModel.getValue()).componentName.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
         @Override
         public final void onChanged(Object value) {
            // Every emission, including null, rebuilds the steps; a non-null value selects the
            // three-step list.
            ComponentName componentName = (ComponentName)value;
            ProtectedModeInstructionsFragment.showSteps(ProtectedModeInstructionsFragment.this, componentName != null);
         }
      }));
      // stepsList is assigned after the observer is registered. This works because LiveData only
      // delivers to a view-lifecycle observer once that lifecycle is started, which happens after
      // onCreateView returns.
      View stepsContainer = view.findViewById(2131297210);
      Intrinsics.checkNotNullExpressionValue(stepsContainer, "view.findViewById(R.id.steps_container)");
      this.stepsList = (LinearLayout)stepsContainer;
      return view;
   }

   /**
    * Inflates one step row, sets its label to number and its text to description, and appends it
    * to stepsList. Throws Kotlin's uninitialized-property exception if onCreateView has not run.
    */
   private final void addStep(int number, String description) {
      LayoutInflater inflater = this.getLayoutInflater();
      LinearLayout list = this.stepsList;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("stepsList");
      }

      // Passing stepsList as parent with attachToRoot false gives the row that container's layout
      // params without attaching it, so the addView below adds it exactly once.
      View step = inflater.inflate(2131493057, (ViewGroup)list, false);
      View label = step.findViewById(2131296827);
      Intrinsics.checkNotNullExpressionValue(label, "step.findViewById<TextView>(R.id.label_step)");
      ((TextView)label).setText((CharSequence)String.valueOf(number));
      View text = step.findViewById(2131297261);
      Intrinsics.checkNotNullExpressionValue(text, "step.findViewById<TextView>(R.id.text_step)");
      ((TextView)text).setText((CharSequence)description);
      LinearLayout container = this.stepsList;
      if (container == null) {
         Intrinsics.throwUninitializedPropertyAccessException("stepsList");
      }

      container.addView(step);
   }

   /**
    * Static accessor used by the click listeners; the first call resolves the lazy view model.
    */
   public static final ProtectedModeViewModel getViewModel(ProtectedModeInstructionsFragment fragment) {
      return (ProtectedModeViewModel)fragment.viewModel.getValue();
   }

   /**
    * Clears stepsList before adding rows, so repeated emissions replace the steps instead of
    * appending to them. For example, a known emission followed by an unknown one leaves four rows,
    * not seven.
    */
   public static final void showSteps(ProtectedModeInstructionsFragment fragment, boolean componentNameKnown) {
      LinearLayout list = fragment.stepsList;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("stepsList");
      }

      list.removeAllViews();
      // In the known case the app name goes into step 2; in the unknown case there are four steps
      // and the app name goes into step 3. Step 1 embeds another string resource in both cases.
      if (componentNameKnown) {
         String step1 = fragment.getString(2131886352, new Object[]{fragment.getString(2131886272)});
         Intrinsics.checkNotNullExpressionValue(step1, "getString(R.string.andro\u2026g.action_go_to_settings))");
         fragment.addStep(1, step1);
         String step2 = fragment.getString(2131886354, new Object[]{(String)fragment.appName.getValue()});
         Intrinsics.checkNotNullExpressionValue(step2, "getString(R.string.andro\u2026\n                appName)");
         fragment.addStep(2, step2);
         String step3 = fragment.getString(2131886356);
         Intrinsics.checkNotNullExpressionValue(step3, "getString(R.string.andro\u2026tected_mode_step_3_known)");
         fragment.addStep(3, step3);
      } else {
         String step1 = fragment.getString(2131886353, new Object[]{fragment.getString(2131886272)});
         Intrinsics.checkNotNullExpressionValue(step1, "getString(R.string.andro\u2026g.action_go_to_settings))");
         fragment.addStep(1, step1);
         String step2 = fragment.getString(2131886355);
         Intrinsics.checkNotNullExpressionValue(step2, "getString(R.string.andro\u2026cted_mode_step_2_unknown)");
         fragment.addStep(2, step2);
         String step3 = fragment.getString(2131886357, new Object[]{(String)fragment.appName.getValue()});
         Intrinsics.checkNotNullExpressionValue(step3, "getString(R.string.andro\u2026_step_3_unknown, appName)");
         fragment.addStep(3, step3);
         String step4 = fragment.getString(2131886358);
         Intrinsics.checkNotNullExpressionValue(step4, "getString(R.string.andro\u2026cted_mode_step_4_unknown)");
         fragment.addStep(4, step4);
      }

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public final boolean shouldTrackScreen() {
      return true;
   }

   @Override
   public final String getScreenName() {
      return "protected_mode_view";
   }

   /**
    * Does the same clearing as onDestroyView, but can be called without destroying the view.
    */
   @Override
   public final void clearCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }
}
