/*
 * Shows a tracked notice screen with an icon, a title, a description and a single OK button, and
 * hides the cancel button. onCreateView fills the views from resources. The OK click sends a
 * telemetry event and then dismisses the dialog. onStart widens the dialog window. The telemetry
 * reporter is resolved through Koin by TrackingLoader and reached only through the tracking Lazy
 * and getTracking.
 */
package app.core;

import com.telteno.ms.hawaiian_telcom2.R;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.AbstractMap;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import app.core.SynchronizedLazyImpl;

/**
 * Dialog that is shown when unlocking the VPN fails.
 */
public final class TrackingPermissionDialog extends BaseFragment {

    static {
        KProperty1 trackingProperty = (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrackingPermissionDialog.class), "tracking", "getTracking()Lcom/example/ucf/interfaces/Tracking;"));
   }

 /**
  * Holds the Lazy built in the constructor. It is read only through getTracking.
  */
 private final Lazy tracking;

 /**
  * Kept as a field because the layout lookup stores the button here before the listener is
  * attached.
  */
 private Button primaryButton;

 /**
  * Cleared by both onDestroyView and clearFindViewByIdCache. Both tolerate null, because nothing
  * in this class fills it.
  */
 private HashMap cache;

    @Override
 public final String getScreenName() {
   // Also passed as the screen argument of the OK-click track call, so both use the same screen
   // name.
   return "vpn_unlock_failed_view";
  }

    @Override
 public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
  // Inflates with attachToRoot false: the view is returned to the fragment, which attaches it, and
  // container only supplies layout parameters.
  View view = inflater.inflate(2131492946, container, false);
  View found = view.findViewById(R.id.protection_unlocked_icon);
        // Throws a NullPointerException naming the lookup if the id is missing from the inflated
        // layout, so a layout change that drops this view fails here.
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.p\u2026protection_unlocked_icon)");
  ImageView icon = (ImageView) found;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
      }

  // A null theme means the drawable is resolved without applying a theme.
  icon.setImageDrawable(getResources().getDrawable(2131230954, null));
  found = view.findViewById(R.id.protection_unlocked_title);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.p\u2026rotection_unlocked_title)");
  TextView title = (TextView) found;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
      }

  title.setText(getString(2131887534));
  found = view.findViewById(R.id.protection_unlocked_description);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.p\u2026ion_unlocked_description)");
  TextView description = (TextView) found;
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
      }

  description.setText(getString(2131887533));
  found = view.findViewById(R.id.primary_button);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.primary_button)");
        // The same found-view and null checks apply to the button, so the listener below is always
        // attached to a non-null view.
        this.primaryButton = (Button) found;
        Button button = this.primaryButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
      }

        button.setText(getString(2131886258));
        button = this.primaryButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
      }

        final TrackingPermissionDialog dialog = this;
      // The event is tracked before dismiss, so the event is sent even though the dialog closes
      // straight after.
      button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            TrackingPermissionDialog.getTracking(dialog).track("vpn_unlock_failed_view", "vpn_unlock_failed_ok_action", null, null, false);
            dialog.dismiss();
         }
      }));
  found = view.findViewById(R.id.cancel_button);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.cancel_button)");
        Button cancelButton = (Button) found;
        if (cancelButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
      }

        // 8 is View.GONE, so the cancel button is hidden and takes no layout space, leaving only
        // the primary button.
        cancelButton.setVisibility(8);
        return view;
  }

    @Override
    public final void onStart() {
        super.onStart();
  // getDialog is null when the fragment is not shown as a dialog, and then the window step is
  // skipped.
  Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null) {
   window = dialog.getWindow();
         } else {
   window = null;
         }

        if (window != null) {
     // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width and is only as
     // tall as its content.
     window.setLayout(-1, -2);
      }
   }

    /**
     * Static accessor used by the click listener. The first read makes TrackingLoader run its Koin
     * lookup.
     */
    public static final TelemetryReporter getTracking(TrackingPermissionDialog dialog) {
        return (TelemetryReporter) dialog.tracking.getValue();
   }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
  AbstractMap map;
        if (this.cache != null) {
   map = (AbstractMap) this.cache;
      } else {
   map = null;
      }

        if (map != null) {
     map.clear();
      }
   }

    public final void clearFindViewByIdCache() {
        AbstractMap map;
        if (this.cache != null) {
   map = (AbstractMap) this.cache;
      } else {
   map = null;
      }

        if (map != null) {
     map.clear();
      }
   }

 /**
  * Null qualifier and parameters make Koin use the default TelemetryReporter definition. The
  * lookup runs in TrackingLoader.invoke, and the constructor only builds the loader.
  */
 public TrackingPermissionDialog() {
  org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
  Function0 parameters = (Function0) null;
  Function0 initializer = (Function0) (new TrackingLoader(this, qualifier, parameters));
  Intrinsics.checkParameterIsNotNull(initializer, "initializer");
      this.tracking = (Lazy) (new SynchronizedLazyImpl(initializer));
   }

 /** Resolves the Tracking instance for the lazy tracking property. */
 public static final class TrackingLoader extends Lambda implements Function0 {
  private ComponentCallbacks callbacks;
  private org.koin.core.qualifier.Qualifier qualifier;
  private Function0 parameters;

    @Override
   public final Object invoke() {
    ComponentCallbacks callbacks = this.callbacks;
    org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
    Function0 parameters = this.parameters;
    // Gets the Koin container from the fragment passed in as ComponentCallbacks and asks it for a
    // TelemetryReporter with the stored qualifier and parameters.
    return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, parameters);
      }

   public TrackingLoader(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
    super(0);
    this.callbacks = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
   }
 }
}
