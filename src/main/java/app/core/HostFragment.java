package app.core;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Base of every screen. A screen is a navigation destination shown inline in the host's
 * NavHostFragment, or a dialog when it is shown with show() (DialogFragment decides this from
 * whether it has a container). The hooks below are read by the hosting activity to set up its
 * toolbar, back button, action view and state; a screen overrides only what differs.
 */
public abstract class HostFragment extends DialogFragment {

    /** True while this screen is showing as a dialog that dismiss() would close. */
    public boolean getCanDismiss() {
        Dialog dialog = getDialog();
        return getShowsDialog() && dialog != null && dialog.isShowing();
    }

    /** Whether the host shows its toolbar over this screen. */
    public boolean showsToolbar() {
        return true;
    }

    /** Whether this screen is a top-level destination (no up navigation). */
    public boolean isTopLevel() {
        return false;
    }

    /** Whether the host keeps this screen's state when it navigates away. */
    public boolean shouldRetainState() {
        return false;
    }

    /** Whether the host reports this screen's views to the tracking. */
    public boolean shouldTrackScreen() {
        return false;
    }

    /** A view the host shows in its action bar for this screen (a settings cog, a save button). */
    public View getActionView() {
        return null;
    }

    /** A view the host uses as the placeholder of this screen while it is laid out. */
    public View getPlaceholderView() {
        return null;
    }

    /** Called by the host on the back key; true when the screen handled it. */
    public boolean onBackPressed() {
        return false;
    }

    /** Called by the host once this screen is the visible destination. */
    public void onScreenVisible() {
    }
}
