/*
 * Shows one action button that either launches an already installed app or opens its store page.
 * onCreateView inflates the layout, wires the click handler and observes installedState and
 * storeUrlState. onResume adds a fresh install check as a source of installedState. All listeners
 * reach the lazily created view model through getViewModel. showActionButton swaps the progress
 * bar for the button once enough state is known, and each click branch also records an analytics
 * event.
 */
package app.core;

import com.telteno.ms.hawaiian_telcom2.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import java.util.AbstractMap;
import java.util.HashMap;
import kotlin.Lazy;
import androidx.lifecycle.Observer;
import app.core.SynchronizedLazyImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

final public class IdpDeeplinkFragment extends BaseScreenFragment {
    private HashMap cache;
    private ProgressBar progressBar;
    private AppCompatButton actionButton;

    /**
     * Resolved on first getValue through IdpViewModelInitializer, passing this fragment as the
     * lifecycle owner and null for both qualifier and parameters.
     */
    private final Lazy viewModel = new SynchronizedLazyImpl(new IdpViewModelInitializer(this, (Qualifier)null, (Function0)null));

    @Override
    public final CharSequence getTitle() {
        this.getResources();
        String title = "Identity";
        Preconditions2.checkNotNullExpressionValue(title, "resources.getString(R.st…ction_side_menu_item_idp)");
        return (CharSequence)title;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_deep_link_idp, container, false);
        final View view2 = view.findViewById(R.id.install_button);
        Preconditions2.checkNotNullExpressionValue(view2, "view.findViewById(R.id.install_button)");
        // Kept in a field because the observers and showActionButton reach the button later
        // through getActionButton.
        actionButton = (AppCompatButton)view2;
        AppCompatButton button = actionButton;
        if (button == null) {
            Preconditions2.throwUninitializedPropertyAccessException("actionButton");
        }

        final IdpDeeplinkFragment fragment = this;
        button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Comparing against true and then false means a null installedState, with no check
                // result yet, matches neither branch, so an early click does nothing.
                if (Preconditions2.areEqual((Boolean)getViewModel(fragment).installedState.getValue(), true)) {
                    IdpLaunchViewModel launchViewModel = getViewModel(fragment);
                    launchViewModel.launchAppUseCase.invoke(Unit.INSTANCE);
                    launchViewModel.analytics.trackEvent("idp_deep_link_view", "open_button", null, null, false);
                } else if (Preconditions2.areEqual((Boolean)getViewModel(fragment).installedState.getValue(), false)) {
                    // Opens whatever URL storeUrlState holds at this moment.
                    openStoreUrl(fragment);
                    getViewModel(fragment).analytics.trackEvent("idp_deep_link_view", "install_button", null, null, false);
                }

            }
        }));
        View progressView = view.findViewById(2131297396);
        Preconditions2.checkNotNullExpressionValue(progressView, "view.findViewById(R.id.w…g_storeUrl_progress_view)");
        // Kept so showActionButton can hide it once the button is ready.
        progressBar = (ProgressBar)progressView;
        ((IdpLaunchViewModel)viewModel.getValue()).installedState.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object dt) {
                Boolean installed = (Boolean)dt;
                Preconditions2.checkNotNullExpressionValue(installed, "installed");
                // An installed app always gets the open label. For a missing app the install label
                // is set only when a store URL is already known; otherwise the button is left as
                // it is until storeUrlState emits.
                if (installed) {
                    getActionButton(fragment).setText((CharSequence)fragment.getString(R.string.wsc_deeplink_open_btn_text));
                    showActionButton(fragment);
                } else if (getViewModel(fragment).storeUrlState.getValue() != null) {
                    getActionButton(fragment).setText((CharSequence)fragment.getString(R.string.wsc_deeplink_install_btn_text));
                    showActionButton(fragment);
                }

            }
        }));
        ((IdpLaunchViewModel)viewModel.getValue()).storeUrlState.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object dt) {
                // Any store URL emission reveals the button, even before installedState has a
                // value, so the button may appear with whatever text it already has.
                showActionButton(fragment);
            }
        }));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        IdpLaunchViewModel launchViewModel = (IdpLaunchViewModel)viewModel.getValue();
        // Runs on every resume, so the installed flag is checked again when the user comes back
        // from the store; each call launches a new check and adds its LiveData as another source.
        launchViewModel.installedState.addSource(launchViewModel.checkInstalledUseCase.launch(Unit.INSTANCE), (Observer)new IdpLaunchViewModel.InstalledStateObserver(launchViewModel));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The map may never have been created, so it is cleared only when present, as in
        // clearCache.
        AbstractMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    @Override
    public final boolean isRetryEnabled() {
        return true;
    }

    @Override
    public final void clearCache() {
        AbstractMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    /**
     * Static accessor used by the anonymous listeners; it reports an uninitialized property if
     * called before onCreateView has assigned the button.
     */
    public static final AppCompatButton getActionButton(IdpDeeplinkFragment fragment) {
        AppCompatButton button = fragment.actionButton;
        if (button == null) {
            Preconditions2.throwUninitializedPropertyAccessException("actionButton");
        }

        return button;
    }

    public static final IdpLaunchViewModel getViewModel(IdpDeeplinkFragment fragment) {
        return (IdpLaunchViewModel)fragment.viewModel.getValue();
    }

    public static final void showActionButton(IdpDeeplinkFragment fragment) {
        View progress = fragment.progressBar;
        if (progress == null) {
            Preconditions2.throwUninitializedPropertyAccessException("progressBar");
        }

        // 8 is View.GONE and the 0 below is View.VISIBLE, so the progress bar leaves the layout
        // and the button takes its place.
        progress.setVisibility(8);
        View button = fragment.actionButton;
        if (button == null) {
            Preconditions2.throwUninitializedPropertyAccessException("actionButton");
        }

        button.setVisibility(0);
    }

    public static final void openStoreUrl(IdpDeeplinkFragment fragment) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Uri.parse throws on a null string, so this needs storeUrlState to hold a value; the
        // click path reaches here only when installedState is false.
        intent.setData(Uri.parse((String)((IdpLaunchViewModel)fragment.viewModel.getValue()).storeUrlState.getValue()));
        Context context = fragment.getContext();
        // getContext is null once the fragment is detached, and then the intent is dropped without
        // starting anything.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public final String getScreenName() {
        // Same key the click handler passes as the analytics screen name.
        return "idp_deep_link_view";
    }

    static {
        // Registers a Kotlin property reference for viewModel through Reflection.property1; the
        // result is not stored.
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IdpDeeplinkFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/idpdeeplinking/IdpDeeplinkingViewModel;"));
    }
}
