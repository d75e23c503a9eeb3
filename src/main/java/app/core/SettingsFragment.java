/*
 * Base for settings screens: gives the title from a string resource, the screen name, and a
 * telemetry reporter that PresenterInitializer resolves from Koin on the first getReporter call.
 * bindSwitch lets a whole row view serve as the tap target for a Switch. Subclasses get state
 * retention turned on, and the view cache is cleared when the view is destroyed.
 */
package app.core;


import com.telteno.ms.hawaiian_telcom2.R;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import java.util.AbstractMap;
import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.core.qualifier.Qualifier;

public abstract class SettingsFragment extends BaseScreenFragment {
   
    private HashMap cache;
	
    @Override
    public CharSequence getTitle() {
        String settings = getString(2131887272);
        Preconditions2.checkNotNullExpressionValue(settings, "getString(R.string.settings_title)");
        return (CharSequence) settings;
    }

    static {
        KProperty trackingProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
    }

    final Lazy tracking;

    public SettingsFragment() {
        // No qualifier and no parameters, so the default TelemetryReporter binding is used;
        // LazyKt.lazy without a mode synchronizes the first evaluation, and later calls return the
        // same instance.
        Function0 initializer = (Function0) new PresenterInitializer(this, (Qualifier) null, (Function0) null);
        Preconditions2.checkParameterIsNotNull(initializer, "initializer");
        tracking = LazyKt.lazy(initializer);
    }

    /** The settings screens' telemetry (the tracking Lazy). */
    public TelemetryReporter getReporter() {
        return (TelemetryReporter) tracking.getValue();
    }
       
    /**
     * The listener sits on the switch itself, so it runs both for taps on the switch and for row
     * clicks, because toggle flips the checked state and that fires the listener.
     */
    protected static void bindSwitch(View view, final Switch switchInject, CompoundButton.OnCheckedChangeListener l) {
        Preconditions2.checkNotNullParameter(view, "view");
        Preconditions2.checkNotNullParameter(switchInject, "switch");
        Preconditions2.checkNotNullParameter(l, "listener");
        switchInject.setOnCheckedChangeListener(l);
        view.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A disabled switch also ignores row clicks, just as it ignores its own taps.
                if (switchInject.isEnabled()) {
                    switchInject.toggle();
                }

            }
        }));
    }

    @Override
    public String getScreenName() {
        return "settings_view";
    }

    @Override
    public boolean shouldRetainState() {
        return true;
    }

    @Override
    public void clearCache() {
        AbstractMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared only after the base class has torn down the view.
        clearCache();
    }
}
