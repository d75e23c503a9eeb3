/*
 * Builds a non-cancelable dialog screen that shows numbered instruction steps and two buttons, and
 * connects them to a lazily held view model. onCreateView inflates the layout and stores each
 * child view in a field. It then attaches the click listeners, adds four numbered rows through
 * addStep, and subscribes to two LiveData streams that change the title, description and icon. The
 * primary button records that the instructions were shown, advances the launch flow when the view
 * model says it was opened from there, and dismisses. The cancel button asks the view model to
 * launch the browser. The view fields are only set in onCreateView, so the static getters and
 * listeners depend on it having run first.
 */
package app.core;

import com.telteno.ms.hawaiian_telcom2.R;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.Unit;
import app.core.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import org.koin.core.qualifier.Qualifier;

public final class ChromeLiteModeInstructionsFragment extends BaseScreenFragment {
    /**
     * Only ever cleared here, in onDestroyView and clearViewCache, and both skip the clear while
     * it is null.
     */
    private HashMap viewCache;
    /**
     * Holds the view model behind a Lazy, read through getValue. Every access in this class goes
     * through this one field.
     */
    private final Lazy viewModel$delegate;
    /**
     * These view fields are assigned in onCreateView and are null before that. The getters and
     * checks below throw instead of returning null.
     */
    private TextView titleView;
    private TextView descriptionView;
    private ImageView errorIcon;
    private Button cancelButton;
    private Button primaryButton;
    private LinearLayout stepsContainer;

    static {
        KProperty1 viewModelProperty = (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsFragment.class), "viewModel",
                "getViewModel()Lcom/telteno/ui/instructions/ChromeLiteModeInstructionsViewModel;"));
    }

    /**
     * The qualifier and parameters are both null and are passed straight into the initializer
     * along with this fragment. The initializer is then wrapped in the lazy holder that
     * viewModel$delegate reads.
     */
    public ChromeLiteModeInstructionsFragment() {
        Qualifier qualifier = null;
        Function0 parameters = null;
        Function0 initializer = new ChromeLiteModeViewModelInitializer(this, qualifier, parameters);
        Preconditions2.checkParameterIsNotNull(initializer, "initializer");
        this.viewModel$delegate = new SynchronizedLazyImpl<>(initializer);
    }

    /**
     * Used by the enabled observer. Throws the uninitialized-property exception if it is called
     * before onCreateView has assigned titleView.
     */
    public static final TextView getTitleView(ChromeLiteModeInstructionsFragment chromeLiteModeInstructionsFragment) {
        TextView textView = chromeLiteModeInstructionsFragment.titleView;
        if (textView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("titleView");
        }
        return textView;
    }

    /**
     * Used by the isSubUser observer, with the same null check as getTitleView.
     */
    public static final TextView getDescriptionView(ChromeLiteModeInstructionsFragment chromeLiteModeInstructionsFragment) {
        TextView textView = chromeLiteModeInstructionsFragment.descriptionView;
        if (textView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("descriptionView");
        }
        return textView;
    }

    /**
     * Same null check as getTitleView, but the exception reports the property under the name
     * "icon".
     */
    public static final ImageView getErrorIcon(ChromeLiteModeInstructionsFragment chromeLiteModeInstructionsFragment) {
        ImageView imageView = chromeLiteModeInstructionsFragment.errorIcon;
        if (imageView == null) {
            Preconditions2.throwUninitializedPropertyAccessException("icon");
        }
        return imageView;
    }

    /**
     * Every findViewById assignment comes before any listener, setText or addStep call, because
     * those calls read the fields and would throw while they are still null.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions2.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492941, viewGroup, false);
        // Cancelling is turned off, so the dismiss in the primary button handler is the close path
        // shown here.
        setCancelable(false);
        View findViewById = inflate.findViewById(R.id.cancel_button);
        Preconditions2.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.cancel_button)");
        this.cancelButton = (Button) findViewById;
        View findViewById2 = inflate.findViewById(R.id.primary_button);
        Preconditions2.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.primary_button)");
        this.primaryButton = (Button) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.error_title);
        Preconditions2.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.error_title)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.error_description);
        Preconditions2.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.error_description)");
        this.descriptionView = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.steps_container);
        Preconditions2.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.steps_container)");
        this.stepsContainer = (LinearLayout) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.error_icon);
        Preconditions2.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.error_icon)");
        this.errorIcon = (ImageView) findViewById6;
        Button button = this.primaryButton;
        if (button == null) {
            Preconditions2.throwUninitializedPropertyAccessException("primaryButton");
        }
        // Always records TRUE through the settings use case. The launch target is advanced only
        // when shownInLaunchFlow is set, and the dialog is dismissed in both cases.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChromeLiteModeInstructionsViewModel viewModel = getViewModel(ChromeLiteModeInstructionsFragment.this);
                ChromeLiteModeInstructionsViewModel.decode(35 - KeyEvent.normalizeMetaState(0),
                        new int[]{1448304161, 623744969, 1014046347, 211198091, 1292352754, -360967178, 894896511,
                        -940225620, 1728754200, -160338442, 1942906053, -1612085991, 986218752, -2073860753, 1404867920,
                        765470335, -1024316877, -2088933086}).intern();
                LiveTaskRunner settingsUseCase = viewModel.setHasChromeLiteModeInstructionsBeenShownUseCase;
                // The same TRUE value is passed to both use cases.
                Boolean value = Boolean.TRUE;
                settingsUseCase.execute(value);
                // Defaults to true in the view model. onCreateView may overwrite it from the
                // arguments, which happens before any click can reach this handler.
                if (viewModel.shownInLaunchFlow) {
                    ChromeLiteModeInstructionsViewModel.decode(35 - Drawable.resolveOpacity(0, 0),
                            new int[]{1448304161, 623744969, 1014046347, 211198091, 1292352754, -360967178, 894896511,
                            -940225620, 1728754200, -160338442, 1942906053, -1612085991, 986218752, -2073860753,
                            1404867920, 765470335, -1024316877, -2088933086}).intern();
                    viewModel.advanceToNextLaunchTargetUseCase.execute(value);
                }
                // Runs whether or not the launch flow was advanced.
                ChromeLiteModeInstructionsFragment.this.dismiss();
            }
        });
        Button button2 = this.cancelButton;
        if (button2 == null) {
            Preconditions2.throwUninitializedPropertyAccessException("cancelButton");
        }
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Skips the launch when the fragment has no context. The dialog stays open after a
                // launch, because this handler never dismisses it.
                if (ChromeLiteModeInstructionsFragment.this.getContext() != null) {
                    ChromeLiteModeInstructionsViewModel viewModel = getViewModel(ChromeLiteModeInstructionsFragment.this);
                    ChromeLiteModeInstructionsViewModel.decode(35 - Color.argb(0, 0, 0, 0),
                            new int[]{1448304161, 623744969, 1014046347, 211198091, 1292352754, -360967178, 894896511,
                            -940225620, 1728754200, -160338442, 1942906053, -1612085991, 986218752, -2073860753,
                            1404867920, 765470335, -1024316877, -2088933086}).intern();
                    // Unit is passed because this use case takes no real input.
                    viewModel.launchChromeUseCase.execute(Unit.INSTANCE);
                }
            }
        });
        Button button3 = this.primaryButton;
        if (button3 == null) {
            Preconditions2.throwUninitializedPropertyAccessException("primaryButton");
        }
        button3.setText(getString(2131886251));
        Button button4 = this.cancelButton;
        if (button4 == null) {
            Preconditions2.throwUninitializedPropertyAccessException("cancelButton");
        }
        button4.setText(getString(2131886331));
        Button button5 = this.primaryButton;
        if (button5 == null) {
            Preconditions2.throwUninitializedPropertyAccessException("primaryButton");
        }
        // 0 is View.VISIBLE.
        button5.setVisibility(0);
        ((ChromeLiteModeInstructionsViewModel) this.viewModel$delegate.getValue()).enabled.observe(getViewLifecycleOwner(), new Observer() {
            // The title follows the enabled stream, with one string for true and another for
            // false. The view model seeds enabled with false, so the false title shows until the
            // source delivers a value.
            @Override
            public final void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                Preconditions2.checkNotNullExpressionValue(bool, "enabled");
                if (bool.booleanValue()) {
                    getTitleView(ChromeLiteModeInstructionsFragment.this).setText((CharSequence) ChromeLiteModeInstructionsFragment.this.getString(2131886330));
                    return;
                }
                getTitleView(ChromeLiteModeInstructionsFragment.this).setText((CharSequence) ChromeLiteModeInstructionsFragment.this.getString(2131886329));
            }
        });
        // Steps are added in order 1 to 4. Each call to onCreateView inflates a new container, so
        // the rows are not duplicated across view recreations.
        String string = getString(2131886325);
        Preconditions2.checkNotNullExpressionValue(string, "getString(R.string.andro\u2026_chrome_lite_mode_step_1)");
        addStep(1, string);
        String string2 = getString(2131886326);
        Preconditions2.checkNotNullExpressionValue(string2, "getString(R.string.andro\u2026_chrome_lite_mode_step_2)");
        addStep(2, string2);
        String string3 = getString(2131886327);
        Preconditions2.checkNotNullExpressionValue(string3, "getString(R.string.andro\u2026_chrome_lite_mode_step_3)");
        addStep(3, string3);
        // The fourth step is a format string whose argument is another resource string.
        String string4 = getString(2131886328, getString(2131886088));
        Preconditions2.checkNotNullExpressionValue(string4, "getString(\n             \u2026g.APP_NAME)\n            )");
        addStep(4, string4);
        LinearLayout linearLayout = this.stepsContainer;
        if (linearLayout == null) {
            Preconditions2.throwUninitializedPropertyAccessException("stepsContainer");
        }
        // 0 is View.VISIBLE.
        linearLayout.setVisibility(0);
        // With no arguments, shownInLaunchFlow keeps the view model's current value. With
        // arguments that lack the key, it is set to true.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ((ChromeLiteModeInstructionsViewModel) this.viewModel$delegate.getValue()).shownInLaunchFlow = arguments.getBoolean("shown_in_launch_flow_key", true);
        }
        ((ChromeLiteModeInstructionsViewModel) this.viewModel$delegate.getValue()).isSubUser.observe(getViewLifecycleOwner(), new Observer() {
            // Sub users see the alternate description and a visible icon with a set image.
            // Everyone else gets the default description and the icon hidden.
            @Override
            public final void onChanged(Object obj) {
                Boolean childUser = (Boolean) obj;
                Preconditions2.checkNotNullExpressionValue(childUser, "childUser");
                if (childUser.booleanValue()) {
                    getDescriptionView(ChromeLiteModeInstructionsFragment.this).setText((CharSequence) ChromeLiteModeInstructionsFragment.this.getString(2131886324));
                    getErrorIcon(ChromeLiteModeInstructionsFragment.this).setVisibility(0);
                    getErrorIcon(ChromeLiteModeInstructionsFragment.this).setImageResource(2131231065);
                    return;
                }
                getDescriptionView(ChromeLiteModeInstructionsFragment.this).setText((CharSequence) ChromeLiteModeInstructionsFragment.this.getString(2131886323));
                // 8 is View.GONE.
                getErrorIcon(ChromeLiteModeInstructionsFragment.this).setVisibility(8);
            }
        });
        return inflate;
    }

    /**
     * Inflates one row with its parent passed only for layout (attach is false), sets the number
     * label and the text, then attaches the row with addView, so rows appear in call order.
     * stepsContainer must already be set. For example, addStep(2, s) shows "2" beside s.
     */
    private final void addStep(int i, String str) {
        LayoutInflater layoutInflater = getLayoutInflater();
        Preconditions2.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        LinearLayout linearLayout = this.stepsContainer;
        if (linearLayout == null) {
            Preconditions2.throwUninitializedPropertyAccessException("stepsContainer");
        }
        View inflate = layoutInflater.inflate(2131492950, linearLayout, false);
        TextView textView = (TextView) inflate.findViewById(2131296827);
        Preconditions2.checkNotNullExpressionValue(textView, "stepLabel");
        textView.setText(String.valueOf(i));
        TextView textView2 = (TextView) inflate.findViewById(2131296630);
        Preconditions2.checkNotNullExpressionValue(textView2, "step");
        textView2.setText(str);
        LinearLayout linearLayout2 = this.stepsContainer;
        if (linearLayout2 == null) {
            Preconditions2.throwUninitializedPropertyAccessException("stepsContainer");
        }
        linearLayout2.addView(inflate);
    }

    /**
     * Static accessor the click listeners use to reach the lazily held view model. It returns the
     * same instance as the direct getValue calls in onCreateView.
     */
    public static final ChromeLiteModeInstructionsViewModel getViewModel(ChromeLiteModeInstructionsFragment chromeLiteModeInstructionsFragment) {
        return (ChromeLiteModeInstructionsViewModel) chromeLiteModeInstructionsFragment.viewModel$delegate.getValue();
    }

    /**
     * Calls super first, then clears the cache if one exists.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final String getScreenName() {
        // Fixed name this screen reports through the base class.
        return "chrome_lite_mode_instructions_view";
    }

    /**
     * Same clear as in onDestroyView, but callable without destroying the view.
     */
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
