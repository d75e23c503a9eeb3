/*
 * Base activity for screens that send a telemetry report on every resume. When the theme's action
 * bar style is one particular style resource, it swaps the platform action bar for an inflated
 * custom view with an up button. The custom view shows the activity title only if the theme's
 * showActionBarTitle attribute is a true boolean. Selecting the home item finishes the activity,
 * so up behaves like back.
 */
package com.telteno.ms.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import core.Qualifiers;
import core.ServiceLocator;
import app.core.TelemetryReporter;
import org.koin.core.qualifier.Qualifier;

@Deprecated
public abstract class TrackableActivity extends FragmentActivity {

    @Override
    public void onResume() {
        super.onResume();
        // The reporter is looked up again on each call, so a report goes out every time the
        // activity returns to the foreground, not only after creation.
        ServiceLocator.get(TelemetryReporter.class, (Qualifier) null, (Function0) null).report();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        TypedValue themeActionBarStyle = new TypedValue();
        boolean resolveAttrActionBarStyle = this.getTheme().resolveAttribute(
                android.R.attr.actionBarStyle, themeActionBarStyle, true);
        TypedValue themeShowTitleValue = new TypedValue();
        // boolean theme attribute deciding whether the custom action bar shows the title
        boolean resolveAttrShowTitle = this.getTheme().resolveAttribute(
                com.telteno.ms.hawaiian_telcom2.R.attr.showActionBarTitle, themeShowTitleValue, true);

        // Only a theme whose actionBarStyle is a reference to this exact style id gets the custom
        // bar; any other theme, or a failed lookup, leaves the default action bar untouched.
        if (resolveAttrActionBarStyle
                && themeActionBarStyle.type == 1 // resource reference
                && themeActionBarStyle.data == 2131952314) {
            // A missing attribute and a non-boolean value both count as false, so the title stays
            // hidden by default.
            boolean showTitle = resolveAttrShowTitle
                    && themeShowTitleValue.type == TypedValue.TYPE_INT_BOOLEAN
                    && themeShowTitleValue.data != 0;

            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent drops the root's XML layout params, so the size and
                // gravity come only from the LayoutParams passed below.
                View customActionBarView = inflater.inflate(2131493104, null);
                if (showTitle) {
                    TextView titleView = (TextView)
                            customActionBarView.findViewById(2131296427);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(getTitle());
                }
                actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.WRAP_CONTENT,
                        ActionBar.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_VERTICAL | Gravity.LEFT));
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
