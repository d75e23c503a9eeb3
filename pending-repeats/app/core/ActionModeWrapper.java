/*
 * Implements an ActionMode on top of an ActionBarContextView and a MenuBuilder. Title, subtitle,
 * the title-optional flag and the custom view are written to and read back from the context view.
 * The menu reports item selections and mode changes back through this object to the listener. The
 * listener gets invalidations, item clicks and a single finish notification.
 */
package app.core;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;
import android.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

public final class ActionModeWrapper extends ActionMode
        implements MenuBuilder.Callback {

    private Listener listener;
    private ActionBarContextView contextView;
    private MenuBuilder menu;
    private Context context;
    /**
     * Set on the first finish() call, so later calls return early and the listener hears of the
     * finish only once.
     */
    private boolean finished;
    /**
     * Held weakly so the mode does not keep a removed view alive; getCustomView returns null once
     * the view is collected or after setCustomView(null).
     */
    private WeakReference<View> customViewRef;

    public ActionModeWrapper(Context context, ActionBarContextView contextView,
            Listener listener) {
        this.context = context;
        this.contextView = contextView;
        this.listener = listener;
        // Items added without their own showAsAction flag appear in the bar when there is room and
        // otherwise go to overflow.
        menu = new MenuBuilder(contextView.getContext())
                .setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Routes selections and mode changes on this menu to onMenuItemSelected and
        // onMenuModeChange below.
        menu.setCallback(this);
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        // The resource is resolved with the constructor's context, not the context view's.
        contextView.setTitle(context.getString(resId));
    }

    @Override
    public final void setSubtitle(int resId) {
        contextView.setSubtitle(context.getString(resId));
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Calling super keeps ActionMode's own flag in step, while isTitleOptional reads the value
        // back from the view.
        super.setTitleOptional(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void invalidate() {
        // The same menu instance is passed every time, so the listener refills it in place.
        listener.onActionModeInvalidate(this, menu);
    }

    @Override
    public final void finish() {
        if (finished) {
            return;
        }

        // The flag is set before the listener runs, so a re-entrant finish() from the listener
        // returns at once.
        finished = true;
        contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        listener.onActionModeFinished(this);
    }

    @Override
    public final Menu getMenu() {
        return menu;
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is made on each call, built from the context view's context.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
        return listener.onActionItemClicked(this, item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        listener.onActionModeInvalidate(this, menu);
        // The listener refreshes the menu first, and only then is the overflow menu opened on the
        // context view.
        contextView.showOverflowMenu();
    }
}
