/*
 * Base for screen fragments that supplies layout measurements and lifecycle bookkeeping. Once the
 * activity is created, it registers the fragment with a hosting DialogListener and reports the
 * screen name and config to a TelemetryReporter obtained from Koin. When the view is destroyed, it
 * unregisters from the same listener and clears the cache, so registration in onActivityCreated
 * pairs with unregistration in onDestroyView. Subclasses must supply getScreenName, which the
 * telemetry call reads.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.telteno.ui.main.MainNavigationActivity;

import java.util.AbstractMap;
import java.util.HashMap;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public abstract class BaseScreenFragment extends HostFragment {
    private boolean isFlagged;
    private HashMap cache;
    private JSONObject config;
    private boolean isLoaded;
    private boolean retryEnabled;
    private final CharSequence title = (CharSequence)"";
    private boolean isActive;
    private boolean isAnimated;
    private boolean isCollapsed;
    public Drawable icon;
    private boolean fabVisible;
    private View rootView;

    public JSONObject getConfig() {
        return this.config;
    }

    public boolean isFlagged() {
        return this.isFlagged;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public boolean isLoaded() {
        return this.isLoaded;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    public boolean isCollapsed() {
        return this.isCollapsed;
    }

    public boolean isFabVisible() {
        return this.fabVisible;
    }

    public View getRootView() {
        return this.rootView;
    }

    public boolean isAnimated() {
        return this.isAnimated;
    }

    /**
     * Reads the bottom navigation bar's current height only when the fragment's context is a
     * MainNavigationActivity; any other or absent context gives 0. A null bar goes to
     * throwUninitializedPropertyAccessException rather than returning a height.
     */
    public final int getBottomNavigationHeight() {
        Context currentContext = getContext();
        if (currentContext instanceof MainNavigationActivity) {
            View view = ((MainNavigationActivity)currentContext).bottomNavigationView;
            if (view == null) {
                Preconditions2.throwUninitializedPropertyAccessException("bottomNavigationView");
            }
            return view.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * Resolves the theme attribute with id 16843499 from the activity's theme and converts its
     * packed dimension data to pixels using this fragment's display metrics. A detached fragment,
     * a missing theme or an unresolved attribute each give 0.
     */
    public final int getActionBarHeight() {
        TypedValue value = new TypedValue();
        Context activity = this.getActivity();

        if(activity!= null ) {
            Resources.Theme theme = activity.getTheme();
            if(theme != null) {
                if(theme.resolveAttribute(16843499, value, true)) {
                    Resources resources = this.getResources();
                    Preconditions2.checkNotNullExpressionValue(resources, "resources");
                    return TypedValue.complexToDimensionPixelSize(
                            value.data,
                            resources.getDisplayMetrics()
                    );

                }
            }
        }


        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = this.getContext();
        if(context instanceof DialogListener ) {
            ((DialogListener )context).register(this);
        }

        // Koin looks the reporter up by class alone, with no qualifier and no parameters. track
        // then receives the subclass's screen name and the current config.
        Qualifier actionAux = (Qualifier)null;
        Function0 parameters = (Function0)null;
        ((TelemetryReporter) ComponentCallbackExtKt.getKoin(this)
                .get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), actionAux, parameters)).track(
                this.getScreenName(),
                this.getConfig(),
                null,
                false
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Context context = getContext();
        if(context instanceof DialogListener) {
            ((DialogListener )context).unregister(this);
        }
        // Clearing here ties the cache's contents to the view's lifetime, so entries are not
        // carried into a later view.
        clearCache();
    }

    /**
     * Empty hook for subclasses to override; the base class does nothing here.
     */
    public void onSetupViews() {
    }

    public abstract String getScreenName();

    /**
     * Defaults to false; subclasses override it to report otherwise.
     */
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Empties the existing map in place rather than replacing it, and does nothing when no cache
     * map exists.
     */
    public void clearCache() {
        AbstractMap map = (AbstractMap)this.cache;
        if(map != null) {
            map.clear();
        }
    }

    /** The status and people screens' name for getBottomNavigationHeight(). */
    public final int bottomPadding() {
        return getBottomNavigationHeight();
    }

    /** The status screen's name for getActionBarHeight() (its cards sit below the action bar). */
    public final int topMargin() {
        return getActionBarHeight();
    }
}
