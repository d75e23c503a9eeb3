package app.core;

import com.telteno.ms.hawaiian_telcom2.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import kotlin.Lazy;
import app.core.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class AccessibilityInstructionsDialog extends BaseScreenFragment {
    // Resolves the reflected "viewModel" property once when the class loads.
    static {
        KProperty viewModelProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccessibilityInstructionsDialog.class), "viewModel", "getViewModel()Lcom/telteno/ui/permission/AppControlAccessibilityInstructionsViewModel;"));
    }

    private HashMap viewCache;
    private final Lazy viewModelLazy;

    public AccessibilityInstructionsDialog() {
        Qualifier qualifier = null;
        Function0 parameters = null;
        Function0 initializer = new AccessibilityViewModelInitializer(this, qualifier, parameters);
        Preconditions2.requireArgument(initializer, "initializer");
        viewModelLazy = new SynchronizedLazyImpl<>(initializer);
    }

    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final String getScreenName() {
        return "app_control_accessibility_instructions_view";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final AccessibilityViewModel getViewModel(AccessibilityInstructionsDialog accessibilityInstructionsDialog) {
        return (AccessibilityViewModel) accessibilityInstructionsDialog.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions2.requireParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.app_control_modal_accessibility_instructions, viewGroup, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.requestFeature(1);
            }
        }
        TextView textView = (TextView) inflate.findViewById(R.id.instructions_step_1);
        Preconditions2.requireValue(textView, "instructionsStep1");
        if (getContext() == null) {
            Preconditions2.throwNullPointer();
        }
        Preconditions2.requireValue("Tap &quot;Continue&quot; and you\u2019ll be directed to <b>Accessibility</b> settings", "context!!.getString(R.st\u2026lity_instructions_step_1)");
        DisplayFormatter.setHtml(textView, "Tap &quot;Continue&quot; and you\u2019ll be directed to <b>Accessibility</b> settings", null);
        TextView textView2 = (TextView) inflate.findViewById(R.id.instructions_step_2);
        Context context = getContext();
        if (context == null) {
            Preconditions2.throwNullPointer();
        }
        if (getContext() == null) {
            Preconditions2.throwNullPointer();
        }
        String string = context.getString(R.string.app_control_modal_accessibility_instructions_step_2, new Object[]{"Nimbus Protect"});
        Preconditions2.requireValue(string, "context!!.getString(\n   \u2026tring.APP_NAME)\n        )");
        Preconditions2.requireValue(textView2, "instructionsStep2");
        DisplayFormatter.setHtml(textView2, string, null);
        TextView textView3 = (TextView) inflate.findViewById(R.id.instructions_step_3);
        Preconditions2.requireValue(textView3, "instructionsStep3");
        if (getContext() == null) {
            Preconditions2.throwNullPointer();
        }
        Preconditions2.requireValue("Switch the toggle from &quot;OFF&quot; to &quot;ON&quot;", "context!!.getString(R.st\u2026lity_instructions_step_3)");
        DisplayFormatter.setHtml(textView3, "Switch the toggle from &quot;OFF&quot; to &quot;ON&quot;", null);
        final AccessibilityInstructionsDialog thisDialog = this;
        ((Button) inflate.findViewById(R.id.continue_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccessibilityViewModel viewModel = AccessibilityInstructionsDialog.getViewModel(thisDialog);
                FragmentActivity activity = thisDialog.getActivity();
                if (activity == null) {
                    Preconditions2.throwNullPointer();
                }
                Preconditions2.requireValue(activity, "activity!!");
                Preconditions2.requireParameter(activity, "activity");
                AccessibilityViewModel.decode(new char[]{}).intern();
                viewModel.openAccessibilitySettingsUseCase.execute(activity);
                thisDialog.dismiss();
            }
        });
        ((Button) inflate.findViewById(R.id.cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                thisDialog.dismiss();
            }
        });
        return inflate;
    }
}
