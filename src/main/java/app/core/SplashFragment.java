/*
 * Inflates the splash layout and, when the layout contains the expected view group, sets that
 * group's background resource. It reports the screen name splash_view and asks for a toolbar. A
 * view cache map is cleared in clearCache and after onDestroyView; while it is null, both skip the
 * clearing.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * Fragment shown as the splash screen.
 *
 */

public final class SplashFragment extends BaseScreenFragment {

    private HashMap _$_findViewCache;

    @Override
    public final void clearCache() {
        AbstractMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(2131492980, container, false);
        ViewGroup background = (ViewGroup)view.findViewById(2131297189);
        if(background != null) {
            background.setBackgroundResource(2131099885);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AbstractMap cache;

        if ((cache = this._$_findViewCache) != null) {
            cache.clear();
        }
    }

    @Override
    public final boolean showsToolbar() { return true; }

    @Override
    public final String getScreenName() {
        return "splash_view";
    }

}
