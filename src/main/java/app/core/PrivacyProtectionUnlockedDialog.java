/*
 * Shows a dialog inviting the user to turn on privacy protection and reacts to the outcome.
 * PrivacyUnlockedViewModelInitializer creates the view model lazily, on the first getViewModel
 * call. onCreateView fills in the icon, title and description. It wires the primary button to
 * toggle protection and start the error and status use cases, and the cancel button to open the
 * main status view. It also observes privacyErrorFlag and connectionState for the lifetime of the
 * view, and a privacy error leads to the setup-failed screen. onResume runs the two settings use
 * cases: true for promoting protection in the main view, false for showing this dialog.
 */
package app.core;


import com.telteno.ms.hawaiian_telcom2.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;

public final class PrivacyProtectionUnlockedDialog extends BaseScreenFragment {
    private HashMap _$_findViewCache;
    private Button cancelButton;
    private Button primaryButton;
    private ProgressBar progressBar;
    /**
     * Lazy holder for the view model: the initializer runs on the first getValue, reached through
     * getViewModel, not in the constructor.
     */
    private final Lazy viewModel$delegate;

    public PrivacyProtectionUnlockedDialog() {
        Function0 initializer = new PrivacyUnlockedViewModelInitializer(this, null, null);
        Preconditions2.checkParameterNotNull(initializer, "initializer");
        this.viewModel$delegate = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions2.checkParameter(layoutInflater, "inflater");
        // attachToRoot is false, so viewGroup only supplies layout parameters; the fragment
        // framework attaches the returned view.
        View inflate = layoutInflater.inflate(2131492946, viewGroup, false);
        View findViewById = inflate.findViewById(2131297020);
        Preconditions2.checkExpression(findViewById, "view.findViewById(R.id.p\u2026protection_unlocked_icon)");
        ImageView imageView = (ImageView) findViewById;
        if (imageView == null) {
            Preconditions2.throwUninitialized("icon");
        }
        // With a null theme, the drawable is resolved without the fragment's theme.
        imageView.setImageDrawable(getResources().getDrawable(2131230975, null));
        View findViewById2 = inflate.findViewById(2131297022);
        Preconditions2.checkExpression(findViewById2, "view.findViewById(R.id.p\u2026rotection_unlocked_title)");
        TextView textView = (TextView) findViewById2;
        if (textView == null) {
            Preconditions2.throwUninitialized("titleView");
        }
        textView.setText(getString(2131887514));
        View findViewById3 = inflate.findViewById(2131297019);
        Preconditions2.checkExpression(findViewById3, "view.findViewById(R.id.p\u2026ion_unlocked_description)");
        TextView textView2 = (TextView) findViewById3;
        if (textView2 == null) {
            Preconditions2.throwUninitialized("descriptionView");
        }
        textView2.setText(getString(2131887513));
        View findViewById4 = inflate.findViewById(2131297021);
        Preconditions2.checkExpression(findViewById4, "view.findViewById(R.id.p\u2026cked_loading_progressbar)");
        // Kept in a field because access$showProgress later shows it in place of the primary
        // button.
        this.progressBar = (ProgressBar) findViewById4;
        View findViewById5 = inflate.findViewById(2131297014);
        Preconditions2.checkExpression(findViewById5, "view.findViewById(R.id.primary_button)");
        this.primaryButton = (Button) findViewById5;
        Button button = this.primaryButton;
        // Because the null checks are nested, the rest of the setup and the return run only when
        // both buttons were found; otherwise the matching throwUninitialized branch at the end
        // runs.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Turns privacy protection on and starts watching its error and connection status.
                    PrivacyProtectionUnlockedViewModel viewModel;
                    viewModel = getViewModel(PrivacyProtectionUnlockedDialog.this);
                    viewModel.togglePrivacyActiveUseCase.execute(Unit.INSTANCE);
                    // The sources are added before the two observe use cases run, so outputs they
                    // emit straight away already have a path into privacyErrorFlag and
                    // connectionState.
                    // connectionState is observed while the dialog shows, so a source added by an
                    // earlier tap has an observer: sources and use cases are set up on one tap only.
                    if (!viewModel.observePrivacyStatusUseCase.liveData.hasObservers()) {
                        viewModel.privacyErrorFlag.addSource(viewModel.observePrivacyErrorUseCase.liveData,
                                new PrivacyErrorObserver(viewModel));
                        viewModel.connectionState.addSource(viewModel.observePrivacyStatusUseCase.liveData,
                                new UnlockedConnectionStatusObserver(viewModel));
                        viewModel.observePrivacyStatusUseCase.execute(Unit.INSTANCE);
                        viewModel.observePrivacyErrorUseCase.execute(Unit.INSTANCE);
                    }
                    // The activation event always records vpn_activated as true and
                    // is_child_profile as false; both are constants here.
                    JSONObject properties = viewModel.tracking.createProperties("vpn_activated", Boolean.TRUE,
                            "is_child_profile", Boolean.FALSE);
                    viewModel.tracking.trackEvent("vpn_unlock_view", "vpn_switch_action", properties, null, false);
                }
            });
            View findViewById6 = inflate.findViewById(2131296481);
            Preconditions2.checkExpression(findViewById6, "view.findViewById(R.id.cancel_button)");
            this.cancelButton = (Button) findViewById6;
            Button button2 = this.cancelButton;
            if (button2 != null) {
                button2.setText(getString(2131886260));
                Button button3 = this.cancelButton;
                if (button3 != null) {
                    button3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            PrivacyProtectionUnlockedViewModel viewModel;
                            viewModel = getViewModel(PrivacyProtectionUnlockedDialog.this);
                            // Later action: open the main status view, record the event without
                            // properties, then dismiss.
                            viewModel.navigateManuallyUseCase.navigate(new NavigationRequest(Screen.MAIN_STATUS_VIEW));
                            viewModel.tracking.trackEvent("vpn_unlock_view", "vpn_unlock_later_action", null, null,
                                    false);
                            PrivacyProtectionUnlockedDialog.this.dismiss();
                        }
                    });
                    // Any emitted value, false included, leads to the setup-failed screen;
                    // PrivacyErrorSuccessHandler writes it only with true. Binding to
                    // viewLifecycleOwner removes the observer in onDestroyView, so recreated views
                    // do not stack observers.
                    LiveData<Boolean> privacyErrorFlag = getViewModel(this).privacyErrorFlag;
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Preconditions2.checkExpression(viewLifecycleOwner, "viewLifecycleOwner");
                    privacyErrorFlag.observe(viewLifecycleOwner, new Observer<Boolean>() {
                        @Override
                        public final void onChanged(Boolean bool) {
                            PrivacyProtectionUnlockedViewModel viewModel;
                            viewModel = getViewModel(PrivacyProtectionUnlockedDialog.this);
                            viewModel.navigateManuallyUseCase
                                    .navigate(new NavigationRequest(Screen.PRIVACY_PROTECTION_SETUP_FAILED));
                            PrivacyProtectionUnlockedDialog.this.dismiss();
                        }
                    });
                    LiveData<ConnectionState> connectionState = getViewModel(this).connectionState;
                    LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                    Preconditions2.checkExpression(viewLifecycleOwner2, "viewLifecycleOwner");
                    // This observer keeps connectionState active, and a MediatorLiveData listens
                    // to its added sources only while it has active observers, so status updates
                    // reach ConnectionStatusSuccessHandler only while the view is started.
                    connectionState.observe(viewLifecycleOwner2, new ConnectingStateObserver(this));
                    return inflate;
                }
                Preconditions2.throwUninitialized("cancelButton");
                throw null;
            }
            Preconditions2.throwUninitialized("cancelButton");
            throw null;
        }
        // throw null raises a NullPointerException, so this path ends in an exception even if
        // throwUninitialized were to return.
        Preconditions2.throwUninitialized("primaryButton");
        throw null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width dialog sized to its
            // content. getDialog and getWindow can still be null, hence the checks.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume and writes the same two fixed values each time.
        PrivacyProtectionUnlockedViewModel viewModel = getViewModel(this);
        viewModel.setShouldPromotePrivacyProtectionInMainViewUseCase.execute(Boolean.TRUE);
        viewModel.setShouldShowPrivacyProtectionUnlockedDialogUseCase.execute(Boolean.FALSE);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final String getScreenName() {
        // Same string as the category argument of the tracking events above.
        return "vpn_unlock_view";
    }

    @Override
    public final void clearCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Static so the anonymous listeners and VpnStatusRetryObserver can reach the view model; the
     * first call on an instance builds it.
     */
    public static final PrivacyProtectionUnlockedViewModel getViewModel(
            PrivacyProtectionUnlockedDialog privacyProtectionUnlockedDialog) {
        return (PrivacyProtectionUnlockedViewModel) privacyProtectionUnlockedDialog.viewModel$delegate.getValue();
    }

    /**
     * Swaps the primary button for the progress bar: 4 is INVISIBLE, which keeps the button's
     * space in the layout, and 0 is VISIBLE. onCreateView must have run first; otherwise a field
     * is null and the call ends in throwUninitialized and throw null.
     */
    public static final void access$showProgress(PrivacyProtectionUnlockedDialog privacyProtectionUnlockedDialog) {
        Button button = privacyProtectionUnlockedDialog.primaryButton;
        if (button != null) {
            button.setVisibility(4);
            ProgressBar progressBar = privacyProtectionUnlockedDialog.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(0);
                return;
            } else {
                Preconditions2.throwUninitialized("progressBar");
                throw null;
            }
        }
        Preconditions2.throwUninitialized("primaryButton");
        throw null;
    }
}
