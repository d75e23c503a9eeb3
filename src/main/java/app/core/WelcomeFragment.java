/*
 * Welcome screen that inflates its layout and binds the create-account text, login description and
 * log-in button. It wires the button and the text to listeners that report the press and navigate
 * through the view model. The view model is resolved lazily through Koin and reaches those
 * listeners through static accessors. An observer on the view model's isFsCustom value picks the
 * login description text. The log-in listener turns the attribution id off, and onDestroyView
 * turns it back on.
 */
package app.core;

import android.os.Bundle;
import com.telteno.ms.hawaiian_telcom2.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class WelcomeFragment extends BaseScreenFragment {

    /**
     * Resolved on the first getValue through Koin, with this fragment as the lifecycle owner.
     */
    private final Lazy viewModel = LazyKt.lazy(new WelcomeViewModelInitializer(this, null, null));
    private HashMap cache;
    private TextView createAccountText;
    private Button logInButton;
    private TextView loginDescriptionText;

    /**
     * Static so the observer and listeners can read the field. Throws if onCreateView has not
     * bound it yet.
     */
    public static final TextView getLoginDescriptionText(WelcomeFragment fragment) {
        TextView textView = fragment.loginDescriptionText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginDescriptionText");
        }
        return textView;
    }

    public static final WelcomeViewModel getViewModel(WelcomeFragment fragment) {
        return (WelcomeViewModel) fragment.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        final WelcomeFragment fragment = this;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        BackgroundView backgroundView = (BackgroundView) view.findViewById(R.id.welcome_gradient);
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.drawable.sdk_subscription_gradient_back);
        }
        // Each required lookup throws if its id is missing from the layout.
        View findViewById = view.findViewById(R.id.welcome_create_account);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.welcome_create_account)");
        this.createAccountText = (TextView) findViewById;
        String str2 = "createAccountText";
        View findViewById2 = view.findViewById(R.id.welcome_log_in_description);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.welcome_log_in_description)");
        this.loginDescriptionText = (TextView) findViewById2;
        String str3 = "view.findViewById(R.id.w…e_create_account_content)";
        Intrinsics.checkExpressionValueIsNotNull(view.findViewById(R.id.welcome_create_account_content), str3);
        View findViewById3 = view.findViewById(R.id.welcome_log_in_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.welcome_log_in_button)");
        this.logInButton = (Button) findViewById3;
        ((WelcomeViewModel) this.viewModel.getValue()).isFsCustom.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Observed with the view lifecycle owner, so the observer stops once the view is
                // destroyed. A non-empty custom description wins. An empty one falls back to one
                // of two string resources, chosen by isFsCustom. A null one leaves the text as it
                // is. For example, custom "" with isFsCustom true shows the first resource.
                Boolean isFsCustom = (Boolean) value;
                // customDescription is read only when isFsCustom emits, so a change to the
                // description alone shows up only after the next isFsCustom change.
                String customDescription = (String) WelcomeFragment.getViewModel(fragment).customDescription.getValue();
                if (customDescription != null) {
                    if (customDescription.length() > 0) {
                        WelcomeFragment.getLoginDescriptionText(fragment).setText(customDescription);
                        return;
                    }
                    if (isFsCustom) {
                        WelcomeFragment.getLoginDescriptionText(fragment).setText(fragment.getString(2131887551));
                        return;
                    }
                    WelcomeFragment.getLoginDescriptionText(fragment).setText(fragment.getString(2131887550));
                }
            }
        });
        Button button = this.logInButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logInButton");
        }
        // The listener gets the fragment rather than the view model and fetches the view model at
        // click time.
        button.setOnClickListener(new LogInClickListener(fragment));
        TextView textView = this.createAccountText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str2);
        }
        TextView textView2 = this.createAccountText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str2);
        }
        // The flag is ORed into the current paint flags, so flags already set are kept.
        textView.setPaintFlags(textView2.getPaintFlags() | 8);
        TextView textView3 = this.createAccountText;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str2);
        }
        textView3.setOnClickListener(new CreateAccountClickListener(fragment));
        return view;
    }

    /**
     * This is the same screen name that the click listeners pass to the tracker.
     */
    @Override
    public final String getScreenName() {
        return "welcome_view";
    }

    @Override
    public final boolean shouldTrackScreen() {
        return true;
    }

    /**
     * Re-enables the attribution id that LogInClickListener turns off, before the base teardown
     * runs.
     */
    @Override
    public final void onDestroyView() {
        ((WelcomeViewModel) this.viewModel.getValue()).loading.setAttributionIdEnabled(true);
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
